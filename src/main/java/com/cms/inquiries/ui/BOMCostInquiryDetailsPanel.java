/*
 * Shows five bill-of-materials inquiry results as tabs. Each tab is a BOMCostTreePanel tied to one
 * inquiry name from BOMCostInquiryParametersPanel, and the material availability tab also has a
 * quantity multiplier field and a calculate button. Every tree panel gets the same five popup
 * actions. Each action reads the selected part, plant and loaded levels from the panel whose popup
 * was used, then dispatches a request aimed at the panel for that action's inquiry. Pressing a tab
 * notifies registered InquiryTabSelectionListeners with the tab title, and the multiplier field is
 * refreshed when the material availability panel's data model reports an update.
 */
package com.cms.inquiries.ui;

import com.cms.common.data.CmsDataModelWrapper;
import com.cms.common.data.DataModelListener;
import com.cms.common.ui.IntegerDocument;
import com.cms.common.ui.component.CmsButton;
import com.cms.common.ui.component.CmsPanel;
import com.cms.common.ui.component.CmsTextField;
import com.cms.inquiries.InquiryRB;
import com.cms.inquiries.RequestFactory;
import com.cms.inquiries.models.InquiryTabSelectionListener;
import com.cms.plugin.data.newreq.Request;
import com.cms.plugin.data.newreq.RequestResponseDispatcher;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

@SuppressWarnings("serial")
public class BOMCostInquiryDetailsPanel extends InquiryDetailsPanel implements DataModelListener {
    /**
     * One tree panel per inquiry type; its constructor string is the same inquiry name that
     * getSourcePanel, getBOMWrapper and the action names use to route requests.
     */
    private BOMCostTreePanel bomPanel = new BOMCostTreePanel(BOMCostInquiryParametersPanel.MASTER_BOM);
    private BOMCostTreePanel whereUsedComponentPanel = new BOMCostTreePanel(BOMCostInquiryParametersPanel.WHERE_USED_COMP);
    private BOMCostTreePanel whereUsedEndItemPanel = new BOMCostTreePanel(BOMCostInquiryParametersPanel.WHERE_USED_END);
    private BOMCostTreePanel materialAvailabilityPanel = new BOMCostTreePanel(BOMCostInquiryParametersPanel.MATERIAL_AVAILABILITY);
    private BOMCostTreePanel bomCostPanel = new BOMCostTreePanel(BOMCostInquiryParametersPanel.BOM_COST);

    /**
     * Holds the quantity multiplier for the material availability tab; the calculate button reads
     * it and dataModelUpdated overwrites it from that panel's model.
     */
    private CmsTextField multiplierTxt = new CmsTextField(new IntegerDocument(10));
    private JTabbedPane tabbedPane;

    private ResourceBundle uiText = null;

    /**
     * Tabs are added in the same order as the inquiry type choices in
     * BOMCostInquiryParametersPanel. Their titles come from the same bundle keys as its name
     * constants, so a tab title can be compared directly with those names. init runs last because
     * it attaches listeners to the tabbed pane and to the tree panels built here.
     */
    public BOMCostInquiryDetailsPanel () {
        setLayout(new BorderLayout());
        uiText = InquiryRB.getBundle();

        tabbedPane = new JTabbedPane();
        tabbedPane.addTab(uiText.getString("masterBOM"), bomPanel);
        tabbedPane.addTab(uiText.getString("whereUsedComponent"), whereUsedComponentPanel);
        tabbedPane.addTab(uiText.getString("whereUsedEndItem"), whereUsedEndItemPanel);
        tabbedPane.addTab(uiText.getString("materialAvailability"), buildMaterialAvailabilityPanel());
        tabbedPane.addTab(uiText.getString("BOMCost"), bomCostPanel);

        add(tabbedPane, BorderLayout.CENTER);

        init();
    }

    /**
     * Wraps the material availability tree in a panel with a form row above it. Columns 1, 3, 5
     * and 7 are spacers, with the label in column 2, the field in 4 and the button in 6; the last
     * spacer grows, so the row stays left-aligned. Row 2 holds the controls between two 5dlu
     * spacer rows.
     */
    private JPanel buildMaterialAvailabilityPanel () {
        FormLayout layout = new FormLayout(
                "left:5dlu:none, left:pref:none, left:5dlu:none, left:pref:none, left:3dlu:none, left:pref:none, left:5dlu:grow",
                "bottom:5dlu:none, bottom:pref:none, bottom:5dlu:none");
        PanelBuilder pb = new PanelBuilder(layout);
        CellConstraints cc = new CellConstraints();
        pb.addLabel(uiText.getString("quantityMultiplier"), cc.xy(2, 2));
        pb.add(multiplierTxt, cc.xy(4, 2));
        CmsButton btnCalculate = new CmsButton(uiText.getString("calculate"));
        pb.add(btnCalculate, cc.xy(6, 2));

        btnCalculate.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // A blank or null field does nothing; otherwise the text is parsed and passed to
                // the tree panel, so "3" calls calculate(3).
                String qtText = multiplierTxt.getText();
                if (qtText == null || qtText.trim().length() == 0)
                    return;
                int multiplier = Integer.parseInt(qtText);
                materialAvailabilityPanel.calculate(multiplier);
            }
        });

        CmsPanel requestPanel = new CmsPanel(new BorderLayout());
        requestPanel.add(pb.getPanel(), BorderLayout.NORTH);
        requestPanel.add(materialAvailabilityPanel, BorderLayout.CENTER);
        return requestPanel;
    }

    /**
     * Builds five popup actions whose NAME is an inquiry name and adds all five, in the same
     * order, to each of the five tree panels, so any tree can start any inquiry on its selected
     * part. The actions differ only in the target panel passed to RequestFactory and in whether
     * they record the source part first.
     */
    private void initActions () {
        AbstractAction bomAction = new AbstractAction() {
            @Override
            public void actionPerformed (ActionEvent e) {
                // The action is shared by all five panels, so the source panel is found from the
                // name of the popup that contains the clicked menu item; getSourcePanel returns
                // null unless that name matches one of the five inquiry names.
                JMenuItem menuItem = (JMenuItem) e.getSource();
                JPopupMenu popup = (JPopupMenu) SwingUtilities.getAncestorOfClass(JPopupMenu.class, menuItem);
                String sourcePanelName = popup.getName();
                BOMCostTreePanel sourcePanel = getSourcePanel(sourcePanelName);

                String selectedPart = sourcePanel.getPart();
                // Without a selected part, no request is made.
                if (selectedPart == null)
                    return;

                // The NAME value set below picks the inquiry type. Part, plant and loaded levels
                // come from the panel the user clicked, while the panel passed first is always the
                // master BOM panel.
                Request request = RequestFactory.getBOMCostRequest(bomPanel, (String) getValue(Action.NAME), selectedPart,
                        sourcePanel.getPlant(), -1, -1, sourcePanel.getLoadedLevels());
                RequestResponseDispatcher.dispatchRequest(request);
            }
        };
        bomAction.putValue(Action.NAME, BOMCostInquiryParametersPanel.MASTER_BOM);

        AbstractAction whereUsedComponentAction = new AbstractAction() {
            @Override
            public void actionPerformed (ActionEvent e) {
                JMenuItem menuItem = (JMenuItem) e.getSource();
                JPopupMenu popup = (JPopupMenu) SwingUtilities.getAncestorOfClass(JPopupMenu.class,
                        menuItem);
                String sourcePanelName = popup.getName();
                BOMCostTreePanel sourcePanel = getSourcePanel(sourcePanelName);

                String selectedPart = sourcePanel.getPart();
                if (selectedPart == null)
                    return;

                Request request = RequestFactory.getBOMCostRequest(whereUsedComponentPanel, (String) getValue(Action.NAME),
                        selectedPart, sourcePanel.getPlant(), -1, -1, sourcePanel.getLoadedLevels());

                // The where-used target panel is given the selected part before the request is
                // dispatched.
                whereUsedComponentPanel.setSourcePart(selectedPart);
                RequestResponseDispatcher.dispatchRequest(request);
            }
        };
        whereUsedComponentAction.putValue(Action.NAME, BOMCostInquiryParametersPanel.WHERE_USED_COMP);

        AbstractAction whereUsedEndItemAction = new AbstractAction() {
            @Override
            public void actionPerformed (ActionEvent e) {
                JMenuItem menuItem = (JMenuItem) e.getSource();
                JPopupMenu popup = (JPopupMenu) SwingUtilities.getAncestorOfClass(JPopupMenu.class,
                        menuItem);
                String sourcePanelName = popup.getName();
                BOMCostTreePanel sourcePanel = getSourcePanel(sourcePanelName);

                String selectedPart = sourcePanel.getPart();
                if (selectedPart == null)
                    return;

                // Same as the component where-used action, except that the target panel and the
                // inquiry name are the end item ones.
                Request request = RequestFactory.getBOMCostRequest(whereUsedEndItemPanel, (String) getValue(Action.NAME),
                        selectedPart, sourcePanel.getPlant(), -1, -1, sourcePanel.getLoadedLevels());

                whereUsedEndItemPanel.setSourcePart(selectedPart);
                RequestResponseDispatcher.dispatchRequest(request);
            }
        };
        whereUsedEndItemAction.putValue(Action.NAME, BOMCostInquiryParametersPanel.WHERE_USED_END);

        AbstractAction calculateMaterialAvailabilityAction = new AbstractAction() {
            @Override
            public void actionPerformed (ActionEvent e) {
                JMenuItem menuItem = (JMenuItem) e.getSource();
                JPopupMenu popup = (JPopupMenu) SwingUtilities.getAncestorOfClass(JPopupMenu.class,
                        menuItem);
                String sourcePanelName = popup.getName();
                BOMCostTreePanel sourcePanel = getSourcePanel(sourcePanelName);

                String selectedPart = sourcePanel.getPart();
                if (selectedPart == null)
                    return;

                // The request targets the material availability tab itself; no multiplier is
                // passed here, since the calculate button applies it separately.
                Request request = RequestFactory.getBOMCostRequest(materialAvailabilityPanel,
                        (String) getValue(Action.NAME), selectedPart, sourcePanel.getPlant(), -1, -1,
                        sourcePanel.getLoadedLevels());
                RequestResponseDispatcher.dispatchRequest(request);
            }
        };
        calculateMaterialAvailabilityAction.putValue(Action.NAME, BOMCostInquiryParametersPanel.MATERIAL_AVAILABILITY);

        AbstractAction calculateBOMCostAction = new AbstractAction() {
            @Override
            public void actionPerformed (ActionEvent e) {
                JMenuItem menuItem = (JMenuItem) e.getSource();
                JPopupMenu popup = (JPopupMenu) SwingUtilities.getAncestorOfClass(JPopupMenu.class,
                        menuItem);
                String sourcePanelName = popup.getName();
                BOMCostTreePanel sourcePanel = getSourcePanel(sourcePanelName);

                String selectedPart = sourcePanel.getPart();
                if (selectedPart == null)
                    return;

                Request request = RequestFactory.getBOMCostRequest(bomCostPanel, (String) getValue(Action.NAME),
                        selectedPart, sourcePanel.getPlant(), -1, -1, sourcePanel.getLoadedLevels());
                RequestResponseDispatcher.dispatchRequest(request);
            }
        };
        calculateBOMCostAction.putValue(Action.NAME, BOMCostInquiryParametersPanel.BOM_COST);

        bomPanel.addMenuItem(bomAction);
        bomPanel.addMenuItem(whereUsedComponentAction);
        bomPanel.addMenuItem(whereUsedEndItemAction);
        bomPanel.addMenuItem(calculateMaterialAvailabilityAction);
        bomPanel.addMenuItem(calculateBOMCostAction);

        whereUsedComponentPanel.addMenuItem(bomAction);
        whereUsedComponentPanel.addMenuItem(whereUsedComponentAction);
        whereUsedComponentPanel.addMenuItem(whereUsedEndItemAction);
        whereUsedComponentPanel.addMenuItem(calculateMaterialAvailabilityAction);
        whereUsedComponentPanel.addMenuItem(calculateBOMCostAction);

        whereUsedEndItemPanel.addMenuItem(bomAction);
        whereUsedEndItemPanel.addMenuItem(whereUsedComponentAction);
        whereUsedEndItemPanel.addMenuItem(whereUsedEndItemAction);
        whereUsedEndItemPanel.addMenuItem(calculateMaterialAvailabilityAction);
        whereUsedEndItemPanel.addMenuItem(calculateBOMCostAction);

        materialAvailabilityPanel.addMenuItem(bomAction);
        materialAvailabilityPanel.addMenuItem(whereUsedComponentAction);
        materialAvailabilityPanel.addMenuItem(whereUsedEndItemAction);
        materialAvailabilityPanel.addMenuItem(calculateMaterialAvailabilityAction);
        materialAvailabilityPanel.addMenuItem(calculateBOMCostAction);

        bomCostPanel.addMenuItem(bomAction);
        bomCostPanel.addMenuItem(whereUsedComponentAction);
        bomCostPanel.addMenuItem(whereUsedEndItemAction);
        bomCostPanel.addMenuItem(calculateMaterialAvailabilityAction);
        bomCostPanel.addMenuItem(calculateBOMCostAction);
    }

    /**
     * Registers each tree panel with the base class as a data model wrapper; getBOMWrapper looks
     * up the same five panels by inquiry name.
     */
    private void registerInquiryDataModelWrappers () {
        registerInquiryDataModelWrapper(bomPanel);
        registerInquiryDataModelWrapper(whereUsedComponentPanel);
        registerInquiryDataModelWrapper(whereUsedEndItemPanel);
        registerInquiryDataModelWrapper(materialAvailabilityPanel);
        registerInquiryDataModelWrapper(bomCostPanel);
    }

    private void init () {
        tabbedPane.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed (MouseEvent e) {
                Point p = e.getPoint();
                // indexAtLocation returns -1 when the press lands outside every tab, for example
                // on the empty strip beside them, and then no listener is called.
                int idx = tabbedPane.indexAtLocation(p.x, p.y);
                if (idx == -1)
                    return;

                // Listeners get the tab title, which equals an inquiry name. They are notified on
                // every press, including a press on the tab already selected, so receivers must
                // ignore repeats themselves.
                String name = tabbedPane.getTitleAt(idx);
                // listenerList is the inherited Swing listener list that
                // addInquiryTabSelectionListener and removeInquiryTabSelectionListener maintain.
                InquiryTabSelectionListener[] listeners = listenerList.getListeners(InquiryTabSelectionListener.class);
                for (int i = 0; i < listeners.length; i++)
                    listeners[i].inquiryTabSelectionChanged(name);
            }
        });

        registerInquiryDataModelWrappers();
        // Lets dataModelUpdated copy the panel's quantity multiplier into multiplierTxt after each
        // model change.
        materialAvailabilityPanel.addDataModelListener(this);

        // Text that cannot be parsed as an int, such as "abc" or a value beyond the int range, is
        // replaced with "1". verify always returns true, so focus is never held in the field.
        multiplierTxt.setInputVerifier(new InputVerifier() {
            @Override
            public boolean verify (JComponent input) {
                String qtTxt = ((CmsTextField) input).getText();

                try {
                    Integer.parseInt(qtTxt);
                }
                catch (NumberFormatException ex) {
                    ((CmsTextField) input).setText("1");
                }
                catch (NullPointerException npe) {
                    ((CmsTextField) input).setText("1");
                }

                return true;
            }
        });

        initActions();
    }

    /**
     * Maps an inquiry name to its tree panel by string equality; it returns null for any other
     * name, and panelName must not be null.
     */
    public BOMCostTreePanel getSourcePanel (String panelName) {
        BOMCostTreePanel sourcePanel = null;

        if (panelName.equals(BOMCostInquiryParametersPanel.MASTER_BOM))
            sourcePanel = bomPanel;
        else if (panelName.equals(BOMCostInquiryParametersPanel.WHERE_USED_COMP))
            sourcePanel = whereUsedComponentPanel;
        else if (panelName.equals(BOMCostInquiryParametersPanel.WHERE_USED_END))
            sourcePanel = whereUsedEndItemPanel;
        else if (panelName.equals(BOMCostInquiryParametersPanel.MATERIAL_AVAILABILITY))
            sourcePanel = materialAvailabilityPanel;
        else if (panelName.equals(BOMCostInquiryParametersPanel.BOM_COST))
            sourcePanel = bomCostPanel;

        return sourcePanel;
    }

    /**
     * Same mapping as getSourcePanel, but typed as the data model wrapper; null when the name
     * matches none of the five.
     */
    public CmsDataModelWrapper getBOMWrapper (String panelName) {
        if (panelName.equals(BOMCostInquiryParametersPanel.MASTER_BOM))
            return bomPanel;
        else if (panelName.equals(BOMCostInquiryParametersPanel.WHERE_USED_COMP))
            return whereUsedComponentPanel;
        else if (panelName.equals(BOMCostInquiryParametersPanel.WHERE_USED_END))
            return whereUsedEndItemPanel;
        else if (panelName.equals(BOMCostInquiryParametersPanel.MATERIAL_AVAILABILITY))
            return materialAvailabilityPanel;
        else if (panelName.equals(BOMCostInquiryParametersPanel.BOM_COST))
            return bomCostPanel;

        return null;
    }

    /**
     * Clears all five tree panels; the multiplier field keeps its current text.
     */
    public void clearAll () {
        bomPanel.clear();
        whereUsedComponentPanel.clear();
        whereUsedEndItemPanel.clear();
        materialAvailabilityPanel.clear();
        bomCostPanel.clear();
    }

    @Override
    public void dataModelUpdated () {
        multiplierTxt.setText(String.valueOf(materialAvailabilityPanel.getQuantityMultiplier()));
    }

    public void addInquiryTabSelectionListener (InquiryTabSelectionListener l) {
        listenerList.add(InquiryTabSelectionListener.class, l);
    }

    public void removeInquiryTabSelectionListener (InquiryTabSelectionListener l) {
        listenerList.remove(InquiryTabSelectionListener.class, l);
    }
}
