/*
 * Holds one entry of a template's condition list, a condition name and an int type, exchanged with
 * the agent under class id 259. read takes the name string and then the type int, and write emits
 * the class id followed by the same two fields in that order. It also keeps a reference to a
 * property dialog for the client UI. That reference is never written or read, and toString leaves
 * it out.
 */
package com.hp.ov.it.comm;

import com.hp.ov.it.ui.OvEmbTemplCondPropDialog;

import java.io.IOException;

/**
 * <p>
 * Communication protocol equivalent for the OvEmbCondListElem class
 */
public class OvEmbCondListElem extends com.hp.ov.it.comm.OvEmbCommObject
{
	///////////////////////////////////////////////////////////////
	// CommObject class identifier

	/**
	 * <p>
     * Unique id used to identify the class to the agent
	 */
	private static final int m_sClassId = 259;

	///////////////////////////////////////////////////////////////
	// data members

	/**
	 * <p>
	 * Name of the condition
	 */
	private String m_CondName;

	/**
	 * <p>
	 * Type of the object
	 */
	private int	m_Type;

	//////////////
	// property dialog associated with this condition
	private OvEmbTemplCondPropDialog p_PropDialog;
	
	///////////////////////////////////////////////////////
	// constructor

	public OvEmbCondListElem()
	{
	}

	/**
	 * Builds entries locally; the no-argument constructor is the one the factory prototype uses
	 * before read fills it.
	 */
	public OvEmbCondListElem( String condName, int type )
	{
		m_CondName = condName;	
		m_Type= type;
	}

	///////////////////////////////////////////////////////
	// getClassId

	public int getClassId()
	{
		return m_sClassId;
	}

	///////////////////////////////////////////////////////
	// data accessors

	public String getCondName()
	{
		return m_CondName;
	}

	public void setCondName(String condName)
	{
		m_CondName = condName;	
	}

	public int getType()
	{
		return m_Type;
	}

	public void setType(int type)
	{
		m_Type= type;
	}
	
	///////////////////////////////////////////////////////
	// read

	public void read(OvEmbAgentInputStream is) throws IOException
	{
		// Must mirror write after its class id: the string first, then the int, because the
		// factory has already consumed the id.
		m_CondName= is.readString();
		m_Type= is.readInt();
	}

	///////////////////////////////////////////////////////
	// write

	public void write(OvEmbAgentOutputStream os) throws IOException
	{
		os.writeInt(getClassId());
		os.writeString(m_CondName);
		os.writeInt(m_Type);
	}

	/////////////////////////////////////////////////////////
	// clone

	public Object clone() throws CloneNotSupportedException 
	{
		OvEmbCondListElem newObject;

		// Shallow copy: the clone shares the name string and the same property dialog reference as
		// this entry.
		newObject = (OvEmbCondListElem) super.clone();

		return newObject;
	}

	/////////////////////////////////////////////////////////
	// toString

	public String toString()
	{
		StringBuffer output = new StringBuffer();

		output.append( "OvEmbCondListElem:\n" );

		String p = "  m_CondName: " + m_CondName + "\n";
		output.append(p);

		p = "  m_Type: " + m_Type + "\n";
		output.append(p);

		output.append("\n");
		return new String(output);
	}
	
	///////////////////////////////////////////////////////////////
	// property dialog accessors
	////////////////////////////////////////////////////////////////
	
	public void setPointerToPropDialog( OvEmbTemplCondPropDialog dialog)
	{
		// Kept only on the client side; any copy made by clone points to the same dialog.
		p_PropDialog= dialog;		
	}

	public OvEmbTemplCondPropDialog getPointerToPropDialog()
	{
		return p_PropDialog;		
	}
	
	////////////////////////////////////////////////////////////////
	
}
