/*
 * Builds the modal part navigator dialog, owned by the client shell frame and titled from the
 * inquiry resource bundle.
 */
package com.cms.inquiries.ui;

import com.cms.common.ClientResourceManager;
import com.cms.inquiries.InquiryRB;

import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class ComponentFactory {
    public static PartNavigatorDialog getPartNavigatorDialog(ArrayList<PartNavigatorAbstractAction> navigatorActions) {
        // The resource under "KEY_CLIENT_SHELL" must be a JFrame, or the cast fails.
        JFrame shell = (JFrame) ClientResourceManager.getResource("KEY_CLIENT_SHELL");
        ResourceBundle bundle = InquiryRB.getBundle();

        PartNavigatorDialog dialog = new PartNavigatorDialog(shell, navigatorActions);
        // Closing only hides the dialog, so the same instance can be shown again.
        dialog.setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
        dialog.setTitle(bundle.getString("partNavigator"));
        dialog.setModal(true);
        dialog.pack();

        return dialog;
    }
}
