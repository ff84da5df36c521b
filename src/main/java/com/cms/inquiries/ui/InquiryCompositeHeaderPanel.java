/*
 * Shows the header panels for one key at a time. The first panel for a key is added alone and
 * remembered. A second panel for the same key moves both into a tabbed pane, and any later panel
 * is added as a further tab. A panel with a different key replaces everything shown.
 */
package com.cms.inquiries.ui;

import com.cms.common.ui.component.CmsPanel;
import com.cms.common.ui.component.CmsTabbedPane;
import com.cms.inquiries.models.ModelPropagatorListener;

import java.awt.BorderLayout;

public abstract class InquiryCompositeHeaderPanel extends CmsPanel implements ModelPropagatorListener {
  private CmsTabbedPane tabbedPane = new CmsTabbedPane();
  private String currentKey;
  private String lastTitle;
  private CmsPanel lastPanel;

  public InquiryCompositeHeaderPanel() {
    super();
    setLayout(new BorderLayout());
  }

  
  /**
   * Clear the page to accomodate the next item or order being inquired
   */
  protected void clear(String key) {
   // The first key seen becomes current, so a clear before any panel is added still takes effect.
   if (currentKey == null)
     currentKey = key;
	
   // A clear for any key other than the current one is ignored.
   if (currentKey.equals(key)) {   
     removeAll();
     tabbedPane.removeAll();
   }
  }
  
  void addItemHeaderPanel(String key, String title, CmsPanel panel) {
    if (currentKey == null)
      currentKey = key;
    
    if (key.equals(currentKey)) {
      // A non-empty panel means one panel is already shown for this key, or the tabs are.
      if (this.getComponentCount() != 0) {   
        // The tabbed pane is not yet a child here, so the single shown panel is moved into it as
        // the first tab, followed by the new one.
        if (tabbedPane.getParent() == null || tabbedPane.getParent() != this) {
          removeAll();
          tabbedPane.removeAll();
          add(tabbedPane, BorderLayout.CENTER);
          tabbedPane.addTab(lastTitle, lastPanel);
          tabbedPane.addTab(title, panel);
        } else
          tabbedPane.addTab(title, panel);
      } else {
        add(panel, BorderLayout.CENTER);
        lastTitle = title;
        lastPanel = panel;
      }
    } else {
      currentKey = key;
      this.removeAll();
      add(panel, BorderLayout.CENTER);
      lastTitle = title;
      lastPanel = panel;
    }
  }
}
