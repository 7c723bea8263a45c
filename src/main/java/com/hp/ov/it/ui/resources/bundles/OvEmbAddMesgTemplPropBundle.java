/*
 * Lists the panes to show for each of four template types, plus one title pattern; the protected
 * getters return both arrays as they are.
 */
package com.hp.ov.it.ui.resources.bundles;

public class OvEmbAddMesgTemplPropBundle extends OvEmbPropBundle
{
  /**
   * Each value is one string joined from pieces that all end in a space except the last, so
   * MESSAGE yields three space-separated pane names.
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
		  "OvEmbInstPane"}
 };

  private String m_general[][] =
  {
    {"TITLE", "Add Message Template [{0}]"}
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
