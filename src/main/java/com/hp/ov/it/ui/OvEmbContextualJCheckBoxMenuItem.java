/*
 * A Swing check-box menu item that is enabled only while in context, with contextIn enabling it
 * and contextOut disabling it; neither touches its checked state.
 */
package com.hp.ov.it.ui;

import javax.swing.JCheckBoxMenuItem;

/*
 * extends to JCheckBoxMenuItem so that the menu item go in and out of the context.
 *
 */
public class OvEmbContextualJCheckBoxMenuItem extends JCheckBoxMenuItem implements OvEmbContextual
{
  private OvEmbContextAttributes m_contextAttributes;
  private boolean m_WasCheckedWhenEnabled = false;

  public OvEmbContextualJCheckBoxMenuItem() {
	  super();
	  init();
  }

  public OvEmbContextualJCheckBoxMenuItem(String s) {
	  super(s);
	  init();
  }

  private void init() {
    m_contextAttributes = new OvEmbContextAttributes(this);
    // Going through contextOut starts the item disabled by the same path that later context
    // changes use.
    contextOut();
  }

  public OvEmbContextAttributes getContextAttributes() {
    return m_contextAttributes;
  }
  
  public void contextIn() {
     setEnabled(true);
  }

  public void contextOut() {
     setEnabled(false);
  }
}
