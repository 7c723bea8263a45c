package com.hp.ov.it.comm;

import java.io.IOException;

/**
 * This class is used to request the execution of an action, with the subproduct, display,
 * additional parameters and user credentials to use.
 */
public class OvEmbExecActionRqst extends OvEmbCommObject {
	/**
	 * Written first by write() to tag this request type on the stream. Changing it changes the
	 * wire format.
	 */
	private static final int m_sClassId = 46;


    /**
     * None of the six fields is checked for null or empty before it is stored or written.
     */
    private String m_ApplId;
    private String m_Subproduct;
    private String m_Display;
    private String m_AddParms;
    private String m_User;
    private String m_Passwd;

    /**
     * Default constructor for OvEmbExecActionRqst class.
     */
    public OvEmbExecActionRqst() {
    }

    /**
     * Constructor for OvEmbExecActionRqst class.
     * Used internally to create an instance of the OvEmbExecActionRqst class.
     * @exclude
     *
     * @param ApplId Application Id.
     * @param Subproduct Subproduct Name.
     * @param Display Display.
     * @param AddParms Additional parameters.
     * @param User User name.
     * @param Passwd User password.
     *
     */
    public OvEmbExecActionRqst(String ApplId, String Subproduct, String Display, String AddParms, String User, String Passwd) {
        m_ApplId = ApplId;
        m_Subproduct = Subproduct;
        m_Display = Display;
        m_AddParms = AddParms;
        m_User = User;
        m_Passwd = Passwd;
    }

    /**
     * Returns class Id of the OvEmbExecActionRqst.
     * @exclude
     * @return Class Id
     */
    public int getClassId(){return m_sClassId;}

	public String getApplId() { 
	     return m_ApplId;
    }
	public void setApplId(String Value) { 
	     m_ApplId = Value;
    }

	public String getSubproduct() { 
	     return m_Subproduct;
    }
	public void setSubproduct(String Value) { 
	     m_Subproduct = Value;
    }

	public String getDisplay() { 
	     return m_Display;
    }
	public void setDisplay(String Value) { 
	     m_Display = Value;
    }

	public String getAddParms() { 
	     return m_AddParms;
    }
	public void setAddParms(String Value) { 
	     m_AddParms = Value;
    }

	public String getUser() { 
	     return m_User;
    }
	public void setUser(String Value) { 
	     m_User = Value;
    }

	/**
	 * User name and password are held and written as given, with no transformation.
	 */
	public String getPasswd() { 
	     return m_Passwd;
    }
	public void setPasswd(String Value) { 
	     m_Passwd = Value;
    }


    /**
     * Internal method used for deserialisation only.
     *
     * @exclude
     * @param objectInStream Stream from which the object is read.
     * @exception java.io.IOException Underlying Input/Output error has occured.
     */
    public void read(OvEmbAgentInputStream objectInStream) throws IOException {
        // Six strings, read in the same order write() emits them. Adding, removing or reordering a
        // field must be done in both methods. The class id is not read here.
        m_ApplId = objectInStream.readString();
        m_Subproduct = objectInStream.readString();
        m_Display = objectInStream.readString();
        m_AddParms = objectInStream.readString();
        m_User = objectInStream.readString();
        m_Passwd = objectInStream.readString();
    }

    /**
     * Internal method used for serialisation only.
     *
     * @exclude
     * @param objectOutStream Stream to which object is written to.
     * @exception java.io.IOException Underlying Input/Output error has occured.
     */
    public void write(OvEmbAgentOutputStream objectOutStream) throws IOException {
        // Class id first, then the six strings in constructor order.
        objectOutStream.writeInt(getClassId());

        objectOutStream.writeString(m_ApplId);
        objectOutStream.writeString(m_Subproduct);
        objectOutStream.writeString(m_Display);
        objectOutStream.writeString(m_AddParms);
        objectOutStream.writeString(m_User);
        objectOutStream.writeString(m_Passwd);
    }

    /**
     * Internal method used for object copying.
     *
     * @exclude
     * @return Shallow copy of the object.
     */
    public Object clone() throws CloneNotSupportedException {
    	// A shallow copy is enough because all fields are immutable Strings.
    	return (OvEmbExecActionRqst)super.clone();
    }



    /**
     * String representation of the object.
     *
     * @exclude
     * @return String representation of the object.
     */
    public String toString() {
        // Null fields are shown as "null" by string concatenation.
        StringBuffer s = new StringBuffer();
        s.append("OvEmbExecActionRqst:\n");
        s.append("  m_ApplId: " + m_ApplId + "\n");
        s.append("  m_Subproduct: " + m_Subproduct + "\n");
        s.append("  m_Display: " + m_Display + "\n");
        s.append("  m_AddParms: " + m_AddParms + "\n");
        s.append("  m_User: " + m_User + "\n");
        s.append("  m_Passwd: " + (m_Passwd == null ? "null" : "********") + "\n");
        s.append("\n");
        return new String(s);
    }
}
