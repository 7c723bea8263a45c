/*
 * Extends the common template header with six more fields (three single-byte codes, an object
 * name, a remote node and an interval string) and carries them on the agent stream. read and write
 * let the superclass handle the common part first and then process the extra fields in one fixed
 * order, so the two methods must change together. The copying constructor lifts the common fields
 * from another header, so a generic header can become this type.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbTmplHeaderMonitor
        extends OvEmbTmplHeader {

    /**
     * Returned by getClassId; 268 sets this header apart from the logfile header's 267.
     */
    private static final int m_sClassId = 268;

    /**
     * m_MonType, m_MonThrsCheck and m_MonMsgGen are raw byte codes; nothing in this class checks
     * their range.
     */
    private byte m_MonType;
    private String m_MonObject;
    private byte m_MonThrsCheck;
    private byte m_MonMsgGen;
    private String m_RemoteNode;
    private String m_Interval;


    /**
     * Leaves every String empty rather than null and every byte code at 0.
     */
    public OvEmbTmplHeaderMonitor() {
        m_MonType = 0;
        m_MonObject = new String();
        m_MonThrsCheck = 0;
        m_MonMsgGen = 0;
        m_RemoteNode = new String();
        m_Interval = new String();
    }

    /**
     * Needs a non-null tmplHeaders, whose sixteen common fields are copied via getters; if it is
     * itself a monitor header, its monitor fields are ignored in favour of the other arguments.
     */
    public OvEmbTmplHeaderMonitor(OvEmbTmplHeader tmplHeaders,
            byte monType, String monObject,
            byte monThrsCheck, byte msgGen,
            String remoteNode, String interval) {
        super(tmplHeaders.getTmplName(), tmplHeaders.getTmplDescr(),
                tmplHeaders.getDefaultMsgGrp(),
                tmplHeaders.getDefaultMsgObj(),
                tmplHeaders.getDefaultMsgAppl(),
                tmplHeaders.getDefaultMsgSeverity(),
                tmplHeaders.getDefaultFieldSep(),
                tmplHeaders.getDefaultCaseFlag(),
                tmplHeaders.getLogMatch(),
                tmplHeaders.getLogSupp(),
                tmplHeaders.getLogUnmatch(),
                tmplHeaders.getForwUnmatch(),
                tmplHeaders.getDefaultMsgNode(),
                tmplHeaders.getInstruction(),
                tmplHeaders.getInstrType(),
                tmplHeaders.getInstrPara());
        m_MonType = monType;
        m_MonObject = monObject;
        m_MonThrsCheck = monThrsCheck;
        m_MonMsgGen = msgGen;
        m_RemoteNode = remoteNode;
        m_Interval = interval;
    }

    public int getClassId() {
        return m_sClassId;
    }

    public byte getMonType()
    { return m_MonType; }
    public void setMonType(byte monType)
    { m_MonType = monType; }

    public String getMonObject()
    { return m_MonObject; }
    public void setMonObject(String monObject)
    { m_MonObject = monObject; }

    public byte getMonThrsCheck()
    { return m_MonThrsCheck; }
    public void setMonThrsCheck(byte monThrsCheck)
    { m_MonThrsCheck = monThrsCheck; }

    public byte getMonMsgGen()
    { return m_MonMsgGen; }
    public void setMonMsgGen(byte monMsgGen)
    { m_MonMsgGen = monMsgGen; }

    public String getRemoteNode()
    { return m_RemoteNode; }
    public void setRemoteNode(String remoteNode)
    { m_RemoteNode = remoteNode; }

    public String getInterval()
    { return m_Interval; }
    public void setInterval(String interval)
    { m_Interval = interval; }

    /**
     * Reads the common fields through super.read, then byte, string, byte, byte, string, string,
     * which is exactly the order write produces.
     */
    public void read(OvEmbAgentInputStream is)
            throws IOException {
        super.read(is);
        m_MonType = is.readByte();
        m_MonObject = is.readString();
        m_MonThrsCheck = is.readByte();
        m_MonMsgGen = is.readByte();
        m_RemoteNode = is.readString();
        m_Interval = is.readString();
    }

    /**
     * Must keep the same order as read; a field added here without a matching read shifts every
     * later value.
     */
    public void write(OvEmbAgentOutputStream os)
            throws IOException {
        super.write(os);
        os.writeByte(m_MonType);
        os.writeString(m_MonObject);
        os.writeByte(m_MonThrsCheck);
        os.writeByte(m_MonMsgGen);
        os.writeString(m_RemoteNode);
        os.writeString(m_Interval);
    }



    public Object clone()
            throws CloneNotSupportedException {
        OvEmbTmplHeaderMonitor clone = (OvEmbTmplHeaderMonitor)
                super.clone();
        // all object fields are immutable, so there is no need to
        // recursively clone them
        return clone;
    }

    /**
     * Uses the same layout as the logfile header: the superclass dump first, then one indented
     * line per subclass field.
     */
    public String toString() {
        StringBuffer strBuf = new StringBuffer();
        strBuf.append(
                "OvEmbTmplHeaderMonitor:\n");
        strBuf.append("Super class fields:\n");
        strBuf.append(super.toString());
        strBuf.append("Subclass fields:\n");
        strBuf.append(
                "  m_MonType: " + m_MonType + "\n");
        strBuf.append(
                "  m_MonObject: " + m_MonObject + "\n");
        strBuf.append(
                "  m_MonThrsCheck: " + m_MonThrsCheck + "\n");
        strBuf.append(
                "  m_MonMsgGen: " + m_MonMsgGen + "\n");
        strBuf.append(
                "  m_RemoteNode: " + m_RemoteNode + "\n");
        strBuf.append(
                "  m_Interval: " + m_Interval + "\n");
        strBuf.append("\n");
        return new String(strBuf);
    }
}
