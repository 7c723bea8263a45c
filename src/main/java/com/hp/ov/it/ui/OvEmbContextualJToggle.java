/*
 * A Swing toggle button that is enabled only while in context. Each constructor calls init, which
 * creates its OvEmbContextAttributes with the button as owner and starts it disabled; contextIn
 * enables it and contextOut disables it.
 */
package com.hp.ov.it.ui;

import javax.swing.ImageIcon;
import javax.swing.JToggleButton;

public class OvEmbContextualJToggle extends JToggleButton implements OvEmbContextual
{
  OvEmbContextAttributes contextAttributes;

  public OvEmbContextualJToggle() {
	  super();
	  init();
  }
  
  public OvEmbContextualJToggle(String s) {
	  super(s);
	  init();
  }
  
  public OvEmbContextualJToggle(ImageIcon icon) {
	  super(icon);
	  init();
  }
  
  private void init() {
    contextAttributes = new OvEmbContextAttributes(this);
    setEnabled(false);
  }

  public OvEmbContextAttributes getContextAttributes() {
    return contextAttributes;
  }

  public void contextIn() {
     setEnabled(true);
  }

  public void contextOut() {
     setEnabled(false);
  }
}
