/*
 * Maps APPLGROUP to one pane name and holds three application-group title strings; the protected
 * getters return both arrays as they are.
 */
package com.hp.ov.it.ui.resources.bundles;

public class OvEmbAddApplGrpBundle extends OvEmbPropBundle
{
  private String m_frames[][] =
  {
    {"APPLGROUP",  "OvEmbApplGrpGenPane"}
  };

  /**
   * Each row is a key and text pair, and only TITLE has a {0} slot for the value substituted into
   * it.
   */
  private String m_general[][] =
  {
    {"TITLE",       "ITO Application Group Properties [{0}]"},
    {"PROP_TITLE",  "ITO Application Group Properties"},
    {"ADD_TITLE",   "Add ITO Application Group"}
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
