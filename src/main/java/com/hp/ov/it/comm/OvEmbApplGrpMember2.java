package com.hp.ov.it.comm;

import java.io.IOException;

/** OvEmbApplGrpMember2 is a class for storing application group members on the appl agent system.
* The class extends OvEmbApplGrpMember.
* <p>
* Class Id: 329
* <br>
*<pre>
*  m_ServiceName  	OvEmbString_t
*  m_Type			OvEmbInt_t
*  m_Id			OvEmbString_t
*  m_Description   	OvEmbString_t
*  m_Command		OvEmbString_t
*  m_CommandParm	OvEmbString_t
*  m_User			OvEmbString_t
*  m_StartInTerminal	OvEmbByte_t
*  m_Label			OvEmbString_t
*  m_Passwd		OvEmbString_t
*  </pre>
*/ 
public class OvEmbApplGrpMember2 extends OvEmbApplGrpMember
{
/** A label or short description of the application. */
	private String m_Label;
/** password */
	private String m_Passwd;

/** Create application group member2 without initializing any of its data members.*/
	public OvEmbApplGrpMember2()
	{
		// Replaces the 326 from the parent's field initializer.
		m_sClassId = 329;
	}

/** Creates application group member2.
* Parameters:
*<ul>
* <li>name
* <li>type
* <li>id
* <li>description
* <li>command
* <li>command parms
* <li>user
* <li>start in terminal
* <li>label
* <li>password
* </ul>
*/
	public OvEmbApplGrpMember2(String inName, int inType, String inId,
		String inDescription, String inCmd, String inCmdParms, String inUser,
		byte inStartInTerm, String inLabel, String inPasswd)
	{
		super(inName, inType, inId, inDescription, inCmd, inCmdParms, inUser, inStartInTerm);
		m_Label = inLabel;
		m_Passwd = inPasswd;
		// Must follow super(...), because the field initializer that sets 326 runs during the
		// parent constructor.
		m_sClassId = 329;
	}

	public String getLabel()
	{
		return m_Label;
	}

	public void setLabel(String inLabel)
	{
		m_Label = inLabel;
	}

	public String getPasswd()
	{
		return m_Passwd;
	}

	public void setPasswd(String inPasswd)
	{
		m_Passwd = inPasswd;
	}

	public void read(OvEmbAgentInputStream in)
		throws IOException
	{
		// Parent fields come first, then label and password, mirroring write.
		super.read(in);
		m_Label	= in.readString();
		m_Passwd	= in.readString();
	}

	public void write(OvEmbAgentOutputStream out)
		throws IOException
	{
		// super.write also writes getClassId(), which returns 329 here, ahead of every parent
		// field.
		super.write(out);
		out.writeString(m_Label);
		out.writeString(m_Passwd);
	}

/** A clone of the application group member2 will be created. */
	public Object clone()
		throws CloneNotSupportedException
	{
		// Label and password are immutable Strings, so the parent's copy needs no extra work.
		OvEmbApplGrpMember2 cloned = (OvEmbApplGrpMember2) super.clone();
		return cloned;
	}

	public String toString()
	{
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("OvEmbApplGrpMember2:\n");
		strBuf.append(" \tm_sClassId: " + m_sClassId + "\n");
		strBuf.append("\tsuper class: " + super.toString() + "\n");
		strBuf.append("\tm_Label: " + m_Label + "\n");
		strBuf.append("\tm_Passwd: " + (m_Passwd == null ? "null" : "********") + "\n");
		strBuf.append("\n");
		return new String(strBuf);
	}

}
