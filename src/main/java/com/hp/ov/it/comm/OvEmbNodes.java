package com.hp.ov.it.comm;

import java.util.Vector;

/**
 * The nodes the client manages: a single node, or the member nodes of a cluster.
 */
public interface OvEmbNodes
{
	/**
	 * True when the agent reported a cluster.
	 */
	public boolean isCluster();

	public String getClusterName();

	/**
	 * The managed nodes, as OvEmbNode objects.
	 */
	public Vector getNodeVector();
}
