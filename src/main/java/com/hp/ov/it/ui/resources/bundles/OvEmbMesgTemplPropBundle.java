package com.hp.ov.it.ui.resources.bundles;

public class OvEmbMesgTemplPropBundle extends OvEmbPropBundle
{
  /**
   * Same frames as OvEmbAddMesgTemplPropBundle. The template dialog selects tab 1 for the source
   * options, so the source option pane must stay second.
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

  /**
   * TITLE takes one {0} argument, the node label.
   */
  private String m_general[][] =
  {
    {"TITLE", "Message Template Properties [{0}]"}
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
