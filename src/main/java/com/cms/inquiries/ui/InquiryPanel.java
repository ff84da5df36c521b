/*
 * Lays out a generic inquiry screen as a vertical split: parameter and header panels on top, the
 * detail panel below. The setters wire the detail panel to the header panel as a model listener.
 * The link holds whichever of the two is set first, and the old link is removed before a new one
 * is made. Subclasses keep the order and item numbers and may override the update hooks.
 */
package com.cms.inquiries.ui;

import com.cms.common.ui.ButtonBar;
import com.cms.common.ui.CmsContentPane;
import com.cms.common.ui.HeaderPanelButton;
import com.cms.common.ui.component.CmsButton;
import com.cms.common.ui.component.CmsPanel;
import com.cms.common.ui.component.CmsScrollPane;
import com.cms.inquiries.InquiryRB;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JSplitPane;

public class InquiryPanel extends CmsPanel implements CmsContentPane{
  /**
   * -1 is the value clearStartupParameters restores for both the order number and the item.
   */
  protected int orderNumber = -1;
  protected int orderItem = -1;
  
  private JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
  private CmsScrollPane scrollPane;
  
  private CmsPanel headerPanel;
  private CmsPanel dataPanel;
  
  protected CmsButton inquireBtn = null;
  private CmsButton exitBtn = null;
  private InquiryDetailsPanel inquiryDataPanel;
  private CmsPanel inquiryParameterPanel;
  private InquiryCompositeHeaderPanel inquiryHeaderPanel;
  private ResourceBundle uiText = null;
  private ButtonBar buttonBar;
  private String title;
  
  public InquiryPanel() {
    super();
    setLayout(new BorderLayout());  
    uiText = InquiryRB.getBundle();
    
    inquireBtn = new HeaderPanelButton(uiText.getString( "inquire"));
    exitBtn = new HeaderPanelButton(uiText.getString("exit"));
    // Needs a detail panel to be set before Exit is pressed. A later setExitAction does not remove
    // this listener, so both run.
    exitBtn.addActionListener(new ActionListener(){
      @Override
      public void actionPerformed(ActionEvent e) {
        inquiryDataPanel.exit();        
      }}); 
    headerPanel = new CmsPanel();
    dataPanel =  new CmsPanel();;
    headerPanel.setLayout(new BorderLayout(10, 10));
    dataPanel.setLayout(new BorderLayout());
    splitPane.setTopComponent(headerPanel);
    splitPane.setBottomComponent(dataPanel);
    // The button bar is built here but not added to this panel; callers get it through
    // getButtonBar.
    buttonBar = new ButtonBar(0);
    buttonBar.addButton(inquireBtn);
    buttonBar.addButton(exitBtn);
    buttonBar.build();
    this.add(splitPane, BorderLayout.CENTER);   
    splitPane.addComponentListener(new ComponentAdapter(){
      private boolean initialized = false;
   
      @Override
      public void componentResized(ComponentEvent evt){
        if (initialized)
          return;
        
        JSplitPane pane = (JSplitPane)evt.getComponent();
           
        // A proportional divider location only works once the pane has a size, so the first resize
        // with a real width sets it to 40% and the flag stops later resizes from moving it.
        if (pane.getWidth() > 0){
          initialized = true;
          /* place the divider of the vertical split pane
           * once, on the first resize with a real width
           */
          pane.setDividerLocation(0.4);
        } 
      }
    });  
    
    scrollPane = new CmsScrollPane();
  }
  
  protected void clearStartupParameters() {
    orderNumber = -1;
    orderItem = -1;
  }
  
  protected void setOrder(int order) {
    orderNumber = order;  
  }
  
  protected void setOrderItem(int orderItem) {
    this.orderItem = orderItem;  
  }
  
  /**
   * Hook for subclasses to handle a different order being entered; does nothing here.
   */
  public void updateOrder(int orderNumber) {
  }
  
  /**
   * Hook for subclasses to handle a different order and item being entered; does nothing here.
   */
  public void updateOrderItem(int orderNumber, int orderItem) {
  }
  
  public void setInquiryDataPanel(InquiryDetailsPanel panel, boolean useScrollPane) {
    // The old data panel stops feeding the current header panel before the new one is set and
    // linked.
    if (inquiryDataPanel != null && inquiryHeaderPanel != null)
      inquiryDataPanel.removeModelPropagatorListener(inquiryHeaderPanel);
    
	this.inquiryDataPanel = panel;
	
	if (inquiryDataPanel != null && inquiryHeaderPanel != null)
      inquiryDataPanel.addModelPropagatorListener(inquiryHeaderPanel);

		
	dataPanel.removeAll();
	
	if (useScrollPane) {
	  // The scroll pane is reused, so only the viewport view changes between calls.
	  scrollPane.setViewportView(inquiryDataPanel);
	  dataPanel.add(scrollPane, BorderLayout.CENTER);	  
	} else
      dataPanel.add(inquiryDataPanel, BorderLayout.CENTER);
  }
  
  public CmsPanel getInquiryDataPanel () {
      return inquiryDataPanel;
  }
  
  public void setInquiryParameterPanel(CmsPanel panel) {
	this.inquiryParameterPanel = panel;
	// Clears the whole header area, including any header panel already added, so the parameter
	// panel is set before the header panel.
	headerPanel.removeAll();
	headerPanel.add(inquiryParameterPanel, BorderLayout.WEST);
  }
  
  public CmsPanel getInquiryParameterPanel() {
      return inquiryParameterPanel;
  }
  
  public void setInquiryHeaderPanel(InquiryCompositeHeaderPanel panel) {
    if (this.inquiryHeaderPanel != null && inquiryDataPanel != null)
      inquiryDataPanel.removeModelPropagatorListener(this.inquiryHeaderPanel);  
    
    this.inquiryHeaderPanel = panel;
    // Links the new header panel to the current data panel, if there is one, so it receives the
    // models the data panel propagates.
    if (this.inquiryHeaderPanel != null && inquiryDataPanel != null)
      inquiryDataPanel.addModelPropagatorListener(this.inquiryHeaderPanel);  
    
	headerPanel.add(panel, BorderLayout.CENTER);
  }
  
  public InquiryCompositeHeaderPanel getInquiryHeaderPanel() {
      return inquiryHeaderPanel;
  }
  
  public void setInquireAction(AbstractAction value) {
    // setAction copies the action's name onto the button, so the name is set to the localized
    // label first to keep the button text.
    value.putValue(AbstractAction.NAME, uiText.getString( "inquire"));
    inquireBtn.setAction(value);    
  }
  
  public void setExitAction(AbstractAction value) {
    value.putValue(AbstractAction.NAME, uiText.getString("exit"));
    exitBtn.setAction(value);
  }
  
  public void setTitle(String title) {
	  this.title = title;
  }
  
	public String getTitle() {
		return title;
	}
	
	public ButtonBar getButtonBar() {
		return buttonBar;
	}
}
