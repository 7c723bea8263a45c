/*
 * Gives the same four template-type pane lists as OvEmbAddMesgTemplPropBundle, a TMPLGROUP row
 * naming one pane, and two title strings; the protected getters return them as they are.
 */
package com.hp.ov.it.ui.resources.bundles;

public class OvEmbAddTmplGrpBundle extends OvEmbPropBundle
{
  /**
   * The four template rows are written out again here rather than shared, so a change to one of
   * them needs the same edit in both classes.
   */
  private String m_frames[][] =
  {
    {"LOGFILE",   "OvEmbMesgTemplGenPane " +
		  "OvEmbSrcOptLogPane " +
		  "OvEmbCondDefPane "+
		  "OvEmbInstPane"},
    {"EVENTLOG",  "OvEmbMesgTemplGenPane " +
		  "OvEmbSrcOptLogPane " +
		  "OvEmbCondDefPane "+
		  "OvEmbInstPane"},
    {"MESSAGE",   "OvEmbMesgTemplGenPane " +
		  "OvEmbCondDefMesgPane "+
		  "OvEmbInstPane"},
    {"MONITOR",   "OvEmbMesgTemplGenMonPane " +
		  "OvEmbSrcOptMonPane " +
		  "OvEmbCondDefPane "+
		  "OvEmbInstPane"},
    {"TMPLGROUP",  "OvEmbTmplGrpGenPane"}
  };

  private String m_general[][] =
  {
    {"TITLE", "Add Template Group [{0}]"},
    {"PROP_TITLE", "ITO Template Group Properties"}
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
