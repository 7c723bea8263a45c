package com.hp.ov.it.ui.resources.bundles;

import java.util.ListResourceBundle;

/**
 * Resource bundle of the template condition strings. OvEmbResourceBundles loads it with the
 * others; no key is read from it yet.
 */

public class OvEmbTmplCndBundle extends ListResourceBundle {

	private static final Object[][] contents = {
	};
    
    public Object[][] getContents() {
		return contents;
    }
}
