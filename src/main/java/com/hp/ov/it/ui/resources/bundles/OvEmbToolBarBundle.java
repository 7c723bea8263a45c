/*
 * Holds the English tool tips under TIP_ keys and longer action descriptions under SB_ keys for
 * the tool bar and the message browser, served by key through ListResourceBundle.
 */
package com.hp.ov.it.ui.resources.bundles;

import java.util.ListResourceBundle;

public class OvEmbToolBarBundle extends ListResourceBundle
{
    /**
     * Returns the static array itself rather than a copy, so every instance of this bundle shares
     * the same rows and must not write to them.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * TIP_ and SB_ keys do not pair by swapping the prefix. For delete and properties, the TIP_
     * keys use a TOOLBAR stem and the SB_ keys a BROWSER stem, and perform action has a different
     * stem again. Cut, copy, paste and refresh have no SB_ entry at all.
     */
    private static final Object contents[][] =
    {
        { "TIP_VIEW_REFRESH", "Refresh browser" },
        { "TIP_BROWSER_PERFORM_ACTION", "Perform action" },
        { "TIP_TOOLBAR_PROPERTIES", "Show properties" },
        { "TIP_BROWSER_INSTRUCTIONS", "Show message instructions" },
        { "TIP_TOOLBAR_DELETE", "Delete selected Items from this group" },
        { "TIP_TOOLBAR_CUT", "Cut selected Item" },
        { "TIP_TOOLBAR_COPY", "Copy selected Item" },
        { "TIP_TOOLBAR_PASTE", "Paste selected Item as new object" },
        { "TIP_BROWSER_ANNOTATIONS", "Show message annotations" },
        { "TIP_BROWSER_FULL", "Show all messages" },
        { "TIP_BROWSER_LIMITED", "Show latest messages" },

        { "SB_BROWSER_ACTION", "Perform operator-initiated action on selected message" },
        { "SB_BROWSER_DELETE", "Delete selected message(s)" },
        { "SB_BROWSER_PROPERTIES", "View properties of selected message" },
        { "SB_BROWSER_INSTRUCTIONS", "View instructions for selected message" },
        { "SB_BROWSER_ANNOTATIONS", "View annotations for selected message" },
        { "SB_BROWSER_FULL", "View all messages on the agent" },
        { "SB_BROWSER_LIMITED", "View only the latest messages on the agent" }
    };
}
