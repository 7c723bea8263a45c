package com.hp.ov.it.ui.resources.bundles;

/**
 * The template properties dialog shows the same frames as the add dialog; only the title differs.
 * The template dialog selects tab 1 for the source options, so the source option pane must stay
 * second.
 */
public class OvEmbMesgTemplPropBundle extends OvEmbAddMesgTemplPropBundle
{
  /**
   * TITLE takes one {0} argument, the node label.
   */
  private String m_general[][] =
  {
    {"TITLE", "Message Template Properties [{0}]"}
  };

  protected String[][] getGeneral()
  {
    return m_general;
  }

}
