package com.hp.ov.it.ui;

import javax.swing.JMenuItem;

/**
 * extends the MenuItem so that the menu item go in and out of the context.
 *
 */
public class OvEmbContextualJMenuItem extends JMenuItem implements OvEmbContextual
{
  private OvEmbContextAttributes m_contextAttributes;

  public OvEmbContextualJMenuItem() {
	  super();
	  init();
  }

  public OvEmbContextualJMenuItem(String s) {
	  super(s);
	  init();
  }

  private void init() {
    m_contextAttributes = new OvEmbContextAttributes(this);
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
