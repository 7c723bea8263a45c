package com.hp.ov.it.ui.resources.bundles;

public class OvEmbTemplCondPropBundle extends OvEmbPropBundle
{
  /**
   * The condition dialog selects tabs by position: 0 general, 1 condition, 2 message attributes,
   * 3 instructions, 4 processing. Only the condition pane differs by template type.
   */
  private String m_frames[][] =
  {
    {"LOGFILE",   "OvEmbTemplCondGenPane " +
		  "OvEmbMesgCondLogPane " +
		  "OvEmbMesgAttribPane " +
		  "OvEmbInstPane " +
		  "OvEmbProcPane"},
    {"EVENTLOG",  "OvEmbTemplCondGenPane " +
		  "OvEmbMesgCondEventPane " +
		  "OvEmbMesgAttribPane " +
		  "OvEmbInstPane " +
		  "OvEmbProcPane"},
    {"MESSAGE",   "OvEmbTemplCondGenPane " +
		  "OvEmbMesgCondMesgPane " +
		  "OvEmbMesgAttribPane " +
		  "OvEmbInstPane " +
		  "OvEmbProcPane"},
    {"MONITOR",   "OvEmbTemplCondGenPane " +
		  "OvEmbMesgCondMonPane " +
		  "OvEmbMesgAttribPane " +
		  "OvEmbInstPane " +
		  "OvEmbProcPane"}
  };

  /**
   * TITLE takes one {0} argument, the node label.
   */
  private String m_general[][] =
  {
    {"TITLE", "Template Condition Properties [{0}]"}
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
