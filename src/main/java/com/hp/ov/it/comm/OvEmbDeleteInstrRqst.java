package com.hp.ov.it.comm;

import java.io.IOException;

/**
 * This class is used to delete instructions for a specified message.
 * @see OvEmbAgentComm
 */
public class OvEmbDeleteInstrRqst extends OvEmbCommObject {
	/**
	 * Written first by write() to tag this request type on the stream. Changing it changes the
	 * wire format.
	 */
	private static final int m_sClassId = 27;


    /**
     * Neither field is checked for null or empty before it is stored or written.
     */
    private String m_Subproduct;
    private String m_InstrId;

    /**
     * Default constructor for OvEmbDeleteInstrRqst class.
     */
    public OvEmbDeleteInstrRqst() {
    }

    /**
     * Constructor for OvEmbDeleteInstrRqst class.<BR>
     * Creates an instance of the OvEmbDeleteInstrRqst class. This method is used by the
     * Application Manager internally to create an instance of the OvEmbDeleteInstrRqst
     * and should NEVER be used by you.
     * @exclude
     * @param Subproduct Subproduct Name.
     * @param InstrId Instruction Id Field.
     */
    public OvEmbDeleteInstrRqst(String Subproduct, String InstrId) {
        m_Subproduct = Subproduct;
        m_InstrId = InstrId;
    }

    /**
     * Returns class Id of the OvEmbDeleteInstrRqst.
     * @exclude
     * @return Class Id
     */
    public int getClassId(){return m_sClassId;}

    /**
     * This method returns Subproduct field of the object.
     * @return Subproduct field
     */
    public String getSubproduct() {
        return m_Subproduct;
    }

    /**
     * This method sets Subproduct field of the object.
     * @param Value New Subproduct field
     */
    public void setSubproduct(String Value) {
        m_Subproduct = Value;
    }

	/**
	 * Plain field access. The instruction id is passed through unchanged in both directions.
	 */
	public String getInstrId() { 
	     return m_InstrId;
    }
	public void setInstrId(String Value) { 
	     m_InstrId = Value;
    }


    /**
     * Internal method used for deserialisation only.<BR>
     * Do not use this method unless you know what you are doing.
     *
     * @param objectInStream Stream from which the object is read.
     * @exception java.io.IOException Underlying Input/Output error has occured.
     * @exclude
     */
    public void read(OvEmbAgentInputStream objectInStream) throws IOException {
        // Must read in the same order write() emits: subproduct, then instruction id. The class id
        // is not read here.
        m_Subproduct = objectInStream.readString();
        m_InstrId = objectInStream.readString();
    }

    /**
     * Internal method used for serialisation only.<BR>
     * Do not use this method unless you know what you are doing.
     *
     * @param objectOutStream Stream to which object is written to.
     * @exception java.io.IOException Underlying Input/Output error has occured.
     * @exclude
     */
    public void write(OvEmbAgentOutputStream objectOutStream) throws IOException {
        // Class id first, then the two strings. read() depends on this exact order.
        objectOutStream.writeInt(getClassId());
        objectOutStream.writeString(m_Subproduct);
        objectOutStream.writeString(m_InstrId);
    }

    /**
     * Internal method used for object copying.
     * @return Shallow copy of the object.
     * @exclude
     */
    public Object clone() throws CloneNotSupportedException {
    	// A shallow copy is enough because both fields are immutable Strings.
    	return (OvEmbDeleteInstrRqst)super.clone();
    }



    /**
     * String representation of the object.
     *
     * @return String representation of the object.
     * @exclude
     */
    public String toString() {
        // A null field is shown as "null" by string concatenation.
        StringBuffer s = new StringBuffer();
        s.append("OvEmbDeleteInstrRqst:\n");
        s.append("  m_Subproduct: " + m_Subproduct + "\n");
        s.append("  m_InstrId: " + m_InstrId + "\n");
        s.append("\n");
        return new String(s);
    }
}
