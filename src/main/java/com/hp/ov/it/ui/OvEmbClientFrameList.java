package com.hp.ov.it.ui;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Single shared list of client frames, most recently selected first.
 */
public class OvEmbClientFrameList {


  public static  OvEmbClientFrameList getInstance() {
    if (ms_instance == null)
      ms_instance = new OvEmbClientFrameList();
    return ms_instance;
  }

   private OvEmbClientFrameList() {
    m_selectionOrder = new Vector();
  }


  private static OvEmbClientFrameList ms_instance = null;

  private Vector  m_selectionOrder;

  /** Add a frame to the list of frames. The frames are stored in order
    of last selection. The most recently selected frame comes first.
    In general, this function will be called when a frame
    is created. */

  public void add(OvEmbClientFrame frame) {
    // Duplicates are not checked, so adding a frame twice gives two entries.
    m_selectionOrder.insertElementAt(frame, 0);
  }

  /** Remove a frame from the list. In general, this function will be called
    when a frame is closed. */

  public void remove(OvEmbClientFrame frame) {
    m_selectionOrder.removeElement(frame);
  }

  /** Notify the list that a frame was selected. The frame becomes the
    most recently selected frame. */

  public void selected(OvEmbClientFrame frame) {
    // Frames not in the list are ignored, so activating an unregistered frame never inserts it.
    if (!m_selectionOrder.contains(frame)) {
      return;
    }
    m_selectionOrder.removeElement(frame);
    m_selectionOrder.insertElementAt(frame, 0);
  }

  /**
   * Move a frame to the end of the list
   */
  public void moveToEnd(OvEmbClientFrame frame) {

    if (!m_selectionOrder.contains(frame)) {
      return;
    }

    int index = m_selectionOrder.indexOf(frame);
    m_selectionOrder.removeElementAt(index);
    m_selectionOrder.addElement(frame);
  }

  /** Get the most recently selected frame */

  public OvEmbClientFrame getSelected() {
    if (m_selectionOrder.isEmpty()) {
      return null;
    }
    return (OvEmbClientFrame)m_selectionOrder.firstElement();
  }

  /** Get the last frame in the selection order */

  public OvEmbClientFrame getLast() {
    if (m_selectionOrder.isEmpty()) {
      return null;
    }
    return (OvEmbClientFrame)m_selectionOrder.lastElement();
  }

  /**
   * Check if the frame is in the list
   */
  public boolean contains(OvEmbClientFrame item) {
    return m_selectionOrder.contains(item);
  }

  /** Return an enumeration of all of the frames, most recently
    selected first */

  public Enumeration getFrames() {
    // The enumeration reads the live vector, so frames added or removed while enumerating affect
    // what it returns.
    return m_selectionOrder.elements();
  }

  /**
   * Returns the vector for direct access to the frame list
   */
  public Vector getFrameVector()
  {
    // This is the live vector, not a copy. Changes through it alter the order every caller sees.
    return m_selectionOrder;
  }

  /** Count the number of frames that are in the list */

  public int getNumberOfFrames() {
    return m_selectionOrder.size();
  }
}
