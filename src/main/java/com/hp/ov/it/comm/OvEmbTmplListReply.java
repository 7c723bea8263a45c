/*
 * Reply carrying a list of templates across the agent stream as a count followed by each
 * template's own encoding. write emits class id 133, then the count, then each element's write;
 * read takes the count and rebuilds each element through the shared object factory. clone copies
 * element by element, so the copy's list and its templates are independent of the original's.
 */
package com.hp.ov.it.comm;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

public class OvEmbTmplListReply
        extends OvEmbCommObject {

// attributes

    private static final int m_sClassId = 133;

    /**
     * Raw Vector whose elements are cast to OvEmbTemplate on read and write, and to
     * OvEmbCommObject on clone.
     */
    private Vector m_Templates;

// methods


    public OvEmbTmplListReply() {
        m_Templates = new Vector();
    }

    public OvEmbTmplListReply(Vector templates) {
        m_Templates = templates;
    }


    public int getClassId() {
        return m_sClassId;
    }

    public Vector getTemplates()
    { return m_Templates; }
    public void setTemplates(Vector templates)
    { m_Templates = templates; }

    public void read(OvEmbAgentInputStream is)
            throws IOException {
        // read appends to the existing vector instead of replacing it, so reading into a non-empty
        // reply keeps the old entries; a count of 0 or below adds nothing.
        int size = is.readInt();
        while (size > 0) {
            OvEmbTemplate template = (OvEmbTemplate)
                    OvEmbCommObjectFactory.getInstance().read(is);
            m_Templates.addElement(template);
            size--;
        }
    }

    public void write(OvEmbAgentOutputStream os)
            throws IOException {
        os.writeInt(getClassId());
        os.writeInt(m_Templates.size());
        Enumeration enu = m_Templates.elements();
        while (enu.hasMoreElements()) {
            OvEmbTemplate template = (OvEmbTemplate)
                    enu.nextElement();
            template.write(os);
        }
    }



    public Object clone()
            throws CloneNotSupportedException {
        OvEmbTmplListReply clone = (OvEmbTmplListReply)
                super.clone();
        // A fresh Vector is needed here, because the copy from super.clone would otherwise share
        // the original's list.
        clone.m_Templates = new Vector();
        Enumeration enu = m_Templates.elements();
        while (enu.hasMoreElements()) {
            OvEmbCommObject templ =
                    (OvEmbCommObject) enu.nextElement();
            clone.m_Templates.addElement(templ.clone());
        }
        return clone;
    }

    public String toString() {
        StringBuffer strBuf = new StringBuffer();
        strBuf.append(
                "OvEmbTmplListReply:\n");
        strBuf.append(
                "  m_Templates: " + m_Templates + "\n");
        strBuf.append("\n");
        return new String(strBuf);
    }
}
