package com.hp.ov.it.comm;

import java.io.IOException;

/**
 * <p>
 * <b>Java counterpart of native HP OpC Embedded Performance class.</b>
 */
public class OvEmbMessageSummary extends OvEmbCommObject
{
	/* The standard methods */

	/**
	 * OvEmbMessageSummary instance initializer.
	 */
	public OvEmbMessageSummary() {}

	/**
	 * OvEmbMessageSummary instance initializer.
	 */
	public OvEmbMessageSummary( int l_NumUnknown,
				       int l_NumNormal,
				       int l_NumWarning,
				       int l_NumMinor,
				       int l_NumMajor,
				       int l_NumCritical
				       )
	{
		// Counts are stored as given, with no range check, so negative values pass to write
		// unchanged.
		m_NumUnknown = l_NumUnknown;
		m_NumNormal = l_NumNormal;
		m_NumWarning = l_NumWarning;
		m_NumMinor = l_NumMinor;
		m_NumMajor = l_NumMajor;
		m_NumCritical = l_NumCritical;
	}

	/**
	 * Returns the ID of this object class.
	 */
	public int getClassId()
	{
		// Written as the first int by write so the receiving side can tell which class follows;
		// 129 for this class.
		return m_sClassId;
	}


	/* The generated methods */

	/**
	 * Gets the property <i>NumUnknown</i>.
	 */
	public int getNumUnknown()
	{
		return m_NumUnknown;
	}

	/**
	 * Sets the property <i>NumUnknown</i>.
	 */
	public void setNumUnknown( int l_NumUnknown )
	{
		m_NumUnknown = l_NumUnknown;
	}

	/**
	 * Gets the property <i>NumNormal</i>.
	 */
	public int getNumNormal()
	{
		return m_NumNormal;
	}

	/**
	 * Sets the property <i>NumNormal</i>.
	 */
	public void setNumNormal( int l_NumNormal )
	{
		m_NumNormal = l_NumNormal;
	}

	/**
	 * Gets the property <i>NumWarning</i>.
	 */
	public int getNumWarning()
	{
		return m_NumWarning;
	}

	/**
	 * Sets the property <i>NumWarning</i>.
	 */
	public void setNumWarning( int l_NumWarning )
	{
		m_NumWarning = l_NumWarning;
	}

	/**
	 * Gets the property <i>NumMinor</i>.
	 */
	public int getNumMinor()
	{
		return m_NumMinor;
	}

	/**
	 * Sets the property <i>NumMinor</i>.
	 */
	public void setNumMinor( int l_NumMinor )
	{
		m_NumMinor = l_NumMinor;
	}

	/**
	 * Gets the property <i>NumMajor</i>.
	 */
	public int getNumMajor()
	{
		return m_NumMajor;
	}

	/**
	 * Sets the property <i>NumMajor</i>.
	 */
	public void setNumMajor( int l_NumMajor )
	{
		m_NumMajor = l_NumMajor;
	}

	/**
	 * Gets the property <i>NumCritical</i>.
	 */
	public int getNumCritical()
	{
		return m_NumCritical;
	}

	/**
	 * Sets the property <i>NumCritical</i>.
	 */
	public void setNumCritical( int l_NumCritical )
	{
		m_NumCritical = l_NumCritical;
	}

	/**
	 * Reads the logical inner state from an input stream.
	 */
	public void read( OvEmbAgentInputStream stream )
		throws IOException
	{
		// The class id is not read here. The six counts follow in the exact order write emits
		// them, so reordering one side alone shifts every later field.
		m_NumUnknown = stream.readInt();
		m_NumNormal = stream.readInt();
		m_NumWarning = stream.readInt();
		m_NumMinor = stream.readInt();
		m_NumMajor = stream.readInt();
		m_NumCritical = stream.readInt();
	}

	/**
	 * Writes the logical inner state to an output stream.
	 */
	public void write( OvEmbAgentOutputStream stream )
		throws IOException
	{
		// Seven ints in all: the class id, then Unknown, Normal, Warning, Minor, Major and
		// Critical.
		stream.writeInt( this.getClassId() );
		stream.writeInt( m_NumUnknown );
		stream.writeInt( m_NumNormal );
		stream.writeInt( m_NumWarning );
		stream.writeInt( m_NumMinor );
		stream.writeInt( m_NumMajor );
		stream.writeInt( m_NumCritical );
	}

	/**
	 * Creates a new object containing the same logical inner state as this object.
	 */
	public Object clone()
		throws CloneNotSupportedException
	{
		// A shallow copy suffices because every field is a primitive int.
		return ( OvEmbMessageSummary ) super.clone();
	}

	/**
	 * Returns a string representation of the object.
	 */
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();

		// One field per line, then a blank line closing the block.
		buffer.append( "OvEmbMessageSummary:\n" );
		buffer.append( "  m_NumUnknown: " + m_NumUnknown + "\n" );
		buffer.append( "  m_NumNormal: " + m_NumNormal + "\n" );
		buffer.append( "  m_NumWarning: " + m_NumWarning + "\n" );
		buffer.append( "  m_NumMinor: " + m_NumMinor + "\n" );
		buffer.append( "  m_NumMajor: " + m_NumMajor + "\n" );
		buffer.append( "  m_NumCritical: " + m_NumCritical + "\n" );
		buffer.append( "\n" );

		return new String( buffer );
	}

	/* The instance data */

	private int m_NumUnknown;
	private int m_NumNormal;
	private int m_NumWarning;
	private int m_NumMinor;
	private int m_NumMajor;
	private int m_NumCritical;

	/* The internal instance constants */

	private static final int m_sClassId = 129;
}
