/*
 * Extends the common template header with nine more fields (four path and interval strings, a mode
 * byte, three flags and a character-set string) and moves them to and from the agent stream. read
 * and write let the superclass handle the common fields first, then process the nine extra fields
 * in one fixed order, so the two methods must always change together. The copying constructor
 * takes the common fields from an existing header through its getters, which turns a generic
 * header into this type. When tracing is on, read prints each value as it arrives.
 */
package com.hp.ov.it.comm;

import com.hp.ov.it.ui.OvEmbParams;

import java.io.IOException;

public class OvEmbTmplHeaderLogfile
        extends OvEmbTmplHeader {

    /**
     * Returned by getClassId; 267 sets this type apart from the monitor header's 268 and the
     * request ids used elsewhere in this package.
     */
    private static final int m_sClassId = 267;

    private String m_LogfilePath;
    private String m_ReadFile;
    private String m_ExecFile;
    private String m_Interval;
    /**
     * Kept as a single raw byte on the stream; this class passes any value through without a range
     * check.
     */
    private byte m_ReadMode;
    private boolean m_MsgOnNoLogfile;
    private boolean m_CloseAfterRead;
    private String m_ChSet;
    private boolean m_NTLogfile;


    /**
     * Starts every String field as an empty string and every flag as false, so a newly made object
     * holds no null in these fields.
     */
    public OvEmbTmplHeaderLogfile() {
        m_LogfilePath = new String();
        m_ReadFile = new String();
        m_ExecFile = new String();
        m_Interval = new String();
        m_ReadMode = 0;
        m_MsgOnNoLogfile = false;
        m_CloseAfterRead = false;
        m_ChSet = new String();
        m_NTLogfile = false;
    }

    /**
     * Copies the sixteen common fields out of tmplHeaders through its getters, so tmplHeaders must
     * be non-null; the other arguments are stored as given, nulls included.
     */
    public OvEmbTmplHeaderLogfile(OvEmbTmplHeader tmplHeaders,
            String logfilePath, String readFile,
            String execFile, String interval, byte readMode,
            boolean msgOnNoLogfile, boolean close,
            String charSet, boolean ntLogfile) {
        super(tmplHeaders.getTmplName(),
                tmplHeaders.getTmplDescr(),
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
        // Only the arguments supply these fields: if tmplHeaders is itself a logfile header, its
        // own logfile fields are ignored.
        m_LogfilePath = logfilePath;
        m_ReadFile = readFile;
        m_ExecFile = execFile;
        m_Interval = interval;
        m_ReadMode = readMode;
        m_MsgOnNoLogfile = msgOnNoLogfile;
        m_CloseAfterRead = close;
        m_ChSet = charSet;
        m_NTLogfile = ntLogfile;
    }

    public int getClassId() {
        return m_sClassId;
    }

    public String getLogfilePath()
    { return m_LogfilePath; }
    public void setLogfilePath(String logfilePath)
    { m_LogfilePath = logfilePath; }

    public String getReadFile()
    { return m_ReadFile; }
    public void setReadFile(String readFile)
    { m_ReadFile = readFile; }

    public String getExecFile()
    { return m_ExecFile; }
    public void setExecFile(String execFile)
    { m_ExecFile = execFile; }

    public String getInterval()
    { return m_Interval; }
    public void setInterval(String interval)
    { m_Interval = interval; }

    public byte getReadMode()
    { return m_ReadMode; }
    public void setReadMode(byte readMode)
    { m_ReadMode = readMode; }

    public boolean getMsgOnNoLogfile()
    { return m_MsgOnNoLogfile; }
    public void setMsgOnNoLogfile(boolean msgOnNoLogfile)
    { m_MsgOnNoLogfile = msgOnNoLogfile; }

    public boolean getCloseAfterRead()
    { return m_CloseAfterRead; }
    public void setCloseAfterRead(boolean close)
    { m_CloseAfterRead = close; }

    public String getChSet()
    { return m_ChSet; }
    public void setChSet(String chSet)
    { m_ChSet = chSet; }

    public boolean getNTLogfile()
    { return m_NTLogfile; }
    public void setNTLogfile(boolean ntLogfile)
    { m_NTLogfile = ntLogfile; }

    /**
     * Consumes the common fields through super.read, then the nine extra ones in the order write
     * emits them: four strings, a byte, two booleans, a string and a boolean. A change to this
     * sequence must be matched in write, or every later field is read from the wrong bytes.
     */
    public void read(OvEmbAgentInputStream is)
            throws IOException {
        super.read(is);
        // Each print is guarded by its own trace check, so nothing is printed unless
        // OvEmbParams.getTrace() is true; the numbers 1 to 10 in the messages show how far reading
        // got before an IOException.
        if (OvEmbParams.getTrace())
        System.out.println("OvEmbTmplHeaderLogfile -> read 1 print with parameters");
        m_LogfilePath = is.readString();
        if (OvEmbParams.getTrace())
        System.out.println("OvEmbTmplHeaderLogfile -> read 2 m_LogfilePath "+m_LogfilePath);
        m_ReadFile = is.readString();
        if (OvEmbParams.getTrace())
        System.out.println("OvEmbTmplHeaderLogfile -> read 3 m_ReadFile "+m_ReadFile);
        m_ExecFile = is.readString();
        if (OvEmbParams.getTrace())
        System.out.println("OvEmbTmplHeaderLogfile -> read 4 m_ExecFile "+m_ExecFile);
        m_Interval = is.readString();
        if (OvEmbParams.getTrace())
        System.out.println("OvEmbTmplHeaderLogfile -> read 5 m_Interval "+m_Interval);
        m_ReadMode = is.readByte();
        if (OvEmbParams.getTrace())
        System.out.println("OvEmbTmplHeaderLogfile -> read 6 m_ReadMode "+m_ReadMode);
        m_MsgOnNoLogfile = is.readBoolean();
        if (OvEmbParams.getTrace())
        System.out.println("OvEmbTmplHeaderLogfile -> read 7 m_MsgOnNoLogfile "+m_MsgOnNoLogfile);
        m_CloseAfterRead = is.readBoolean();
        if (OvEmbParams.getTrace())
        System.out.println("OvEmbTmplHeaderLogfile -> read 8"+m_CloseAfterRead);
        m_ChSet = is.readString();
        if (OvEmbParams.getTrace())
        System.out.println("OvEmbTmplHeaderLogfile -> read 9"+m_ChSet);
        m_NTLogfile = is.readBoolean();
        if (OvEmbParams.getTrace())
        System.out.println("OvEmbTmplHeaderLogfile -> read 10"+m_NTLogfile);
    }

    /**
     * Mirrors read field for field after super.write; values go out as stored, so a field set to
     * null through a setter or the copying constructor reaches writeString as null.
     */
    public void write(OvEmbAgentOutputStream os)
            throws IOException {
        super.write(os);
        os.writeString(m_LogfilePath);
        os.writeString(m_ReadFile);
        os.writeString(m_ExecFile);
        os.writeString(m_Interval);
        os.writeByte(m_ReadMode);
        os.writeBoolean(m_MsgOnNoLogfile);
        os.writeBoolean(m_CloseAfterRead);
        os.writeString(m_ChSet);
        os.writeBoolean(m_NTLogfile);
    }



    /**
     * super.clone makes a field-by-field copy, so the copy shares its String instances with the
     * original.
     */
    public Object clone()
            throws CloneNotSupportedException {
        OvEmbTmplHeaderLogfile clone = (OvEmbTmplHeaderLogfile)
                super.clone();
        // all object fields are immutable, so there is no need to
        // recursively clone them
        return clone;
    }

    /**
     * Builds a multi-line dump: a title, the superclass's own toString between the two headings,
     * then one indented name: value line per field and a closing blank line.
     */
    public String toString() {
        StringBuffer strBuf = new StringBuffer();
        strBuf.append(
                "OvEmbTmplHeaderLogfile:\n");
        strBuf.append("Super class fields:\n");
        strBuf.append(super.toString());
        strBuf.append("Subclass fields:\n");
        strBuf.append(
                "  m_LogfilePath: " + m_LogfilePath + "\n");
        strBuf.append(
                "  m_ReadFile: " + m_ReadFile + "\n");
        strBuf.append(
                "  m_ExecFile: " + m_ExecFile + "\n");
        strBuf.append(
                "  m_Interval: " + m_Interval + "\n");
        strBuf.append(
                "  m_ReadMode: " + m_ReadMode + "\n");
        strBuf.append(
                "  m_MsgOnNoLogfile: " + m_MsgOnNoLogfile + "\n");
        strBuf.append(
                "  m_CloseAfterRead: " + m_CloseAfterRead + "\n");
        strBuf.append(
                "  m_ChSet: " + m_ChSet + "\n");
        strBuf.append(
                "  m_NTLogfile: " + m_NTLogfile + "\n");
        strBuf.append("\n");
        return new String(strBuf);
    }
}
