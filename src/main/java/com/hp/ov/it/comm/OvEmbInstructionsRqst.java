package com.hp.ov.it.comm;

import java.io.IOException;

/**
 * This class is used to get instructions for a specified message. The request
 * is described by the fields m_InstrType, m_InstrId and m_SubProduct.
 * @see OvEmbAgentComm
 */
public class OvEmbInstructionsRqst extends OvEmbCommObject {
    /**
     * Written first by write() to tag this request type on the stream. Changing it changes the
     * wire format.
     */
    private static final int m_sClassId = 25;


    /**
     * Held as a byte, so only -128..127 fit, and it travels as a single byte. No values are given
     * a meaning here.
     */
    private byte m_InstrType;
    private String m_InstrId;
    private String m_SubProduct;

    /**
     * Default constructor for OvEmbInstructionsRqst class.
     */
    public OvEmbInstructionsRqst() {
    }

    /**
     * Constructor for OvEmbInstructionsRqst class.<BR>
     * Creates an instance of the OvEmbInstructionsRqst class. This method is used by the
     * Application Manager internally to create an instance of the OvEmbInstructionsRqst
     * and should NEVER be used by you.
     * @exclude
     *
     * @param InstrType Instruction type.
     * @param InstrId Instruction Id. Field.
     * @param SubProduct Subproduct Name.
     */
    public OvEmbInstructionsRqst(byte InstrType, String InstrId, String SubProduct) {
        m_InstrType = InstrType;
        m_InstrId = InstrId;
        m_SubProduct = SubProduct;
    }

    /**
     * Returns class Id of the OvEmbInstructionsRqst.
     * @exclude
     * @return Class Id
     */
    public int getClassId(){return m_sClassId;}

    /**
     * This method returns InstrType field of the object.
     * @exclude
     * @return InstrType field
     */
	public byte getInstrType() { 
	     return m_InstrType;
    }

    /**
     * This method sets InstrType field of the object.
     * @param Value New InstrType field.
     */
	public void setInstrType(byte Value) { 
	     m_InstrType = Value;
    }

	public String getInstrId() { 
	     return m_InstrId;
    }
	public void setInstrId(String Value) { 
	     m_InstrId = Value;
    }

	public String getSubProduct() { 
	     return m_SubProduct;
    }
	public void setSubProduct(String Value) { 
	     m_SubProduct = Value;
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

        // Byte first, then the two strings. The order and widths must match write() exactly, or
        // the strings are misread. The class id is not read here.
        m_InstrType = objectInStream.readByte();
        m_InstrId = objectInStream.readString();
        m_SubProduct = objectInStream.readString();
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
        // Class id as an int, then the type as one byte, then id and subproduct.
        objectOutStream.writeInt(getClassId());
        objectOutStream.writeByte(m_InstrType);
        objectOutStream.writeString(m_InstrId);
        objectOutStream.writeString(m_SubProduct);
    }

    /**
     * Internal method used for object copying.
     * @return Shallow copy of the object.
     * @exclude
     */
    public Object clone() throws CloneNotSupportedException {
    	// Shallow copy. The byte is copied by value and the Strings are immutable.
    	return (OvEmbInstructionsRqst)super.clone();
    }


    /**
     * String representation of the object.
     *
     * @return String representation of the object.
     * @exclude
     */
    public String toString() {
        StringBuffer s = new StringBuffer();
        s.append("OvEmbInstructionsRqst:\n");
        // The byte is printed as a signed decimal, so values above 127 on the wire show as
        // negative.
        s.append("  m_InstrType: " + m_InstrType + "\n");
        s.append("  m_InstrId: " + m_InstrId + "\n");
        s.append("  m_SubProduct: " + m_SubProduct + "\n");
        s.append("\n");
        return new String(s);
    }
}
