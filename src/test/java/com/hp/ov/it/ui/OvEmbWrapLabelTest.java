/*
 * Puts an OvEmbWrapLabel of width 400 into a frame with a FlowLayout, checks that its preferred
 * width is 400, and checks that setText invalidates the label and asks for a repaint.
 */
package com.hp.ov.it.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.FlowLayout;
import java.awt.Frame;

import org.junit.Test;

/** The wrapping label inside a container whose layout asks for its preferred size. */
public class OvEmbWrapLabelTest {

    @Test
    public void layoutAndNewTextReachTheScreen() throws Exception {
        boolean[] repainted = { false };
        OvEmbWrapLabel label = new OvEmbWrapLabel("one two", 400) {
            // Records any call to this repaint form instead of painting.
            public void repaint(long tm, int x, int y, int width, int height) {
                repainted[0] = true;
            }
        };
        Frame frame = new Frame();
        frame.setLayout(new FlowLayout());
        frame.add(label);
        frame.pack();
        assertEquals(400, label.getPreferredSize().width);

        label.setText("three four");
        assertFalse(label.isValid());
        assertTrue(repainted[0]);
        // dispose frees the frame's native resources.
        frame.dispose();
    }
}
