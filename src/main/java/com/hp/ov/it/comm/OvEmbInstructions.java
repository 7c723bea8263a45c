package com.hp.ov.it.comm;

import java.io.IOException;

/**
 * This class is used to hold the instruction text of a message.
 * @see OvEmbAgentComm
 * 
 */
public class OvEmbInstructions extends OvEmbCommObject {
	/**
	 * Written first by write() to tag this type on the stream. Changing it changes the wire
	 * format.
	 */
	private static final int m_sClassId = 153;


    /**
     * The whole instruction text is kept as one String and is not checked for null or empty.
     */
    private String m_Instruction;

    /**
     * Default constructor for OvEmbInstructions class.
     * 
     */
    public OvEmbInstructions() {
    }

    /**
     * Constructor for OvEmbInstructions class.<BR>
     * Creates an instance of the OvEmbInstructions class. This method is used by the Application Manager internally to create 
     * an instance of the OvEmbInstructions class and should never be used by the programmer.
     * 
     * @exclude
     *
     * @param Instruction Instruction to add.
     *
     */
    public OvEmbInstructions(String Instruction) {
        m_Instruction = Instruction;
    }

    /**
     * Returns class Id of the OvEmbInstructions.
     * @exclude
     *
     * @return Class Id
     */
    public int getClassId(){return m_sClassId;}

	/**
	 * This method returns Instruction of the object.
	 * 
	 * @return Instructions data.
	 * @exclude
	 */
	public String getInstruction() { 
	     return m_Instruction;
    }

	/**
	 * This method sets Instruction of the object.
	 * 
	 * @param Value Instructions data to set.
	 */
	public void setInstruction(String Value) { 
	     m_Instruction = Value;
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
        // Reads only the text. The class id written by write() must already be consumed before
        // this is called.
        m_Instruction = objectInStream.readString();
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
		// Class id first, then the single string that read() expects.
		objectOutStream.writeInt(getClassId());

		objectOutStream.writeString(m_Instruction);
	}

	/**
	 * Internal method used for object copying.
	 * @return Shallow copy of the object.
	 * @exclude
	 */
	public Object clone() throws CloneNotSupportedException {
		// A shallow copy is enough because the only field is an immutable String.
		return (OvEmbInstructions)super.clone();
	}


	/**
	 * String representation of the object.
	 *
	 * @return String representation of the object.
	 * @exclude
	 */
 	public String toString() {
		// A null instruction is shown as "null" by string concatenation.
		StringBuffer s = new StringBuffer();
 		s.append("OvEmbInstructions:\n");
		s.append("  m_Instruction: " + m_Instruction + "\n");
		s.append("\n");
		return new String(s);
 	}
}
