package com.hp.ov.it.comm;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Enumeration;
import java.util.Vector;

/**
 * The nodes reachable through an OpenView Embedded Performance
 * Agent: either the single given node, or the nodes of the
 * cluster the agent reports.
 */
public class OvEmbSocketNodes
	implements OvEmbNodes
{
	/**
	 *
	 * It's up to the agent node to know about (the correct) port.
	 */
	public static final int ITO_PORT = 4348;

	/**
	 * Thrown by the constructor if the agent is not available.
	 */
	public static class AgentUnavailable extends Exception
	{
		public AgentUnavailable( String reason )
		{
			super( reason );
		}
	}

	/**
	 * Constructor.
	 *
	 * @param node the initial node.
	 * @exception AgentUnavailable if the agent cannot be contacted or reports an error.
	 */
	public OvEmbSocketNodes( OvEmbSocketNode node )
		throws AgentUnavailable
	{
		OvEmbCommLink link;
		OvEmbCommException exc = null;

		try
		{
			// Uses the node's cached socket or opens one. A failure to connect becomes
			// AgentUnavailable.
			link = node.createCommLink();
		}
		catch ( OvEmbNode.CommLinkCreationException e )
		{
			throw new AgentUnavailable( "Could not contact the agent on " + node.getHost() + ":" + ITO_PORT );
		}

		try
		{
			try
			{
				OvEmbNodeList nodeList = link.getNodeList( "<*>" );

				// An empty cluster list means a single node, and the given node becomes the only
				// entry.
				if ( nodeList.getClusterInfoList().size() < 1 )
				{
					m_cluster = false;
					m_nodes.addElement( node );

					// This return still runs the finally block, so the link is closed on this path
					// too.
					return;
				}

				m_cluster = true;

				String host = node.getHost();
				InetAddress addr = InetAddress.getByName( host );

				// Update the cluster name, and fill in the nodes

				OvEmbClusterInfo cinfo =
					( OvEmbClusterInfo ) nodeList.getClusterInfoList().elementAt( 0 );

				// Only the first cluster entry is used; any further entries are ignored.
				m_clusterName = cinfo.getVirtName();
				Enumeration enums = cinfo.getHostList().elements();

				while ( enums.hasMoreElements() )
				{
					String name = ( String ) enums.nextElement();

					// A host that resolves to the given node's address reuses that node object,
					// keeping its authentication id and cached socket.
					if ( InetAddress.getByName( name )
						.equals( addr ) )
					{
						m_nodes.addElement( node );

						continue;
					}

					// Other hosts get new nodes on ITO_PORT, with the name used as both label and
					// host.
					OvEmbSocketNode n = new OvEmbSocketNode( name, name, ITO_PORT );

					m_nodes.addElement( n );
				}
			}
			catch ( OvEmbCommException e )
			{
				exc = e;
				throw new AgentUnavailable( node.getHost() + ":" + ITO_PORT
										  + " - " + exc.getReply()
										  .getErrString() );
			}
			finally
			{
				link.close();
			}
		}
		catch ( IOException e )
		{
			// UnknownHostException from the lookups above is an IOException, so an unresolvable
			// host also ends here.
			throw new AgentUnavailable( "IOException during comm with " + node.getHost() + ":" + ITO_PORT + " - " + e.getMessage() );
		}
	}

	/**
	 * Whether this is an OPS cluster or not.
	 */
	public boolean isCluster()
	{
		return m_cluster;
	}

	/**
	 * In case this is an OPS cluster, the OV Operations virtual
	 * server name of the cluster nodes.
	 * If this is not an OPS cluster, this method returns an
	 * empty string.
	 */
	public String getClusterName()
	{
		if ( !m_cluster )
		{
			return new String();
		}

		return m_clusterName;
	}

	/**
	 * The node references in vector form.
	 */
	public Vector getNodeVector()
	{
		return m_nodes;
	}

	/* The private instance data */

	private boolean m_cluster;
	private String m_clusterName = "";
	private Vector m_nodes = new Vector();
}
