package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbNode;
import com.hp.ov.it.comm.OvEmbNodes;
import com.hp.ov.it.comm.OvEmbNodesHolder;
import com.hp.ov.it.comm.OvEmbSocketNodes;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * OvEmbMain is the central class of the embedded ITO application.
 * It creates the nodes to be managed, verifies the initial node against
 * the cluster, and opens the main window and the message view lawyer.
 *
 */
public class OvEmbMain {

    /**
     * Set only by verifyCluster. It stays null when the initial node is not found in the cluster.
     */
    private static OvEmbNode m_initialNode = null;


    /**
     * Returns the initial node.
     *
     * @return the initial node
     */
    public static OvEmbNode getInitialOvEmbNode() {
        return m_initialNode;
    }  // --- end of getInitialOvEmbNode() ---


    /**
     * Creates the nodes, and if the initial node is valid, creates the
     * main window, opens the message view and enables refreshing.
     * No exceptions are caught by this method.<P>
     */
    public OvEmbMain()
    throws OvEmbSocketNodes.AgentUnavailable, OvEmbSecurity.AccessDenied, OvEmbLoginCancel {

        // Node creation must succeed before verification, and its exceptions pass to the caller.
        // If verification fails, the constructor returns normally with no window or message view
        // opened.
        OvEmbNodesHolder.createNodes(OvEmbParams.getInitialNode());  // may throw exceptions

        if (verifyCluster()) {
            OvEmbMainWindow.getInstance();
            OvEmbMsgViewLawyer.getInstance().open(m_initialNode);
            OvEmbRefreshThread.setEnabled(true);
        }

    }  // --- end of OvEmbMain() ---


    /**
     * Verifies whether the argument specifed for initial node is a member
     * of the cluster when the agent is configured to run HA.<P>
     * Side Effects:<BR>
     * -- Sets the private static reference to the valid initial node.<P>
     *
     * @return {@code true} for valid, {@code false} for invalid.
     */
    private boolean verifyCluster() {

        OvEmbNodes nodes = OvEmbNodesHolder.getNodes();

        if (nodes.isCluster() == false) {  // No cluster: we're OK!!
            // Without a cluster the first node is used, so the node vector must not be empty.
            m_initialNode = (OvEmbNode) nodes.getNodeVector().elementAt(0);
            return true;
        }

        Vector             clusterNodes = nodes.getNodeVector();
        InetAddress        initialInet;
        try {
            // If the supplied name cannot be resolved, verification fails at once.
            initialInet = InetAddress.getByName(OvEmbParams.getInitialNode());  // what we were supplied for initial node
        }
        catch (UnknownHostException uhe) {
            OvEmbLogger.logError(this, "Cannot determine the InetAddress for the node represented by the initial node parameter.");
            OvEmbLogger.logError(this, uhe);
            return false;
        }

        InetAddress        clusterInet;

        // Compare the InetAddress of each cluster node with that of the
        // initial node, so that differently formatted host names still match.
        // -----------------------------------------------------------------------
        for (int i=0; i<clusterNodes.size(); i++) {
            try {
                clusterInet = InetAddress.getByName( ((OvEmbNode) clusterNodes.elementAt(i)).getLabel() );
            }
            catch (UnknownHostException uhe) {
                OvEmbLogger.logError(this, "The cluster contains a node for which the InetAddress could not be determined.");
                OvEmbLogger.logError(this, uhe);
                continue;
            }
            if (clusterInet.equals(initialInet)) {
                m_initialNode = (OvEmbNode) clusterNodes.elementAt(i);
                break;  // node found
            }
        } /* --- end of for() --- */

        // The error is logged and then shown in a modal dialog before returning false.
        if (m_initialNode == null) {  // not found
            String  msg = OvEmbResourceBundles.ms_GeneralBundle.getString("ERROR_INVALID_CLUSTER_TEXT");
            OvEmbLogger.logError(this, msg);
            JOptionPane.showMessageDialog(
                new OvEmbFrame(),
                msg,
                OvEmbResourceBundles.ms_GeneralBundle.getString("ERROR_INVALID_CLUSTER_TITLE"),
                JOptionPane.ERROR_MESSAGE);
            return false;
        }
        return true;

    }  // --- end of verifyCluster() ---

}
