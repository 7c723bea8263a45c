/*
 * Tracks a per-node pair of sequence numbers, the one currently displayed and the next one
 * reported by the agent's session, plus a global serial number that counts changes needing a UI
 * refresh. shouldRefresh polls every monitored node over a new comm link, records the reported
 * number as next and bumps the serial when it differs from the displayed one. It returns true
 * whenever the serial moved since the previous call. endRefresh copies next to current for every
 * node, after which polls with unchanged agent numbers no longer bump the serial. Static methods
 * lock the class, while instance methods and the blocks in resetSequenceNumbers and endRefresh
 * lock the singleton.
 */
package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbCommException;
import com.hp.ov.it.comm.OvEmbCommLink;
import com.hp.ov.it.comm.OvEmbNode;
import com.hp.ov.it.comm.OvEmbSession;
import com.hp.ov.it.comm.OvEmbSocketCommLink;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

public class OvEmbSessionInfo {

	//-------------------------------------------------------------------------
	// STATIC MEMBERS
	private static int ms_prefSerialNum = 0;
	/**
	 * Created eagerly when the class loads, so getInstance needs no lock.
	 */
	private static OvEmbSessionInfo ms_instance = new OvEmbSessionInfo();
	/**
	 * Starts at -1 so the first shouldRefresh returns true: the serial begins at 0, 0 differs from
	 * -1, and the last value becomes 0.
	 */
	private static int ms_lastRefreshSerial = -1;
	
	//-------------------------------------------------------------------------
	//
	// We have a serial number that is incremented every time the user does an
	// operation that warrants our refreshing trees, etc.  This allows every
	// UI "component" to know when to refresh.
	public synchronized static void increaseSerialNum() {
		ms_prefSerialNum++;
	}

	public synchronized static int getRefreshInterval() {
		// Delegates to the refresh thread's setting.
		return OvEmbRefreshThread.getRefreshInterval();
	}

	//-------------------------------------------------------------------------
	//
	public synchronized static void setSequenceNumber(OvEmbNode anode, int seqNum) {
		// Nodes that are not monitored are ignored.
		NodeSeqNumMonitor monitor = (NodeSeqNumMonitor) (getInstance().m_nodesToMonitor.get(anode));
		// A zero is always stored and always bumps the serial, forcing a refresh. Any other value
		// does so only when it changes: with 5 stored, passing 5 does nothing, while passing 7
		// stores 7 and adds 1.
		if (monitor != null)
			if (seqNum == 0 || monitor.getSequenceNumber() != seqNum) {
				monitor.setSequenceNumber(seqNum);

				ms_prefSerialNum++;
			}
	}

	//-------------------------------------------------------------------------
	//
	public synchronized static void resetSequenceNumbers() {
		// Also takes the singleton's lock, so the walk does not interleave with the instance
		// methods that change the table.
		synchronized (getInstance()) {
			NodeSeqNumMonitor monitor;

			for (Enumeration nodes = getInstance().m_nodesToMonitor.elements(); nodes.hasMoreElements();) {
				monitor = (NodeSeqNumMonitor) (nodes.nextElement());
				monitor.setSequenceNumber(0);
				// Bumps once per node, so three nodes raise the serial by 3; for shouldRefresh any
				// change at all is enough.
				ms_prefSerialNum++;
			}
		}
	}

	//-------------------------------------------------------------------------
	//
	public synchronized static int getSequenceNumber(OvEmbNode anode) {
		// An unmonitored node is logged and yields 0, the same value as a freshly reset node.
		NodeSeqNumMonitor monitor = (NodeSeqNumMonitor) (getInstance().m_nodesToMonitor.get(anode));
		if (monitor != null)
			return monitor.getSequenceNumber();
		else
			OvEmbLogger.logTrace(sessionInfoClass != null ? sessionInfoClass : (sessionInfoClass = classForName("com.hp.ov.it.ui.OvEmbSessionInfo")),
								 new StringBuffer("getSequenceNumber: nothing for ").append(anode.getLabel()).toString());

		return 0;
	}

	//-------------------------------------------------------------------------
	//
	public synchronized static int getNextSequenceNumber(OvEmbNode anode) {
		// Same fallback as getSequenceNumber: an unknown node is logged and yields 0.
		NodeSeqNumMonitor monitor = (NodeSeqNumMonitor) (getInstance().m_nodesToMonitor.get(anode));
		if (monitor != null)
			return monitor.getNextSequenceNumber();
		else
			OvEmbLogger.logTrace(sessionInfoClass != null ? sessionInfoClass : (sessionInfoClass = classForName("com.hp.ov.it.ui.OvEmbSessionInfo")),
								 new StringBuffer("getNextSequenceNumber: nothing for ").append(anode.getLabel()).toString());

		return 0;
	}

	//-------------------------------------------------------------------------
	//
	public synchronized static int getSerialNumber() {
		return ms_prefSerialNum;
	}

	//-------------------------------------------------------------------------
	// private fields.
	private Hashtable m_nodesToMonitor = new Hashtable();
	//-------------------------------------------------------------------------
	// private ctor.
	private OvEmbSessionInfo() {
	}

	//-------------------------------------------------------------------------
	// public interface
	public static OvEmbSessionInfo getInstance() {
		return ms_instance;
	}

	//-------------------------------------------------------------------------
	//
	public synchronized void addMonitorNode(OvEmbNode anode) {
		//Add the node to the table if it does not exist.
		NodeSeqNumMonitor monitor = (NodeSeqNumMonitor) (getInstance().m_nodesToMonitor.get(anode));
		// An existing entry is kept, so adding a node again does not reset its numbers.
		if (monitor == null) {
			OvEmbLogger.logTrace(this, new StringBuffer("Monitor Add ").append(anode.getLabel()).toString());
			m_nodesToMonitor.put(anode, new NodeSeqNumMonitor(anode));
		}
	}

	//-------------------------------------------------------------------------
	//
	public synchronized void removeMonitorNode(OvEmbNode anode) {
		OvEmbLogger.logTrace(this, new StringBuffer("Monitor Remove ").append(anode.getLabel()).toString());
		// Removing a node that is not in the table leaves the table unchanged.
		m_nodesToMonitor.remove(anode);
	}

	//-------------------------------------------------------------------------
	//
	public synchronized boolean shouldRefresh() {
		OvEmbLogger.logTrace(this, "Entered shouldRefresh()");

		NodeSeqNumMonitor monitor;
		OvEmbSession session;

		// Walk the list of nodes in the table and determine if the sequence
		// numbers displayed are old or new
		for (Enumeration nodes = getInstance().m_nodesToMonitor.elements(); nodes.hasMoreElements();) {
			monitor = (NodeSeqNumMonitor) (nodes.nextElement());
			try {
				// A new comm link is created for each node on every poll.
				OvEmbCommLink clink = monitor.getNode().createCommLink();
				try {
					session = clink.getSession();
					// The agent's number is always stored as next. Example: displayed 4, agent 6
					// gives next 6 and adds 1 to the serial, and every poll adds 1 again until
					// endRefresh makes 6 the displayed number.
					monitor.setNextSequenceNumber(session.getSequenceNumber());

					if (session.getSequenceNumber() != monitor.getSequenceNumber())
						ms_prefSerialNum++;
				}
				// Real connection problem.
				catch (IOException e) {
					// The flag is static and shared, so the error is logged only on the first
					// failure while it is clear; a reconnect for the node is requested every time.
					if (!OvEmbSocketCommLink.m_ConnectionDown) {
						OvEmbLogger.logError(this, new StringBuffer("Error getting session info:").append(e).toString());
					}
					OvEmbSocketCommLink.m_ConnectionDown = true;
					OvEmbSocketCommLink.Reconnect(monitor.getNode());
				}
				catch (OvEmbCommException e) {
					// Agent-side errors use the separate server-down flag, with the same log-once
					// rule.
					if (!OvEmbSocketCommLink.m_ServerDown) {
						OvEmbLogger.logError(this, new StringBuffer("Error getting session info:").append(e).toString());
					}
					OvEmbSocketCommLink.m_ServerDown = true;
					OvEmbSocketCommLink.Reconnect(monitor.getNode());
				}
			}
			catch (OvEmbNode.CommLinkCreationException e) {
				// A link creation failure is logged on every poll, the node is skipped and no
				// reconnect is requested.
				OvEmbLogger.logError(this, "Error contacting agent for session info.");
			}
		}

		// Example: the last poll saw serial 3 and this poll ends at 4, so this returns true and
		// stores 4; an unchanged serial returns false.
		if (ms_lastRefreshSerial != ms_prefSerialNum) {
			ms_lastRefreshSerial = ms_prefSerialNum;
			return true;
		}
		else {
			return false;
		}
	}

	//-------------------------------------------------------------------------
	//
	public static void refresh() {
		OvEmbRefreshThread.refresh();
	}

	//-------------------------------------------------------------------------
	//
	public static void endRefresh() {
		// No class lock is taken here; the singleton lock guards the walk.
		NodeSeqNumMonitor monitor;

		// Now we update the sequence number for each node.
		synchronized (getInstance()) {
			for (Enumeration nodes = getInstance().m_nodesToMonitor.elements(); nodes.hasMoreElements();) {
				monitor = (NodeSeqNumMonitor) (nodes.nextElement());
				// Marks the agent's latest number as displayed, so the next poll compares against
				// it.
				monitor.setSequenceNumber(monitor.getNextSequenceNumber());
			}
		}
	}

	//-------------------------------------------------------------------------
	//
	static Class sessionInfoClass;

	//-------------------------------------------------------------------------
	//
	static Class classForName(String cname) {
		// Turns the checked lookup failure into an Error, so callers need no catch.
		try {
			return Class.forName(cname);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	//-------------------------------------------------------------------------
	//
	private class NodeSeqNumMonitor {
		/**
		 * One monitor per node, stored as the value in m_nodesToMonitor and keyed by that node.
		 */
		private OvEmbNode m_node;
		private int m_sequenceNumber;
		private int m_nextSequenceNumber;

		//-------------------------------------------------------------------------
		//
		public NodeSeqNumMonitor(OvEmbNode anode) {
			// Both numbers start at 0, the same value resetSequenceNumbers uses.
			m_node = anode;
			m_sequenceNumber = 0;
			m_nextSequenceNumber = 0;
		}

		//-------------------------------------------------------------------------
		//
		public OvEmbNode getNode() {
			return m_node;
		}
		
		//-------------------------------------------------------------------------
		//
		public int getSequenceNumber() {
			// Each read writes a trace line with the node label and the value.
			OvEmbLogger.logTrace(this, new StringBuffer("getSequenceNumber(").append(m_node.getLabel()).append(",").append(m_sequenceNumber).append(")").toString());
			return m_sequenceNumber;
		}

		//-------------------------------------------------------------------------
		//
		public void setSequenceNumber(int seqNum) {
			OvEmbLogger.logTrace(this, new StringBuffer("setSequenceNumber(").append(m_node.getLabel()).append(",").append(seqNum).append(")").toString());
			m_sequenceNumber = seqNum;
		}

		//-------------------------------------------------------------------------
		//
		public int getNextSequenceNumber() {
			OvEmbLogger.logTrace(this, new StringBuffer("getNextSequenceNumber(").append(m_node.getLabel()).append(",").append(m_nextSequenceNumber).append(")").toString());
			return m_nextSequenceNumber;
		}

		//-------------------------------------------------------------------------
		//
		public void setNextSequenceNumber(int seqNum) {
			OvEmbLogger.logTrace(this, new StringBuffer("setNextSequenceNumber(").append(m_node.getLabel()).append(",").append(seqNum).append(")").toString());
			m_nextSequenceNumber = seqNum;
		}

	}

}
