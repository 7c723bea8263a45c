package com.hp.ov.it.comm;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Update of the message browser: a list of browser lines and a sequence
 * number.
 */

public class OvEmbBrowserUpdate extends OvEmbCommObject {
    /**
     * Starts as an empty vector so read() can append to it. Calling read() on an object that
     * already holds lines adds to them rather than replacing them.
     */
    private Vector m_BrowserLines = new Vector();
    private int m_SeqNum;

    private final static int m_sClassId = 132;

    public OvEmbBrowserUpdate() {
        ;
    }

    /**
     * Constructor with parameters.
     * @param browserLine (Vector) The list of lines to display in the browser.
     * @param seqNum (int) The sequence number of this message.
     */
    public OvEmbBrowserUpdate(Vector browserLine, int seqNum) {
        // Stores the caller's vector itself, so later changes made by the caller show up here.
        m_BrowserLines = browserLine;
        m_SeqNum = seqNum;
    }

    public int getClassId() {
        return m_sClassId;
    }

    /**
     * Get list of browser lines.
     * @return Vector with all browser lines.
     */
    public Vector getBrowserLines() {
        return m_BrowserLines;
    }

    /**
     * Set list of browser lines.
     * @param browserLines (Vector) The list of lines to display in the browser.
     */
    public void setBrowserLines(Vector browserLines) {
        m_BrowserLines = browserLines;
    }

    /**
     * The sequence number of this message.
     * @return int with the sequence number.
     */
    public int getSeqNum() {
        return m_SeqNum;
    }

    /**
     * Set The sequence number of this message.
     * @param seqNum The sequence number.
     */
    public void setSeqNum(int seqNum) {
        m_SeqNum = seqNum;
    }

    public void read(OvEmbAgentInputStream in) throws IOException {
        // A count of zero or below reads no lines. For a count of 2, the stream holds two
        // browser-line records, each with its own class id, followed by the sequence number.
        int browserLinesSize = in.readInt();
        // Recreate vector:
        while (browserLinesSize > 0) {
            // Each line goes through the factory because OvEmbBrowserLine.write() puts its class
            // id in front.
            OvEmbBrowserLine classObject = (OvEmbBrowserLine)
                OvEmbCommObjectFactory.getInstance().read(in);
            m_BrowserLines.addElement(classObject);
            browserLinesSize--;
        }
        m_SeqNum = in.readInt();
    }

    public void write(OvEmbAgentOutputStream out) throws IOException {
        out.writeInt(getClassId());
        // Write size of vector:
        out.writeInt(m_BrowserLines.size());
        // Write elements:
        Enumeration e = m_BrowserLines.elements();
        while (e.hasMoreElements()) {
            // Every element must be an OvEmbBrowserLine, because any other type fails this cast.
            OvEmbBrowserLine classObject = (OvEmbBrowserLine)e.nextElement();
            classObject.write(out);
        }
        out.writeInt(m_SeqNum);
    }

    public Object clone() throws CloneNotSupportedException {
        OvEmbBrowserUpdate cloneObject = (OvEmbBrowserUpdate) super.clone();
        // Create clone of inner vector.
        cloneObject.m_BrowserLines = new Vector();
        Enumeration e = m_BrowserLines.elements();
        while (e.hasMoreElements()) {
            OvEmbCommObject classObject = (OvEmbCommObject)e.nextElement();
            // Each line is cloned, so the copy's lines can be changed without touching the
            // original's.
            cloneObject.m_BrowserLines.addElement(classObject.clone());
        }
        return cloneObject;
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("OvEmbBrowserUpdate:\n");
        buf.append("  m_BrowserLines: " + m_BrowserLines + "\n");
        buf.append("  m_SeqNum: " + m_SeqNum + "\n");
        buf.append("\n");
        return new String(buf);
    }
}
