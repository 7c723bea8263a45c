/*
 * An AWT button that is shown only while in context. It starts hidden, contextIn shows it and
 * contextOut hides it, and it carries its own OvEmbContextAttributes created with the button as
 * owner.
 */
package com.hp.ov.it.ui;

import java.awt.Button;

public class OvEmbContextualButton extends Button implements OvEmbContextual
{
  OvEmbContextAttributes contextAttributes;

  public OvEmbContextualButton() {
	  super();
	  init();
  }
  
  public OvEmbContextualButton(String s) {
	  super(s);
	  init();
  }
  
  private void init() {
    contextAttributes = new OvEmbContextAttributes(this);
    setVisible(false);
  }

  public OvEmbContextAttributes getContextAttributes() {
      return contextAttributes;
  }

  public void contextIn() {
     setVisible(true);
  }

  public void contextOut() {
     setVisible(false);
  }
}
