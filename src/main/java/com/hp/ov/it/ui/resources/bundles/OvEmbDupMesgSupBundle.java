/*
 * Supplies English label text through ListResourceBundle, which looks up each key in the table
 * returned by getContents.
 */
package com.hp.ov.it.ui.resources.bundles;

import java.util.ListResourceBundle;

/**
 * Labels for the duplicate message suppression pane (OvEmbDupMesgSupPane).
 */
public class OvEmbDupMesgSupBundle extends ListResourceBundle {

    /**
     * Each row pairs a key with its text. A key is looked up exactly as written, so it must match
     * the key the pane asks for.
     */
    private static final Object[][] contents = {
	{"DUP_MESG_SUPPRESSION", "Suppress Duplicate Messages"},
	{"MODE_TITLE", "Suppression Mode"},
	{"MODE_SUP_IDENTICAL", "Suppress Identical Output Messages"},
	{"MODE_SUP_COND", "Suppress Messages Matching Condition"},
	{"POLL_TITLE", "Suppression Interval"},
	{"POLL_SPEC_INTERVAL_TITLE", "Specified Interval"},
	{"POLL_SPEC_INTERVAL_TIME", "Suppress for"},
	{"POLL_SPEC_INTERVAL_ACCEPT", "Accept after"},
	{"POLL_MESG_COUNT_TITLE", "Message Counter"},
	{"POLL_MESG_COUNT_THRESH", "Counter Threshold"},
	{"POLL_MESG_COUNT_RESET", "Counter Reset Interval"}
    };

    /**
     * Returns the static table itself, not a copy.
     */
    public Object[][] getContents() { return contents; }
}
