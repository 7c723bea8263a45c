/*
 * A Swing separator that is visible only while in context: it starts hidden, and contextIn and
 * contextOut show and hide it.
 */
package com.hp.ov.it.ui;

import java.awt.event.ActionListener;

import javax.swing.JSeparator;

public class OvEmbContextualJSeparator extends JSeparator implements OvEmbContextual
{

  public OvEmbContextualJSeparator() {
    super();
    setVisible(false);
  }

  /**
   * The listener is accepted and ignored, as is one passed to removeActionListener.
   */
  public void addActionListener(ActionListener al){
  }

  public void contextIn() {
     setVisible(true);
  }

  public void contextOut() {
     setVisible(false);
  }

  public OvEmbContextAttributes getContextAttributes() {
      return m_contextAttributes;
  }

  public void removeActionListener(ActionListener al){
  }

  /**
   * Field initializers run before the constructor body, so the attributes exist before setVisible
   * is called.
   */
  private OvEmbContextAttributes m_contextAttributes = new OvEmbContextAttributes(this);
}
