package com.hp.ov.it.ui;

import javax.swing.JMenu;

/*
 * extends the Menu, the main menu items so that the menu go in and out of the context.
 *
 */
public class OvEmbContextualJMenu extends JMenu implements OvEmbContextual
{
  private OvEmbContextAttributes m_contextAttributes;

  public OvEmbContextualJMenu() {
	  super();
	  init();
  }

  public OvEmbContextualJMenu(String s) {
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
