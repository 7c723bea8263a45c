package com.hp.ov.it.comm;

import java.io.IOException;

/**
 * Generic reply message returned by the agent, holding an error string, a status and the request tag.
 */
public class OvEmbGenericReply extends OvEmbCommObject {
	/**
	 * Written first by write() to tag this reply type on the stream. Changing it changes the wire
	 * format.
	 */
	private static final int m_sClassId = 128;


    /**
     * Status is a bare int. No values are given a meaning here, and the error string and tag are
     * not checked for null.
     */
    private String m_ErrString;
    private int m_Status;
    private String m_Tag;


    /**
     * Default constructor for OvEmbGenericReply class.
     */
    public OvEmbGenericReply() {
    }

    /**
     * This method creates an instance of the OvEmbGenericReply class. It is used internally.
     *
     * @exclude
     * @param ErrString Error string.
     * @param Status State of the reply.
     * @param Tag Request tag.
     *
     */
    public OvEmbGenericReply(String ErrString, int Status, String Tag) {

        m_ErrString = ErrString;
        m_Status = Status;
        m_Tag = Tag;
    }

    /**
     * Returns class id of the OvEmbGenericReply.
     * @exclude
     *
     * @return Class id
     */
    public int getClassId(){return m_sClassId;}

	/**
	 * Error string.
	 * @exclude
	 */
	public String getErrString() { 
	     return m_ErrString;
    }

	/**
	 * Error string.
	 *
	 * @param Value New error string.
	 */
	public void setErrString(String Value) { 
	     m_ErrString = Value;
    }

	/**
	 * State.
	 * @exclude
	 */
	public int getStatus() { 
	     return m_Status;
    }

	/**
	 * State.
	 *
	 * @param Value New state of the reply
	 */
	public void setStatus(int Value) { 
	     m_Status = Value;
    }

	/**
	 * Request tag.
	 * @exclude
	 */
	public String getTag() { 
	     return m_Tag;
    }

	/**
	 * Request tag.
	 *
	 * @param Value New request tag.
	 */
	public void setTag(String Value) { 
	     m_Tag = Value;
    }


    /**
     * Internal method used for deserialisation only.
     * 
     * @exclude
     * @param objectInStream Stream from which the object is read.
     * @exception java.io.IOException Underlying Input/Output error has occured.
     */
    public void read(OvEmbAgentInputStream objectInStream) throws IOException {
        // String, int, string. The types and order must match write() exactly, or the tag is
        // misread.
        m_ErrString = objectInStream.readString();
        m_Status = objectInStream.readInt();
        m_Tag = objectInStream.readString();
    }

    /**
     * Internal method used for serialisation only.
     * 
     * @exclude
     * @param objectOutStream Stream to which object is written to.
     * @exception java.io.IOException Underlying Input/Output error has occured.
     */
    public void write(OvEmbAgentOutputStream objectOutStream) throws IOException {
        // Class id first, then error string, status and tag, in the order read() expects.
        objectOutStream.writeInt(getClassId());

        objectOutStream.writeString(m_ErrString);
        objectOutStream.writeInt(m_Status);
        objectOutStream.writeString(m_Tag);
    }

    /**
     * Internal method used for object copying.
     * 
     * @exclude
     * @return Shallow copy of the object.
     */
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy. The Strings are immutable and the int is copied by value.
        return (OvEmbGenericReply)super.clone();
    }


    /**
     * Null strings are shown as "null" by string concatenation.
     */
    public String toString() {
        StringBuffer s = new StringBuffer();

        s.append("OvEmbGenericReply:\n");
        s.append("  m_ErrString: " + m_ErrString + "\n");
        s.append("  m_Status: " + m_Status + "\n");
        s.append("  m_Tag: " + m_Tag + "\n");
        s.append("\n");

        return new String(s);
    }

}
