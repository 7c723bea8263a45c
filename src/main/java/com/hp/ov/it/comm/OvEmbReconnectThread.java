/*
 * Runs OvEmbSocketCommLink.Reconnect1 for one node on its own thread, which the constructor
 * starts.
 */
package com.hp.ov.it.comm;

class OvEmbReconnectThread
	implements Runnable
{
	public OvEmbReconnectThread( OvEmbNode node )
	{
		m_node = node;
		// m_node must be assigned before this, since run may begin at once.
		new Thread( this ).start();
	}

	public void run()
	{
		OvEmbSocketCommLink.Reconnect1( m_node );
	}

	private OvEmbNode m_node;
}
