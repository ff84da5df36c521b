package com.cms.inquiries.ui;

import com.cms.common.ui.CmsUIDefaults;
import com.cms.common.ui.component.CmsLabel;
import com.cms.common.ui.component.CmsPanel;
import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.SwingConstants;

/**
 * A header row runs across the top. Below it, on the west side, sits a block holding information
 * and an image, either side by side or stacked. Subclasses fill the panel through headerBuilder
 * and informationBuilder.
 */
public class BaseHeaderPanel extends CmsPanel {

    private CmsPanel headerPanel;   // panel which contains the header information
    private CmsPanel mainPanel;     // panel which contains the rest of the main information
                                    // located below the header information
    private CmsPanel imagePanel;    // panel which contains an image
    private CmsPanel informationPanel;  // panel which contains textual information
                                        // intended to be laid out horizontally

    private FormLayout headerLayout = new FormLayout("p, 10dlu, p");
    protected DefaultFormBuilder headerBuilder;

    protected DefaultFormBuilder informationBuilder;

    /**
     * Constructor - Construct a BaseHeaderPanel with the image panel beside the
     * information panel.
     */
    public BaseHeaderPanel() {
        this(SwingConstants.HORIZONTAL);
    }

    /**
     * Contstruct a BaseHeaderPanel.
     *
     * @param layoutAxis specifies whether the information panel and the image
     * panel should be layed out Horizontally or Vertically.
     * <code>SwingConstants.HORIZONTAL</code> places them side by side; any
     * other value places the image panel below the information panel.
     */
    public BaseHeaderPanel(int layoutAxis) {
        this.setLayout(new BorderLayout());

        headerPanel = new CmsPanel();
        headerPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

        mainPanel = new CmsPanel();
        informationPanel = new CmsPanel();
        imagePanel = new CmsPanel();
        imagePanel.setLayout(new BorderLayout(10, 10));
        informationPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

        headerBuilder = new DefaultFormBuilder(headerPanel, headerLayout);
        // Two 100dlu columns with a 3dlu gap and no rows defined; the builder adds rows as it
        // appends.
        FormLayout layout = new FormLayout("100dlu,3dlu,100dlu", "");
        informationBuilder = new DefaultFormBuilder(informationPanel, layout);

        mainPanel.setLayout(new GridBagLayout());

        if (layoutAxis == SwingConstants.HORIZONTAL) {
            // NORTH anchor with NONE fill keeps both panels at their preferred size, pinned to the
            // top of their cells.
            mainPanel.add(informationPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                    GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));

            mainPanel.add(imagePanel, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0,
                    GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        } else {    // default to vertical layout
            mainPanel.add(informationPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                    GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));

            mainPanel.add(imagePanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
                    GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        }

        this.add(headerPanel, BorderLayout.NORTH);
        // WEST keeps the block at its preferred width instead of stretching it across the panel.
        this.add(mainPanel, BorderLayout.WEST);
    }

    /**
     * Remove all components from the panel.
     */
    public void clear() {
        // Both builders are recreated with fresh layouts after removeAll, so later appends start
        // again from the first row.
        headerPanel.removeAll();
        headerLayout = new FormLayout("p, 10dlu, p");
        headerBuilder = new DefaultFormBuilder(headerPanel, headerLayout);
        informationPanel.removeAll();
        informationBuilder = new DefaultFormBuilder(informationPanel, new FormLayout("100dlu,3dlu,100dlu", ""));

        imagePanel.removeAll();
    }

    /**
     * Add an image to the panel.
     */
    public void buildImagePanel(String imageFile) {
        // BorderLayout lays out only the last component added at CENTER, so call clear before
        // adding a different image.
        imagePanel.add(ImageLoader.loadImage(imageFile), BorderLayout.CENTER);
    }

    /**
     * Add an image of the specified dimensions to the panel.
     */
    public void buildImagePanel(String imageFile, int width, int height) {
        imagePanel.add(ImageLoader.loadImage(imageFile, width, height), BorderLayout.CENTER);
    }

    /**
     * Add information to the information panel.
     */
    public void addInformation(String label, String text) {
        informationBuilder.append(label, new CmsLabel(text));
    }

    /**
     * Add header information
     */
    public void addHeaderInformation(String text) {
        CmsLabel label = new CmsLabel(text);
        label.setFont(CmsUIDefaults.getHeaderFont());
        // The empty label fills the value column, so the next append starts a new row.
        headerBuilder.append(label, new CmsLabel());
    }

    /**
     * Add header information
     */
    public void addHeaderInformation(String label, String text) {
        CmsLabel infoLabel = new CmsLabel(text);
        infoLabel.setFont(CmsUIDefaults.getHeaderFont());
        // append returns the label it creates; setting the header font on it too makes both cells
        // use that font.
        headerBuilder.append(label, infoLabel).setFont(CmsUIDefaults.getHeaderFont());
    }
}
