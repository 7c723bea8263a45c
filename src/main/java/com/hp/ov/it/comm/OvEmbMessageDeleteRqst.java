/*
 * Holds one message id in a request that writes class id 3 followed by the id string, and reads
 * back only the id string.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbMessageDeleteRqst extends OvEmbCommObject {
	private static final int m_sClassId = 3;


    private String m_MsgId;

    // Constructors
    public OvEmbMessageDeleteRqst() {
    }

    public OvEmbMessageDeleteRqst(String MsgId) {
        m_MsgId = MsgId;
    }

public int getClassId(){return m_sClassId;}

//Public functions for accessing data
public String getMsgId() { return m_MsgId;    }
public void setMsgId(String Value) { m_MsgId = Value;    }


    /*
     * Serialisation stuff
     */
    public void read(OvEmbAgentInputStream objectInStream) throws IOException {
        // Reads the id string alone; the class id that write puts before it is not read here.
        m_MsgId = objectInStream.readString();
    }

    public void write(OvEmbAgentOutputStream objectOutStream) throws IOException {
        objectOutStream.writeInt(getClassId());
        objectOutStream.writeString(m_MsgId);
    }

    /**
     * The clone comes from super.clone and refers to the same id String as the original.
     */
    public Object clone() throws CloneNotSupportedException {
         return (OvEmbMessageDeleteRqst)super.clone();
    }

    // toString
    public String toString() {
        StringBuffer s = new StringBuffer();

        s.append("OvEmbMessageDeleteRqst:\n");
        s.append("  m_MsgId: " + m_MsgId + "\n");
        s.append("\n");

        return new String(s);
    }
}
