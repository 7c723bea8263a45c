package com.hp.ov.it.comm;

import java.io.IOException;

/**
 * <p>
 * <b>Java counterpart of native HP OpC Embedded Performance class.</b>
 */
public class OvEmbNodeListRqst extends OvEmbCommObject
{
	/* The standard methods */

	/**
	 * OvEmbNodeListRqst instance initializer.
	 */
	public OvEmbNodeListRqst() {}

	/**
	 * OvEmbNodeListRqst instance initializer.
	 */
	public OvEmbNodeListRqst( String l_Subproduct )
	{
		m_Subproduct = l_Subproduct;
	}

	/**
	 * Returns the ID of this object class.
	 */
	public int getClassId()
	{
		// Class id 40 is written ahead of the subproduct string.
		return m_sClassId;
	}


	/* The generated methods */

	/**
	 * Gets the property <i>Subproduct</i>.
	 */
	public String getSubproduct()
	{
		return m_Subproduct;
	}

	/**
	 * Sets the property <i>Subproduct</i>.
	 */
	public void setSubproduct( String l_Subproduct )
	{
		m_Subproduct = l_Subproduct;
	}

	/**
	 * Reads the logical inner state from an input stream.
	 */
	public void read( OvEmbAgentInputStream stream )
		throws IOException
	{
		// Only the subproduct string is read. The class id that write puts before it is not
		// consumed in this method.
		m_Subproduct = stream.readString();
	}

	/**
	 * Writes the logical inner state to an output stream.
	 */
	public void write( OvEmbAgentOutputStream stream )
		throws IOException
	{
		stream.writeInt( this.getClassId() );
		stream.writeString( m_Subproduct );
	}

	/**
	 * Creates a new object containing the same logical inner state as this object.
	 */
	public Object clone()
		throws CloneNotSupportedException
	{
		// A shallow copy suffices because the only field is an immutable String.
		return ( OvEmbNodeListRqst ) super.clone();
	}

	/**
	 * Returns a string representation of the object.
	 */
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();

		buffer.append( "OvEmbNodeListRqst:\n" );
		buffer.append( "  m_Subproduct: " + m_Subproduct + "\n" );
		buffer.append( "\n" );

		return new String( buffer );
	}

	/* The instance data */

	private String m_Subproduct;

	/* The internal instance constants */

	private static final int m_sClassId = 40;
}
