package com.hp.ov.it.comm;

import java.io.IOException;

/**
* OvEmbApplGrpMember is a class for storing application group members on the appl agent system.
* The class implements OvEmbComparable.
* <p>
* Class Id: 326
* <p>
* <pre>
* Application:
*  m_ServiceName           OvEmbString_t
*  m_Type                  OvEmbInt_t
*  m_Id                    OvEmbString_t
*  m_Description           OvEmbString_t
*  m_Command               OvEmbString_t
*  m_CommandParm           OvEmbString_t
*  m_User                  OvEmbString_t
*  m_StartInTerminal       OvEmbByte_t
*  </pre>
*/
public class OvEmbApplGrpMember extends OvEmbCommObject implements OvEmbComparable
{

/** overwriting class ID */
	protected int m_sClassId = 326;

/** name */
	protected String m_Name;
/** Type of the member */
	protected int m_Type;
/** application ID */
	protected String m_Id;
/** application description */
	protected String m_Descr;
/** command */
	protected String m_Cmd;
/** command parameters */
	protected String m_CmdParms;
/** Execution user. */
	protected String m_User;
/**
* startInTerm flag
*/
	protected byte m_StartInTerm;

/** Create application group member without initializing any of its data members.*/
	public OvEmbApplGrpMember()
	{
	}

/** Creates application group member.
* Parameters:
*<ul>
* <li>name
* <li>type
* <li>id
* <li>description
* <li>command
* <li>command parms
* <li>user
* <li>start in term
* </ul>
*/
	public OvEmbApplGrpMember(String inName, int inType, String inId,
		String inDescr, String inCmd, String inCmdParm, String inUser,
		byte inStartInTerm)
	{
		m_Name = inName;
		m_Type = inType;
		m_Id = inId;
		m_Descr = inDescr;
		m_Cmd = inCmd;
		m_CmdParms = inCmdParm;
		m_User = inUser;
		m_StartInTerm = inStartInTerm;
	}

	public int getClassId()
	{
		// This is 326 here and 329 in OvEmbApplGrpMember2. write puts the value in front of all
		// fields.
		return m_sClassId;
	}

/** Returns service name. */
	public String getName()
	{
		return m_Name;
	}

	public void setName(String inName)
	{
		m_Name = inName;
	}

/** Returns application type
*@return type of the member
*/
	public int getType()
	{
		return m_Type;
	}

	public void setType(int inType)
	{
		m_Type = inType;
	}

/**
* Returns application ID.
* @return application identifier
*/
	public String getId()
	{
		return m_Id;
	}

	public void setId(String inId)
	{
		m_Id = inId;
	}

/** Returns application description.
* @return application description
*/
	public String getDescr()
	{
		return m_Descr;
	}

	public void setDescr(String inDescr)
	{
		m_Descr = inDescr;
	}
/** Returns command
* @return command
*/
	public String getCmd()
	{
		return m_Cmd;
	}

	public void setCmd(String inCmd)
	{
		m_Cmd = inCmd;
	}
/** Returns application command arguments.
* @return command parameters
*/
	public String getCmdParms()
	{
		return m_CmdParms;
	}

	public void setCmdParms(String inCmdParm)
	{
		m_CmdParms = inCmdParm;
	}
/** Returns user who executes the application.
* @return user name who executes the command
*/
	public String getUser()
	{
		return m_User;
	}

	public void setUser(String inUser)
	{
		m_User = inUser;
	}
/** Returns startInTerm flag.
* @return startInTerm flag
*/
	public byte getStartInTerm()
	{
		return m_StartInTerm;
	}

	public void setStartInTerm(byte inStartInTerm)
	{
		m_StartInTerm = inStartInTerm;
	}

	public void read(OvEmbAgentInputStream in)
		throws IOException
	{
		// Fields are read in the order write emits them after the class id. This method does not
		// consume the class id itself.
		m_Name = in.readString();
		m_Type = in.readInt();
		m_Id = in.readString();
		m_Descr = in.readString();
		m_Cmd = in.readString();
		m_CmdParms = in.readString();
		m_User = in.readString();
		m_StartInTerm = in.readByte();
	}

	public void write(OvEmbAgentOutputStream out)
		throws IOException
	{
		// The class id goes first, ahead of the fields. read starts after it with m_Name, so the
		// order below must match read field for field.
		out.writeInt(getClassId());
		out.writeString(m_Name);
		out.writeInt(m_Type);
		out.writeString(m_Id);
		out.writeString(m_Descr);
		out.writeString(m_Cmd);
		out.writeString(m_CmdParms);
		out.writeString(m_User);
		out.writeByte(m_StartInTerm);
	}

/** A clone of the application group member will be created. */
	public Object clone()
		throws CloneNotSupportedException
	{
		// Every field is a primitive or an immutable String, so the copy needs no further field
		// copying.
		OvEmbApplGrpMember cloned = (OvEmbApplGrpMember) super.clone();
		return cloned;
	}

	public String toString()
	{
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("OvEmbApplGrpMember:\n");
		strBuf.append("  m_Name: " + m_Name + "\n");
		strBuf.append("  m_Type: " + m_Type + "\n");
		strBuf.append("  m_Id: " + m_Id + "\n");
		strBuf.append("  m_Descr: " + m_Descr + "\n");
		strBuf.append("  m_Cmd: " + m_Cmd + "\n");
		strBuf.append("  m_CmdParms: " + m_CmdParms + "\n");
		strBuf.append("  m_User: " + m_User + "\n");
		strBuf.append("  m_StartInTerm: " + m_StartInTerm + "\n");
		strBuf.append("\n");
		return new String(strBuf);
	}

/* Compares this object with the specified Object for order by name. Returns a negative
* integer, zero, or a positive integer as this Object is less than, equal to,
* or greater than the specified Object.
* @param inCompareTo Object which is to be compared with
* @return number < 0 when this object is less than inCompareTo, 0 when they are equal, number > 0 otherwise
* @throws ClassCastException if inCompareTo is not an object of this-object's class
*/
	public int compareTo(Object inCompareTo) throws ClassCastException
	{
		// Members are ordered by name only. A null name on either side throws
		// NullPointerException. A subclass instance such as OvEmbApplGrpMember2 is accepted.
		// Anything else, including null, throws ClassCastException.
		if (inCompareTo instanceof OvEmbApplGrpMember)
		return this.getName().compareTo(((OvEmbApplGrpMember) inCompareTo).getName());
		else
		throw new ClassCastException();
	}
}
