/*
 * Request naming a template by subproduct, template name and integer type, together with a parent
 * group name, and moving those four values across the agent stream. write sends class id 92
 * followed by the fields, while read picks up at the first field without reading an id.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbTmplLinkRqst
        extends OvEmbCommObject {

// attributes

    private static final int m_sClassId = 92;

    private String m_subproduct;
    private String m_templateName;
    /**
     * Holds whatever integer the caller passes as templateType; nothing here checks it.
     */
    private int m_type;
    private String m_parentGroupName;


// methods

    public OvEmbTmplLinkRqst() {}

    public OvEmbTmplLinkRqst(
            String subproduct,
            String templateName,
            int templateType,
            String parentGroupName) {
        m_subproduct = subproduct;
        m_templateName = templateName;
        m_type = templateType;
        m_parentGroupName = parentGroupName;
    }


    public int getClassId() {
        return m_sClassId;
    }

    public String getSubproduct()
    { return m_subproduct; }
    /**
     * This one-argument getSubproduct stores subproduct and acts as the setter for m_subproduct;
     * the no-argument form returns it.
     */
    public void getSubproduct(String subproduct)
    { m_subproduct = subproduct; }

    public String getTemplateName()
    { return m_templateName; }
    public void setTemplateName(String templateName)
    { m_templateName = templateName; }

    public int getType()
    { return m_type; }
    public void setType(int type)
    { m_type = type; }

    public String getParentGroupName()
    { return m_parentGroupName; }
    public void setParentGroupName(String parentGroupName)
    { m_parentGroupName = parentGroupName; }

    /**
     * Reads the four fields in the order write emits them after the id: string, string, int,
     * string.
     */
    public void read(OvEmbAgentInputStream is)
            throws IOException {
        m_subproduct = is.readString();
        m_templateName = is.readString();
        m_type = is.readInt();
        m_parentGroupName = is.readString();
    }

    /**
     * The class id goes out ahead of the fields and is not part of what read consumes; the rest of
     * the sequence must stay in step with read.
     */
    public void write(OvEmbAgentOutputStream os)
            throws IOException {
        os.writeInt(getClassId());
        os.writeString(m_subproduct);
        os.writeString(m_templateName);
        os.writeInt(m_type);
        os.writeString(m_parentGroupName);
    }

    public Object clone()
            throws CloneNotSupportedException {
        OvEmbTmplLinkRqst clone = (OvEmbTmplLinkRqst)
                super.clone();
        // all object fields are immutable, so there is no need to
        // recursively clone them
        return clone;
    }

    /**
     * Produces a title, one indented name: value line per field and a closing blank line.
     */
    public String toString() {
        StringBuffer strBuf = new StringBuffer();
        strBuf.append(
                "OvEmbTmplLinkRqst:\n");
        strBuf.append(
                "  m_subproduct: " + m_subproduct + "\n");
        strBuf.append(
                "  m_templateName: " + m_templateName + "\n");
        strBuf.append(
                "  m_type: " + m_type + "\n");
        strBuf.append(
                "  m_parentGroupName: " + m_parentGroupName + "\n");
        strBuf.append("\n");
        return new String(strBuf);
    }
}
