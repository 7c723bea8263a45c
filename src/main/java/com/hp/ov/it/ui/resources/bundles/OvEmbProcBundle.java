/*
 * Provides the Processing tab labels for template conditions, covering notification, action mode,
 * command and annotation. It also holds tooltips stating that automatic and operator-initiated
 * actions can only be set up as root or user ID 0, on the local managed node.
 */
package com.hp.ov.it.ui.resources.bundles;

import java.util.ListResourceBundle;

public class OvEmbProcBundle extends ListResourceBundle {

    private static final Object[][] contents = {
	// Templates Page Keywords
	{"TAB_NAME", "Processing"},
	{"NOTIFICATION","Notification"},
	{"MODE","Mode"},
	{"COMMAND","Command"},
	{"ANNOTATION","Annotation"},
	{"AUTOMATIC","Automatic"},
	{"OPINIT","Operator Initiated"},
	{"TOOL_TIP_AUTOMATIC","You can only set up automatic actions as user root or as a user with the user ID 0. In addition, you can only set up automatic actions for template conditions on your local managed node."},
	{"TOOL_TIP_OPINIT","You can only set up operator-initiated actions as user root or as a user with the user ID 0. In addition, you can only set up operator-initiated actions for template conditions on your local managed node."}
    };
     /**
      * ListResourceBundle reads this table once to build its key lookup.
      */
     public Object[][] getContents() { return contents; }
}
