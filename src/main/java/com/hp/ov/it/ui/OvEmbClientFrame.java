package com.hp.ov.it.ui;

import java.awt.Image;
import java.beans.PropertyVetoException;

import javax.swing.ImageIcon;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;

/** Subclass of JInternalFrame which sets up all of the appropriate
  tracking inside the containing client area. <br>

  The constructors add the frame to the client area and set the
  appropriate properties. */

public class OvEmbClientFrame extends JInternalFrame {

  public OvEmbClientFrame(OvEmbClientPanel panel) {

    super();
    setResizable(true);
    // Same rule as FrameManager.closeFrame: a message viewer with one node gets no close button.
    // This is decided once, at construction.
    if ((panel instanceof OvEmbMessageViewer) &&
      (OvEmbScopingArea.getInstance().getNumberOfNodes() == 1)) {
        setClosable(false);
      }
      else {
        setClosable(true);
      }
      setMaximizable(true);

      Image mainWindowIcon = OvEmbMainWindow.getMainWindowIcon();
      if (mainWindowIcon != null) {
        setFrameIcon(new ImageIcon(mainWindowIcon));
      }

      // adopt the panel
      m_panel = panel;
      // The panel must also be a JPanel, because it becomes the content pane.
      setContentPane((JPanel) m_panel);

      // The frame is registered in the list and menu before it joins the area. Activation only
      // reorders frames already in the list.
      OvEmbClientFrameList.getInstance().add(this);
      OvEmbWindowMenu.getInstance().buildMenu();

      // Internal frames start hidden: show it before it joins the area.
      setVisible(true);
      OvEmbClientArea.getInstance().add( this,
        OvEmbClientArea.getInstance().highestLayer());

      try {
        // New frames follow the area's current maximized mode.
        if (OvEmbClientArea.getInstance().isMaximized()) {
          setMaximum(true);
        }
        setSelected(true);
      }
      catch (PropertyVetoException ex) {
    }
  }

  public OvEmbClientFrame(OvEmbClientPanel panel, String title) {
    this(panel);
    setTitle(title);
  }

  /**
    Creates a frame in the client area. This will cause the panel
    to be associated with it and the frame icon to be set to the
    given icon.
  */

  public OvEmbClientFrame(OvEmbClientPanel panel, String title,
    ImageIcon icon) {
      this(panel);
      setTitle(title);
      setFrameIcon(icon);
  }

  /**
   * This drops the frame from the list and menu and closes its panel. Removal from the desktop is
   * left to the desktop manager.
   */
  public void close() {
    OvEmbClientFrameList.getInstance().remove(this);
    OvEmbWindowMenu.getInstance().buildMenu();
    m_panel.close();
  }

  public OvEmbClientPanel getPanel() {
    return m_panel;
  }

  OvEmbClientPanel m_panel;

  /**
   * Override the default <code>setTitle()</code> method so
   * that we can also change the title on the Window menu
   */
  public void setTitle(String title)
  {
    // change the title here
    super.setTitle(title);

    // refresh the client area
    OvEmbClientArea.getInstance().updateUI();

    // update the menu as well
    OvEmbWindowMenu.getInstance().getMenuItem(this).setText(title);
  }


  /**
   * Keeps panel activity in step with frame selection, calling activate or deactivate only on a
   * change. While no panel is set, selection is not changed.
   */
  public void setSelected(boolean selected) throws PropertyVetoException {

    if (m_panel == null) {
      return;
    }
    try {
      if (selected) {
        if (!m_panel.isActive()) {
          m_panel.activate();
        }
      }
      else {
        if (m_panel.isActive()) {
          m_panel.deactivate();
        }
      }
    }
    finally {
      super.setSelected(selected);
    }
  }
}
