/*
 * Request carrying a single subproduct pattern string across the agent stream. write sends class
 * id 8 and then the pattern, while read consumes only the pattern. The no-argument constructor
 * leaves the pattern null until setSubproductPattern or read fills it.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbTmplListRqst
        extends OvEmbCommObject {

// attributes

    private static final int m_sClassId = 8;

    private String m_SubproductPattern;


// methods

    public OvEmbTmplListRqst() {}

    public OvEmbTmplListRqst(String pattern) {
        m_SubproductPattern = pattern;
    }


    public int getClassId() {
        return m_sClassId;
    }

    public String getSubproductPattern()
    { return m_SubproductPattern; }
    public void setSubproductPattern(String subproductPattern)
    { m_SubproductPattern = subproductPattern; }


    /**
     * Reads only the string; the id written ahead of it is not read here.
     */
    public void read(OvEmbAgentInputStream is)
            throws IOException {
        m_SubproductPattern = is.readString();
    }

    public void write(OvEmbAgentOutputStream os)
            throws IOException {
        os.writeInt(getClassId());
        os.writeString(m_SubproductPattern);
    }



    public Object clone()
            throws CloneNotSupportedException {
        OvEmbTmplListRqst clone = (OvEmbTmplListRqst)
                super.clone();
        // all object fields are immutable, so there is no need to
        // recursively clone them
        return clone;
    }

    /**
     * Gives a title line, the pattern line and a closing blank line.
     */
    public String toString() {
        StringBuffer strBuf = new StringBuffer();
        strBuf.append(
                "OvEmbTmplListRqst:\n");
        strBuf.append(
                "  m_SubproductPattern: " + m_SubproductPattern + "\n");
        strBuf.append("\n");
        return new String(strBuf);
    }
}
