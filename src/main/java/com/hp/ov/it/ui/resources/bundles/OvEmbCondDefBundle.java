package com.hp.ov.it.ui.resources.bundles;

import java.util.ListResourceBundle;

/**
 * Labels for the Condition Defaults tab of the template dialogs (OvEmbCondDefPane and
 * OvEmbCondDefMesgPane).
 */
public class OvEmbCondDefBundle extends ListResourceBundle {

    private static final Object[][] contents = {
	{"INFO_MESSAGE_GROUP", "Message Group"},
	{"INFO_APPLICATION", "Application"},
	{"INFO_OBJECT", "Object"},
	{"SEVERITY_TITLE", "Severity"},
	{"SEVERITY_UNKNOWN", "Unknown"},
	{"SEVERITY_NORMAL", "Normal"},
	{"SEVERITY_WARNING", "Warning"},
	{"SEVERITY_MINOR", "Minor"},
	{"SEVERITY_MAJOR", "Major"},
	{"SEVERITY_CRITICAL", "Critical"}
    };

    public Object[][] getContents() { return contents; }
}
