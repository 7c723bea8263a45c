/*
 * Carries a request to rename a template in one subproduct, with the new name, old name, an int
 * type and a description, between the agent streams. write emits the class id and then five fields
 * in a fixed order. read consumes those same five fields in the same order but not the class id,
 * so the stream must already be positioned past it when read is called. Any change to field order
 * in one method must be mirrored in the other, or every later field is decoded from the wrong
 * bytes.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbTmplRenameRqst extends OvEmbCommObject {
    private static final int m_sClassId = 0x5e;
    private String m_subproduct;
    private String m_templateName;
    private String m_oldTemplateName;
    private int m_type;
    private String m_description;

    public OvEmbTmplRenameRqst() {
    }

    /**
     * The parameter order here matches the wire order used by read and write, not the order the
     * fields are declared in.
     */
    public OvEmbTmplRenameRqst(String m_subproduct, String m_templateName, int m_type, String m_description, String m_oldTemplateName) {
        this.m_subproduct = m_subproduct;
        this.m_templateName = m_templateName;
        this.m_oldTemplateName = m_oldTemplateName;
        this.m_type = m_type;
        this.m_description = m_description;
    }

    public int getClassId() {
        return m_sClassId;
    }

    public String getSubproduct() {
        return m_subproduct;
    }

    public void setSubproduct(String m_subproduct) {
        this.m_subproduct = m_subproduct;
    }

    public String getTemplateName() {
        return m_templateName;
    }

    public void setTemplateName(String m_templateName) {
        this.m_templateName = m_templateName;
    }

    public String getOldTemplateName() {
        return m_oldTemplateName;
    }

    public void setOldTemplateName(String m_oldTemplateName) {
        this.m_oldTemplateName = m_oldTemplateName;
    }

    public int getType() {
        return m_type;
    }

    public void setType(int m_type) {
        this.m_type = m_type;
    }

    public String getdescription() {
        return m_description;
    }

    public void setdescription(String m_description) {
        this.m_description = m_description;
    }

    /**
     * The class id is not read here because write puts it ahead of the fields; the caller is
     * expected to have consumed it already.
     */
    public void read(OvEmbAgentInputStream anAgentInputStream) throws IOException {
        m_subproduct = anAgentInputStream.readString();
        m_templateName = anAgentInputStream.readString();
        m_type = anAgentInputStream.readInt();
        m_description = anAgentInputStream.readString();
        m_oldTemplateName = anAgentInputStream.readString();
    }

    /**
     * Wire layout is class id, subproduct, template name, type, description, old template name;
     * read relies on exactly this sequence after the id.
     */
    public void write(OvEmbAgentOutputStream anAgentOutputStream) throws IOException {
        anAgentOutputStream.writeInt(getClassId());
        anAgentOutputStream.writeString(m_subproduct);
        anAgentOutputStream.writeString(m_templateName);
        anAgentOutputStream.writeInt(m_type);
        anAgentOutputStream.writeString(m_description);
        anAgentOutputStream.writeString(m_oldTemplateName);
    }

    /**
     * super.clone() gives a shallow copy; every field is a String or an int, so the copy shares no
     * mutable state with the original.
     */
    public Object clone() throws CloneNotSupportedException {
        return (OvEmbTmplRenameRqst) super.clone();
    }

    /**
     * Prints each field on its own indented line and ends with an extra blank line; null fields
     * print as "null".
     */
    public String toString() {
        StringBuffer aStringBuffer = new StringBuffer();
        aStringBuffer.append("OvEmbTmplRenameRqst:\n");
        aStringBuffer.append(new StringBuffer().append("  m_subproduct: ").append(m_subproduct).append("\n").toString());
        aStringBuffer.append(new StringBuffer().append("  m_templateName: ").append(m_templateName).append("\n").toString());
        aStringBuffer.append(new StringBuffer().append("  m_type: ").append(m_type).append("\n").toString());
        aStringBuffer.append(new StringBuffer().append("  m_description: ").append(m_description).append("\n").toString());
        aStringBuffer.append(new StringBuffer().append("  m_oldTemplateName: ").append(m_oldTemplateName).append("\n").toString());
        aStringBuffer.append("\n");
        return new String(aStringBuffer);
    }
}
