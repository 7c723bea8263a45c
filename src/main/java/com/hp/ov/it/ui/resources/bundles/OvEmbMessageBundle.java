/*
 * Supplies the English strings for the message browser, served by ListResourceBundle from the
 * table getContents returns. These include column headers with their tooltips, severity names,
 * title fragments, message-summary text, popup-menu labels with one-letter companions, and
 * status-bar progress text.
 */
package com.hp.ov.it.ui.resources.bundles;

import java.util.ListResourceBundle;

/**
 * Resource bundle to hold the message browser strings
 */

public class OvEmbMessageBundle extends ListResourceBundle {
	/**
	 * Several values are fragments meant to be joined with other text, so their leading or
	 * trailing spaces matter. MSGSUM_TOOLTIP1 "Total " and MSGSUM_TOOLTIP2 " messages" frame
	 * whatever is placed between them. MV_TITLE, OPENING_MV, SB_DELETE_ALL and DELETE_ALL_CONFIRM
	 * end in a space so that appended text, such as a node name, stays separated. Each MP_*_MN
	 * value is one character found in its paired label, for example r in Properties and n in
	 * Annotations. The five letters of MV_FLAGS line up with the five meanings spelled out in
	 * MV_FLAGS_TIP.
	 */
	private static final Object[][] contents = {
		{ "M_APPLET_INFO", "Copyright (c) 1998 by Example Vendor, etc..." }, 
		{ "M_EXAMPLE_WITH_VARIABLE", "HP OV IT Special Edition [{0}]" },
		
		// Message viewer column headers
		{ "MV_SEVERITY", "Severity" },
		{ "MV_FLAGS", "UIAON" }, // these are field that are considered flags
		{ "MV_TIME", "Time" },
		{ "MV_DATE", "Date" },
		{ "MV_NODE", "Node" },
		{ "MV_APPLICATION", "Application" },
		{ "MV_MSGGRP", "MsgGrp" },
		{ "MV_OBJECT", "Object" },
		{ "MV_MSGTEXT", "Message Text" },
		
		// Message viewer title and "inactive" message found in titles
		{ "MV_TITLE", "Messages on " },
		{ "INACTIVE", " [inactive]" },
		{ "SEV_UNCHANGED", "Unchanged" },
		{ "SEV_UNKNOWN", "Unknown" },
		{ "SEV_NORMAL", "Normal" },
		{ "SEV_WARNING", "Warning" },
		{ "SEV_CRITICAL", "Critical" },
		{ "SEV_MINOR",    "Minor" },
		{ "SEV_MAJOR",    "Major" },
		
		// To be used in message summary window
		{ "MSGSUM_TOOLTIP1", "Total " },
		{ "MSGSUM_TOOLTIP2", " messages" },
		{ "MSGSUM_STATUS1", "Total " },
		{ "MSGSUM_STATUS2", " messages on the agent" },

		// To be used in popup menu
		{ "MP_PERFORM_ACTION", "Perform Action" },
		{ "MP_PERFORM_ACTION_MN", "P" },
		{ "MP_DELETE", "Delete" },
		{ "MP_DELETE_MN", "D" },
		{ "MP_PROPERTIES", "Properties" },
		{ "MP_PROPERTIES_MN", "r" },
		{ "MP_ANNOTATIONS", "Annotations" },
		{ "MP_ANNOTATIONS_MN", "n" },
		{ "MP_INSTRUCTIONS", "Instructions" },
		{ "MP_INSTRUCTIONS_MN", "I" },
		
		{ "MV_SEVERITY_TIP",
			"Message severity" },
		{ "MV_FLAGS_TIP",
			"U=Unmatched I=Instructions A=Automatic action O=Operator initiated action N=Annotations" },
		{ "MV_TIME_TIP",
			"Time message arrived" },
		{ "MV_DATE_TIP",
			"Date message arrived" },
		{ "MV_NODE_TIP",
			"Node" },
		{ "MV_APPLICATION_TIP",
			"Application originating message" },
		{ "MV_MSGGRP_TIP",
			"Assigned Message Group" },
		{ "MV_OBJECT_TIP",
			"Component associated with message" },
		{ "MV_MSGTEXT_TIP",
			"Message Text" },
		
		// Status message strings
		{ "OPENING_MV", "Opening message browser on node " },
		{ "SB_PROPERTIES", "Displaying message properties..."},
		{ "SB_INSTRUCTIONS", "Displaying message instructions..." },
		{ "SB_ACTION", "Performing message action..."},
		{ "SB_ANNOTATIONS", "Displaying message annotations..." },
		{ "SB_DELETE", "Deleting selected message(s)..." },
		{ "SB_DELETE_ALL", "Deleting all messages on node " },
		{ "DELETE_ALL_CONFIRM",
			"Are you sure you want to delete ALL messages on node " },
		{ "SB_REFRESH", "Retrieving messages from the agent..." }
		 
	};
	
	/**
	 * Returns the same static table on every call.
	 */
	public Object[][] getContents() {
		return contents;
	}
}
