package com.hp.ov.it.ui;

import java.awt.event.ActionListener;

/**
 * A component that is enabled (or shown) only while one of its contexts is active. Its
 * OvEmbContextAttributes holds the contexts and the action attached for each.
 */
public interface OvEmbContextual {

  public OvEmbContextAttributes getContextAttributes();

  /** Called when the first of its contexts becomes active. */
  public void contextIn();

  /** Called when none of its contexts is active any more. */
  public void contextOut();

  public void addActionListener(ActionListener al);

  public void removeActionListener(ActionListener al);
}
