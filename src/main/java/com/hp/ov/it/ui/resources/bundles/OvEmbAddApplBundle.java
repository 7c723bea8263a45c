/*
 * Maps the key APPL to one pane name and holds three title strings; the protected getters return
 * both arrays as they are.
 */
package com.hp.ov.it.ui.resources.bundles;

public class OvEmbAddApplBundle extends OvEmbPropBundle
{
  private String m_frames[][] =
  {
    {"APPL",  "OvEmbApplGenPane"}
  };

  /**
   * Each row is a key and text pair, and only TITLE carries a {0} slot for a value filled in when
   * the title is built.
   */
  private String m_general[][] =
  {
    {"TITLE",       "ITO Application Properties [{0}]"},
    {"PROP_TITLE",  "ITO Application Properties"},
    {"ADD_TITLE",   "Add ITO Application"}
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
