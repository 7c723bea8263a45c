package com.hp.ov.it.comm;

import java.io.IOException;

/**
 * OvEmbCopyBinariesRqst class is used to copy subproduct binaries from a source subproduct to a target subproduct,
 * using the given command line.
 */
public class OvEmbCopyBinariesRqst extends OvEmbCommObject {
	/**
	 * Written first by write() to tag the stream with this request type. Changing it changes the
	 * wire format that the reading side expects.
	 */
	private static final int m_sClassId = 110;


    /**
     * No field is checked for null or empty before it is stored or written.
     */
    private String m_SourceSubproduct;
    private String m_TargetSubproduct;
    private String m_CmdLine;

    /**
     * Default constructor for OvEmbCopyBinariesRqst class.
     */
    public OvEmbCopyBinariesRqst() {
    }

    /**
     * Constructor for OvEmbCopyBinariesRqst class.
     * Used internally to create an instance of the OvEmbCopyBinariesRqst class.
     * @exclude
     *
     * @param SourceSubproduct Name of the subproduct which binaries should be copied.
     * @param TargetSubproduct Name of the subproduct under which binaries will be copied.
     * @param cmdLine command line to copy binaries.
     *
     */
    public OvEmbCopyBinariesRqst(String SourceSubproduct, String TargetSubproduct, String cmdLine) {
        m_SourceSubproduct = SourceSubproduct;
        m_TargetSubproduct = TargetSubproduct;
        m_CmdLine = cmdLine;
    }

    /**
     * Returns class Id of the OvEmbCopyBinariesRqst.
     * @exclude
     * @return Class Id
     */
    public int getClassId(){return m_sClassId;}

    /**
     * Get name of the source subproduct.
     * @exclude
     * @return source subproduct name
     */
    public String getSourceSubproduct() {
        return m_SourceSubproduct;
    }

    /**
     * Set new name of source subproduct.
     *
     * @param Value New name of the source subproduct which binaries should be copied.
     */
    public void setSourceSubproduct(String Value) {
        m_SourceSubproduct = Value;
    }

    /**
     * Get name of the target subproduct.
     * @exclude
     * @return target subproduct name
     */
    public String getTargetSubproduct() {
        return m_TargetSubproduct;
    }

    /**
     * Set new name of target subproduct.
     *
     * @param Value New name of the target subproduct under which binaries will be copied.
     */
    public void setTargetSubproduct(String Value) {
        m_TargetSubproduct = Value;
    }

    /**
     * Get command line.
     * @exclude
     * @return command line
     */
    public String getCmdLine() {
        return m_CmdLine;
    }

    /**
     * Set new command line.
     *
     * @param Value New command line to copy binaries.
     */
    public void setCmdLine(String Value) {
        m_CmdLine = Value;
    }

    /**
     * Internal method used for deserialisation only.
     *
     * @exclude
     * @param objectInStream Stream from which the object is read.
     * @exception java.io.IOException Underlying Input/Output error has occured.
     */
    public void read(OvEmbAgentInputStream objectInStream) throws IOException {
        // Fields are read in the same order write() emits them. The leading class id is not read
        // here, so it must already be consumed before this is called.
        m_SourceSubproduct = objectInStream.readString();
        m_TargetSubproduct = objectInStream.readString();
        m_CmdLine = objectInStream.readString();
    }

    /**
     * Internal method used for serialisation only.
     *
     * @exclude
     * @param objectOutStream Stream to which object is written to.
     * @exception java.io.IOException Underlying Input/Output error has occured.
     */
    public void write(OvEmbAgentOutputStream objectOutStream) throws IOException {
        // The class id goes ahead of the fields so a reader can tell the type before calling
        // read(). Any change to the order or number of fields below must be made in read() as
        // well.
        objectOutStream.writeInt(getClassId());

        objectOutStream.writeString(m_SourceSubproduct);
        objectOutStream.writeString(m_TargetSubproduct);
        objectOutStream.writeString(m_CmdLine);
    }

    /**
     * Internal method used for object copying.
     *
     * @exclude
     * @return Shallow copy of the object.
     */
    public Object clone() throws CloneNotSupportedException {
    	// A shallow copy is enough because every field is an immutable String. Setting a field on
    	// the copy never changes the original.
    	return (OvEmbCopyBinariesRqst)super.clone();
    }



    /**
     * String representation of the object.
     *
     * @exclude
     * @return String representation of the object.
     */
    public String toString() {
        // A null field is shown as "null" by string concatenation.
        StringBuffer s = new StringBuffer();
        s.append("OvEmbCopyBinariesRqst:\n");
        s.append("  m_SourceSubproduct: " + m_SourceSubproduct + "\n");
        s.append("  m_TargetSubproduct: " + m_TargetSubproduct + "\n");
        s.append("  m_CmdLine: " + m_CmdLine + "\n");
        s.append("\n");
        return new String(s);
    }
}
