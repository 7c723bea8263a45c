package com.hp.ov.it.comm;

import java.io.IOException;

/**
 * <p>
 * <b>Java counterpart of native HP OpC Embedded Performance class.</b>
 * <p>
 * The request carries no parameters, so reading it consumes nothing
 * and writing it only writes the class id.
 */
public class OvEmbSessionRqst extends OvEmbCommObject
{
	/* The standard methods */

	/**
	 * OvEmbSessionRqst instance initializer.
	 */
	public OvEmbSessionRqst() {}

	/**
	 * Returns the ID of this object class.
	 */
	public int getClassId()
	{
		return m_sClassId;
	}


	/* The generated methods */

	/**
	 * Reads the logical inner state from an input stream.
	 */
	public void read( OvEmbAgentInputStream stream )
		throws IOException {}

	/**
	 * Writes the logical inner state to an output stream.
	 */
	public void write( OvEmbAgentOutputStream stream )
		throws IOException
	{
		// Class id 60 is the whole message, and read consumes nothing to match.
		stream.writeInt( this.getClassId() );
	}

	/**
	 * Creates a new object containing the same logical inner state as this object.
	 */
	public Object clone()
		throws CloneNotSupportedException
	{
		// There are no instance fields, so the inherited copy is complete.
		return ( OvEmbSessionRqst ) super.clone();
	}

	/**
	 * Returns a string representation of the object.
	 */
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();

		buffer.append( "OvEmbSessionRqst:\n" );
		buffer.append( "\n" );

		return new String( buffer );
	}

	/* The internal instance constants */

	private static final int m_sClassId = 60;
}
