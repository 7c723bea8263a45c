/*
 * Builds a panel with two cards, a configuration tree and an operations tree of managed nodes,
 * plus a combo box that switches between the cards. getInstance() builds both trees, their popup
 * menus and the template and application holders. It then connects to the initial node: it
 * authenticates, reloads both holders and expands the node branch. One selection listener turns
 * the selected item's type, the user's subproduct rights and the configuration clipboard into
 * active contexts, and picks the popup for both trees. A refresh listener polls each node's
 * message summary, sets per-node severities and rolls the worst one up to the group nodes.
 */
package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbApplGrp;
import com.hp.ov.it.comm.OvEmbCommException;
import com.hp.ov.it.comm.OvEmbCondListElem;
import com.hp.ov.it.comm.OvEmbGroup;
import com.hp.ov.it.comm.OvEmbMessageSummary;
import com.hp.ov.it.comm.OvEmbNode;
import com.hp.ov.it.comm.OvEmbNodes;
import com.hp.ov.it.comm.OvEmbNodesHolder;
import com.hp.ov.it.comm.OvEmbSocketCommLink;
import com.hp.ov.it.comm.OvEmbSocketNode;
import com.hp.ov.it.comm.OvEmbTemplate;
import com.hp.ov.it.comm.OvEmbTmplGroup;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.net.ConnectException;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTree;
import javax.swing.RepaintManager;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
	* Manages the configuration and operations view trees.
	*/
public class OvEmbScopingArea extends JPanel implements OvEmbRefreshListener,
		PropertyChangeListener {
	/**
	 * Created by fillOperTree with the operations tree and its root. connectToNode calls it
	 * directly, so the trees must be filled before the first connect.
	 */
	private OvEmbAppHolder m_appHolder;
	/**
	 * The card names are the localized view names, which are the same strings the ViewSelection
	 * combo holds. That lets a combo item be passed straight to show().
	 */
	private CardLayout m_cardLayout = new CardLayout();
	/**
	 * Handles double-clicks on the configuration tree. The popup handler is a separate mouse
	 * listener that setUpTrees adds later.
	 */
	private MouseListener m_confTreeMouseListener = new ConfTreeMouseListener(
			this);
	/**
	* The node the user is currently connected to.
	*/
	private OvEmbNode m_connectedEmbNode;
	/**
	 * The node list is fetched once, when the field is initialised. Its isCluster() decides the
	 * shape of both trees, and whether the renderer marks the connected member.
	 */
	private OvEmbNodes m_embNodes = OvEmbNodesHolder.getNodes();
	private boolean m_isCluster;
	/**
	 * Context switch used by the selection listener. Each selection change first deactivates the
	 * tree contexts, then activates those that fit the new item.
	 */
	private OvEmbContextMediator m_mediator = OvEmbContextMediator.getInstance();
	/**
	 * The cluster group nodes are created only when the node list is a cluster and otherwise stay
	 * null. refresh checks for null before copying the rolled-up severity into the operations one.
	 */
	private DefaultMutableTreeNode m_nodeConfCluster;
	private DefaultMutableTreeNode m_nodeOperCluster;
	/**
	 * Holds one tree node per managed node, in node-vector order: every member in a cluster, or a
	 * single entry for the connected node. connectToNode walks the configuration and operations
	 * arrays with one index, so both must be built from the same vector.
	 */
	private DefaultMutableTreeNode[] m_nodeConfNodeArray;
	private DefaultMutableTreeNode[] m_nodeOperNodeArray;
	/**
	 * The NODES group under each hidden root. In the operations tree, refresh gives it the worst
	 * member severity.
	 */
	private DefaultMutableTreeNode m_nodeConfNodes;
	private DefaultMutableTreeNode m_nodeOperNodes;
	/**
	 * Hidden roots of the two models. clearTreeSelections and the configuration mouse listener
	 * select them briefly so that selection events fire.
	 */
	private DefaultMutableTreeNode m_nodeConfRoot;
	private DefaultMutableTreeNode m_nodeOperRoot;
	/**
	 * Subproduct names whose items any user may change; the constructor fills its single slot.
	 * valueChanged compares each slot with an item's subproduct to allow edits, and with a group's
	 * name to keep deleting that group for superusers.
	 */
	public static String[] userSubproducts = new String[1];
	private MouseListener m_operTreeMouseListener = new OperTreeMouseListener(
			this);
	private JPanel m_panelConf = new JPanel(new BorderLayout());
	private JPanel m_panelOper = new JPanel(new BorderLayout());
	/**
	 * The popup picked by the last selection change, shared by both popup handlers. A null value
	 * means the selected item has no popup.
	 */
	private JPopupMenu m_popup;
	private JPopupMenu m_popupAppl = new JPopupMenu();
	private JPopupMenu m_popupApplRootGrp = new JPopupMenu();
	private JPopupMenu m_popupApplGrp = new JPopupMenu();
	private JPopupMenu m_popupNodeSingle = new JPopupMenu();
	private JPopupMenu m_popupNodeCluster = new JPopupMenu();
	private JPopupMenu m_popupTmpl = new JPopupMenu();
	private JPopupMenu m_popupTmplCond = new JPopupMenu();
	private JPopupMenu m_popupTmplGrp = new JPopupMenu();
	/**
	 * Each handler is bound to one tree, but valueChanged hands both of them the same popup.
	 */
	private OvEmbPopupHandler m_popupHandlerConf;
	private OvEmbPopupHandler m_popupHandlerOper;
	/**
	 * One renderer instance paints both trees. It reads this area's node list and connected node
	 * to label cluster members.
	 */
	private TreeRenderer m_renderer = new TreeRenderer(this);
	/**
	 * Created by fillConfTree. It manages the template part of the configuration tree and takes
	 * part in every connect.
	 */
	private OvEmbTemplateHolder m_templateHolder;
	private JTree m_treeConf;
	private JTree m_treeOper;
	private String m_treeNameConf =
			OvEmbResourceBundles.ms_GeneralBundle.getString("VIEW_CONF");
	private String m_treeNameOper =
			OvEmbResourceBundles.ms_GeneralBundle.getString("VIEW_OPER");
	/**
	 * A single instance is registered on both trees; it finds the tree that changed through the
	 * event source.
	 */
	private TreeSelectListener m_treeSelectListener = new TreeSelectListener();
	/**
	 * A combo box whose items are the card names. It starts on the operations item to match the
	 * card that setUpTrees shows first.
	 */
	private ViewSelection m_viewSelection = new ViewSelection(this);
	/**
	 * Set only when the constructor returns, so it stays null for the whole of the construction.
	 */
	private static OvEmbScopingArea ms_scopingArea = null;
	/**
	 * Nodes that have authenticated at least once since this area was built. connectToNode uses it
	 * to decide whether a denial drops the pooled credentials.
	 */
	private Vector m_connectedNodes = new Vector();
	/**
	 * The constructor replaces it with an empty holder; in this class it is only returned by its
	 * getter.
	 */
	private static OvEmbTreeBufferHolder operationClipboard;
	/**
	* reference to the buffer that holds a object that has been copied to the clipboard
	*/
	private static OvEmbTreeBufferHolder configurationClipboard;
	/**
	* The View Selection constant for Configuration View
	*/
	public static int VIEW_CONF = 0;
	/**
	* The View Selection constant for Operations View
	*/
	public static int VIEW_OPER = 1;

	public OvEmbTreeBufferHolder getOperationClipboard() {
		return operationClipboard;
	}

	/**
	 * The selection listener reads this buffer to decide which paste-as-new-object and
	 * paste-as-link contexts to activate.
	 */
	public OvEmbTreeBufferHolder getConfigurationClipboard() {
		return configurationClipboard;
	}

	/**
	 * Contructs the areas to display the scoping trees.
	 * Uses the CardLayout layout manager to handle the display of multiple trees.
	 *
	 * <p><em>Implementation notes:</em>
	 *
	 * Name the tree panels and combo box elements after the tree they will
	 * display (conf/oper) and add to the scoping area.
	 */
	private OvEmbScopingArea() {
		// The slot must be filled before any selection reaches valueChanged, which calls equals on
		// every slot and would fail on a null slot.
		userSubproducts[0] = new String("UserChanges");
		// A zero minimum size lets the area be shrunk completely. Only the preferred width of 215
		// is given; the height is left to the parent layout.
		setLayout(m_cardLayout);
		setMinimumSize(new Dimension(0, 0));
		setPreferredSize(new Dimension(215, 0));

		// Now build and add the View Tree.
		setUpTrees();

		// add the select mediator to the select models of both trees
		OvEmbSelectionMediator.getInstance().add(m_treeConf.getSelectionModel());
		OvEmbSelectionMediator.getInstance().add(m_treeOper.getSelectionModel());

		// register self as refresh listener
		OvEmbRefreshThread.getInstance().addRefreshListener(this);

		// The clipboards are created only after setUpTrees has finished its first connect, so any
		// code reached during that connect sees both as null.
		operationClipboard = new OvEmbTreeBufferHolder();
		configurationClipboard = new OvEmbTreeBufferHolder();

	}

	/**
	 * Size of the shared node vector, which is also the source of every node branch in both trees.
	 */
	public int getNumberOfNodes() {
		return m_embNodes.getNodeVector().size();
	}

	/**
	 * True as soon as either tree holds a selection. After clearTreeSelections, both are empty and
	 * this returns false.
	 */
	public boolean treeHasSelections() {
		if ((m_treeConf.getSelectionCount() > 0) ||
			(m_treeOper.getSelectionCount() > 0)) {
			return true;
		}
		return false;
	}

	public OvEmbNodes getNodesHolder() {
		return m_embNodes;
	}

	public OvEmbAppHolder getAppHolder() {
		return m_appHolder;
	}

	public OvEmbTemplateHolder getTemplateHolder() {
		return m_templateHolder;
	}

	/**
	 * Returns the <code>OvEmbNode</code> object that the user is connected to.
	 */
	public synchronized OvEmbNode getConnectedEmbNode() {
		// Synchronized on this area, like connectToNode, which sets the field. A caller on another
		// thread therefore waits until a connect in progress has finished.
		return m_connectedEmbNode;
	}

	/**
	 * Commits pending template changes, then clears the main window's needs-commit flag and
	 * deactivates the context behind the Activate Changes items. If commit throws, the flag and
	 * the context stay as they were and only the cursor is restored.
	 */
	public synchronized void actionActivateChanges() {
		try {
			showBusyCursor();
			OvEmbCommitTmplChanges.getInstance().commit();
			OvEmbMainWindow.getInstance().unsetAgentNeedsCommitting();
			OvEmbContextMediator.getInstance().deactivateContext(OvEmbContextDict.TREE_NODE_CONNECTED_NEEDS_COMMIT);
		} finally {
			removeBusyCursor();
		}
	}

	/**
	 * Drops pending changes: clears the needs-commit flag, asks the commit helper to undo, then
	 * rebuilds the template and application trees from their holders. Once construction has
	 * finished, getInstance() returns this same object.
	 */
	public synchronized void actionDiscardChanges() {
		try {
			getInstance().showBusyCursor();
			OvEmbMainWindow.getInstance().unsetAgentNeedsCommitting();
			OvEmbCommitTmplChanges.getInstance().uncommit(0);
			m_templateHolder.refreshTemplateTree();
			m_appHolder.refreshApplTree();
		} finally {
			getInstance().removeBusyCursor();
		}
	}

	/**
	 * Connects to the cluster member selected in either tree, looking at the configuration tree
	 * first. Nothing happens when nothing is selected or the item is not a cluster member, so a
	 * single-node item never starts a reconnect here.
	 */
	public void actionConnectToNode() {
		OvEmbTreeItem treeItem = getSelectedTreeItem(m_treeConf);
		if (treeItem == null) {
			treeItem = getSelectedTreeItem(m_treeOper);
		}
		if (treeItem == null) {
			return;
		}
		// only cluster member nodes (configuration or operations tree)
		if ((treeItem.getType() != OvEmbTreeItem.TYPE_CONF_NODE_CLUSTER) &&
				(treeItem.getType() != OvEmbTreeItem.TYPE_OPER_NODE_CLUSTER)) {
			return;
		}
		connectToNode((OvEmbNode)treeItem.getUserObject());
	}

	/**
	 * Opens the message viewer for the node selected in either tree, after authenticating against
	 * that node. Every early return still passes through the finally block, so the busy cursor is
	 * always removed when the call ends.
	 */
	public synchronized void actionViewMessages() {
		try {
			showBusyCursor();
			OvEmbTreeItem treeItem = getSelectedTreeItem(m_treeConf);
			if (treeItem == null) {
				treeItem = getSelectedTreeItem(m_treeOper);
			}
			if (treeItem == null) {
				return;
			}
			// only single or cluster nodes of either tree
			if ((treeItem.getType() != OvEmbTreeItem.TYPE_CONF_NODE_SINGLE) &&
					(treeItem.getType() != OvEmbTreeItem.TYPE_CONF_NODE_CLUSTER) &&
					(treeItem.getType() != OvEmbTreeItem.TYPE_OPER_NODE_SINGLE) &&
					(treeItem.getType() != OvEmbTreeItem.TYPE_OPER_NODE_CLUSTER)) {
				return;
			}

			final OvEmbNode treeNode = (OvEmbNode)treeItem.getUserObject();
			try {
				// On denial, the dialog's owner is the main window only if that window has been
				// created, and the node's pooled credentials are invalidated so they are not used
				// again.
				OvEmbSecurity.setAuthentication(treeNode);
			} catch (OvEmbSecurity.AccessDenied ad) {
				OvEmbSecurity.showAccessDeniedDialog(treeNode.getLabel(),
				OvEmbMainWindow.hasBeenCreated() ? OvEmbMainWindow.getInstance() :
				null);
				OvEmbUserAndPasswordPool.getInstance().invalidate(treeNode);
				return;
			} catch (OvEmbLoginCancel lc) {
				// A cancelled login returns quietly, with no dialog and no change to the pooled
				// credentials.
				return;
			}

			// Reached only after authentication succeeds. The item's user object is the node
			// itself, as fillConfTree and fillOperTree store it.
			OvEmbMsgViewLawyer.getInstance().open(treeNode);

		} finally {
			removeBusyCursor();
		}
	}

	/**
	 * Creates a node for one of the trees that make up the Scoping Area.
	 *
	 * @param label The tree node's primary label.
	 * @param description The tree node's secondary label (e.g. description).
	 * @param iconName A partial pathname for the icon to be used for this node.
	 * @param tree The tree to which the node is being added; its model is
	 *             handed to the tree item.
	 * @param type One of the constants defined in the OvEmbTreeItem class.
	 * @param severity The initial severity of the node.
	 * @param userObject What this node represents (e.g. (OvEmbNode)node, etc.).
	 */
	public static DefaultMutableTreeNode createTreeNode(String label,
			String description, String iconName, JTree tree, byte type,
			byte severity, Object userObject) {

		// The tree node and its item point at each other: the item gets the node and the tree's
		// model, and the node carries the item as its user object. Roots are built with a null
		// tree because their JTree and model do not exist yet.
		DefaultMutableTreeNode node = new DefaultMutableTreeNode();
		DefaultTreeModel model;
		if (tree == null)
			model = null;
		else
			model = (DefaultTreeModel)tree.getModel();
		node.setUserObject(new OvEmbTreeItem(
				label,
				description,
				OvEmbApplet.getInstance().loadImageIcon(iconName),
				node,
				model,
				type,
				severity,
				userObject));
		return node;
	}

	/**
	 * Returns the current instance of the areas this class constructs.
	 * This class is intended to be a singleton -- only one instance
	 * will exist at any time.
	 */
	public static OvEmbScopingArea getInstance() {
		// The first call runs the whole constructor, which builds both trees and connects to the
		// initial node. The field stays null until that returns, so a call to getInstance()
		// reached from the constructor would start a second construction.
		if (ms_scopingArea == null)
			ms_scopingArea = new OvEmbScopingArea();
		return ms_scopingArea;
	}

	/**
	 * Gets the currently selected <code>OvEmbTreeItem</code>.
	 *
	 * @param tree The tree in which the selection is sought.
	 *
	 * @return null if nothing is selected, otherwise the
	 *         associated <code>OvEmbTreeItem</code>.
	 */
	public static OvEmbTreeItem getSelectedTreeItem(JTree tree) {
		// initTree sets single-selection mode, so this one path is the whole selection. The cast
		// relies on every node's user object being an OvEmbTreeItem, as createTreeNode makes them.
		TreePath path = tree.getSelectionPath();
		if (path != null) {
			DefaultMutableTreeNode node =
					(DefaultMutableTreeNode)path.getLastPathComponent();
			return ((OvEmbTreeItem)node.getUserObject());
		}
		return null;
	}

	/**
	 * Gets the currently selected <code>OvEmbTreeItem</code>.
	 *
	 * @return null if nothing is selected, otherwise the
	 *         selected <code>OvEmbTreeItem</code> is returned.
	 */
	public OvEmbTreeItem getSelectedTreeItem() {
		// The configuration tree wins if both trees hold a selection. Switching views clears both
		// trees, so normally only one of them does.
		OvEmbTreeItem treeItem = getSelectedTreeItem(m_treeConf);
		if (treeItem == null) {
			treeItem = getSelectedTreeItem(m_treeOper);
		}
		return treeItem;
	}

	public ViewSelection getViewSelection() {
		return m_viewSelection;
	}

	/**
	 * Overrides the refreshInThread() method of <code>OvEmbRefreshListener</code>.
	 *
	 * <p><em>Implementation notes:</em>
	 * Always does the refresh in a separate thread of control.
	 */
	public boolean refreshInThread() {
		return true;
	}

	/**
	 * Implements the OvEmbRefreshListener interface method for the scoping area.
	 * This method will contact each of the OV Embedded Performance Agents running
	 * on the Nodes in the tree and request an updated summary of critical and/or
	 * major messages.
	 *
	 * <p><em>Implementation notes:</em>
	 * Notice that 'refresh' updates the severity level of the
	 * nodes in the Operations view only.
	 */
	public void refresh(OvEmbRefreshEvent re) {

		// Polls every node in the operations array for its message summary and stores the highest
		// severity on that node's item. A failure leaves that item's previous severity in place.
		// The finally block then rolls the member severities up, so the group nodes are updated
		// even when the loop stops early.
		try {
			int clusterSize = m_nodeOperNodeArray.length;

			for (int i = 0; i < clusterSize; i++) {
				OvEmbTreeItem treeItem =
						(OvEmbTreeItem)m_nodeOperNodeArray[i].getUserObject();
				OvEmbNode embNode = (OvEmbNode)treeItem.getUserObject();
				try {
					// A new link is created on every pass for every node, and asked for the
					// summary of the configured subproduct.
					OvEmbMessageSummary messageSummary = embNode.createCommLink().getMessageSummary(OvEmbParams.getSubproduct());
					// report unknown only when there are no normal messages
					if (messageSummary.getNumCritical() > 0) {
						treeItem.setSeverity(OvEmbMsgSeverity.SEV_CRITICAL);
					} else if (messageSummary.getNumMajor() > 0) {
						treeItem.setSeverity(OvEmbMsgSeverity.SEV_MAJOR);
					} else if (messageSummary.getNumMinor() > 0) {
						treeItem.setSeverity(OvEmbMsgSeverity.SEV_MINOR);
					} else if (messageSummary.getNumWarning() > 0) {
						treeItem.setSeverity(OvEmbMsgSeverity.SEV_WARNING);
					} else if (messageSummary.getNumNormal() > 0) {
						treeItem.setSeverity(OvEmbMsgSeverity.SEV_NORMAL);
					} else if (messageSummary.getNumUnknown() > 0) {
						treeItem.setSeverity(OvEmbMsgSeverity.SEV_UNKNOWN);
					} else {
						// use Normal if there are no messages
						treeItem.setSeverity(OvEmbMsgSeverity.SEV_NORMAL);
					}
				} catch (OvEmbNode.CommLinkCreationException ccle) {
					// When the link cannot be created or connected, the user sees a message, the
					// error is logged and the node's socket is invalidated.
					String msg = OvEmbResourceBundles.ms_CommMsgBundle.getString("MSG_SUMMARY_NO_LINK");
					OvEmbCommErrorDialog.getInstance().displayMessage(this, embNode, msg);
					OvEmbLogger.logError(this, ccle);
					embNode.invalidateSocket();
				} catch (ConnectException ce) {
					String msg = OvEmbResourceBundles.ms_CommMsgBundle.getString("MSG_SUMMARY_NO_LINK");
					OvEmbCommErrorDialog.getInstance().displayMessage(this, embNode, msg);
					OvEmbLogger.logError(this, ce);
					embNode.invalidateSocket();

				} catch (OvEmbCommException ce) {
					// The shared m_ConnectionDown flag limits the dialog and the log entry to the
					// first failure. While the flag stays set, later failures show nothing and log
					// nothing, for any node.
					if (!OvEmbSocketCommLink.m_ConnectionDown) {
						String msg = OvEmbResourceBundles.ms_CommMsgBundle.getString("MSG_SUMMARY_ERR") + ": " + ce.getReply().getErrString();
						OvEmbCommErrorDialog.getInstance().displayMessage(this, embNode, msg);
						OvEmbLogger.logError(this, ce.getReply());

					}
					OvEmbSocketCommLink.m_ConnectionDown = true;

					// A reconnect is tried only when the pool already holds a user and password
					// for this node.
					if (OvEmbUserAndPasswordPool.getInstance().getUserAndPassword
							(embNode) != null) {
						OvEmbSocketCommLink.Reconnect(embNode);
					}

				} catch (IOException ioe) {
					// Handled like a command failure, except that the message has no reply error
					// string appended.
					if (!OvEmbSocketCommLink.m_ConnectionDown) {
						String msg = OvEmbResourceBundles.ms_CommMsgBundle.getString("MSG_SUMMARY_ERR");
						OvEmbCommErrorDialog.getInstance().displayMessage(this, embNode, msg);
						OvEmbLogger.logError(this, ioe);
					}
					OvEmbSocketCommLink.m_ConnectionDown = true;

					if (OvEmbUserAndPasswordPool.getInstance().getUserAndPassword
							(embNode) != null) {
						OvEmbSocketCommLink.Reconnect(embNode);
					}
				}
			}
		} finally {
			// Set the severity level of the Operations view either the
			// Cluster node (if there is one) or just the one node that
			// is the root of the Operations view
			int clusterSize = m_nodeOperNodeArray.length;
			// The flags record which severities occur among the members. SEV_UNKNOWN sets no flag,
			// so the group shows unknown only when no member reached a known level.
			boolean critical = false;
			boolean major = false;
			boolean minor = false;
			boolean warning = false;
			boolean normal = false;
			for (int k = 0; k < clusterSize; k++) {
				byte sev = ((OvEmbTreeItem)m_nodeOperNodeArray[k].getUserObject()).getSeverity();

				if (sev == OvEmbMsgSeverity.SEV_CRITICAL) {
					critical = true;
				} else if (sev == OvEmbMsgSeverity.SEV_MAJOR) {
					major = true;
				} else if (sev == OvEmbMsgSeverity.SEV_MINOR) {
					minor = true;
				} else if (sev == OvEmbMsgSeverity.SEV_WARNING) {
					warning = true;
				} else if (sev == OvEmbMsgSeverity.SEV_NORMAL) {
					normal = true;
				}
			}
			// The NODES item takes the worst member severity. For example, members at SEV_MAJOR,
			// SEV_NORMAL and SEV_UNKNOWN give SEV_MAJOR, while members that are all at SEV_UNKNOWN
			// give SEV_UNKNOWN.
			OvEmbTreeItem treeItem =
					(OvEmbTreeItem)m_nodeOperNodes.getUserObject();
			if (critical) {
				treeItem.setSeverity(OvEmbMsgSeverity.SEV_CRITICAL);
			} else if (major) {
				treeItem.setSeverity(OvEmbMsgSeverity.SEV_MAJOR);
			} else if (minor) {
				treeItem.setSeverity(OvEmbMsgSeverity.SEV_MINOR);
			} else if (warning) {
				treeItem.setSeverity(OvEmbMsgSeverity.SEV_WARNING);
			} else if (normal) {
				treeItem.setSeverity(OvEmbMsgSeverity.SEV_NORMAL);
			} else {
				treeItem.setSeverity(OvEmbMsgSeverity.SEV_UNKNOWN);
			}

			// if theres a cluster group node then set its severity
			if (m_nodeOperCluster != null) {
				((OvEmbTreeItem)m_nodeOperCluster.getUserObject())
				.setSeverity(treeItem.getSeverity());
			}
		}
	}

	/**
	 * Clear the busy cursor in the configuration panel, operation panel, and obviously the trees.
	 */
	public void removeBusyCursor() {
		// Resets the same five components that showBusyCursor changes, but unlike showBusyCursor
		// it asks for no repaint.
		Cursor busyCursor = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
		m_panelConf.setCursor(busyCursor);
		m_panelOper.setCursor(busyCursor);
		m_treeConf.setCursor(busyCursor);
		m_treeOper.setCursor(busyCursor);
		m_viewSelection.setCursor(busyCursor);
	}

	/**
	 * Raises the card with the specified name to the top.
	 *
	 * @param cardName The name of the card to raise to the top.
	 */
	public void selectTree(String cardName) {
		// The name should be one of the two card names added in setUpTrees; CardLayout does
		// nothing for a name it does not know.
		m_cardLayout.show(this, cardName);
	}

	/**
	 * Empty: the area is a property-change listener but takes no action on events.
	 */
	public void propertyChange(PropertyChangeEvent evt) {

	}

	/**
	 * Show the busy cursor in the configuration panel, operation panel, and obviously the trees.
	 */
	public void showBusyCursor() {
		// Puts the wait cursor on the two panels, both trees and the view combo. It then repaints
		// each component over whatever region its RepaintManager already holds as dirty.
		Cursor busyCursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
		m_panelConf.setCursor(busyCursor);
		m_panelOper.setCursor(busyCursor);
		m_treeConf.setCursor(busyCursor);
		m_treeOper.setCursor(busyCursor);
		m_viewSelection.setCursor(busyCursor);
		Rectangle r;
		r = RepaintManager.currentManager(m_panelConf).getDirtyRegion(m_panelConf);
		m_panelConf.repaint(r);
		r = RepaintManager.currentManager(m_panelOper).getDirtyRegion(m_panelOper);
		m_panelOper.repaint(r);
		r = RepaintManager.currentManager(m_treeConf).getDirtyRegion(m_treeConf);
		m_treeConf.repaint(r);
		r = RepaintManager.currentManager(m_treeOper).getDirtyRegion(m_treeOper);
		m_treeOper.repaint(r);
		r = RepaintManager.currentManager(m_viewSelection).getDirtyRegion(m_viewSelection);
		m_viewSelection.repaint(r);
	}

	/**
	 * Build the popup menus for the J-Trees that make up the scoping area.
	 */
	private void buildPopupMenus() throws
			OvEmbContextAttributes.ContextDefined {
		// Every item follows the same pattern: a listener that sets status-bar text, a mapping
		// from context to action in its attributes, and a contextuate call that registers the item
		// with the context manager under that context. Some items are registered under two
		// contexts, one for each tree or clipboard kind.
		OvEmbContextManager contextManager = OvEmbContextManager.getInstance();
		OvEmbContextualJMenuItem item;
		String text;
		OvEmbContextAttributes attrs;

		// Activate Changes menu item for single node tree items
		text = OvEmbResourceBundles.ms_TreeBundle.getString("ACTIVATE_CHANGES");
		// The single-node and cluster popups each get their own instance, registered under the
		// needs-commit context that valueChanged activates for a node.
		OvEmbContextualJMenuItem menuItemNode = new OvEmbContextualJMenuItem(text);
		menuItemNode.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_TreeBundle.getString("ACTIVATE_CHANGES_SB")));
		OvEmbContextAttributes attrsForItem = menuItemNode.getContextAttributes();
		attrsForItem.addContext(OvEmbContextDict.TREE_NODE_CONNECTED_NEEDS_COMMIT, OvEmbMenuActions.ActivateChangesAction.getInstance());
		contextManager.contextuate(OvEmbContextDict.TREE_NODE_CONNECTED_NEEDS_COMMIT, menuItemNode);
		// Activate Changes menu item for cluster node tree items
		text = OvEmbResourceBundles.ms_TreeBundle.getString("ACTIVATE_CHANGES");
		OvEmbContextualJMenuItem menuItemCluster = new OvEmbContextualJMenuItem(text);
		menuItemCluster.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_TreeBundle.getString("ACTIVATE_CHANGES_SB")));
		attrsForItem = menuItemCluster.getContextAttributes();
		attrsForItem.addContext(OvEmbContextDict.TREE_NODE_CONNECTED_NEEDS_COMMIT, OvEmbMenuActions.ActivateChangesAction.getInstance());
		contextManager.contextuate(OvEmbContextDict.TREE_NODE_CONNECTED_NEEDS_COMMIT, menuItemCluster);
		// "Connect to Node" menu item
		text = OvEmbResourceBundles.ms_TreeBundle.getString("CONNECT_TO_NODE");
		// Registered under the cluster-member contexts of both trees. When run,
		// actionConnectToNode repeats the same type check on the selection.
		OvEmbContextualJMenuItem connectItem = new OvEmbContextualJMenuItem(text);
		connectItem.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_TreeBundle.getString("CONNECT_TO_NODE_SB")));
		attrsForItem = connectItem.getContextAttributes();
		attrsForItem.addContext(OvEmbContextDict.TREE_CONF_NODE_CLUSTER, OvEmbMenuActions.ConnectToNodeAction.getInstance());
		contextManager.contextuate(OvEmbContextDict.TREE_CONF_NODE_CLUSTER, connectItem);
		attrsForItem.addContext(OvEmbContextDict.TREE_OPER_NODE_CLUSTER, OvEmbMenuActions.ConnectToNodeAction.getInstance());
		contextManager.contextuate(OvEmbContextDict.TREE_OPER_NODE_CLUSTER, connectItem);
		// Delete Condition menu item on Configuration View
		text = OvEmbResourceBundles.ms_TreeBundle.getString("DELETE");
		OvEmbContextualJMenuItem condDeleteItem = new OvEmbContextualJMenuItem(text);
		condDeleteItem.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_TreeBundle.getString("DELETE_SB")));
		attrs = condDeleteItem.getContextAttributes();
		attrs.addContext(OvEmbContextDict.TREE_TMPL_COND, OvEmbMenuActions.ConditionDeleteAction.getInstance());
		contextManager.contextuate(OvEmbContextDict.TREE_TMPL_COND, condDeleteItem);
		// Disable Template option
		text = OvEmbResourceBundles.ms_TreeBundle.getString("TMPL_DISABLE");
		// Enable and Disable both sit in the template popup. valueChanged activates exactly one of
		// their contexts, based on the item's enabled state.
		OvEmbContextualJMenuItem tmplDisableItem = new OvEmbContextualJMenuItem(text);
		tmplDisableItem.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_TreeBundle.getString("TMPL_DISABLE_SB")));
		attrs = tmplDisableItem.getContextAttributes();
		attrs.addContext(OvEmbContextDict.TREE_ENABLED_TMPL, OvEmbMenuActions.TemplateDisableAction.getInstance());
		contextManager.contextuate(OvEmbContextDict.TREE_ENABLED_TMPL, tmplDisableItem);
		// Enable Template option
		text = OvEmbResourceBundles.ms_TreeBundle.getString("TMPL_ENABLE");
		OvEmbContextualJMenuItem tmplEnableItem = new OvEmbContextualJMenuItem(text);
		tmplEnableItem.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_TreeBundle.getString("TMPL_ENABLE_SB")));
		attrs = tmplEnableItem.getContextAttributes();
		attrs.addContext(OvEmbContextDict.TREE_DISABLED_TMPL, OvEmbMenuActions.TemplateEnableAction.getInstance());
		contextManager.contextuate(OvEmbContextDict.TREE_DISABLED_TMPL, tmplEnableItem);
		// Add condition on a template item
		text = OvEmbResourceBundles.ms_TreeBundle.getString("TMPL_NEW_COND");
		OvEmbContextualJMenuItem tmplNewCondItem = new OvEmbContextualJMenuItem(text);
		tmplNewCondItem.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_TreeBundle.getString("TMPL_NEW_COND_SB")));
		attrs = tmplNewCondItem.getContextAttributes();
		attrs.addContext(OvEmbContextDict.TREE_TMPL, OvEmbMenuActions.TemplateNewConditionAction.getInstance());
		contextManager.contextuate(OvEmbContextDict.TREE_TMPL, tmplNewCondItem);
		// Add condition on a other condition item
		text = OvEmbResourceBundles.ms_TreeBundle.getString("TMPL_NEW_COND");
		OvEmbContextualJMenuItem condNewCondItem = new OvEmbContextualJMenuItem(text);
		condNewCondItem.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_TreeBundle.getString("TMPL_NEW_COND_SB")));
		attrs = condNewCondItem.getContextAttributes();
		attrs.addContext(OvEmbContextDict.TREE_TMPL_COND, OvEmbMenuActions.ConditionNewConditionAction.getInstance());
		contextManager.contextuate(OvEmbContextDict.TREE_TMPL_COND, condNewCondItem);
		// Load Logfile option on a template group
		text = OvEmbResourceBundles.ms_TreeBundle.getString("TMPL_ADD_LOG");
		// The three load items and Add Group all depend on TREE_TMPL_GRP_USER_CHANGES.
		// valueChanged activates that context only when the user may change the group's
		// subproduct.
		OvEmbContextualJMenuItem addLogfileItem = new OvEmbContextualJMenuItem(text);
		addLogfileItem.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_TreeBundle.getString("TMPL_ADD_LOG_SB")));
		attrs = addLogfileItem.getContextAttributes();
		attrs.addContext(OvEmbContextDict.TREE_TMPL_GRP_USER_CHANGES,
				OvEmbMenuActions.addLogfileTemplateAction.getInstance());
		contextManager.contextuate(OvEmbContextDict.TREE_TMPL_GRP_USER_CHANGES, addLogfileItem);
		// Load Message option on a template group
		text = OvEmbResourceBundles.ms_TreeBundle.getString("TMPL_ADD_MSG");
		OvEmbContextualJMenuItem addMessageItem = new OvEmbContextualJMenuItem(text);
		addMessageItem.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_TreeBundle.getString("TMPL_ADD_MSG_SB")));
		attrs = addMessageItem.getContextAttributes();
		attrs.addContext(OvEmbContextDict.TREE_TMPL_GRP_USER_CHANGES,
				OvEmbMenuActions.addMessageTemplateAction.getInstance());
		contextManager.contextuate(OvEmbContextDict.TREE_TMPL_GRP_USER_CHANGES, addMessageItem);
		// Load Monitor option on a template group
		text = OvEmbResourceBundles.ms_TreeBundle.getString("TMPL_ADD_MON");
		OvEmbContextualJMenuItem addMonitorItem = new OvEmbContextualJMenuItem(text);
		addMonitorItem.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_TreeBundle.getString("TMPL_ADD_MON_SB")));
		attrs = addMonitorItem.getContextAttributes();
		attrs.addContext(OvEmbContextDict.TREE_TMPL_GRP_USER_CHANGES,
				OvEmbMenuActions.addMonitorTemplateAction.getInstance());
		contextManager.contextuate(OvEmbContextDict.TREE_TMPL_GRP_USER_CHANGES, addMonitorItem);
		// Add group on a template group
		text = OvEmbResourceBundles.ms_TreeBundle.getString("TMPL_ADD_GROUP");
		OvEmbContextualJMenuItem addGroupItem = new OvEmbContextualJMenuItem(text);
		addGroupItem.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_TreeBundle.getString("TMPL_ADD_GROUP_SB")));
		attrs = addGroupItem.getContextAttributes();
		attrs.addContext(OvEmbContextDict.TREE_TMPL_GRP_USER_CHANGES,
				OvEmbMenuActions.addGroupAction.getInstance());
		contextManager.contextuate(OvEmbContextDict.TREE_TMPL_GRP_USER_CHANGES, addGroupItem);
		// Delete submenu on a template group
		JMenu submenu = new JMenu(OvEmbResourceBundles.ms_TreeBundle.getString("DELETE"));
		// The submenu offers two choices, removing the group from its parent group only or from
		// all groups. Each choice is its own contextual item under DELETE_TMPL_GRP.
		submenu.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_TreeBundle.getString("DELETE_SB")));
		// Delete submenu item - delete from group
		item = new OvEmbContextualJMenuItem(OvEmbResourceBundles.ms_TreeBundle.getString("DELETE_FROM_GROUP"));
		item.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_TreeBundle.getString("DELETE_FROM_GROUP_SB")));
		attrs = item.getContextAttributes();
		attrs.addContext(OvEmbContextDict.DELETE_TMPL_GRP,
				OvEmbMenuActions.deleteGroupFromGroupAction.getInstance());
		OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.DELETE_TMPL_GRP, item);
		submenu.add(item);
		// Delete submenu item - delete from all
		item = new OvEmbContextualJMenuItem(OvEmbResourceBundles.ms_TreeBundle.getString("DELETE_FROM_ALL"));
		item.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_TreeBundle.getString("DELETE_FROM_ALL_SB")));
		attrs = item.getContextAttributes();
		attrs.addContext(OvEmbContextDict.DELETE_TMPL_GRP,
				OvEmbMenuActions.deleteGroupFromAllAction.getInstance());
		OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.DELETE_TMPL_GRP, item);
		submenu.add(item);
		// Delete submenu on a template
		JMenu other_submenu = new JMenu(OvEmbResourceBundles.ms_TreeBundle.getString("DELETE"));
		other_submenu.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_TreeBundle.getString("DELETE_SB")));
		// Delete submenu item - delete from group
		item = new OvEmbContextualJMenuItem(OvEmbResourceBundles.ms_TreeBundle.getString("DELETE_FROM_GROUP"));
		item.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_TreeBundle.getString("DELETE_FROM_GROUP_SB")));
		attrs = item.getContextAttributes();
		attrs.addContext(OvEmbContextDict.TREE_TMPL_USER_CHANGES,
				OvEmbMenuActions.deleteTemplateFromGroupAction.getInstance());
		OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.TREE_TMPL_USER_CHANGES, item);
		other_submenu.add(item);
		// Delete submenu item - delete from all
		item = new OvEmbContextualJMenuItem(OvEmbResourceBundles.ms_TreeBundle.getString("DELETE_FROM_ALL"));
		item.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_TreeBundle.getString("DELETE_FROM_ALL_SB")));
		attrs = item.getContextAttributes();
		attrs.addContext(OvEmbContextDict.TREE_TMPL_USER_CHANGES,
				OvEmbMenuActions.deleteTemplateFromAllAction.getInstance());
		OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.TREE_TMPL_USER_CHANGES, item);
		other_submenu.add(item);
		// "Cut" menu item on a template group
		OvEmbContextualJMenuItem cutGroupItem = new OvEmbContextualJMenuItem(OvEmbResourceBundles.ms_MenuBundle.getString("MENU_CUT"));
		// Cut on a group shares DELETE_TMPL_GRP with deleting, so both depend on the same context.
		// Copy uses the plain TREE_TMPL_GRP context, which needs no edit rights.
		cutGroupItem.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_MenuBundle.getString("STATUS_CUT")));
		attrs = cutGroupItem.getContextAttributes();
		attrs.addContext(OvEmbContextDict.DELETE_TMPL_GRP, OvEmbMenuActions.cutGroupAction.getInstance());
		contextManager.contextuate(OvEmbContextDict.DELETE_TMPL_GRP, cutGroupItem);
		// "Cut" menu item on a template
		OvEmbContextualJMenuItem cutTemplateItem = new OvEmbContextualJMenuItem(OvEmbResourceBundles.ms_MenuBundle.getString("MENU_CUT"));
		cutTemplateItem.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_MenuBundle.getString("STATUS_CUT")));
		attrs = cutTemplateItem.getContextAttributes();
		attrs.addContext(OvEmbContextDict.TREE_TMPL_USER_CHANGES, OvEmbMenuActions.cutTemplateAction.getInstance());
		contextManager.contextuate(OvEmbContextDict.TREE_TMPL_USER_CHANGES, cutTemplateItem);
		// "Cut" menu item on a template condition
		OvEmbContextualJMenuItem cutConditionItem = new OvEmbContextualJMenuItem(OvEmbResourceBundles.ms_MenuBundle.getString("MENU_CUT"));
		cutConditionItem.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_MenuBundle.getString("STATUS_CUT")));
		attrs = cutConditionItem.getContextAttributes();
		attrs.addContext(OvEmbContextDict.TREE_TMPL_COND, OvEmbMenuActions.cutConditionAction.getInstance());
		contextManager.contextuate(OvEmbContextDict.TREE_TMPL_COND, cutConditionItem);
		// "Copy" menu item on a template group
		OvEmbContextualJMenuItem copyGroupItem = new OvEmbContextualJMenuItem(OvEmbResourceBundles.ms_MenuBundle.getString("MENU_COPY"));
		copyGroupItem.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_MenuBundle.getString("STATUS_COPY")));
		attrs = copyGroupItem.getContextAttributes();
		attrs.addContext(OvEmbContextDict.TREE_TMPL_GRP, OvEmbMenuActions.copyGroupAction.getInstance());
		contextManager.contextuate(OvEmbContextDict.TREE_TMPL_GRP, copyGroupItem);
		// "Copy" menu item on a template
		OvEmbContextualJMenuItem copyTemplateItem = new OvEmbContextualJMenuItem(OvEmbResourceBundles.ms_MenuBundle.getString("MENU_COPY"));
		copyTemplateItem.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_MenuBundle.getString("STATUS_COPY")));
		attrs = copyTemplateItem.getContextAttributes();
		attrs.addContext(OvEmbContextDict.TREE_TMPL, OvEmbMenuActions.copyTemplateAction.getInstance());
		contextManager.contextuate(OvEmbContextDict.TREE_TMPL, copyTemplateItem);
		// "Copy" menu item on a template condition
		OvEmbContextualJMenuItem copyConditionItem = new OvEmbContextualJMenuItem(OvEmbResourceBundles.ms_MenuBundle.getString("MENU_COPY"));
		copyConditionItem.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_MenuBundle.getString("STATUS_COPY")));
		attrs = copyConditionItem.getContextAttributes();
		attrs.addContext(OvEmbContextDict.TREE_TMPL_COND, OvEmbMenuActions.copyConditionAction.getInstance());
		contextManager.contextuate(OvEmbContextDict.TREE_TMPL_COND, copyConditionItem);
		// "Paste" submenu on a template group
		JMenu pastesub_menu = new JMenu(OvEmbResourceBundles.ms_MenuBundle.getString("MENU_PASTE"));
		pastesub_menu.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_MenuBundle.getString("STATUS_PASTE")));
		// Paste submenu item - paste as new object
		item = new OvEmbContextualJMenuItem(OvEmbResourceBundles.ms_MenuBundle.getString("MENU_PASTE_NEW_OBJ"));
		// One paste-as-new item serves both clipboard kinds: it maps the group paste context and
		// the template paste context to different actions. In the template-group branch,
		// valueChanged activates at most one of the two, depending on the buffered item's type.
		item.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_MenuBundle.getString("STATUS_PASTE_NEW_OBJ")));
		attrs = item.getContextAttributes();
		attrs.addContext(OvEmbContextDict.PASTE_TMPL_GRP_NEW_OBJECT,
				OvEmbMenuActions.pasteGroupAsNewObjectAction.getInstance());
		OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.PASTE_TMPL_GRP_NEW_OBJECT, item);
		attrs.addContext(OvEmbContextDict.PASTE_TMPL_NEW_OBJECT,
				OvEmbMenuActions.pasteTemplateAsNewObjectAction.getInstance());
		OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.PASTE_TMPL_NEW_OBJECT, item);
		pastesub_menu.add(item);
		// Paste submenu item - paste as link
		item = new OvEmbContextualJMenuItem(OvEmbResourceBundles.ms_MenuBundle.getString("MENU_PASTE_LINK"));
		item.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_MenuBundle.getString("STATUS_PASTE_LINK")));
		attrs = item.getContextAttributes();
		attrs.addContext(OvEmbContextDict.PASTE_TMPL_GRP_LINK,
				OvEmbMenuActions.pasteGroupAsLinkAction.getInstance());
		OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.PASTE_TMPL_GRP_LINK, item);
		attrs.addContext(OvEmbContextDict.PASTE_TMPL_LINK,
				OvEmbMenuActions.pasteTemplateAsLinkAction.getInstance());
		OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.PASTE_TMPL_LINK, item);
		pastesub_menu.add(item);
		// "Paste" submenu on a template
		JMenu other_paste_submenu = new JMenu(OvEmbResourceBundles.ms_MenuBundle.getString("MENU_PASTE"));
		other_paste_submenu.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_MenuBundle.getString("STATUS_PASTE")));
		// Paste submenu item - paste as new object
		item = new OvEmbContextualJMenuItem(OvEmbResourceBundles.ms_MenuBundle.getString("MENU_PASTE_NEW_OBJ"));
		// In the template popup, the new-object item also maps PASTE_TMPL_COND to the condition
		// paste action, so a copied condition can be pasted into a template through it.
		item.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_MenuBundle.getString("STATUS_PASTE_NEW_OBJ")));
		attrs = item.getContextAttributes();
		attrs.addContext(OvEmbContextDict.PASTE_TMPL_NEW_OBJECT,
				OvEmbMenuActions.pasteTemplateAsNewObjectAction.getInstance());
		OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.PASTE_TMPL_NEW_OBJECT, item);
		attrs.addContext(OvEmbContextDict.PASTE_TMPL_COND,
				OvEmbMenuActions.pasteConditionAction.getInstance());
		OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.PASTE_TMPL_COND, item);
		other_paste_submenu.add(item);
		// Paste submenu item - paste as link
		item = new OvEmbContextualJMenuItem(OvEmbResourceBundles.ms_MenuBundle.getString("MENU_PASTE_LINK"));
		item.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_MenuBundle.getString("STATUS_PASTE_LINK")));
		attrs = item.getContextAttributes();
		attrs.addContext(OvEmbContextDict.PASTE_TMPL_LINK,
				OvEmbMenuActions.pasteTemplateAsLinkAction.getInstance());
		OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.PASTE_TMPL_LINK, item);
		other_paste_submenu.add(item);
		// Paste menu item on a template condition
		OvEmbContextualJMenuItem pasteConditionItem = new OvEmbContextualJMenuItem(OvEmbResourceBundles.ms_MenuBundle.getString("MENU_PASTE"));
		// Conditions get a plain Paste item instead of a submenu; it works only while
		// PASTE_TMPL_COND is active.
		pasteConditionItem.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_MenuBundle.getString("STATUS_PASTE")));
		attrs = pasteConditionItem.getContextAttributes();
		attrs.addContext(OvEmbContextDict.PASTE_TMPL_COND, OvEmbMenuActions.pasteConditionAction.getInstance());
		contextManager.contextuate(OvEmbContextDict.PASTE_TMPL_COND, pasteConditionItem);

		// Move up menu item on a template condition
		OvEmbContextualJMenuItem moveUpItem = new OvEmbContextualJMenuItem(OvEmbResourceBundles.ms_TreeBundle.getString("TMPL_COND_MOVE_UP"));
		// Move Up and Move Down share TREE_TMPL_COND_MOVE, which valueChanged activates only when
		// the condition has at least one sibling.
		moveUpItem.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_TreeBundle.getString("TMPL_COND_MOVE_UP_SB")));
		attrs = moveUpItem.getContextAttributes();
		attrs.addContext(OvEmbContextDict.TREE_TMPL_COND_MOVE, OvEmbMenuActions.moveUpConditionAction.getInstance());
		contextManager.contextuate(OvEmbContextDict.TREE_TMPL_COND_MOVE, moveUpItem);
		// Move down menu item on a template condition
		OvEmbContextualJMenuItem moveDownItem = new OvEmbContextualJMenuItem(OvEmbResourceBundles.ms_TreeBundle.getString("TMPL_COND_MOVE_DOWN"));
		moveDownItem.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_TreeBundle.getString("TMPL_COND_MOVE_DOWN_SB")));
		attrs = moveDownItem.getContextAttributes();
		attrs.addContext(OvEmbContextDict.TREE_TMPL_COND_MOVE, OvEmbMenuActions.moveDownConditionAction.getInstance());
		contextManager.contextuate(OvEmbContextDict.TREE_TMPL_COND_MOVE, moveDownItem);
		// Template Properties menu item
		text = OvEmbResourceBundles.ms_TreeBundle.getString("PROPERTIES");
		OvEmbContextualJMenuItem tmplPropertiesItem = new OvEmbContextualJMenuItem(text);
		tmplPropertiesItem.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_TreeBundle.getString("PROPERTIES_SB")));
		attrs = tmplPropertiesItem.getContextAttributes();
		attrs.addContext(OvEmbContextDict.TREE_TMPL, OvEmbMenuActions.TemplatePropertiesAction.getInstance());
		contextManager.contextuate(OvEmbContextDict.TREE_TMPL, tmplPropertiesItem);
		// Condition Properties menu item
		text = OvEmbResourceBundles.ms_TreeBundle.getString("PROPERTIES");
		OvEmbContextualJMenuItem condPropertiesItem = new OvEmbContextualJMenuItem(text);
		condPropertiesItem.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_TreeBundle.getString("PROPERTIES_SB")));
		// Bold marks the item that a double-click performs: condition properties here, Show
		// Messages on nodes and Start on applications, as the two tree mouse listeners do.
		Font currentFont = condPropertiesItem.getFont();
		condPropertiesItem.setFont(new Font(currentFont.getName(), Font.BOLD, currentFont.getSize()));
		attrs = condPropertiesItem.getContextAttributes();
		attrs.addContext(OvEmbContextDict.TREE_TMPL_COND, OvEmbMenuActions.ConditionPropertiesAction.getInstance());
		contextManager.contextuate(OvEmbContextDict.TREE_TMPL_COND, condPropertiesItem);
		// Group Properties menu item
		text = OvEmbResourceBundles.ms_TreeBundle.getString("PROPERTIES");
		OvEmbContextualJMenuItem grpPropertiesItem = new OvEmbContextualJMenuItem(text);
		grpPropertiesItem.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_TreeBundle.getString("PROPERTIES_SB")));
		attrs = grpPropertiesItem.getContextAttributes();
		attrs.addContext(OvEmbContextDict.TREE_TMPL_GRP, OvEmbMenuActions.TmplGroupPropertiesAction.getInstance());
		contextManager.contextuate(OvEmbContextDict.TREE_TMPL_GRP, grpPropertiesItem);
		// "Show Messages..." menu item for single node tree items
		text = OvEmbResourceBundles.ms_TreeBundle.getString("SHOW_MESSAGES");
		OvEmbContextualJMenuItem showMessagesNodeItem = new OvEmbContextualJMenuItem(text);
		showMessagesNodeItem.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_TreeBundle.getString("SHOW_MESSAGES_SB")));
		currentFont = showMessagesNodeItem.getFont();
		showMessagesNodeItem.setFont(new Font(currentFont.getName(), Font.BOLD, currentFont.getSize()));
		// Registered under both node contexts, so the item applies to single and cluster nodes in
		// either tree.
		OvEmbContextAttributes nodeAttrs = showMessagesNodeItem.getContextAttributes();
		nodeAttrs.addContext(OvEmbContextDict.TREE_CONF_NODE, OvEmbMenuActions.ShowMessagesAction.getInstance());
		contextManager.contextuate(OvEmbContextDict.TREE_CONF_NODE, showMessagesNodeItem);
		nodeAttrs.addContext(OvEmbContextDict.TREE_OPER_NODE, OvEmbMenuActions.ShowMessagesAction.getInstance());
		contextManager.contextuate(OvEmbContextDict.TREE_OPER_NODE, showMessagesNodeItem);
		// "Show Messages..." menu item for cluster nodes
		text = OvEmbResourceBundles.ms_TreeBundle.getString("SHOW_MESSAGES");
		OvEmbContextualJMenuItem showMessagesClusterItem = new OvEmbContextualJMenuItem(text);
		showMessagesClusterItem.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_TreeBundle.getString("SHOW_MESSAGES_SB")));
		currentFont = showMessagesClusterItem.getFont();
		showMessagesClusterItem.setFont(new Font(currentFont.getName(), Font.BOLD, currentFont.getSize()));
		nodeAttrs = showMessagesClusterItem.getContextAttributes();
		nodeAttrs.addContext(OvEmbContextDict.TREE_OPER_NODE, OvEmbMenuActions.ShowMessagesAction.getInstance());
		contextManager.contextuate(OvEmbContextDict.TREE_OPER_NODE, showMessagesClusterItem);
		nodeAttrs.addContext(OvEmbContextDict.TREE_CONF_NODE, OvEmbMenuActions.ShowMessagesAction.getInstance());
		contextManager.contextuate(OvEmbContextDict.TREE_CONF_NODE, showMessagesClusterItem);
		// "Add Application..." menu item for application groups
		text = OvEmbResourceBundles.ms_TreeBundle.getString("APP_ADD");
		OvEmbContextualJMenuItem addAppItem = new OvEmbContextualJMenuItem(text);
		addAppItem.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_TreeBundle.getString("APP_ADD_SB")));
		attrs = addAppItem.getContextAttributes();
		// Adding applications or groups needs TREE_APPL_GRP_USER_CHANGES. That context is granted
		// when the group's subproduct is a listed user subproduct, or when the user is superuser
		// on the connected host.
		attrs.addContext(OvEmbContextDict.TREE_APPL_GRP_USER_CHANGES, OvEmbMenuActions.addAppAction.getInstance());
		contextManager.contextuate(OvEmbContextDict.TREE_APPL_GRP_USER_CHANGES, addAppItem);
		// "Add Application Group..." menu item for application groups
		text = OvEmbResourceBundles.ms_TreeBundle.getString("APP_GRP_ADD");
		OvEmbContextualJMenuItem addAppGroupItem = new OvEmbContextualJMenuItem(text);
		addAppGroupItem.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_TreeBundle.getString("APP_GRP_ADD_SB")));
		attrs = addAppGroupItem.getContextAttributes();
		attrs.addContext(OvEmbContextDict.TREE_APPL_GRP_USER_CHANGES, OvEmbMenuActions.addAppGroupAction.getInstance());
		contextManager.contextuate(OvEmbContextDict.TREE_APPL_GRP_USER_CHANGES, addAppGroupItem);
		// Menu item - DELETE sub menu for application groups
		JMenu appGrpDelete_submenu = new JMenu(OvEmbResourceBundles.ms_TreeBundle.getString("DELETE"));
		appGrpDelete_submenu.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_TreeBundle.getString("DELETE_SB")));
		// Menu item >Delete > From this Group
		item = new OvEmbContextualJMenuItem(OvEmbResourceBundles.ms_TreeBundle.getString("DELETE_FROM_GROUP"));
		item.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_TreeBundle.getString("DELETE_FROM_GROUP_SB")));
		attrs = item.getContextAttributes();
		attrs.addContext(OvEmbContextDict.DELETE_APPL_GRP, OvEmbMenuActions.deleteAppGroupFromGroupAction.getInstance());
		OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.DELETE_APPL_GRP, item);
		appGrpDelete_submenu.add(item);
		// Menu item >Delete > From All Groups
		item = new OvEmbContextualJMenuItem(OvEmbResourceBundles.ms_TreeBundle.getString("DELETE_FROM_ALL"));
		item.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_TreeBundle.getString("DELETE_FROM_ALL_SB")));
		attrs = item.getContextAttributes();
		attrs.addContext(OvEmbContextDict.DELETE_APPL_GRP, OvEmbMenuActions.deleteAppGroupFromAllAction.getInstance());
		OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.DELETE_APPL_GRP, item);
		appGrpDelete_submenu.add(item);
		// "Cut" menu item for application groups
		OvEmbContextualJMenuItem cutAppGroupItem = new OvEmbContextualJMenuItem(OvEmbResourceBundles.ms_MenuBundle.getString("MENU_CUT"));
		cutAppGroupItem.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_MenuBundle.getString("STATUS_CUT")));
		attrs = cutAppGroupItem.getContextAttributes();
		attrs.addContext(OvEmbContextDict.DELETE_APPL_GRP, OvEmbMenuActions.cutAppGroupAction.getInstance());
		contextManager.contextuate(OvEmbContextDict.DELETE_APPL_GRP, cutAppGroupItem);
		// "Copy" menu item for application groups
		OvEmbContextualJMenuItem copyAppGroupItem = new OvEmbContextualJMenuItem(OvEmbResourceBundles.ms_MenuBundle.getString("MENU_COPY"));
		copyAppGroupItem.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_MenuBundle.getString("STATUS_COPY")));
		attrs = copyAppGroupItem.getContextAttributes();
		// Registered under DEFAULT, a context that valueChanged never deactivates, so this item
		// does not follow the selection as the others do.
		attrs.addContext(OvEmbContextDict.DEFAULT, OvEmbMenuActions.copyAppGroupAction.getInstance());
		contextManager.contextuate(OvEmbContextDict.DEFAULT, copyAppGroupItem);
		// "Paste" submenu for application groups
		JMenu appPaste_submenu = new JMenu(OvEmbResourceBundles.ms_MenuBundle.getString("MENU_PASTE"));
		appPaste_submenu.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_MenuBundle.getString("STATUS_PASTE")));
		// Paste submenu item - paste as new object
		item = new OvEmbContextualJMenuItem(OvEmbResourceBundles.ms_MenuBundle.getString("MENU_PASTE_NEW_OBJ"));
		item.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_MenuBundle.getString("STATUS_PASTE_NEW_OBJ")));
		attrs = item.getContextAttributes();
		attrs.addContext(OvEmbContextDict.PASTE_APPL_GRP_NEW_OBJECT, OvEmbMenuActions.pasteAppGroupAsNewObjectAction.getInstance());
		OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.PASTE_APPL_GRP_NEW_OBJECT, item);
		attrs.addContext(OvEmbContextDict.PASTE_APPL_NEW_OBJECT, OvEmbMenuActions.pasteAppAsNewObjectAction.getInstance());
		OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.PASTE_APPL_NEW_OBJECT, item);
		appPaste_submenu.add(item);
		// Paste submenu item - paste as link
		item = new OvEmbContextualJMenuItem(OvEmbResourceBundles.ms_MenuBundle.getString("MENU_PASTE_LINK"));
		item.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_MenuBundle.getString("STATUS_PASTE_LINK")));
		attrs = item.getContextAttributes();
		attrs.addContext(OvEmbContextDict.PASTE_APPL_GRP_LINK, OvEmbMenuActions.pasteAppGroupAsLinkAction.getInstance());
		OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.PASTE_APPL_GRP_LINK, item);
		attrs.addContext(OvEmbContextDict.PASTE_APPL_LINK, OvEmbMenuActions.pasteAppAsLinkAction.getInstance());
		OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.PASTE_APPL_LINK, item);
		appPaste_submenu.add(item);
		// "Application Group Properties menu item
		text = OvEmbResourceBundles.ms_TreeBundle.getString("PROPERTIES");
		OvEmbContextualJMenuItem appGrpPropertiesItem = new OvEmbContextualJMenuItem(text);
		appGrpPropertiesItem.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_TreeBundle.getString("PROPERTIES_SB")));
		attrs = appGrpPropertiesItem.getContextAttributes();
		attrs.addContext(OvEmbContextDict.DEFAULT, OvEmbMenuActions.applGroupPropertiesAction.getInstance());
		contextManager.contextuate(OvEmbContextDict.DEFAULT, appGrpPropertiesItem);
		// Application Popup Menu
		JMenu appDelete_submenu = new JMenu(OvEmbResourceBundles.ms_TreeBundle.getString("DELETE"));
		appDelete_submenu.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_TreeBundle.getString("DELETE_SB")));
		// Menu item >Delete > From this Group
		item = new OvEmbContextualJMenuItem(OvEmbResourceBundles.ms_TreeBundle.getString("DELETE_FROM_GROUP"));
		item.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_TreeBundle.getString("DELETE_FROM_GROUP_SB")));
		attrs = item.getContextAttributes();
		attrs.addContext(OvEmbContextDict.TREE_APPL_USER_CHANGES, OvEmbMenuActions.deleteAppFromGroupAction.getInstance());
		OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.TREE_APPL_USER_CHANGES, item);
		appDelete_submenu.add(item);
		// Menu item >Delete > From All Groups
		item = new OvEmbContextualJMenuItem(OvEmbResourceBundles.ms_TreeBundle.getString("DELETE_FROM_ALL"));
		item.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_TreeBundle.getString("DELETE_FROM_ALL_SB")));
		attrs = item.getContextAttributes();
		attrs.addContext(OvEmbContextDict.TREE_APPL_USER_CHANGES, OvEmbMenuActions.deleteAppFromAllAction.getInstance());
		OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.TREE_APPL_USER_CHANGES, item);
		appDelete_submenu.add(item);
		// "Cut" menu item for applications
		OvEmbContextualJMenuItem cutAppItem = new OvEmbContextualJMenuItem(OvEmbResourceBundles.ms_MenuBundle.getString("MENU_CUT"));
		cutAppItem.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_MenuBundle.getString("STATUS_CUT")));
		attrs = cutAppItem.getContextAttributes();
		attrs.addContext(OvEmbContextDict.TREE_APPL_USER_CHANGES, OvEmbMenuActions.cutAppAction.getInstance());
		contextManager.contextuate(OvEmbContextDict.TREE_APPL_USER_CHANGES, cutAppItem);
		// "Copy" menu item for applications
		OvEmbContextualJMenuItem copyAppItem = new OvEmbContextualJMenuItem(OvEmbResourceBundles.ms_MenuBundle.getString("MENU_COPY"));
		copyAppItem.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_MenuBundle.getString("STATUS_COPY")));
		attrs = copyAppItem.getContextAttributes();
		attrs.addContext(OvEmbContextDict.DEFAULT, OvEmbMenuActions.copyAppAction.getInstance());
		contextManager.contextuate(OvEmbContextDict.DEFAULT, copyAppItem);
		// "Application Properties menu item
		text = OvEmbResourceBundles.ms_TreeBundle.getString("PROPERTIES");
		OvEmbContextualJMenuItem appPropertiesItem = new OvEmbContextualJMenuItem(text);
		appPropertiesItem.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_TreeBundle.getString("PROPERTIES_SB")));
		attrs = appPropertiesItem.getContextAttributes();
		attrs.addContext(OvEmbContextDict.DEFAULT, OvEmbMenuActions.applPropertiesAction.getInstance());
		contextManager.contextuate(OvEmbContextDict.DEFAULT, appPropertiesItem);
		// Application start menu item
		text = OvEmbResourceBundles.ms_TreeBundle.getString("APP_START");
		OvEmbContextualJMenuItem startAppItem = new OvEmbContextualJMenuItem(text);
		startAppItem.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_TreeBundle.getString("APP_START_SB")));
		currentFont = startAppItem.getFont();
		startAppItem.setFont(new Font(currentFont.getName(), Font.BOLD, currentFont.getSize()));
		attrs = startAppItem.getContextAttributes();
		attrs.addContext(OvEmbContextDict.TREE_APPL, OvEmbMenuActions.StartAppAction.getInstance());
		contextManager.contextuate(OvEmbContextDict.TREE_APPL, startAppItem);
		// Application start with customized arguments menu item
		OvEmbContextualJMenuItem startAppCustItem = new OvEmbContextualJMenuItem(OvEmbResourceBundles.ms_TreeBundle.getString("APP_START_CUST"));
		startAppCustItem.addMouseListener(new OvEmbStatusBarUpdate(OvEmbResourceBundles.ms_TreeBundle.getString("APP_START_CUST_SB")));
		attrs = startAppCustItem.getContextAttributes();
		attrs.addContext(OvEmbContextDict.TREE_APPL, OvEmbMenuActions.StartAppCustomizedAction.getInstance());
		contextManager.contextuate(OvEmbContextDict.TREE_APPL, startAppCustItem);
		/********************************************************************
		 * Add all the actual menu items to their respective popup menus.
		 *******************************************************************/

		// Application popup menu
		m_popupAppl.add(startAppItem);
		// The popups are filled only after every item exists. Submenus are plain JMenus without
		// context; each contextual entry inside them controls its own state.
		m_popupAppl.add(startAppCustItem);
		m_popupAppl.add(new JSeparator());
		m_popupAppl.add(appDelete_submenu);
		m_popupAppl.add(cutAppItem);
		m_popupAppl.add(copyAppItem);
		m_popupAppl.add(new JSeparator());
		m_popupAppl.add(appPropertiesItem);

		// Root application group popup menu
		m_popupApplRootGrp.add(addAppItem);
		m_popupApplRootGrp.add(addAppGroupItem);
		m_popupApplRootGrp.add(new JSeparator());
		m_popupApplRootGrp.add(appGrpDelete_submenu);
		m_popupApplRootGrp.add(cutAppGroupItem);
		m_popupApplRootGrp.add(copyAppGroupItem);
		m_popupApplRootGrp.add(appPaste_submenu);

		// Application group popup menu
		m_popupApplGrp.add(addAppItem);
		m_popupApplGrp.add(addAppGroupItem);
		m_popupApplGrp.add(new JSeparator());
		m_popupApplGrp.add(appGrpDelete_submenu);
		m_popupApplGrp.add(cutAppGroupItem);
		m_popupApplGrp.add(copyAppGroupItem);
		m_popupApplGrp.add(appPaste_submenu);
		m_popupApplGrp.add(new JSeparator());
		m_popupApplGrp.add(appGrpPropertiesItem);

		// Single node popup menu
		m_popupNodeSingle.add(showMessagesNodeItem);
		// The single-node popup has no Connect entry; connecting is offered only for cluster
		// members.
		m_popupNodeSingle.add(menuItemNode);


		// Cluster node popup menu
		m_popupNodeCluster.add(showMessagesClusterItem);
		m_popupNodeCluster.add(connectItem);
		m_popupNodeCluster.add(menuItemCluster);
		// Template popup menu
		m_popupTmpl.add(tmplNewCondItem);
		m_popupTmpl.add(new JSeparator());
		m_popupTmpl.add(other_submenu);
		m_popupTmpl.add(cutTemplateItem);
		m_popupTmpl.add(copyTemplateItem);
		m_popupTmpl.add(other_paste_submenu);
		m_popupTmpl.add(new JSeparator());
		m_popupTmpl.add(tmplEnableItem);
		m_popupTmpl.add(tmplDisableItem);
		m_popupTmpl.add(new JSeparator());
		m_popupTmpl.add(tmplPropertiesItem);

		// Template condition popup menu
		m_popupTmplCond.add(condNewCondItem);
		m_popupTmplCond.add(new JSeparator());
		m_popupTmplCond.add(condDeleteItem);
		m_popupTmplCond.add(cutConditionItem);
		m_popupTmplCond.add(copyConditionItem);
		m_popupTmplCond.add(pasteConditionItem);
		m_popupTmplCond.add(moveUpItem);
		m_popupTmplCond.add(moveDownItem);
		m_popupTmplCond.add(new JSeparator());
		m_popupTmplCond.add(condPropertiesItem);

		// Template group popup menu
		m_popupTmplGrp.add(addLogfileItem);
		m_popupTmplGrp.add(addMessageItem);
		m_popupTmplGrp.add(addMonitorItem);
		m_popupTmplGrp.add(new JSeparator());
		m_popupTmplGrp.add(addGroupItem);
		m_popupTmplGrp.add(new JSeparator());
		m_popupTmplGrp.add(submenu);
		m_popupTmplGrp.add(cutGroupItem);
		m_popupTmplGrp.add(copyGroupItem);
		m_popupTmplGrp.add(pastesub_menu);
		m_popupTmplGrp.add(new JSeparator());
		m_popupTmplGrp.add(grpPropertiesItem);
	}

	/**
	 * Selecting the hidden root first makes sure the clear that follows removes a selection and so
	 * fires an event. valueChanged then deactivates every tree context and returns on the empty
	 * selection. This runs on every connect and on every view switch.
	 */
	private void clearTreeSelections() {

		// Set the selected trees selected path back to the Root.
		m_treeConf.setSelectionPath(new TreePath(m_nodeConfRoot.getPath()));
		m_treeOper.setSelectionPath(new TreePath(m_nodeOperRoot.getPath()));

		m_treeConf.clearSelection();
		m_treeOper.clearSelection();

	}

	/**
	 * Vector.contains compares with equals, so a node is recorded once however often it connects.
	 */
	public synchronized void setNodeConnected(OvEmbNode embNode) {
		if (!m_connectedNodes.contains(embNode)) {
			m_connectedNodes.addElement(embNode);
		}
	}

	/**
	 * True once setNodeConnected has been called for a node equal to this one.
	 */
	public synchronized boolean wasNodeConnected(OvEmbNode embNode) {
		boolean outcome = false;
		if (m_connectedNodes.contains(embNode)) {
			outcome = true;
		}
		return outcome;
	}


	/**
	 * Perform all the steps required to connect to the
	 * <code>OvEmbNode</code> for which the request was made.
	 */
	synchronized public void connectToNode(OvEmbNode embNode) {
		// Refuses to reconnect while any property dialog is open. The message is owned by a
		// temporary frame, which is disposed as soon as the modal dialog closes.
		if (OvEmbPropDialog.dialogsShowing()) {
			OvEmbFrame owner = new OvEmbFrame();
			JOptionPane.showMessageDialog(
			owner,
			OvEmbResourceBundles.ms_TreeBundle.getString("FINISH_EDIT_FIRST_TEXT"),
			OvEmbResourceBundles.ms_TreeBundle.getString("FINISH_EDIT_FIRST_TITLE"),
			JOptionPane.INFORMATION_MESSAGE);
			owner.dispose();
			return;
		}

		// Commit any changes if necessary
		if (OvEmbMainWindow.getAgentNeedsCommitting()) {
			OvEmbLogger.logTrace(this, "===========Agent Needs Committing at CONNECT TO NODE=====");

			// When prompting is on, the commit helper asks the user first and is given this area.
			// Otherwise pending changes are committed without asking.
			if (OvEmbParams.getPromptForActivate())
				OvEmbCommitTmplChanges.getInstance().verifyCommitAtConnect(this);
			else OvEmbCommitTmplChanges.getInstance().commit();

		}

		try {
			// The node is recorded as connected only after authentication succeeds. On denial,
			// pooled credentials are invalidated only for a node that never connected before, so a
			// node that connected earlier keeps them.
			OvEmbSecurity.setAuthentication(embNode);
			setNodeConnected(embNode);
		} catch (OvEmbSecurity.AccessDenied e) {
			OvEmbSecurity.showAccessDeniedDialog(embNode.getLabel(),
					OvEmbMainWindow.hasBeenCreated() ?
					OvEmbMainWindow.getInstance() : null);
			if (!wasNodeConnected(embNode)) {
				OvEmbUserAndPasswordPool.getInstance().invalidate(embNode);
			}
			return;
		} catch (OvEmbLoginCancel e) {
			return;
		}
		final OvEmbNode connectedEmbNode = embNode;
		// The field is set before the reload starts, so the renderer and getConnectedEmbNode
		// already report the new node while the holders rebuild.
		m_connectedEmbNode = embNode;

		try {
			showBusyCursor();
			OvEmbStatusBar.getInstance().setText(this,
					OvEmbResourceBundles.ms_TreeBundle.getString("CONNECTING_TO_NODE"));

			// Both trees and the combo are disabled during the reload, so the user cannot change
			// the selection or the view while the holders rebuild.
			m_treeConf.setEnabled(false);
			m_treeOper.setEnabled(false);
			m_viewSelection.setEnabled(false);

			// If we're doing a 'connect' then we need to refresh the
			// cluster member nodes, the connected Node and all the
			// rest
			// string names in case any nodes have been added or
			// removed.
			if (m_embNodes.isCluster()) {
				// Refreshes the member items of both trees with one index, which relies on both
				// arrays having the same length.
				for (int i = 0; i < m_nodeConfNodeArray.length; i++) {
					((OvEmbTreeItem)m_nodeConfNodeArray[i].getUserObject()).refresh();
					((OvEmbTreeItem)m_nodeOperNodeArray[i].getUserObject()).refresh();
				}
			}

			// When we connect or re-connect, always reset
			// the tree selections
			clearTreeSelections();

			// The holders move in step. Both collapse, both run step 1 with the node, then both
			// run step 2, then both update their GUI, so neither holder starts step 2 before the
			// other has finished step 1.
			m_appHolder.collapseTree();
			m_templateHolder.collapseTree();

			m_appHolder.connectToNodeStep1(connectedEmbNode);
			m_templateHolder.connectToNodeStep1(connectedEmbNode);

			m_appHolder.connectToNodeStep2();
			m_templateHolder.connectToNodeStep2();
			m_appHolder.updateGUI();
			m_templateHolder.updateGUI();

			// Expand the top level tree nodes of the Conf and Oper View
			// trees: either expand the node cluster or the node group.
			if (!m_embNodes.isCluster()) {
				// Only the branch that holds the node items is expanded: the NODES group for a
				// single node, or the cluster group inside it.
				m_treeConf.expandPath(new TreePath(m_nodeConfNodes.getPath()));
				m_treeOper.expandPath(new TreePath(m_nodeOperNodes.getPath()));
			} else {
				m_treeConf.expandPath(new TreePath(m_nodeConfCluster.getPath()));
				m_treeOper.expandPath(new TreePath(m_nodeOperCluster.getPath()));
			}

			m_viewSelection.setEnabled(true);
			m_treeOper.setEnabled(true);
			m_treeConf.setEnabled(true);
			// check to see if user has super user permissions for connected node
			String host_name = new String();
			// The cast assumes the connected node is a socket node. The superuser test uses its
			// host, or an empty name when there is no node, and the result is stored on the
			// applet.
			OvEmbSocketNode connectedNode = (OvEmbSocketNode)getConnectedEmbNode();
			if (connectedNode != null)
				host_name = connectedNode.getHost();
			boolean sup_user = OvEmbApplet.getInstance().superuser(host_name);
			OvEmbApplet.getInstance().superuser = sup_user;
		} finally {
			// Runs on every exit once authentication has passed, including exceptions thrown by
			// the holders.
			removeBusyCursor();
			OvEmbStatusBar.getInstance().unsetText(this);
		}
	}

	/**
	 * This method creates the contents of the configuration tree.
	 */
	private void fillConfTree() {

		// Builds NODES under the root, then either a cluster group with one child per node in
		// vector order, or a single child for the connected node. For example, a cluster of three
		// nodes gives an array of three TYPE_CONF_NODE_CLUSTER items under the cluster group.
		m_nodeConfNodes =
				createTreeNode(OvEmbResourceBundles.ms_TreeBundle.getString("NODES"),
				"",
				"nodegrp.16.gif",
				m_treeConf,
				OvEmbTreeItem.TYPE_GENERIC,
				OvEmbTreeItem.TREE_ITEM_MANUALLY_ADDED,
				null);
		m_nodeConfRoot.add(m_nodeConfNodes);

		if (m_embNodes.isCluster()) {
			// Create Cluster Node
			m_nodeConfCluster =
					createTreeNode(m_embNodes.getClusterName(),
					"",
					"nodegrp.16.gif",
					m_treeConf,
					OvEmbTreeItem.TYPE_GENERIC,
					OvEmbTreeItem.TREE_ITEM_MANUALLY_ADDED,
					null);
			m_nodeConfNodes.add(m_nodeConfCluster);

			int clusterSize = m_embNodes.getNodeVector().size();
			m_nodeConfNodeArray = new DefaultMutableTreeNode[clusterSize];

			for (int i = 0; i < clusterSize; i++) {
				OvEmbNode embNode =
						(OvEmbNode)m_embNodes.getNodeVector().elementAt(i);
				m_nodeConfNodeArray[i] =
						createTreeNode(embNode.getLabel(),
						"",
						"node.16.gif",
						m_treeConf,
						OvEmbTreeItem.TYPE_CONF_NODE_CLUSTER,
						OvEmbTreeItem.TREE_ITEM_MANUALLY_ADDED,
						embNode);
				m_nodeConfCluster.add(m_nodeConfNodeArray[i]);
			}
		} else {
			// The single-node branch reads m_connectedEmbNode, so setUpTrees must set that field
			// before calling this method.
			m_nodeConfNodeArray = new DefaultMutableTreeNode[1];
			m_nodeConfNodeArray[0] =
					createTreeNode(m_connectedEmbNode.getLabel(),
					"",
					"node.16.gif",
					m_treeConf,
					OvEmbTreeItem.TYPE_CONF_NODE_SINGLE,
					OvEmbTreeItem.TREE_ITEM_MANUALLY_ADDED,
					m_connectedEmbNode);
			m_nodeConfNodes.add(m_nodeConfNodeArray[0]);
		}
		// The template holder is created last and receives the configuration tree, its root, the
		// cluster flag and this area.
		m_templateHolder =
				new OvEmbTemplateHolder(m_treeConf,
				m_nodeConfRoot,
				m_embNodes.isCluster(),
				this);
	}

	/**
	 * Mirrors fillConfTree for the operations tree, with two differences. Its items carry a
	 * severity that starts at SEV_UNKNOWN for refresh to update, and it creates the application
	 * holder instead of the template holder.
	 */
	private void fillOperTree() {

		// Nodes start with the unknown severity (1); refresh() updates it.
		m_nodeOperNodes =
				createTreeNode(OvEmbResourceBundles.ms_TreeBundle.getString("NODES"),
				"",
				"nodegrp.16.gif",
				m_treeOper,
				OvEmbTreeItem.TYPE_GENERIC,
				OvEmbMsgSeverity.SEV_UNKNOWN,
				null);
		m_nodeOperRoot.add(m_nodeOperNodes);

		if (m_embNodes.isCluster()) {
			m_nodeOperCluster =
					createTreeNode(m_embNodes.getClusterName(),
					"",
					"nodegrp.16.gif",
					m_treeOper,
					OvEmbTreeItem.TYPE_GENERIC,
					OvEmbMsgSeverity.SEV_UNKNOWN,
					null);
			m_nodeOperNodes.add(m_nodeOperCluster);
			int clusterSize = m_embNodes.getNodeVector().size();
			m_nodeOperNodeArray =
					new DefaultMutableTreeNode[clusterSize];

			for (int i = 0; i < clusterSize; i++) {
				OvEmbNode embNode =
						(OvEmbNode)m_embNodes.getNodeVector().elementAt(i);
				m_nodeOperNodeArray[i] =
						createTreeNode(embNode.getLabel(),
						"",
						"node.16.gif",
						m_treeOper,
						OvEmbTreeItem.TYPE_OPER_NODE_CLUSTER,
						OvEmbMsgSeverity.SEV_UNKNOWN,
						embNode);
				m_nodeOperCluster.add(m_nodeOperNodeArray[i]);
			}
		} else {
			m_nodeOperNodeArray =
					new DefaultMutableTreeNode[1];
			m_nodeOperNodeArray[0] =
					createTreeNode(m_connectedEmbNode.getLabel(),
					"",
					"node.16.gif",
					m_treeOper,
					OvEmbTreeItem.TYPE_OPER_NODE_SINGLE,
					OvEmbMsgSeverity.SEV_UNKNOWN,
					m_connectedEmbNode);
			m_nodeOperNodes.add(m_nodeOperNodeArray[0]);
		}
		m_appHolder =
				new OvEmbAppHolder(m_treeOper,
				m_nodeOperRoot,
				m_embNodes.isCluster(),
				this);
	}

	/**
	 * Initialize a tree the way we like it.
	 *
	 * @param tree Tree that we want to initialize :).
	 */

	private void initTree(JTree tree) {

		// The root is hidden, so root handles are turned on to give the top-level NODES branch its
		// own expander.
		tree.setShowsRootHandles(true);
		tree.setCellRenderer(m_renderer);
		tree.setRootVisible(false);
		// getSelectedTreeItem and the selection listener both rely on this single-selection mode.
		tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

	}

	public void setUpTrees() {

		// Create the root node for the trees.
		m_nodeConfRoot =
				createTreeNode("root",
				"",
				"nodegrp.16.gif",
				null,
				OvEmbTreeItem.TYPE_GENERIC,
				OvEmbMsgSeverity.SEV_UNKNOWN,
				null);

		m_nodeOperRoot =
				createTreeNode("root",
				"",
				"nodegrp.16.gif",
				null,
				OvEmbTreeItem.TYPE_GENERIC,
				OvEmbMsgSeverity.SEV_UNKNOWN,
				null);


		// Each JTree is built around a model of one of the roots above, which is why those roots
		// were created with a null tree.
		m_treeConf = new JTree(new DefaultTreeModel(m_nodeConfRoot));
		m_treeOper = new JTree(new DefaultTreeModel(m_nodeOperRoot));

		// The selection and double-click listeners are attached before the popup menus are built;
		// the popup handlers are added after buildPopupMenus.
		m_treeConf.addTreeSelectionListener(m_treeSelectListener);
		m_treeOper.addTreeSelectionListener(m_treeSelectListener);
		m_treeConf.addMouseListener(m_confTreeMouseListener);
		m_treeOper.addMouseListener(m_operTreeMouseListener);

		// claim tooltips for both trees
		ToolTipManager.sharedInstance().registerComponent(m_treeConf);
		ToolTipManager.sharedInstance().registerComponent(m_treeOper);

		try {
			// A ContextDefined from buildPopupMenus ends menu building at that point, and the rest
			// of the setup continues regardless.
			buildPopupMenus();
		} catch (OvEmbContextAttributes.ContextDefined cd) {}

		// create popup handlers for both trees
		m_popupHandlerConf = new OvEmbPopupHandler(m_treeConf);
		m_popupHandlerOper = new OvEmbPopupHandler(m_treeOper);
		m_treeConf.addMouseListener(m_popupHandlerConf);
		m_treeOper.addMouseListener(m_popupHandlerOper);

		// Adding the configuration tree to the Configuration View.
		JScrollPane treeScrollPane = new JScrollPane();
		treeScrollPane.getViewport().add(m_treeConf);
		m_panelConf.add("Center", treeScrollPane);
		// Container.add with a name makes that name the card's key in the CardLayout.
		add(m_treeNameConf, m_panelConf);

		// Adding the operations tree to the Operations View.
		treeScrollPane = new JScrollPane();
		treeScrollPane.getViewport().add(m_treeOper);
		m_panelOper.add("Center", treeScrollPane);
		add(m_treeNameOper, m_panelOper);

		// The order below matters. The initial node must be known before the trees are filled, and
		// the trees and holders must exist before connectToNode. The view listener is attached
		// only after the first connect.
		initTree(m_treeConf);
		initTree(m_treeOper);
		selectTree(m_treeNameOper);

		// Get the initial node and connect to that node first
		m_connectedEmbNode = OvEmbMain.getInitialOvEmbNode();

		showBusyCursor();
		fillConfTree();
		fillOperTree();
		removeBusyCursor();

		connectToNode(m_connectedEmbNode);

		// JComboBox fires a DESELECTED event for the old item and a SELECTED event for the new
		// one. Each event clears the selections and shows the card of its own item, so the new
		// card ends up on top.
		m_viewSelection.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				clearTreeSelections();
				selectTree((String)e.getItem());
			}
		});
	}


	/**
	 * Mouse listener for the configuration tree: a double-click shows the
	 * messages of a node or opens the properties of a template condition.
	 */
	private static class ConfTreeMouseListener extends MouseAdapter {
		private OvEmbScopingArea scopingArea;

		public void mouseClicked(MouseEvent e) {
			// Selecting the root and then the old path again makes valueChanged run twice, so
			// contexts are rebuilt from the current clipboard and rights even though the selection
			// did not change. With no earlier selection, the root stays selected.
			TreePath oldPath = scopingArea.m_treeConf.getSelectionPath();
			scopingArea.m_treeConf.setSelectionPath(new TreePath(scopingArea.m_nodeConfRoot.getPath()));
			if (oldPath != null)
				scopingArea.m_treeConf.setSelectionPath(oldPath);

			if (e.getClickCount() == 2) {
				// Get node that was double-clicked.
				TreePath path = scopingArea.m_treeConf.getPathForLocation(e.getX(), e.getY());

				// A double-click on empty space gives no path and is ignored.
				if (path == null) return;

				// Get the associated OvEmbTreeItem object.
				DefaultMutableTreeNode oTreeNode =
						(DefaultMutableTreeNode)path.getLastPathComponent();
				OvEmbTreeItem treeItem = (OvEmbTreeItem)oTreeNode.getUserObject();

				// cluster or single node
				if (treeItem.getType() == OvEmbTreeItem.TYPE_CONF_NODE_CLUSTER ||
						treeItem.getType() == OvEmbTreeItem.TYPE_CONF_NODE_SINGLE) {
					// actionViewMessages works from the current selection, not from the clicked
					// path, so it relies on the click having selected that row.
					scopingArea.actionViewMessages();

				// template condition
				} else if (treeItem.getType() == OvEmbTreeItem.TYPE_TMPL_COND) {
					OvEmbTemplateHolder.getInstance().actionConditionProperties();

				}
			}
		}

		ConfTreeMouseListener(OvEmbScopingArea scopingArea) {
			this.scopingArea = scopingArea;
		}
	}

	/**
	 * Mouse listener for the operations tree: a double-click shows the
	 * messages of a node or starts an application.
	 */
	private static class OperTreeMouseListener extends MouseAdapter {
		private OvEmbScopingArea scopingArea;

		public void mouseClicked(MouseEvent e) {
			// On a double-click, show messages for the indicated node.
			if (e.getClickCount() == 2) {
				// Get node that was double-clicked.
				TreePath path = scopingArea.m_treeOper.getPathForLocation(e.getX(), e.getY());
				// A double-click on blank space gives no path and is ignored.
				if (path == null) return;

				// Get the associated OvEmbTreeItem object.
				DefaultMutableTreeNode oTreeNode =
						(DefaultMutableTreeNode)path.getLastPathComponent();
				OvEmbTreeItem treeItem = (OvEmbTreeItem)oTreeNode.getUserObject();

				// cluster or single node
				if (treeItem.getType() == OvEmbTreeItem.TYPE_OPER_NODE_CLUSTER ||
						treeItem.getType() == OvEmbTreeItem.TYPE_OPER_NODE_SINGLE) {
					scopingArea.actionViewMessages();

				// application
				} else if (treeItem.getType() == OvEmbTreeItem.TYPE_APPL) {
					// Starting is handed to the application holder's singleton, the same action as
					// the bold Start entry in the application popup.
					OvEmbAppHolder.getInstance().actionStartApp();
				}
			}
		}

		OperTreeMouseListener(OvEmbScopingArea scopingArea) {
			this.scopingArea = scopingArea;
		}
	}

	/**
	 * Inner class to handle the image representing a tree node.
	 */
	private static class TreeRenderer extends JLabel
			implements TreeCellRenderer {
		/**
		 * One label paints every cell. m_treeItem and m_selected describe the cell configured
		 * last, and paint uses them right after getTreeCellRendererComponent.
		 */
		private OvEmbScopingArea scopingArea;
		private boolean m_selected;
		private OvEmbTreeItem m_treeItem;

		public TreeRenderer(OvEmbScopingArea scopingArea) {
			this.scopingArea = scopingArea;
			setBorder(new EmptyBorder(0, 2, 0, 0));
		}

		public Dimension getPreferredSize() {
			// For example, a label measuring 60 by 18 pixels reports 63 by 18.
			Dimension dim = super.getPreferredSize();
			if (dim != null) {
				// Allow an extra 2px for left/right border and another 1px
				// so that text fits easily.

				dim = new Dimension(dim.width + 3, dim.height);
			}

			return dim;
		}

		public Component getTreeCellRendererComponent(JTree tree, Object value,
				boolean selected,
				boolean expanded,
				boolean leaf,
				int row,
				boolean hasFocus) {

			// The node's user object must be an OvEmbTreeItem, which every node built by
			// createTreeNode has.
			m_treeItem =
					(OvEmbTreeItem)
					((DefaultMutableTreeNode)value).getUserObject();

			// Set icon before text to make sure that preferred size
			// gets updated.

			setIcon(m_treeItem.getImageIcon());
			setText(m_treeItem.getLabel());

			// The tooltip follows the description. The items built in this class pass an empty
			// description, which clears the tooltip instead of keeping the one left from the
			// previous cell.
			if (m_treeItem.getDescription().length() > 0) {
				setToolTipText(m_treeItem.getDescription());
			} else {
				setToolTipText(null);
			}

			// In a cluster, mark the node that is currently connected.
			if (m_treeItem.getUserObject() instanceof OvEmbNode) {
				OvEmbNode embNode = (OvEmbNode)m_treeItem.getUserObject();
				// Outside a cluster, the label stays as set above. In a cluster, the connected
				// member gets the localized CONNECTED suffix after its label, and every other
				// member shows the plain label.
				if (scopingArea.m_embNodes.isCluster()) {

					if (embNode.equals(scopingArea.m_connectedEmbNode))
						setText(embNode.getLabel() +
								OvEmbResourceBundles.ms_TreeBundle.getString("CONNECTED"));

					else {
						setText(embNode.getLabel());
					}
				}
			}

			// Items reporting themselves as not enabled are drawn disabled. Selected cells use
			// white text over the caption colour that paint fills in.
			setEnabled(m_treeItem.getEnabled());
			setForeground(selected ? Color.white : Color.black);

			// Remember selected value for use in paint method
			m_selected = selected;

			return this;
		}

		public void paint(Graphics g) {
			Color bColor;

			// The text background is filled by hand, from the end of the icon and gap to the right
			// edge, using the active caption colour when the cell is selected.
			if (m_selected) {
				bColor = SystemColor.activeCaption;
			} else {
				bColor = getBackground();
				if (bColor == null)
					bColor = getBackground();
			}

			Icon currentI = getIcon();

			g.setColor(bColor);
			int offset;
			if (currentI == null) {
				offset = getIconTextGap();
				g.fillRect(0, 0, getWidth() - offset - 1,
						getHeight() - 1);
			} else {
				// For example, a 16-pixel icon with a 4-pixel gap gives an offset of 20. The fill
				// then starts at x 20, leaving the column from 0 to 20 for the item's own
				// background.
				offset = currentI.getIconWidth() + getIconTextGap();
				g.fillRect(offset, 0, getWidth() - offset - 1,
						getHeight() - 1);
			}

			// Paint the background of the icon cell.
			if (m_treeItem != null) {
				// An item background, when one is set, paints only the icon column, independently
				// of the selection fill.
				bColor = m_treeItem.getBackground();
				if (bColor != null) {
					g.setColor(bColor);
					g.fillRect(0, 0, offset, getHeight());
				}
			}

			// The selection border starts at the offset, so it frames the text and not the icon.
			if (m_selected) {
				g.setColor(UIManager.getColor("Tree.borderSelectionColor"));
				g.drawRect(offset, 0, getWidth(), getHeight());
			}

			// super.paint draws the icon and the text over the fills made above.
			super.paint(g);
		}

		public void updateUI() {
			super.updateUI();
			// With a null background, Component.getBackground falls back to the parent's colour,
			// so unselected cells take the colour of the container they are painted in. This is
			// reapplied after every look-and-feel change.
			setBackground(null);
		}
	}

	/**
	 * Both trees share this listener. The contexts it activates decide which menu items work, and
	 * the popup it picks goes to both popup handlers.
	 */
	private class TreeSelectListener implements TreeSelectionListener {
		/**
		 * <br><br><b>Description:</b> <code> valueChanged </code> updates the
		 * popup menu (via the popup handler) according to the type of
		 * <code> OvEmbTreeItem </code> in the currently selected node
		 * @param evt The <code> TreeSelectionEvent </code> generated.
		 *
		 */
		public void valueChanged(TreeSelectionEvent evt) {
			// Unset the status bar text.
			OvEmbStatusBar.getInstance().unsetText(evt.getSource());

			// On a clear, the event's path is the removed path, so its item can still be read; the
			// count check below stops before any context is activated.
			DefaultMutableTreeNode oTreeNode =
					(DefaultMutableTreeNode)evt.getPath().getLastPathComponent();
			// The calls that follow switch off every tree context, so each branch below only has
			// to activate what fits the new item.
			OvEmbTreeItem treeItem =
					(OvEmbTreeItem)oTreeNode.getUserObject();

			// enable/disable menu items based on status of the selected tree node
			m_mediator.deactivateContext(OvEmbContextDict.TREE_APPL);
			m_mediator.deactivateContext(OvEmbContextDict.TREE_APPL_GRP);
			m_mediator.deactivateContext(OvEmbContextDict.TREE_CONF_NODE);
			m_mediator.deactivateContext(OvEmbContextDict.TREE_CONF_NODE_CLUSTER);
			m_mediator.deactivateContext(OvEmbContextDict.TREE_DISABLED_TMPL);
			m_mediator.deactivateContext(OvEmbContextDict.TREE_ENABLED_TMPL);
			m_mediator.deactivateContext(OvEmbContextDict.TREE_OPER_NODE);
			m_mediator.deactivateContext(OvEmbContextDict.TREE_OPER_NODE_CLUSTER);
			m_mediator.deactivateContext(OvEmbContextDict.PASTE_TMPL_COND);
			m_mediator.deactivateContext(OvEmbContextDict.TREE_TMPL_COND);
			m_mediator.deactivateContext(OvEmbContextDict.TREE_TMPL);
			m_mediator.deactivateContext(OvEmbContextDict.TREE_TMPL_USER_CHANGES);
			m_mediator.deactivateContext(OvEmbContextDict.TREE_TMPL_GRP);
			m_mediator.deactivateContext(OvEmbContextDict.TREE_TMPL_GRP_USER_CHANGES);
			m_mediator.deactivateContext(OvEmbContextDict.PASTE_TMPL_NEW_OBJECT);
			m_mediator.deactivateContext(OvEmbContextDict.PASTE_TMPL_LINK);
			m_mediator.deactivateContext(OvEmbContextDict.PASTE_TMPL_GRP_NEW_OBJECT);
			m_mediator.deactivateContext(OvEmbContextDict.PASTE_TMPL_GRP_LINK);
			m_mediator.deactivateContext(OvEmbContextDict.PASTE_APPL_NEW_OBJECT);
			m_mediator.deactivateContext(OvEmbContextDict.PASTE_APPL_LINK);
			m_mediator.deactivateContext(OvEmbContextDict.PASTE_APPL_GRP_NEW_OBJECT);
			m_mediator.deactivateContext(OvEmbContextDict.PASTE_APPL_GRP_LINK);
			m_mediator.deactivateContext(OvEmbContextDict.TREE_APPL_USER_CHANGES);
			m_mediator.deactivateContext(OvEmbContextDict.TREE_APPL_GRP_USER_CHANGES);
			m_mediator.deactivateContext(OvEmbContextDict.TREE_APPL_NOTHING_ACTIVE);
			m_mediator.deactivateContext(OvEmbContextDict.DELETE_APPL_GRP);
			m_mediator.deactivateContext(OvEmbContextDict.DELETE_TMPL_GRP);
			m_mediator.deactivateContext(OvEmbContextDict.NEVER);
			m_mediator.deactivateContext(OvEmbContextDict.TREE_TMPL_COND_MOVE);

			// An empty selection leaves every context off, and the handlers keep the popup set by
			// the last non-empty selection.
			if (((JTree)evt.getSource()).getSelectionCount() == 0) {
				return;

			// application
			} else if (treeItem.getType() == OvEmbTreeItem.TYPE_APPL) {
				m_popup = m_popupAppl;
				m_mediator.activateContext(OvEmbContextDict.TREE_APPL);
				// The application's parent node is taken to be an application group. A listed user
				// subproduct, or superuser rights on the connected host, enables
				// TREE_APPL_USER_CHANGES, which the application's Delete and Cut items depend on.
				OvEmbGroup embGroup = (OvEmbApplGrp)((OvEmbTreeItem)(((DefaultMutableTreeNode)treeItem.getTreeNode().getParent()).getUserObject())).getUserObject();
				boolean can_update = false;
				for (int i = 0; i < userSubproducts.length; i++) {
					if (userSubproducts[i].equals(embGroup.getSubproduct())) {
						can_update = true;
						break;
					}
				}
				// The superuser test asks the applet again on every selection, using the connected
				// node's host name, rather than reading the value stored at connect.
				if (can_update || OvEmbApplet.getInstance().superuser((((OvEmbSocketNode)((OvEmbScopingArea.getInstance()).getConnectedEmbNode())).getHost())))
					m_mediator.activateContext(OvEmbContextDict.TREE_APPL_USER_CHANGES);

			// application group
			} else if (treeItem.getType() == OvEmbTreeItem.TYPE_APPL_GRP) {
				// The top-level group labelled APPLICATIONS, and any group item without a group
				// object, get no popup and no group context.
				if ((treeItem.getUserObject() != null) &&
						(!treeItem.getLabel().equals(OvEmbResourceBundles.ms_ApplGenBundle.getString("APPLICATIONS")))) {
					m_popup = m_popupApplGrp;
					m_mediator.activateContext(OvEmbContextDict.TREE_APPL_GRP);
					OvEmbGroup embGroup = (OvEmbApplGrp)treeItem.getUserObject();
					if (embGroup != null) {
						OvEmbStatusBar.getInstance().setText(evt.getSource(),
								OvEmbResourceBundles.ms_TreeBundle.getString("BELONGS_TO_SUBPRODUCT") + embGroup.getSubproduct());
						boolean can_update = false;
						for (int i = 0; i < userSubproducts.length; i++) {
							if (userSubproducts[i].equals(embGroup.getSubproduct())) {
								can_update = true;
								break;
							}
						}
						// For example, a group whose subproduct is UserChanges can be edited by
						// anyone. If it is also named UserChanges, the name check matches too, so
						// its delete context is activated only for a superuser.
						if (can_update || OvEmbApplet.getInstance().superuser((((OvEmbSocketNode)((OvEmbScopingArea.getInstance()).getConnectedEmbNode())).getHost()))) {
							m_mediator.activateContext(OvEmbContextDict.TREE_APPL_GRP_USER_CHANGES);
							can_update = false;
							for (int i = 0; i < userSubproducts.length; i++) {
								if (userSubproducts[i].equals(embGroup.getGroupName())) {
									can_update = true;
									break;
								}
							}
							// a group named after a user subproduct may only be deleted by a superuser
							if (!can_update || OvEmbApplet.getInstance().superuser((((OvEmbSocketNode)((OvEmbScopingArea.getInstance()).getConnectedEmbNode())).getHost())))
								m_mediator.activateContext(OvEmbContextDict.DELETE_APPL_GRP);

							// Paste is offered only into an editable group while the clipboard is
							// not empty. A cut item cannot be pasted as a new object, and a link
							// needs the buffered group, or the buffered application's parent
							// group, to have this group's subproduct.
							if (!OvEmbScopingArea.getInstance().getConfigurationClipboard().isEmpty()) {
								OvEmbTreeBufferHolder bufferHolder = OvEmbScopingArea.getInstance().getConfigurationClipboard();
								OvEmbTreeItem bufferedItem = bufferHolder.getTreeItem();
								if (bufferedItem != null) {
									if (bufferedItem.getType() == OvEmbTreeItem.TYPE_APPL_GRP) {
										if (!bufferHolder.isObjectCuted()) {
											m_mediator.activateContext(OvEmbContextDict.PASTE_APPL_GRP_NEW_OBJECT);
										}
										OvEmbGroup embGrSource = (OvEmbApplGrp)bufferedItem.getUserObject();
										if (((embGrSource != null) && (embGroup != null)) &&
												((embGrSource.getSubproduct()).equals(embGroup.getSubproduct())))
											m_mediator.activateContext(OvEmbContextDict.PASTE_APPL_GRP_LINK);

									} else if (bufferedItem.getType() == OvEmbTreeItem.TYPE_APPL) {
										if (!bufferHolder.isObjectCuted()) {
											m_mediator.activateContext(OvEmbContextDict.PASTE_APPL_NEW_OBJECT);
										}
										DefaultMutableTreeNode apparentParentNode = (DefaultMutableTreeNode)bufferedItem.getTreeNode().getParent();
										if (apparentParentNode != null) {
											OvEmbTreeItem apparentPathNodeTItem = (OvEmbTreeItem)apparentParentNode.getUserObject();
											if (apparentPathNodeTItem != null) {
												OvEmbGroup bufferedParentGroup = ((OvEmbApplGrp)apparentPathNodeTItem.getUserObject());
												if (bufferedParentGroup.getSubproduct().equals(embGroup.getSubproduct())) {
													m_mediator.activateContext(OvEmbContextDict.PASTE_APPL_LINK);
												}
											}
										}
									}
								}
							}
						}
					}
				} else {
					m_popup = null;
				}

			// cluster node in the configuration tree
			} else if (treeItem.getType() == OvEmbTreeItem.TYPE_CONF_NODE_CLUSTER) {
				m_popup = m_popupNodeCluster;
				m_mediator.activateContext(OvEmbContextDict.TREE_CONF_NODE);
				m_mediator.activateContext(OvEmbContextDict.TREE_CONF_NODE_CLUSTER);

				// The Activate Changes items are offered only on the connected member, and only
				// while the main window reports uncommitted changes.
				if (((OvEmbNode)treeItem.getUserObject()).equals(m_connectedEmbNode)) {

					if (OvEmbMainWindow.getAgentNeedsCommitting()) {
						m_mediator.activateContext(OvEmbContextDict.TREE_NODE_CONNECTED_NEEDS_COMMIT);

					}

				}



			// single node in the configuration tree
			} else if (treeItem.getType() == OvEmbTreeItem.TYPE_CONF_NODE_SINGLE) {
				// Unlike the cluster branch, no comparison with the connected node is made before
				// the needs-commit context is activated.
				m_popup = m_popupNodeSingle;
				m_mediator.activateContext(OvEmbContextDict.TREE_CONF_NODE);
				if (OvEmbMainWindow.getAgentNeedsCommitting()) {
					m_mediator.activateContext(OvEmbContextDict.TREE_NODE_CONNECTED_NEEDS_COMMIT);

				}



			// cluster node in the operations tree
			} else if (treeItem.getType() == OvEmbTreeItem.TYPE_OPER_NODE_CLUSTER) {
				m_popup = m_popupNodeCluster;
				m_mediator.activateContext(OvEmbContextDict.TREE_OPER_NODE);
				m_mediator.activateContext(OvEmbContextDict.TREE_OPER_NODE_CLUSTER);
				if (((OvEmbNode)treeItem.getUserObject()).equals(m_connectedEmbNode)) {
					if (OvEmbMainWindow.getAgentNeedsCommitting()) {
						m_mediator.activateContext(OvEmbContextDict.TREE_NODE_CONNECTED_NEEDS_COMMIT);

					}
				}

			// single node in the operations tree
			} else if (treeItem.getType() == OvEmbTreeItem.TYPE_OPER_NODE_SINGLE) {
				m_popup = m_popupNodeSingle;
				m_mediator.activateContext(OvEmbContextDict.TREE_OPER_NODE);
				if (OvEmbMainWindow.getAgentNeedsCommitting()) {
					m_mediator.activateContext(OvEmbContextDict.TREE_NODE_CONNECTED_NEEDS_COMMIT);

				}

			// template
			} else if (treeItem.getType() == OvEmbTreeItem.TYPE_TMPL) {
				m_popup = m_popupTmpl;
				m_mediator.activateContext(OvEmbContextDict.TREE_TMPL);

				// check the type of copy buffer and only let user paste if type matches.
				OvEmbTemplate embTemplate = (OvEmbTemplate)treeItem.getUserObject();
				// Paste contexts for templates are considered only when the user may edit the
				// template's subproduct. A buffered condition pastes only into a template of the
				// same type as the condition's first parent template. A buffered template may be
				// pasted as a copy, and as a link only within the same subproduct.
				if (embTemplate != null) {
					boolean can_update = false;
					for (int i = 0; i < userSubproducts.length; i++) {
						if (userSubproducts[i].equals(embTemplate.getSubproduct())) {
							can_update = true;
							break;
						}
					}
					if (can_update || OvEmbApplet.getInstance().superuser((((OvEmbSocketNode)((OvEmbScopingArea.getInstance()).getConnectedEmbNode())).getHost()))) {
						m_mediator.activateContext(OvEmbContextDict.TREE_TMPL_USER_CHANGES);

						if (!OvEmbScopingArea.getInstance().getConfigurationClipboard().isEmpty()) {
							OvEmbTreeBufferHolder bufferHolder = OvEmbScopingArea.getInstance().getConfigurationClipboard();
							OvEmbTreeItem bufferedItem = bufferHolder.getTreeItem();
							if (bufferedItem != null) {
								if (bufferedItem.getType() == OvEmbTreeItem.TYPE_TMPL_COND) {
									OvEmbTemplate tempParent = (OvEmbTemplate)((OvEmbTemplateHolder.TemplateExtras)((OvEmbCondListElem)bufferedItem.getUserObject()).getUserObject()).m_parents.elementAt(0);
									if (embTemplate.getType() == tempParent.getType())
										OvEmbContextMediator.getInstance().activateContext(OvEmbContextDict.PASTE_TMPL_COND);
								}
								if (bufferedItem != null && bufferedItem.getType() == OvEmbTreeItem.TYPE_TMPL) {
									m_mediator.activateContext(OvEmbContextDict.PASTE_TMPL_NEW_OBJECT);
									OvEmbTemplate embTemplateSource = (OvEmbTemplate)bufferedItem.getUserObject();
									if (embTemplate.getSubproduct().equals(embTemplateSource.getSubproduct())) {
										m_mediator.activateContext(OvEmbContextDict.PASTE_TMPL_LINK);
									}
								}
							}
						}
					}
				}

				// Enable or Disable is chosen from the item's state even when edit rights are
				// missing.
				if (treeItem.getEnabled()) {
					m_mediator.activateContext(OvEmbContextDict.TREE_ENABLED_TMPL);
				} else {
					m_mediator.activateContext(OvEmbContextDict.TREE_DISABLED_TMPL);
				}

			// template condition
			} else if (treeItem.getType() == OvEmbTreeItem.TYPE_TMPL_COND) {
				m_mediator.activateContext(OvEmbContextDict.TREE_TMPL_COND);
				// getSiblingCount counts the node itself, so a value above 1 means there is
				// another condition to swap with. For example, a lone condition returns 1 and gets
				// no move items.
				if (treeItem.getTreeNode().getSiblingCount() > 1) {
					m_mediator.activateContext(OvEmbContextDict.TREE_TMPL_COND_MOVE);
				}
				// Condition paste needs the first parent template of the selected condition and of
				// the buffered one to have the same type. Unlike templates and groups, no
				// edit-rights check is made here.
				if ((configurationClipboard.getTreeItem() != null) && (configurationClipboard.getTreeItem().getType() == OvEmbTreeItem.TYPE_TMPL_COND)) {
					OvEmbTemplate parentTemp = (OvEmbTemplate)((OvEmbTemplateHolder.TemplateExtras)((OvEmbCondListElem)treeItem.getUserObject()).getUserObject()).m_parents.elementAt(0);
					OvEmbTemplate bufParent = (OvEmbTemplate)((OvEmbTemplateHolder.TemplateExtras)((OvEmbCondListElem)(OvEmbScopingArea.getInstance()).getConfigurationClipboard().getTreeItem().getUserObject()).getUserObject()).m_parents.elementAt(0);
					if (parentTemp.getType() == bufParent.getType())
						OvEmbContextMediator.getInstance().activateContext(OvEmbContextDict.PASTE_TMPL_COND);
				}
				m_popup = m_popupTmplCond;


			// template group
			} else if (treeItem.getType() == OvEmbTreeItem.TYPE_TMPL_GRP) {
				m_mediator.activateContext(OvEmbContextDict.TREE_TMPL_GRP);
				// Template groups follow the application-group rules. Subproduct rights enable
				// changes, a group named after a user subproduct needs a superuser to delete, and
				// the buffered item's type decides between template paste and group paste, with
				// links limited to the same subproduct. Unlike application groups, a cut item can
				// still be pasted as a new object.
				OvEmbGroup embGroup = (OvEmbTmplGroup)treeItem.getUserObject();
				if (embGroup != null) {
					OvEmbStatusBar.getInstance().setText(evt.getSource(),
							OvEmbResourceBundles.ms_TreeBundle.getString("BELONGS_TO_SUBPRODUCT") + embGroup.getSubproduct());
					boolean can_update = false;
					for (int i = 0; i < userSubproducts.length; i++) {
						if (userSubproducts[i].equals(embGroup.getSubproduct())) {
							can_update = true;
							break;
						}
					}
					if (can_update || OvEmbApplet.getInstance().superuser((((OvEmbSocketNode)((OvEmbScopingArea.getInstance()).getConnectedEmbNode())).getHost()))) {
						m_mediator.activateContext(OvEmbContextDict.TREE_TMPL_GRP_USER_CHANGES);
						can_update = false;
						for (int i = 0; i < userSubproducts.length; i++) {
							if (userSubproducts[i].equals(embGroup.getGroupName())) {
								can_update = true;
								break;
							}
						}
						// a group named after a user subproduct may only be deleted by a superuser
						if (!can_update || OvEmbApplet.getInstance().superuser((((OvEmbSocketNode)((OvEmbScopingArea.getInstance()).getConnectedEmbNode())).getHost())))
							m_mediator.activateContext(OvEmbContextDict.DELETE_TMPL_GRP);

						if (!(OvEmbScopingArea.getInstance()).getConfigurationClipboard().isEmpty()) {
							OvEmbTreeBufferHolder bufHolder = OvEmbScopingArea.getInstance().getConfigurationClipboard();
							OvEmbTreeItem bufferedItem = bufHolder.getTreeItem();
							if (bufferedItem != null) {
								if (bufferedItem.getType() == OvEmbTreeItem.TYPE_TMPL) {
									m_mediator.activateContext(OvEmbContextDict.PASTE_TMPL_NEW_OBJECT);
									OvEmbTemplate embTemplateSource = (OvEmbTemplate)bufferedItem.getUserObject();
									if (embGroup.getSubproduct().equals(embTemplateSource.getSubproduct())) {
										m_mediator.activateContext(OvEmbContextDict.PASTE_TMPL_LINK);
									}
								} else if (bufferedItem.getType() == OvEmbTreeItem.TYPE_TMPL_GRP) {
									m_mediator.activateContext(OvEmbContextDict.PASTE_TMPL_GRP_NEW_OBJECT);
									OvEmbGroup embGrSource = (OvEmbTmplGroup)bufferedItem.getUserObject();
									if (embGroup.getSubproduct().equals(embGrSource.getSubproduct())) {
										m_mediator.activateContext(OvEmbContextDict.PASTE_TMPL_GRP_LINK);
									}
								}
							}
						}
					}
				}
				m_popup = m_popupTmplGrp;

			} else {
				m_popup = null;
			}

			// The chosen popup, which may be null, goes to both handlers whichever tree raised the
			// event.
			m_popupHandlerConf.setPopup(m_popup);
			m_popupHandlerOper.setPopup(m_popup);
		}
	}

	/**
	 * Inner class implementing a <code>JComboBox</code> that allows
	 * the user to select which view (e.g. Configuration, Operation, etc.)
	 * they wish to see.
	 *
	 */
	public static class ViewSelection extends JComboBox {
		private OvEmbScopingArea scopingArea;

		public ViewSelection(OvEmbScopingArea scopingArea) {
			this.scopingArea = scopingArea;

			addItem(OvEmbResourceBundles.ms_GeneralBundle.getString("VIEW_CONF"));
			addItem(OvEmbResourceBundles.ms_GeneralBundle.getString("VIEW_OPER"));

			// Starts on the operations view, matching the first card shown by setUpTrees. The
			// items come from the same bundle keys as the card names, so the item listener can
			// show a card directly from an item.
			setSelectedIndex(1);
		}
	}

}
