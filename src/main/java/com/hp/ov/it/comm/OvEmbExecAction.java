package com.hp.ov.it.comm;

import java.io.IOException;

/**
 * Result of an action execution, holding the output of the action and its execution status.
 */
public class OvEmbExecAction extends OvEmbCommObject {
	/**
	 * Written first by write() to tag this type on the stream. Changing it changes the wire
	 * format.
	 */
	private static final int m_sClassId = 174;


    /**
     * Status is a bare int. No values are given a meaning or range here.
     */
    private String m_ActOutput;
    private int m_ActStatus;


    /**
     * Default constructor for OvEmbExecAction class.
     */
    public OvEmbExecAction() {
    }

    /**
     * This method creates an instance of the OvEmbExecAction class. It is used internally.
     *
     * @exclude
     * @param ActOutput output of the action service.
     * @param ActStatus status of the execution of the action.
     *
     */
    public OvEmbExecAction(String ActOutput, int ActStatus) {
        m_ActOutput = ActOutput;
        m_ActStatus = ActStatus;
    }

    /**
     * Returns class id of the OvEmbExecAction.
     * @exclude
     * @return Class id
     */
    public int getClassId(){return m_sClassId;}

	/**
 	 * Output of the action.
	 * @exclude
	 *  
	 */
	public String getActOutput() { 
	     return m_ActOutput;
    }

	/**
	 * Output of the action.
	 *
	 * @param Value New output of the action.
	 */
	public void setActOutput(String Value) { 
	     m_ActOutput = Value;
    }

	/**
	 * Status of the action execution.
	 * @exclude
	 */
	public int getActStatus() { 
	     return m_ActStatus;
    }

	/**
	 * Status of the action execution.
	 *
	 * @param Value New Status of the action.
	 */
	public void setActStatus(int Value) { 
	     m_ActStatus = Value;
    }


    /**
     * Internal method used for deserialisation only.
     * 
     * @exclude
     * @param objectInStream Stream from which the object is read.
     * @exception java.io.IOException Underlying Input/Output error has occured.
     */
    public void read(OvEmbAgentInputStream objectInStream) throws IOException {
        // A string followed by an int. The types and order must match write() exactly, or every
        // later field is misread.
        m_ActOutput = objectInStream.readString();
        m_ActStatus = objectInStream.readInt();
    }

    /**
     * Internal method used for serialisation only.
     *
     * @exclude
     * @param objectOutStream Stream to which object is written to.
     * @exception java.io.IOException Underlying Input/Output error has occured.
     */
    public void write(OvEmbAgentOutputStream objectOutStream) throws IOException {
        // Class id first, then output and status. read() skips the id and expects the rest in this
        // order.
        objectOutStream.writeInt(getClassId());

        objectOutStream.writeString(m_ActOutput);
        objectOutStream.writeInt(m_ActStatus);
    }

    /**
     * Internal method used for object copying.
     * 
     * @exclude
     * @return Shallow copy of the object.
     */
    public Object clone() throws CloneNotSupportedException {
    	// Shallow copy. The String is immutable and the int is copied by value, so the copy is
    	// independent.
    	return (OvEmbExecAction)super.clone();
    }


    /**
     * String representation of the object.
     *
     * @exclude
     * @return String representation of the object.
     */
    public String toString() {
        // A null output is shown as "null" by string concatenation.
        StringBuffer s = new StringBuffer();
        s.append("OvEmbExecAction:\n");
        s.append("  m_ActOutput: " + m_ActOutput + "\n");
        s.append("  m_ActStatus: " + m_ActStatus + "\n");
        s.append("\n");
        return new String(s);
    }
}
