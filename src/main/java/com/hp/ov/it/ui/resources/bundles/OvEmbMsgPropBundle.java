/*
 * Provides the English strings for the message-properties window, looked up by key through
 * ListResourceBundle. These cover tab names, general-tab field labels, action-table column headers
 * with tooltips, action status words and window titles.
 */
package com.hp.ov.it.ui.resources.bundles;

import java.util.ListResourceBundle;

/**
 * Resource bundle to hold the message properties strings
 */

public class OvEmbMsgPropBundle extends ListResourceBundle {
	/**
	 * Keys do not always echo their text: FINISHED shows Successful, NOTIFY_TRUE shows On and
	 * NOTIFY_FALSE shows None, so to change wording, search by key rather than by the displayed
	 * word. NODE and GNODE both give Node. M_APPLET_INFO repeats the value stored under the same
	 * key in the message-browser bundle, but each bundle answers only from its own table.
	 * SEVERITY, MSG_TEXT and OF_ end in a space so that text appended after them stays separated.
	 */
	private static final Object[][] contents = {
		{ "M_APPLET_INFO", "Copyright (c) 1998 by Example Vendor, etc..." }, 
		// Button labels
		{ "CLOSE_BTN", "Close" },
		{ "DEL_BTN", "Delete" },

		// Labels
		{"OP_INITIATED","Operator Initiated"},
		{"AUTO","Automatic"},
		{"NO_OP_INITIATED","No Operator Action"},
		{"NO_AUTO","No Automatic Action"},
		{"ACTION","action status"},
		{"NOTIFICATION","Notification"},
		{"ANNO_NUM","Annotation:"},
		{"AUTHOR","Author:"},
		{"DT","Date/Time:"},
		{"OF_","of "},
		{"RESULT","Result"},
		{"OUTPUT","Output"},
		{ "GEN_TAB", "General" },
		{ "MSG_TAB", "Message Text" },
		{ "ORG_TAB", "Original Message" },
		{ "ACN_TAB", "Actions" },
		{ "INS_TAB", "Instructions" },
		{ "ANN_TAB", "Annotations"},
		{ "SEVERITY","Severity: "},
		{ "MSG_TEXT","Message Text: "},

		{ "PERF_ACTN", "Perform Action" },
		{ "PERF_ACTN_TIP",
			"Perform the Operator-Initiated Action" },
		
		//  Action tab labels
		{ "TYP", "Type" },
		{ "STAT", "Status" },
		{ "NODE", "Node" },
		{ "CMD", "Command" },
		{ "ANNO", "Anno."},
		{ "TYP_TIP",
			"Action Type (Automatic or Operator-Initiated)" },
		{ "STAT_TIP",
			"Action Status" },
		{ "NODE_TIP",
			"Node" },
		{ "CMD_TIP",
			"Action Command" },
		{ "ANNO_TIP", "Is an annotation generated for this action" },
		{ "MSG_PROP_TITLE", "Message Properties" },
		
		{ "MSG_PROP_ANN_TITLE", "Message Annotations" },
		{ "MSG_PROP_INS_TITLE", "Message Instructions" },
                
                { "INT_EMB_PAN", "Interior Emb Panel" },
		
		{"GNODE","Node"},
		{"GAPP","Application"},
		{"GMG","Message Group"},
		{"GOBJ","Object"},
		{"GMST","Message Type"},
		{"GSOU","Source"},
		{"GANN","Annotations"},
		{"GATT","Attributes"},
		{"GTIM","Time Created"},
		
		
		{"UNMATCHED","Unmatched"},
		{"FAILED","Failed"},
		{"STARTED","Started"},
		{"FINISHED","Successful"},
		{"NOTIFY_TRUE","On"},
		{"NOTIFY_FALSE","None"},
		{"AGENT_DELETE_MSG", "A Message Properties box has been closed because\n  the message is no longer displayed in the viewer."},
		{"LAST","Last Message"}
		
	};
	public Object[][] getContents() {
		return contents;
	}
}
