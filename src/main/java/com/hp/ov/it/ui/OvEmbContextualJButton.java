/*
 * A Swing button that is enabled only while in context. Every constructor calls init, which
 * creates its OvEmbContextAttributes with the button as owner and starts it disabled; contextIn
 * and contextOut then switch enabling on and off.
 */
package com.hp.ov.it.ui;

import javax.swing.ImageIcon;
import javax.swing.JButton;

public class OvEmbContextualJButton extends JButton implements OvEmbContextual
{
  OvEmbContextAttributes contextAttributes;

  public OvEmbContextualJButton() {
	  super();
	  init();
  }
  
  public OvEmbContextualJButton(String s) {
	  super(s);
	  init();
  }
  
  public OvEmbContextualJButton(ImageIcon ii) {
	  super(ii);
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
