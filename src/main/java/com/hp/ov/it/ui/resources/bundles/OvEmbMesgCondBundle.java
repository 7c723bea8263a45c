/*
 * Maps the keys shared by the four condition panes to English text. The tests find fields by label
 * text and take the component that follows the label in its panel, so a label and its field must
 * stay next to each other.
 */
package com.hp.ov.it.ui.resources.bundles;

import java.util.ListResourceBundle;

/**
 * Labels for the Condition tab of the condition dialog (OvEmbMesgCondLogPane,
 * OvEmbMesgCondMesgPane, OvEmbMesgCondEventPane and OvEmbMesgCondMonPane).
 */
public class OvEmbMesgCondBundle extends ListResourceBundle {

    /**
     * MESGCOND_THRESHOLD_TITLE and MESGCOND_THRESHOLD_THRESHOLD_LABEL both read Threshold. A
     * lookup that matches on label text, such as ClientFixture.field, returns whichever it meets
     * first and cannot tell the two apart.
     */
    private static final Object[][] contents = {
	{"TAB_NAME", "Condition"},
	{"MESGCOND_NODE_LABEL", "Node"},
	{"MESGCOND_APPLICATION", "Application"},
	{"MESGCOND_MESSAGE_GROUP", "Message Group"},
	{"MESGCOND_OBJECT", "Object"},
	{"MESGCOND_SEV_TITLE", "Severity"},
	{"MESGCOND_SEV_UNKNOWN", "Unknown"},
	{"MESGCOND_SEV_NORMAL", "Normal"},
	{"MESGCOND_SEV_WARNING", "Warning"},
	{"MESGCOND_SEV_MINOR", "Minor"},
	{"MESGCOND_SEV_MAJOR", "Major"},
	{"MESGCOND_SEV_CRITICAL", "Critical"},
	{"MESGCOND_MESSAGE_TEXT_LABEL", "Message Text"},
	{"MESGCOND_CASE_SENSITIVE", "Case Sensitive Check"},
	{"MESGCOND_FIELD_SEPARATORS", "Field Separators"},
	{"MESGCOND_OBJECT_PATTERN_LABEL", "Object Pattern"},
	{"MESGCOND_THRESHOLD_TITLE", "Threshold"},
	{"MESGCOND_THRESHOLD_THRESHOLD_LABEL", "Threshold"},
	{"MESGCOND_THRESHOLD_RESET_LABEL", "Reset"},
	{"MESGCOND_THRESHOLD_DURATION_LABEL", "Duration"}
    };

    public Object[][] getContents() { return contents; }
}
