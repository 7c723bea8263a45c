/*
 * Maps each key that the message attributes pane looks up to its English text. getContents hands
 * the whole table to ListResourceBundle, which builds its key lookup from it.
 */
package com.hp.ov.it.ui.resources.bundles;

import java.util.ListResourceBundle;

/**
 * Labels for the Message Attributes tab of the condition dialog (OvEmbMesgAttribPane).
 */
public class OvEmbMesgAttribBundle extends ListResourceBundle {

    /**
     * The severity keys offer Unchanged where the condition bundle offers Unknown. The tests find
     * severity buttons by these texts, so a changed text changes what they click.
     */
    private static final Object[][] contents = {
	{"TAB_NAME", "Message Attributes"},
	{"MESGATTRIB_NODE_LABEL", "Node"},
	{"MESGATTRIB_APPLICATION", "Application"},
	{"MESGATTRIB_MESSAGE_GROUP", "Message Group"},
	{"MESGATTRIB_OBJECT", "Object"},
	{"MESGATTRIB_SEV_TITLE", "Severity"},
	{"MESGATTRIB_SEV_UNCHANGED", "Unchanged"},
	{"MESGATTRIB_SEV_NORMAL", "Normal"},
	{"MESGATTRIB_SEV_WARNING", "Warning"},
	{"MESGATTRIB_SEV_MINOR", "Minor"},
	{"MESGATTRIB_SEV_MAJOR", "Major"},
	{"MESGATTRIB_SEV_CRITICAL", "Critical"},
	{"MESGATTRIB_MESSAGE_TEXT_LABEL", "Message Text"},
	{"MESGATTRIB_MESSAGE_TYPE_LABEL", "Message Type"}
    };

    public Object[][] getContents() { return contents; }
}
