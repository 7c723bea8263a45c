/*
 * Supplies the two tables that OvEmbPropBundle reads through getFrames and getGeneral: which panes
 * make up the properties dialog for each template kind, and a title pattern with a {0} slot.
 */
package com.hp.ov.it.ui.resources.bundles;

public class OvEmbTmplGrpBundle extends OvEmbPropBundle
{
    /**
     * Each value is a space-separated list of pane class names. LOGFILE and EVENTLOG share one
     * list, and TMPLGROUP has only a single pane.
     */
    private String[][] m_frames =
    {
        { "LOGFILE", "OvEmbMesgTemplGenPane OvEmbSrcOptLogPane OvEmbCondDefPane OvEmbInstPane" },
        { "EVENTLOG", "OvEmbMesgTemplGenPane OvEmbSrcOptLogPane OvEmbCondDefPane OvEmbInstPane" },
        { "MESSAGE", "OvEmbMesgTemplGenPane OvEmbCondDefMesgPane OvEmbInstPane" },
        { "MONITOR", "OvEmbMesgTemplGenMonPane OvEmbSrcOptMonPane OvEmbCondDefPane OvEmbInstPane" },
        { "TMPLGROUP", "OvEmbTmplGrpGenPane" }
    };

    private String[][] m_general =
    {
        { "TITLE", "ITO Template Group Properties [{0}]" }
    };

    protected String[][] getFrames()
    {
        return m_frames;
    }

    protected String[][] getGeneral()
    {
        return m_general;
    }
}
