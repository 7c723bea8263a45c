/*
 * Supplies the single English label, keyed INSTRUCT_QUERY, that ListResourceBundle hands to
 * whoever looks it up.
 */
package com.hp.ov.it.ui.resources.bundles;

import java.util.ListResourceBundle;

/**
 * Labels for the Instructions tab (OvEmbInstPane).
 */
public class OvEmbInstBundle extends ListResourceBundle {

    private static final Object[][] contents = {
	{"INSTRUCT_QUERY", "Instruction Text"}
    };

    public Object[][] getContents() { return contents; }
}
