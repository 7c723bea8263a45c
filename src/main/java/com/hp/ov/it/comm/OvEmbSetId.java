package com.hp.ov.it.comm;

import java.io.IOException;

/**
 * <p>
 * <b>Java counterpart of native HP OpC Embedded Performance class.</b>
 */
abstract public class OvEmbSetId extends OvEmbCommObject
{
	/* The standard methods */

	/**
	 * OvEmbSetId instance initializer.
	 */
	public OvEmbSetId() {}

	/**
	 * OvEmbSetId instance initializer.
	 */
	public OvEmbSetId( String l_Id )
	{
		m_Id = l_Id;
	}

	/**
	 * Returns the ID of this object class.
	 */
	abstract public int getClassId();


	/* The generated methods */

	/**
	 * Gets the property <i>Id</i>.
	 */
	public String getId()
	{
		return m_Id;
	}

	/**
	 * Sets the property <i>Id</i>.
	 */
	public void setId( String l_Id )
	{
		m_Id = l_Id;
	}

	/**
	 * Reads the logical inner state from an input stream.
	 */
	public void read( OvEmbAgentInputStream stream )
		throws IOException
	{
		m_Id = stream.readString();
	}

	/**
	 * Writes the logical inner state to an output stream.
	 */
	public void write( OvEmbAgentOutputStream stream )
		throws IOException
	{
		// getClassId comes from the subclass, so one layout carries different ids, e.g. 218 for
		// OvEmbSetAppl and 154 for OvEmbSetInstr.
		stream.writeInt( this.getClassId() );
		stream.writeString( m_Id );
	}

	/**
	 * Creates a new object containing the same logical inner state as this object.
	 */
	public Object clone()
		throws CloneNotSupportedException
	{
		// A shallow copy suffices because both fields are Strings.
		return ( OvEmbSetId ) super.clone();
	}

	/**
	 * Returns a string representation of the object.
	 */
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();

		// whichSubClass has no trailing newline, so the id follows on the same line, e.g.
		// "OvEmbSetInstr  m_Id: 7".
		buffer.append( whichSubClass );
		buffer.append( "  m_Id: " + m_Id + "\n" );
		buffer.append( "\n" );

		return new String( buffer );
	}

	/* The package accessible instance data */

	protected String m_Id;
	protected String whichSubClass = ""; // For ease-of-debug purposes
}
