package com.hp.ov.it.ui;

/**
 * A panel shown in an OvEmbClientFrame. The frame activates it when it is selected, deactivates it
 * when it is deselected and closes it when the frame closes.
 */
public interface OvEmbClientPanel {
    public void activate();
    public void deactivate();
    public boolean isActive();
    public void close();
}
