/*
 * Output window for a started application: a read-only text area in fixed-width font inside a
 * scroll pane, to which the starter appends status and output text. The active flag is only
 * toggled and read here.
 */
package com.hp.ov.it.ui;

import java.awt.BorderLayout;
import java.awt.Cursor;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class OvEmbAppPanel extends JPanel implements OvEmbClientPanel {

    private OvEmbTextArea m_text;
    private JScrollPane m_scrollPane;
    private boolean m_isActive = false;

    private synchronized String getMsg(String key) {

        return OvEmbResourceBundles.ms_GeneralBundle.getString(key);
    }

    public OvEmbAppPanel() {
        super();

        setLayout(new BorderLayout());

        m_text = new OvEmbTextArea();
        m_text.setFont(OvEmbFontDict.PLAIN_FIXED);
        m_text.setEditable(false);

        m_scrollPane = new JScrollPane(m_text);

        add(m_scrollPane, BorderLayout.CENTER);
    }

    /**
     * Synchronized because the application starter appends from its own worker thread.
     */
    public synchronized void appendText(String newText) {

        m_text.append(newText);
    }

    public void setBusyCursor() {

        // The wait cursor is set on the text area only, not on the whole panel.
        m_text.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    }

    public void clearBusyCursor() {

        m_text.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    public void close() {}

    public void activate() {
        m_isActive = true;
    }

    public void deactivate() {
        m_isActive = false;
    }

    public boolean isActive() {
        return m_isActive;
    }

}
