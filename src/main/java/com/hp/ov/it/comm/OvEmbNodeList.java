package com.hp.ov.it.comm;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * <p>
 * <b>Java counterpart of native HP OpC Embedded Performance class.</b>
 */
public class OvEmbNodeList extends OvEmbCommObject
{
	/* The standard methods */

	/**
	 * OvEmbNodeList instance initializer.
	 */
	public OvEmbNodeList() {}

	/**
	 * OvEmbNodeList instance initializer.
	 */
	public OvEmbNodeList( Vector l_ClusterInfoList )
	{
		m_ClusterInfoList = l_ClusterInfoList;
	}

	/**
	 * Returns the ID of this object class.
	 */
	public int getClassId()
	{
		return m_sClassId;
	}


	/* The generated methods */

	/**
	 * Gets the property <i>ClusterInfoList</i>.
	 */
	public Vector getClusterInfoList()
	{
		return m_ClusterInfoList;
	}

	/**
	 * Sets the property <i>ClusterInfoList</i>.
	 */
	public void setClusterInfoList( Vector l_ClusterInfoList )
	{
		m_ClusterInfoList = l_ClusterInfoList;
	}

	/**
	 * Reads the logical inner state from an input stream.
	 */
	public void read( OvEmbAgentInputStream stream )
		throws IOException
	{
		// A count of zero or less reads no elements. Elements are appended to whatever the list
		// already holds.
		int listSize = stream.readInt();

		// Each element comes with its own class id and is built by the factory. Anything other
		// than an OvEmbClusterInfo fails the cast with ClassCastException.
		while ( listSize > 0 )
		{
			// Narrowing needed
			OvEmbClusterInfo objElm = ( OvEmbClusterInfo )( OvEmbCommObjectFactory.getInstance().read( stream ) );

			m_ClusterInfoList.addElement( objElm );
			listSize--;
		}
	}

	/**
	 * Writes the logical inner state to an output stream.
	 */
	public void write( OvEmbAgentOutputStream stream )
		throws IOException
	{
		stream.writeInt( this.getClassId() );
		// The count goes before the elements, matching the count that read takes first. Each
		// element then writes its own class id.
		stream.writeInt( m_ClusterInfoList.size() );

		// Going to the interface is OK
		Enumeration e = m_ClusterInfoList.elements();

		while ( e.hasMoreElements() )
		{
			( ( OvEmbClusterInfo )( e.nextElement() ) ).write( stream );
		}
	}

	/**
	 * Creates a new object containing the same logical inner state as this object.
	 */
	public Object clone()
		throws CloneNotSupportedException
	{
		OvEmbNodeList obj = ( OvEmbNodeList ) super.clone();

		// Elements are cloned one by one, so the copy shares neither the vector nor its entries
		// with this object.
		obj.m_ClusterInfoList = new Vector();

		// Going to the interface is OK
		Enumeration e = m_ClusterInfoList.elements();

		while ( e.hasMoreElements() )
		{
			obj.m_ClusterInfoList.addElement( ( ( OvEmbCommObject ) e.nextElement() ).clone() );
		}
		return obj;
	}

	/**
	 * Returns a string representation of the object.
	 */
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();

		buffer.append( "OvEmbNodeList:\n" );
		buffer.append( "  m_ClusterInfoList: " + m_ClusterInfoList + "\n" );
		buffer.append( "\n" );

		return new String( buffer );
	}

	/* The instance data */

	private Vector m_ClusterInfoList = new Vector();

	/* The internal instance constants */

	private static final int m_sClassId = 168;
}
