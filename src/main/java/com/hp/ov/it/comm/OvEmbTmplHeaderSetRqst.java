/*
 * Request that carries a template's name, file name, integer type and a full template header
 * across the agent stream. write emits class id 10 before the fields, while read does not consume
 * an id and starts directly at the name. The nested header is written by its own write and read
 * back through the shared object factory, so any header subclass can travel in it.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbTmplHeaderSetRqst
        extends OvEmbCommObject {

// attributes

    private static final int m_sClassId = 10;

    private String m_TmplName;
    private String m_TmplFileName;
    private int m_Type;
    /**
     * Typed as the base header so it can hold a logfile, monitor or plain header; it stays null
     * after the no-argument constructor until set.
     */
    private OvEmbTmplHeader m_TmplHeader;


// methods

    public OvEmbTmplHeaderSetRqst() {}

    public OvEmbTmplHeaderSetRqst(String tmplName,
            String tmplFileName,
            int tmplType,
            OvEmbTmplHeader tmplHeader) {
        m_TmplName = tmplName;
        m_TmplFileName = tmplFileName;
        m_Type = tmplType;
        m_TmplHeader = tmplHeader;
    }


    public int getClassId() {
        return m_sClassId;
    }

    public String getTmplName()
    { return m_TmplName; }
    public void setTmplName(String tmplName)
    { m_TmplName = tmplName; }

    public String getTmplFileName()
    { return m_TmplFileName; }
    public void setTmplFileName(String tmplFileName)
    { m_TmplFileName = tmplFileName; }

    public int getType()
    { return m_Type; }
    public void setType(int type)
    { m_Type = type; }

    public OvEmbTmplHeader getTmplHeader()
    { return m_TmplHeader; }
    public void setTmplHeader(OvEmbTmplHeader thdr)
    { m_TmplHeader = thdr; }

    /**
     * The factory returns a generic object that is cast to OvEmbTmplHeader; any other type found
     * in the stream makes this cast throw ClassCastException.
     */
    public void read(OvEmbAgentInputStream is)
            throws IOException {
        m_TmplName = is.readString();
        m_TmplFileName = is.readString();
        m_Type = is.readInt();
        m_TmplHeader = (OvEmbTmplHeader) OvEmbCommObjectFactory.getInstance().read(is);
    }

    /**
     * Needs m_TmplHeader to be set, because its write is called without a null check.
     */
    public void write(OvEmbAgentOutputStream os)
            throws IOException {
        os.writeInt(getClassId());
        os.writeString(m_TmplName);
        os.writeString(m_TmplFileName);
        os.writeInt(m_Type);
        m_TmplHeader.write(os);
    }

    /**
     * The header is cloned as well, so changing the copy's header leaves the original untouched; a
     * null header stays null.
     */
    public Object clone()
            throws CloneNotSupportedException {
        OvEmbTmplHeaderSetRqst clone = (OvEmbTmplHeaderSetRqst)
                super.clone();
        if (m_TmplHeader != null)
            clone.m_TmplHeader = (OvEmbTmplHeader)
                    m_TmplHeader.clone();
        return clone;
    }

    /**
     * The header is appended through its own toString, which nests its multi-line dump inside this
     * one.
     */
    public String toString() {
        StringBuffer strBuf = new StringBuffer();
        strBuf.append(
                "OvEmbTmplHeaderSetRqst:\n");
        strBuf.append(
                "  m_TmplName: " + m_TmplName + "\n");
        strBuf.append(
                "  m_TmplFileName: " + m_TmplFileName + "\n");
        strBuf.append(
                "  m_Type: " + m_Type + "\n");
        strBuf.append(
                "  m_TmplHeader: " + m_TmplHeader + "\n");
        strBuf.append("\n");
        return new String(strBuf);
    }
}
