package com.hp.ov.it.comm;

import java.io.IOException;

/**
 * <p>
 * <b>Java counterpart of native HP OpC Embedded Performance class.</b>
 */
public class OvEmbSession extends OvEmbCommObject
{
	/* The standard methods */

	/**
	 * OvEmbSession instance initializer.
	 */
	public OvEmbSession() {}

	/**
	 * OvEmbSession instance initializer.
	 */
	public OvEmbSession( int l_SequenceNumber )
	{
		m_SequenceNumber = l_SequenceNumber;
	}

	/**
	 * Returns the ID of this object class.
	 */
	public int getClassId()
	{
		// Class id 188 and the sequence number make up the two ints on the wire.
		return m_sClassId;
	}


	/* The generated methods */

	/**
	 * Gets the property <i>SequenceNumber</i>.
	 */
	public int getSequenceNumber()
	{
		return m_SequenceNumber;
	}

	/**
	 * Sets the property <i>SequenceNumber</i>.
	 */
	public void setSequenceNumber( int l_SequenceNumber )
	{
		m_SequenceNumber = l_SequenceNumber;
	}

	/**
	 * Reads the logical inner state from an input stream.
	 */
	public void read( OvEmbAgentInputStream stream )
		throws IOException
	{
		// Only the sequence number is read. The class id that write puts before it is not consumed
		// here.
		m_SequenceNumber = stream.readInt();
	}

	/**
	 * Writes the logical inner state to an output stream.
	 */
	public void write( OvEmbAgentOutputStream stream )
		throws IOException
	{
		stream.writeInt( this.getClassId() );
		stream.writeInt( m_SequenceNumber );
	}

	/**
	 * Creates a new object containing the same logical inner state as this object.
	 */
	public Object clone()
		throws CloneNotSupportedException
	{
		// A shallow copy suffices for a single int field.
		return ( OvEmbSession ) super.clone();
	}

	/**
	 * Returns a string representation of the object.
	 */
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();

		buffer.append( "OvEmbSession:\n" );
		buffer.append( "  m_SequenceNumber: " + m_SequenceNumber + "\n" );
		buffer.append( "\n" );

		return new String( buffer );
	}

	/* The instance data */

	private int m_SequenceNumber;

	/* The internal instance constants */

	private static final int m_sClassId = 188;
}
