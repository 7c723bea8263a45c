package com.hp.ov.it.comm;

import com.hp.ov.it.ui.OvEmbLoginCancel;
import com.hp.ov.it.ui.OvEmbSecurity;

/**
 * <p>
 * A singleton-class to hold the nodes object until it is accessed.
 */
public class OvEmbNodesHolder
{

	public static void createNodes( String host )
		throws OvEmbSocketNodes.AgentUnavailable,
		OvEmbSecurity.AccessDenied,
		OvEmbLoginCancel
	{
		OvEmbSocketNode node = new OvEmbSocketNode( host, host, OvEmbSocketNodes.ITO_PORT );

		// Authentication is set before OvEmbSocketNodes opens its first link with this node.
		OvEmbSecurity.setAuthentication( node );

		// Assigned only if the constructor returns; on any exception the previous nodes stay in
		// place.
		m_nodes = new OvEmbSocketNodes( node );
	}

	/**
	 *
	 * @return a null reference if the object has not been filled in yet, i.e.
	 * 	if the user has not yet logged in.
	 */
	public static OvEmbNodes getNodes()
	{
		return m_nodes;
	}

	/**
	 * Stays null until createNodes succeeds.
	 */
	private static OvEmbSocketNodes m_nodes;
}
