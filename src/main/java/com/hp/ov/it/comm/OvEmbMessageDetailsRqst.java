package com.hp.ov.it.comm;

import java.io.IOException;

/*
********************************************************************************
    initiator operation mode: REQUEST
    responder operation mode: RESPONSE
********************************************************************************
*/

/**
    An embedded performance exchange request object.
<p>
    This object class serves as the request object that contains information requesting the
    message with the given identification.  The response will be an instance of the
    <i>OvEmbMessageDetails</i> object with the details of the respective message within it.

    @see com.hp.ov.it.comm.OvEmbMessageDetails

*/
public class OvEmbMessageDetailsRqst extends OvEmbCommObject
{
    /**
     * Tag that write() sends before the message id. It differs from the 130 used by the response
     * class, so the receiver can tell a request from its reply.
     */
    private static final int m_sClassId = 2;

    private String m_MsgId;


    public OvEmbMessageDetailsRqst() {}

    public OvEmbMessageDetailsRqst(String MsgId)
    {
        m_MsgId = MsgId;
    }

    public int getClassId()   //implements OvEmbCommObject
    {
        return m_sClassId;
    }

    /**
        This method gets the id of the message in question.

        @return message id
    */
    public String getMsgId()
    {
        return m_MsgId;
    }

    /**
        This method sets the id of the message in question.

        @param  MsgId message id
    */
    public void setMsgId(String MsgId)
    {
        m_MsgId = MsgId;
    }

    /**
     * The stream must already be positioned after the class id, which write() emits but this
     * method does not read. Only one string follows.
     */
    public void read(OvEmbAgentInputStream agent_is) throws IOException   //implements OvEmbCommObject
    {
        m_MsgId = agent_is.readString();
    }

    public void write(OvEmbAgentOutputStream agent_os) throws IOException   //implements OvEmbCommObject
    {
        agent_os.writeInt(getClassId());
        agent_os.writeString(m_MsgId);
    }

    public Object clone()  //implements OvEmbCommObject
        throws CloneNotSupportedException
    {
        OvEmbMessageDetailsRqst obj;

        // The only field is an immutable String, so the copy from super.clone() needs no extra
        // work.
        obj = (OvEmbMessageDetailsRqst)super.clone();
        return obj;
    }

    public String toString()
    {
        StringBuffer buf = new StringBuffer();

        buf.append("OvEmbMessageDetailsRqst:" + "\n");
        buf.append("  m_MsgId: " + m_MsgId + "\n");
        buf.append("\n");

        return new String(buf);
    }

}  //public class OvEmbMessageDetailsRqst extends OvEmbCommObject
