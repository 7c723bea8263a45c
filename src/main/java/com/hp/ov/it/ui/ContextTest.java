/*
 * Holds two shared context objects and four action listeners for tree and message delete and
 * show-details actions; each listener only writes a trace log entry, and main does nothing.
 */
package com.hp.ov.it.ui;

import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ContextTest {
    /**
     * Both contexts are static finals, created once when the class loads and shared by every user
     * of this class.
     */
    private static final OvEmbContext messageSelected  = new OvEmbContext();
    private static final OvEmbContext treeSelected     = new OvEmbContext();

    public static void main(String[] args) {
    }


    private static class TreeDelete implements ActionListener{

        /**
         * Only logs a trace line; no tree item is removed here.
         */
        public void actionPerformed(ActionEvent e) {
          OvEmbLogger.logTrace(this,"Tree delete action");
        }

    }

    private static class MessageDelete implements ActionListener{

        public void actionPerformed(ActionEvent e) {
          OvEmbLogger.logTrace(this,"Message delete action");
        }

    }

    private static class MessageShowDetails implements ActionListener{

        public void actionPerformed(ActionEvent e) {
          OvEmbLogger.logTrace(this,"Message show details action");
        }

    }

    private static class TreeShowDetails implements ActionListener{

        public void actionPerformed(ActionEvent e) {
          OvEmbLogger.logTrace(this,"Tree show details action");
        }

    }

    private static class ContextToggle extends Panel{

    }
}
