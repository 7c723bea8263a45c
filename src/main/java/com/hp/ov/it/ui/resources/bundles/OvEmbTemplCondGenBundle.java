package com.hp.ov.it.ui.resources.bundles;

import java.util.ListResourceBundle;

/**
 * Labels for the General tab of the condition dialog (OvEmbTemplCondGenPane). DESC_LABEL is only
 * shown until the dialog sets the template type label.
 */
public class OvEmbTemplCondGenBundle extends ListResourceBundle {

    private static final Object[][] contents = {
	{"TAB_NAME", "General"},
	{"DESC_LABEL", "Template"},
	{"TYPE_TITLE", "Condition Type"},
	{"TYPE_MATCHED", "Message on Matched Condition"},
	{"TYPE_SUP_MATCHED", "Suppress Matched Condition"},
	{"TYPE_SUP_UNMATCHED", "Suppress Unmatched Condition"}
    };

    public Object[][] getContents() { return contents; }
}
