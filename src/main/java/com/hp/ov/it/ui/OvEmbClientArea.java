package com.hp.ov.it.ui;

import java.awt.Component;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.beans.PropertyVetoException;
import java.util.Vector;

import javax.swing.DefaultDesktopManager;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;

/** Subclass of JDesktopPane which encapsulates the layout of child
    frames within the area. It provides methods to tile, cascade and
    maximize frames according to user requests. */

public class OvEmbClientArea extends JDesktopPane {

  // This is the class which handles layout requests within the client
  // area.

  static class FrameManager extends DefaultDesktopManager {

    /// The client area with which we work
    private OvEmbClientArea clientArea;

    /**
     * Message keys are looked up in the general resource bundle.
     */
    private String getMsg(String key) {
      return OvEmbResourceBundles.ms_GeneralBundle.getString(key);
    }

    // we override the close request so that we can update the frame list
    public void closeFrame(JInternalFrame f) {
        // A message viewer cannot be closed while the scoping area holds exactly one node. The
        // request is refused with a dialog and the frame stays open. The cast runs before any
        // instanceof check, so every frame closed here must be an OvEmbClientFrame.
        if ((((OvEmbClientFrame)f).getPanel() instanceof OvEmbMessageViewer) &&
            (OvEmbScopingArea.getInstance().getNumberOfNodes() == 1)) {
          JOptionPane.showMessageDialog(new OvEmbFrame(),
            getMsg("BROWSER_NOT_CLOSABLE"),
            getMsg("BROWSER_NOT_CLOSABLE_TITLE"),
            JOptionPane.INFORMATION_MESSAGE);

          // This calls the base class, not this.activateFrame, so the frame list and window menu
          // are left unchanged.
          super.activateFrame(f);
          return;
        }
        // Deselecting first deactivates the panel. close() then drops the frame from the selection
        // list, so getSelected returns the most recently selected frame that remains.
        try {
          if (f instanceof OvEmbClientFrame) {
            ((OvEmbClientFrame)f).setSelected(false);
            ((OvEmbClientFrame)f).close();
            OvEmbClientFrame toSelect =
              OvEmbClientFrameList.getInstance().getSelected();
            if (toSelect != null) {
              toSelect.setSelected(true);
            }
          }
        }
        catch (PropertyVetoException ex) {
        }
        finally {
          // This runs in finally, so the frame leaves the desktop even if deselection is vetoed or
          // close() throws.
          super.closeFrame(f);
        }
      }

      // we override the activation request so that we can notify
      // the window menu that it needs to update
      public void activateFrame(JInternalFrame f) {
        try  {

            if (f instanceof OvEmbClientFrame) {
              // The frame moves to the front of the selection order before the menu is rebuilt, so
              // the menu shows the new order. The desktop activation below runs even if either
              // step throws.
              OvEmbClientFrameList.getInstance().selected(
                (OvEmbClientFrame)f);
              OvEmbWindowMenu.getInstance().buildMenu();
            }
        }
        finally {
          super.activateFrame(f);
        }
      }


      /**
       * Maximizing one frame switches the whole area into maximized mode. Every frame is
       * maximized, and new frames will open maximized too.
       */
      public void maximizeFrame(JInternalFrame f) {
        m_framesMaximized = true;
        clientArea.maximizeAll();
        super.maximizeFrame(f);
      }

      public void minimizeFrame(JInternalFrame f) {
        // Iconifying a frame leaves maximized mode and restores all other frames. The base class
        // then iconifies f itself.
        m_framesMaximized = false;
        clientArea.unmaximizeAllExcept(f);
        super.minimizeFrame(f);
      }

      public boolean isMaximized() {
        return m_framesMaximized;
      }

      /**
       * This sets the mode and applies it at once to every current frame.
       */
      public void setMaximized(boolean b) {
        m_framesMaximized = b;
        if (m_framesMaximized) {
          clientArea.maximizeAll();
        }
        else {
          clientArea.unmaximizeAll();
        }
      }

      FrameManager(OvEmbClientArea clientArea) {
        this.clientArea = clientArea;
        m_framesMaximized = false;
      }

      /**
       * While this is true, new frames open maximized and a resize of the area re-maximizes
       * frames.
       */
      private boolean m_framesMaximized;
    }

  /**
   * This single instance is created on the first call and shared by all frames.
   */
  static private OvEmbClientArea ms_clientArea = null;

  static public OvEmbClientArea getInstance() {
    if (ms_clientArea == null) {
      ms_clientArea = new OvEmbClientArea();
    }
    return ms_clientArea;
  }

  /**
   * Top-left x and y of the next frame placed by add or cascade. It grows by OFFSET_INCREMENT and
   * wraps back to OFFSET_START when a frame would run past the area's edge.
   */
  private int m_creationOffset;

  private FrameManager m_frameManager;

  static private final int OFFSET_START = 0;
  static private final int OFFSET_INCREMENT = 20;
  static private final int COMPONENT_WIDTH = 600;
  static private final int COMPONENT_HEIGHT = 400;


  private OvEmbClientArea() {
    m_creationOffset = OFFSET_START;
    m_frameManager = new FrameManager(this);
    m_frameManager.setMaximized(true);
    setDesktopManager(m_frameManager);

    addComponentListener(new ComponentAdapter() {

        // when the user changes the size of the client area, recalculate
        // maximized frames
        public void componentResized(ComponentEvent e) {

          // for each frame
          JInternalFrame[] frames = getAllFrames();
          // The selected frame is remembered and selected again after the loop, so toggling
          // maximization leaves the same frame selected.
          JInternalFrame selected = null;
          for (int i=0; i<frames.length; i++) {

            JInternalFrame thisFrame = frames[i];

            if (frames[i].isSelected()) {
              selected = frames[i];
            }

            // if it's maximized, resize it
            if (thisFrame.isMaximum()) {
              try {

                // unmaximize and remaximize
                thisFrame.setMaximum(false);
                // Toggling off and then on makes the bounds follow the new area size. Setting true
                // alone on a frame that is already maximized would do nothing. If either step is
                // vetoed, that frame keeps its old bounds.
                thisFrame.setMaximum(true);
              }
              catch (PropertyVetoException ex) {
                // if the maximize toggle is vetoed, too bad
                continue;
              }
            }
          }

          if (selected != null) {
            try {
              selected.setSelected(true);
            }
            catch (PropertyVetoException ex) {
            }

          }
        }
      });
  }

  /** Add a child frame to the client area */

  public synchronized Component add(Component c, int newIndex) {
    // Example: in a 500x300 area with the offset at 180, the frame is 500x300. Since 180+300 >
    // 300, it restarts at offset 0, and the next frame gets offset 20.
    int frameHeight = getHeight();
    int frameWidth = getWidth();

    int width = Math.min(COMPONENT_WIDTH, frameWidth);
    int height = Math.min(COMPONENT_HEIGHT, frameHeight);

    if ((m_creationOffset + height > frameHeight) ||
        (m_creationOffset + width > frameWidth)) {
      m_creationOffset = OFFSET_START;
    }
    // Bounds are set before the frame joins the desktop, then applied again through the desktop
    // manager.
    c.setBounds(m_creationOffset, m_creationOffset, width, height);
    Component newcomp = super.add(c, newIndex);
    getDesktopManager().resizeFrame( (JComponent)newcomp,
                                    m_creationOffset, m_creationOffset,
                                    width, height);
    m_creationOffset += OFFSET_INCREMENT;

    return newcomp;
  }

  /// set the title of the frame which contains a particular panel
  public void setTitle(OvEmbClientPanel caller, String title) {

    // The frame is found by reference to its panel, searched in selection order. A panel that has
    // no frame is ignored.
    OvEmbClientFrame frame = (OvEmbClientFrame)
      OvEmbEnumApply.find(OvEmbClientFrameList.getInstance().getFrames(),
                          new PanelMatch(caller));
    if (frame == null) {
      return;
    }
    frame.setTitle(title);
  }

  public void setIcon(OvEmbClientPanel caller, Icon icon) {
    OvEmbClientFrame frame = (OvEmbClientFrame)
      OvEmbEnumApply.find(OvEmbClientFrameList.getInstance().getFrames(),
                          new PanelMatch(caller));
    if (frame == null) {
      return;
    }
    frame.setFrameIcon(icon);
  }

  /** Raise a frame to the foreground */

  public void raise(OvEmbClientPanel caller) {
    OvEmbClientFrame frame = (OvEmbClientFrame)
      OvEmbEnumApply.find(OvEmbClientFrameList.getInstance().getFrames(),
                          new PanelMatch(caller));
    if (frame == null) {
      return;
    }
    // The panel is activated first. OvEmbClientFrame.setSelected activates only inactive panels,
    // so activate() is not called twice.
    caller.activate();
    try {
      frame.setSelected(true);
    }
    catch (PropertyVetoException ex) {
    }
  }

  /** Test to see if the client area is maximized */

  public boolean isMaximized() {
    return m_frameManager.isMaximized();
  }

  /** Tile the frames in the client area horizontally from left to
      right */

  public void tileHorizontally() {
    // turn off maximization
    unmaximizeAll();

    // Algorithm:
    // 1. dynamically figure out how many frames are in the window
    // 2. figure out the width and height of each frame
    // 3. iterate across the columns and down the rows, placing
    //    each frame

    JInternalFrame[] frames = getAllFrames();

    // calculate row and column counts
    int numFrames = frames.length;
    if (numFrames == 0) {
      return;
    }
    // Example: 7 frames give 2 groups of 3. Index j*2+i puts frames 0,2,4 in group 0 and 1,3,5 in
    // group 1. Leftover frame 6 joins the last group.
    int numRows = (int)Math.sqrt(numFrames);
    int numCols = numFrames / numRows;

    // we need to place the frames in columns. In order to do this,
    // we have this vector of vectors. For each row number, we add
    // a vector. For each column number, we add that entry from
    // each row.

    Vector[] s = new Vector[numRows];

    for (int i=0; i<numRows; i++) {
      s[i] = new Vector();
      for (int j=0; j<numCols; j++) {

        // idx is the subscript we want to use for the current
        // frame.
        int idx = (j * numRows) + i;
        s[i].addElement(frames[idx]);
      }
    }

    // if any frames weren't used, assign them to the last column
    if (numFrames != (numRows * numCols)) {
      for (int i=(numRows*numCols); i<numFrames; i++) {
        s[numRows-1].addElement( (Component)frames[i]);
      }
    }

    // figure out the width and height of each frame
    int frameHeight = getHeight();
    int frameWidth = getWidth();

    // Each group becomes a column frameWidth/numRows wide, with its frames stacked in equal
    // heights. Example: 7 frames in an 800x600 area give 400-wide columns, 200 high in group 0 and
    // 150 high in group 1. Integer division can leave a few pixels unused.
    int width = frameWidth / numRows;

    // for each row
    for (int i=0; i<numRows; i++) {

      int x = i * width;

      // height of the current row
      int height = frameHeight / s[i].size();

      // for each column
      for (int j=0; j<s[i].size(); j++) {

        // each frame in this column is given an equal amount of
        // vertical space
        int y = j * (frameHeight / s[i].size());

        // resize away!
        getDesktopManager().resizeFrame(
                                        (JComponent)s[i].elementAt(j),
                                        x, y, width, height);
      }
    }
  }

  /** Tile the frames in the client area vertically from top to
      bottom */

  public void tileVertically() {

    // turn off all maximization
    unmaximizeAll();

    // Algorithm:
    // 1. dynamically figure out how many frames are in the window
    // 2. figure out the width and height of each frame
    // 3. iterate across the columns and down the rows, placing
    //    each frame

    JInternalFrame[] frames = getAllFrames();

    // calculate row and column counts
    int numFrames = frames.length;
    if (numFrames == 0) {
      return;
    }
    int numRows = (int)Math.sqrt(numFrames);
    int numCols = numFrames / numRows;

    // we need to place the frames in columns. In order to do this,
    // we have this vector of vectors. For each row number, we add
    // a vector. For each column number, we add that entry from
    // each row.

    Vector[] s = new Vector[numRows];

    for (int i=0; i<numRows; i++) {
      s[i] = new Vector();
      for (int j=0; j<numCols; j++) {

        // idx is the subscript we need to use for the current
        // frame.
        int idx = (j * numRows) + i;
        s[i].addElement(frames[idx]);
      }
    }

    // if any frames weren't used, assign them to the last column
    if (numFrames != (numRows*numCols)) {
      for (int i=(numRows*numCols); i<numFrames; i++) {
        s[numRows-1].addElement( (Component)frames[i]);
      }
    }

    // figure out the width and height of each frame
    int frameHeight = getHeight();
    int frameWidth = getWidth();

    // Each group becomes a band frameHeight/numRows high, with its frames side by side in equal
    // widths.
    int height = frameHeight / numRows;

    // for each row
    for (int i=0; i<numRows; i++) {

      int y = i * height;

      // width of the current row
      int width = frameWidth / s[i].size();

      // for each column
      for (int j=0; j<s[i].size(); j++) {

        // each frame in this row is given an equal amount of
        // horizontal space
        int x = j * (frameWidth / s[i].size());

        getDesktopManager().resizeFrame(
                                        (JComponent)s[i].elementAt(j),
                                        x, y, width, height);
      }
    }
  }

  /** Cascade the frames across the client area. */

  public void cascade() {

    // Only the frames are restored. The manager's maximized flag is left as it was, so isMaximized
    // still reports the earlier mode.
    unmaximizeAll();

    JInternalFrame[] frames = getAllFrames();

    int frameHeight = getHeight();
    int frameWidth = getWidth();

    int width = Math.min(COMPONENT_WIDTH, frameWidth);
    int height = Math.min(COMPONENT_HEIGHT, frameHeight);

    // The offset is shared with add, so frames opened after a cascade continue the diagonal.
    m_creationOffset = OFFSET_START;

    // place the frames from the last one to the first, each one
    // further down and to the right
    for (int i=frames.length-1; i>=0; i--) {
      if ((m_creationOffset + height > frameHeight) ||
          (m_creationOffset + width > frameWidth)) {
        m_creationOffset = OFFSET_START;
      }
      getDesktopManager().resizeFrame( frames[i],
                                      m_creationOffset, m_creationOffset,
                                      width, height);
      m_creationOffset += OFFSET_INCREMENT;
    }
  }

  private void maximizeAll() {
    JInternalFrame[] frames = getAllFrames();
    for (int i=0; i<frames.length; i++) {
      try {
        // A vetoed frame keeps its state, and the remaining frames are still changed.
        frames[i].setMaximum(true);
      }
      catch (PropertyVetoException ex) {
        // ignore
      }
    }
  }

  private void unmaximizeAll() {
    JInternalFrame[] frames = getAllFrames();
    for (int i=0; i<frames.length; i++) {
      try {
        frames[i].setMaximum(false);
      }
      catch (PropertyVetoException ex) {
      }
    }
  }

  private void unmaximizeAllExcept(JInternalFrame f) {
    JInternalFrame[] frames = getAllFrames();
    for (int i=0; i<frames.length; i++) {
      if (frames[i] != f) {
        try {
          frames[i].setMaximum(false);
        }
        catch (PropertyVetoException ex) {
        }
      }
    }
  }

  /**
   * Matches a frame by reference to its panel. Each object tested must be an OvEmbClientFrame.
   */
  static class PanelMatch implements OvEmbEnumApply.Predicate {

    private OvEmbClientPanel m_panel;

    public PanelMatch(OvEmbClientPanel clientPanel) {
      m_panel = clientPanel;
    }

    public boolean execute(Object o) {
      if (((OvEmbClientFrame)o).getPanel() != m_panel) {
        return false;
      }
      return true;
    }
  }
}
