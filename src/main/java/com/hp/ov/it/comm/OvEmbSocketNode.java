package com.hp.ov.it.comm;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.StringTokenizer;

/**
 * <p>
 * Encapsulates a HP OpC Embedded Performance socket node, which is a
 * fully qualified host name plus an associated TCP port.
 */
public class OvEmbSocketNode
	implements OvEmbNode
{

	public class SocketRef
	{
		public Socket socket;
	}

	/**
	 * The holder is shared with every link created here, so clearing or replacing the socket
	 * through it is seen by the node and its links alike.
	 */
	private SocketRef m_socketRef = new SocketRef();

	public synchronized void invalidateSocket()
	{
		// The next createCommLink then opens a fresh connection.
		m_socketRef.socket = null;
	}

	/* The public instance methods */

	/**
	 * Constructor.
	 */
	public OvEmbSocketNode( String label,
				String host,
				int port )
	{
		m_label = label;
		m_host = host;
		m_port = port;
	}

	/**
	 * Gets the node label.
	 */
	public synchronized String getLabel()
	{
		return m_label;
	}

	/**
	 * Gets a short label for the node. Typically the host or node name,
	 * without the domain extension.
	 */
	public synchronized String getShortLabel()
	{
		// Returns the text up to the first dot, e.g. "alpha.beta.gamma" gives "alpha". A label
		// that is empty or all dots has no token, and nextToken throws NoSuchElementException.
		return ( new StringTokenizer( m_label, "." ) ).nextToken();
	}

	/**
	 * Gets the node host.
	 */
	public synchronized String getHost()
	{
		return m_host;
	}

	/**
	 * Gets the socket's port.
	 */
	public synchronized int getPort()
	{
		return m_port;
	}

	/* The implementation of OvEmbNode */

	/**
	 * Creates a communication link to the HP OpC agent on the node,
	 * opening a TCP client connection if none is cached.
	 */
	public synchronized OvEmbCommLink createCommLink()
		throws CommLinkCreationException
	{
		try
		{
			// One socket is reused for every link until invalidateSocket clears it.
			if ( m_socketRef.socket == null )
			{
				m_socketRef.socket = new Socket( m_host, m_port );
			}

			// The authentication id is copied into the link when it is created, so a later
			// setAuthenticationId does not affect existing links.
			return new OvEmbSocketCommLink( m_authenticationId,
							m_socketRef );
		}
		catch ( UnknownHostException e )
		{ /* Cannot determine the host address */

			// This catch is listed before IOException because UnknownHostException extends it.
			// Both cases end as CommLinkCreationException without the cause.
			throw new CommLinkCreationException();
		}
		catch ( IOException e )
		{ /* Failure creating socket */

			throw new CommLinkCreationException();
		}
	}

	/**
	 * Sets the id for the client connection to this
	 * node. Provides a means of distinguishing different
	 * clients running on this node.
	 */
	public synchronized void setAuthenticationId( int id )
	{
		m_authenticationId = id;
	}

	/**
	 * Determines whether this object is equal to the given object.
	 * The host addresses (as returned by name lookup)
	 * are compared for equality.
	 */
	public synchronized boolean equals( Object o )
	{
		try
		{
			if ( !( o instanceof OvEmbSocketNode ) )
			{
				return false;
			}

			// Equality is by resolved address, so different names for one address are equal. The
			// port is not compared, and a failed lookup on either side gives false.
			InetAddress ia = InetAddress.getByName(
							 ( (OvEmbSocketNode) o ).m_host );

			return
				InetAddress.getByName(
					m_host ).equals( ia );
		}
		catch ( UnknownHostException e )
		{
			return false;
		}
	}

	/**
	 * Returns a hash code representing (part of) the value of
	 * this object. Equal objects return the same hash code.
	 */
	public synchronized int hashCode()
	{
		try
		{
			return
				InetAddress.getByName(
					m_host ).hashCode();
		}
		catch ( UnknownHostException e )
		{
			// A failed lookup gives 1. Such a node never equals another, so the shared value keeps
			// the equals contract.
			return 1;
		}
	}

	/* The private instance data */

	private String m_label;
	private String m_host;
	private int m_port;
	private int m_authenticationId;
}
