/*
 * Carries an undo request for a single subproduct. write sends the class id followed by the
 * subproduct string, while read takes only the string, so the caller must consume the id before
 * calling read.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbTmplUndoRqst extends OvEmbCommObject {
    private static final int m_sClassId = 0x14;
    private String m_Subproduct;

    public OvEmbTmplUndoRqst() {
    }

    public OvEmbTmplUndoRqst(String m_Subproduct) {
        this.m_Subproduct = m_Subproduct;
    }

    public int getClassId() {
        return m_sClassId;
    }

    public String getSubproduct() {
        return m_Subproduct;
    }

    public void setSubproduct(String m_Subproduct) {
        this.m_Subproduct = m_Subproduct;
    }

    /**
     * Starts after the class id that write emits first; reading the id here would shift the string
     * by one int.
     */
    public void read(OvEmbAgentInputStream anAgentInputStream) throws IOException {
        m_Subproduct = anAgentInputStream.readString();
    }

    public void write(OvEmbAgentOutputStream anAgentOutputStream) throws IOException {
        anAgentOutputStream.writeInt(getClassId());
        anAgentOutputStream.writeString(m_Subproduct);
    }

    /**
     * Shallow copy via super.clone(); the only field is a String, so nothing mutable is shared.
     */
    public Object clone() throws CloneNotSupportedException {
        return (OvEmbTmplUndoRqst) super.clone();
    }

    public String toString() {
        StringBuffer aStringBuffer = new StringBuffer();
        aStringBuffer.append("OvEmbTmplUndoRqst:\n");
        aStringBuffer.append(new StringBuffer().append("  m_Subproduct: ").append(m_Subproduct).append("\n").toString());
        aStringBuffer.append("\n");
        return new String(aStringBuffer);
    }
}
