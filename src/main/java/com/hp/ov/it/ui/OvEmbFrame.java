package com.hp.ov.it.ui;

import javax.swing.JFrame;

/**
 * Frame that carries the main window icon.
 * 
 */
class OvEmbFrame extends JFrame {
    /**
     * Constructor
     */
    public OvEmbFrame() {
        init();
    } // OvEmbFrame()

    /**
     * Constructor that passes a name to the frame.
     */
    public OvEmbFrame(String frameName) {
        super(frameName);

        init();
    } // OvEmbFrame(String)

    /**
     * Both constructors call this so every frame shows the main window icon.
     */
    private void init() {
        setIconImage(OvEmbMainWindow.getMainWindowIcon());
    }
} // class OvEmbFrame
