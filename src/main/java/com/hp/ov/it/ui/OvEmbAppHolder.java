package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbApplGrp;
import com.hp.ov.it.comm.OvEmbApplGrp2;
import com.hp.ov.it.comm.OvEmbApplGrpMember;
import com.hp.ov.it.comm.OvEmbApplGrpMember2;
import com.hp.ov.it.comm.OvEmbApplGrps;
import com.hp.ov.it.comm.OvEmbCommException;
import com.hp.ov.it.comm.OvEmbCommLink;
import com.hp.ov.it.comm.OvEmbGroup;
import com.hp.ov.it.comm.OvEmbNode;

import java.beans.PropertyVetoException;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

//---------------------------------------------------------------------------
/**
 * The OvEmbAppHolder class is the holder for the Application portion of the scoping area tree.
 * Only one instance of this class will be instantiated so a static holder instance is used for easy access.
 */
public class OvEmbAppHolder extends OvEmbHolder
{
    // static holder instance
    /** The single instance of this class. */
    private static OvEmbAppHolder ms_inst = null;
    
    /** Flag to indicate if the tree should contain node info. used to display cluster name */
    private boolean m_isCluster;

    /** The parent node for the Application Holder. */
    private DefaultMutableTreeNode m_root;
    
    /** Used to get a collection of the Application Groups defined on the selected node. */
    private OvEmbApplGrps m_applGrps;

    /**
     * This is set by setRootStarting and tested by actionStartApp to decide whether the stored
     * root credentials can be used instead of prompting.
     */
    private boolean m_rootStarting = false;
    // following used to store root login info so don't have to login again every time root app is started.
    /** Used to save the user name of the root user. */
    private static String m_nextRootApplUsername;
    
    /** Used to save the password of the root user. */
    private static String m_nextRootApplPassword;

    
    /** Used to indicate that the item is an Application. */
    private static final int APPL = 1;

    /** Used to indicate that the item is an Application Group. */
    private static final int APPL_GRP = 2;

    public static String root = new String( "root" );

    public void setRootStarting() {
        m_rootStarting = true;
    }

    /**
     * Constructor for the class.
     * 
     * @param tree The JTree control
     * @param root The root node for the Application holder
     * @param isCluster Flag to indicate if cluster info should be shown in the node label
     * @param scopingArea The scoping area this holder belongs to.
     */
    public OvEmbAppHolder( JTree tree, DefaultMutableTreeNode root, boolean isCluster,
                           OvEmbScopingArea scopingArea )
    {
        whichHolder = "APP";
        m_tree = tree;
        m_root = root;
        m_isCluster = isCluster;
        m_scopingArea = scopingArea;

        // The last constructed instance replaces any earlier one as the value returned by
        // getInstance.
        ms_inst = this;
    }

    /** The synchronized method invoked when the add app menu item is selected. */
    public synchronized void actionAddApp() 
    {
        //Used to launch the Add Application dialog when the 'Add Application'
        //menu item is selected.
        
        OvEmbTreeItem item = OvEmbScopingArea.getSelectedTreeItem( m_tree );

        if (item == null) {
            return;
        }

        if (item.getType() != OvEmbTreeItem.TYPE_APPL_GRP)
        {
            // should never happen - only appl grps have this menu item available
            return;
        }

        if (!(item.getUserObject() instanceof OvEmbApplGrp2))  //old interface
        {
            //Display a message that user BBC does not support adds at this level on old 
            //interfaces.
            
            JOptionPane.showMessageDialog(null,
             OvEmbResourceBundles.ms_TreeBundle.getString("OLD_UISRV"),
               OvEmbResourceBundles.ms_TreeBundle.getString("OLD_UISRV_TITLE"),
                JOptionPane.INFORMATION_MESSAGE);

           return;
        }

        // The add dialog receives the selected group's subproduct and name, and the new
        // application is added there.
        OvEmbApplGrp applGrp = (OvEmbApplGrp)item.getUserObject();
         //get the dialog and pass reference to currently selected Application Group
         
         new OvEmbAddApplDialog( m_connectedEmbNode, applGrp.getSubproduct(), 
                                 applGrp.getGroupName(), null, true );       

    }

    /** The synchronized method invoked when the add app group menu item is selected. */
    public synchronized void actionAddAppGroup() 
    {
        //Used to launch the Add Application Group dialog when the 'Add Application Group'
        //menu item is selected.

        OvEmbTreeItem item = OvEmbScopingArea.getSelectedTreeItem( m_tree );
        if (item == null) {
            return;
        }

        if (item.getType() != OvEmbTreeItem.TYPE_APPL_GRP)
        {
            // should never happen - only appl grps have this menu item available
            return;
        }

        if (!(item.getUserObject() instanceof OvEmbApplGrp2))  //old interface
        {
            //Display a message that user BBC does not support adds at this level on old 
            //interfaces.
            
            JOptionPane.showMessageDialog(null,
             OvEmbResourceBundles.ms_TreeBundle.getString("OLD_UISRV"),
               OvEmbResourceBundles.ms_TreeBundle.getString("OLD_UISRV_TITLE"),
                JOptionPane.INFORMATION_MESSAGE);

            return;
        }       

        // new interface
        new OvEmbAddApplGrpDialog( m_connectedEmbNode, 
                                  (OvEmbApplGrp2)item.getUserObject(), true );

    }
    
    /** The synchronized method invoked when the cut application group menu item is selected. */
    public synchronized void actionCutAppGroup() 
    {
        OvEmbTreeItem item = OvEmbScopingArea.getSelectedTreeItem( m_tree );
        if (item == null) {
            return;
        }

        if (item.getType() != OvEmbTreeItem.TYPE_APPL_GRP)
        {
            // should never happen - only appl grps have this menu item available
            return;
        }

        if (!(item.getUserObject() instanceof OvEmbApplGrp2))  //old interface
        {
            JOptionPane.showMessageDialog(null,
             OvEmbResourceBundles.ms_TreeBundle.getString("OLD_UISRV"),
               OvEmbResourceBundles.ms_TreeBundle.getString("OLD_UISRV_TITLE"),
                JOptionPane.INFORMATION_MESSAGE);

            return;
        }

        // The parent taken from the selection path is stored with the clipboard entry. deleteAppl
        // and deleteApplGroup use it to tell whether the clipboard copy came from the group being
        // edited.
        TreePath parentTreePath = m_tree.getSelectionPath();
        OvEmbTreeItem parent = 
            (OvEmbTreeItem)((DefaultMutableTreeNode)(parentTreePath.getParentPath()).
                            getLastPathComponent()).getUserObject();

        DefaultMutableTreeNode parentNode = ((DefaultMutableTreeNode)(parentTreePath.getParentPath()).
                                             getLastPathComponent());

        OvEmbTreeBufferHolder bufferHolder = 
            OvEmbScopingArea.getInstance().getConfigurationClipboard();
        // true marks the entry as a cut, which the paste handlers test with isObjectCuted. The
        // copy handlers pass false.
        bufferHolder.copy2Buffer( true, item, parent, parentNode, "" );
    }
    
    /** The synchronized method invoked when the cut application menu item is selected. */
    public synchronized void actionCutApp() 
    {
        OvEmbTreeItem item = OvEmbScopingArea.getSelectedTreeItem( m_tree );
        if (item == null) {
            return;
        }
        if (item.getType() != OvEmbTreeItem.TYPE_APPL)
        {
            // should never happen - only applications have this menu item available
            return;
        }
        if (!(item.getUserObject() instanceof OvEmbApplGrpMember2))  //old interface
        {
            JOptionPane.showMessageDialog(null,
            OvEmbResourceBundles.ms_TreeBundle.getString("OLD_UISRV"),
            OvEmbResourceBundles.ms_TreeBundle.getString("OLD_UISRV_TITLE"),
              JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        TreePath parentTreePath = m_tree.getSelectionPath();
        OvEmbTreeItem parent = 
            (OvEmbTreeItem)((DefaultMutableTreeNode)(parentTreePath.getParentPath()).
                            getLastPathComponent()).getUserObject();

        DefaultMutableTreeNode parentNode = ((DefaultMutableTreeNode)(parentTreePath.getParentPath()).
                                             getLastPathComponent());

        OvEmbTreeBufferHolder bufferHolder = 
            OvEmbScopingArea.getInstance().getConfigurationClipboard();
        bufferHolder.copy2Buffer( true, item, parent, parentNode, "" );

    }

    /** The synchronized method invoked when the copy application group menu item is selected. */
    public synchronized void actionCopyAppGroup() 
    {
        OvEmbTreeItem item = OvEmbScopingArea.getSelectedTreeItem( m_tree );
        if (item == null) {
            return;
        }

        if (!(item.getUserObject() instanceof OvEmbApplGrp2))  //old interface
        {
            JOptionPane.showMessageDialog(null,
             OvEmbResourceBundles.ms_TreeBundle.getString("OLD_UISRV"),
               OvEmbResourceBundles.ms_TreeBundle.getString("OLD_UISRV_TITLE"),
                JOptionPane.INFORMATION_MESSAGE);

            return;
        }       

        if (item.getType() != OvEmbTreeItem.TYPE_APPL_GRP)
        {
            // should never happen - only appl grps have this menu item available
            return;
        }

        TreePath parentTreePath = m_tree.getSelectionPath();
        OvEmbTreeItem parent = 
            (OvEmbTreeItem)((DefaultMutableTreeNode)(parentTreePath.getParentPath()).
                            getLastPathComponent()).getUserObject();

        DefaultMutableTreeNode parentNode = ((DefaultMutableTreeNode)(parentTreePath.getParentPath()).
                                             getLastPathComponent());

        OvEmbTreeBufferHolder bufferHolder = 
            OvEmbScopingArea.getInstance().getConfigurationClipboard();
        bufferHolder.copy2Buffer( false, item, parent, parentNode, "" );
    }
    
    /** The synchronized method invoked when the copy application menu item is selected. */
    public synchronized void actionCopyApp() 
    {
        OvEmbTreeItem item = OvEmbScopingArea.getSelectedTreeItem( m_tree );
        if (item == null) {
            return;
        }
        if (item.getType() != OvEmbTreeItem.TYPE_APPL)
        {
            // should never happen - only applications have this menu item available
            return;
        }

        if (!(item.getUserObject() instanceof OvEmbApplGrpMember2))  //old interface
        {
            JOptionPane.showMessageDialog(null,
             OvEmbResourceBundles.ms_TreeBundle.getString("OLD_UISRV"),
               OvEmbResourceBundles.ms_TreeBundle.getString("OLD_UISRV_TITLE"),
                JOptionPane.INFORMATION_MESSAGE);

            return;
        }       

        TreePath parentTreePath = m_tree.getSelectionPath();
        OvEmbTreeItem parent = 
            (OvEmbTreeItem)((DefaultMutableTreeNode)(parentTreePath.getParentPath()).
                            getLastPathComponent()).getUserObject();

        DefaultMutableTreeNode parentNode = ((DefaultMutableTreeNode)(parentTreePath.getParentPath()).
                                             getLastPathComponent());

        // Only a group parent supplies a subproduct. It is stored in the clipboard entry with the
        // copied application, while group cut and copy store none.
        String subproduct = new String();
        if (parent.getType() == OvEmbTreeItem.TYPE_APPL_GRP)
            {
                OvEmbApplGrp group = (OvEmbApplGrp)parent.getUserObject();
                subproduct = group.getSubproduct();
            }

        OvEmbTreeBufferHolder bufferHolder = 
            OvEmbScopingArea.getInstance().getConfigurationClipboard();
        bufferHolder.copy2Buffer( false, item, parent, parentNode, subproduct );        
        
    }
    
    /** The synchronized method invoked when the paste application group as link menu item is selected. */
    public synchronized void actionPasteAppGroupAsLink() 
    {
        OvEmbTreeItem item = OvEmbScopingArea.getSelectedTreeItem( m_tree );
        if (item == null) {
            return;
        }
        if (item.getType() != OvEmbTreeItem.TYPE_APPL_GRP)
        {
            // should never happen - only appl groups have this menu item available
            return;
        }
        if (!(item.getUserObject() instanceof OvEmbApplGrp2))  //old interface
        {
            JOptionPane.showMessageDialog(null,
               OvEmbResourceBundles.ms_TreeBundle.getString("OLD_UISRV"),
               OvEmbResourceBundles.ms_TreeBundle.getString("OLD_UISRV_TITLE"),
               JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        // The selected group itself is the paste target. Its tree node is used for the descendant
        // test below.
        DefaultMutableTreeNode parentNode = item.getTreeNode();
        OvEmbApplGrp2 parent = (OvEmbApplGrp2)
            ((OvEmbTreeItem)parentNode.getUserObject()).getUserObject();
        
        OvEmbTreeBufferHolder bufferHolder = 
            OvEmbScopingArea.getInstance().getConfigurationClipboard();
        OvEmbTreeItem pasteditem = bufferHolder.getTreeItem();

        if (pasteditem == null)
        {
            return;
        }

        DefaultMutableTreeNode pastedTreeNode = pasteditem.getTreeNode();

        OvEmbApplGrp2 pastedApplGrp = (OvEmbApplGrp2)pasteditem.getUserObject();

        // The duplicate check runs before the cycle check, so a group already nested in the target
        // is reported as a duplicate, not as a cycle.
        if (duplicateApplGrp(parent, pastedApplGrp))
        {
            JOptionPane.showMessageDialog(new OvEmbFrame(), 
              OvEmbResourceBundles.ms_TreeBundle.getString("APP_GRP_ALREADY_EXIST_TEXT"),
              OvEmbResourceBundles.ms_TreeBundle.getString("APP_GRP_ALREADY_EXIST_TITLE"),
              JOptionPane.INFORMATION_MESSAGE);

            // After a failed paste, a cut is cancelled and the clipboard cleared. A copy stays in
            // the clipboard so it can be pasted elsewhere.
            if (bufferHolder.isObjectCuted())
            {
                bufferHolder.uncut();
                bufferHolder.emptyTreeBufferHolder();
            }

            return;
        }

        if ((pastedTreeNode.isNodeDescendant(parentNode))
            || (cycleInApplGrp(parent, pastedApplGrp)))
        {
            // first check is independent of bufferHolder.isObjectCuted
            // and covers the case of a leaf being pasted onto itself
            // should not be able to paste into itself or its descendant

            JOptionPane.showMessageDialog(new OvEmbFrame(), 
            OvEmbResourceBundles.ms_TreeBundle.getString("APP_GRP_CYCLE_TEXT"),
            OvEmbResourceBundles.ms_TreeBundle.getString("APP_GRP_CYCLE_TITLE"),
            JOptionPane.INFORMATION_MESSAGE);

            if (bufferHolder.isObjectCuted())
            {
                bufferHolder.uncut();
                bufferHolder.emptyTreeBufferHolder();
            }

            return;
        }

        // Cut items are moved, not linked. handleCutAndPasteGroup links the group under the new
        // parent and unlinks it from the old one.
        if (bufferHolder.isObjectCuted())
        {
            handleCutAndPasteGroup(bufferHolder, parent);
            return;
        }

        String pastedApplGroup = (pastedApplGrp).getGroupName();
        
        try {
            OvEmbCommLink commLink = m_connectedEmbNode.createCommLink();
            try {
                // A copy is linked by name, so the pasted group is shared with its original
                // parents and is not duplicated.
                commLink.linkApplGroup( parent.getSubproduct(), pastedApplGroup,
                                        parent.getGroupName() );
                //
                //User refresh theApplication Portion of the tree after
                //a paste.
                //
                OvEmbMainWindow window = OvEmbMainWindow.getInstance();
                // Every successful change follows the same sequence: flag the agent as needing a
                // commit, then either ask the user or commit at once depending on
                // getPromptForActivate, and finally refresh the tree.
                OvEmbMainWindow.setAgentNeedsCommitting();
                if( OvEmbParams.getPromptForActivate() )
                {
                    OvEmbCommitApplChanges.getInstance().verifyCommitAfterChanges( window );
                }
                else
                {
                    OvEmbCommitApplChanges.getInstance().commit();
                }
                refreshApplTree();
                return;
            }
            catch( OvEmbCommException e )
            {
                String errPrefix = OvEmbResourceBundles.ms_CommMsgBundle.getString( "APPS_ERR" );
                // A server-side failure shows the reply's error string after the prefix. Transport
                // failures below show the prefix alone. Every failure path returns before the
                // refresh.
                String errDetail = errPrefix + ": " + e.getReply().getErrString();
                OvEmbCommErrorDialog.getInstance().displayMessage( this, m_connectedEmbNode, errDetail );
                OvEmbLogger.logError( this, e.getReply() );
                return;
            }
            catch( IOException e2 )
            {
                String errPrefix = OvEmbResourceBundles.ms_CommMsgBundle.getString( "APPS_ERR" );
                OvEmbCommErrorDialog.getInstance().displayMessage( this, m_connectedEmbNode, errPrefix );
                OvEmbLogger.logError( this, e2 );
                return;
            }
        } 
        catch( OvEmbNode.CommLinkCreationException e3 )
        {
            String errPrefix = OvEmbResourceBundles.ms_CommMsgBundle.getString( "APPS_NO_LINK" );
            OvEmbCommErrorDialog.getInstance().displayMessage( this, m_connectedEmbNode, errPrefix );
            OvEmbLogger.logError( this, e3 );
            return;
        }
    }


    /** The synchronized method invoked when the paste application as link menu item is selected. */
    public synchronized void actionPasteAppAsLink() 
    {
        OvEmbTreeItem parentItem = OvEmbScopingArea.getSelectedTreeItem( m_tree );
        if (parentItem == null) {
            return;
        }

        if (parentItem.getType() != OvEmbTreeItem.TYPE_APPL_GRP)
        {
            // should never happen - only appl groups have this menu item available
            return;
        }
        if (!(parentItem.getUserObject() instanceof OvEmbApplGrp2)) //old interface
        {
            JOptionPane.showMessageDialog(null,
               OvEmbResourceBundles.ms_TreeBundle.getString("OLD_UISRV"),
               OvEmbResourceBundles.ms_TreeBundle.getString("OLD_UISRV_TITLE"),
               JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        DefaultMutableTreeNode parentNode = parentItem.getTreeNode();
        OvEmbApplGrp2 parent = (OvEmbApplGrp2)((OvEmbTreeItem)parentNode.getUserObject()).getUserObject();

        OvEmbTreeBufferHolder bufferHolder = 
            OvEmbScopingArea.getInstance().getConfigurationClipboard();
        OvEmbTreeItem pasteditem = bufferHolder.getTreeItem();

        if (pasteditem == null)
        {
            return;
        }

        // A cut application is handed off before the duplicate test below. handleCutAndPasteApp
        // performs its own duplicate test.
        if (bufferHolder.isObjectCuted())
        {
            handleCutAndPasteApp(bufferHolder, parent);
            return;
        }

        // The target group is re-read from the tree node's item rather than taken from parentItem.
        OvEmbApplGrpMember  pastedAppl = (OvEmbApplGrpMember)pasteditem.getUserObject();
        parentItem =(OvEmbTreeItem)parentNode.getUserObject();
        // for now paste app as link into Appl Grp.
        OvEmbApplGrp parentAppl = (OvEmbApplGrp)parentItem.getUserObject();
        String parentApplGroup = parentAppl.getGroupName();

        // Applications are compared by id, and only against the target group's direct members.
        if ( duplicateAppl( parentAppl, pastedAppl.getId() ) )
        {
            JOptionPane.showMessageDialog(new OvEmbFrame(), 
            OvEmbResourceBundles.ms_TreeBundle.getString("APP_ALREADY_EXIST_TEXT"),
            OvEmbResourceBundles.ms_TreeBundle.getString("APP_ALREADY_EXIST_TITLE"),
            JOptionPane.INFORMATION_MESSAGE);

            if (bufferHolder.isObjectCuted())
            {
                bufferHolder.emptyTreeBufferHolder();
                bufferHolder.uncut();
            }

            return;
        }

        try {
            OvEmbCommLink commLink = m_connectedEmbNode.createCommLink();
            try {
                commLink.linkAppl( pastedAppl.getId(), parentAppl.getSubproduct(), parentApplGroup );
                //
                //User refresh theApplication Portion of the tree after
                //a paste.
                //
                OvEmbMainWindow window = OvEmbMainWindow.getInstance();
                OvEmbMainWindow.setAgentNeedsCommitting();
                if( OvEmbParams.getPromptForActivate() )
                {
                    OvEmbCommitApplChanges.getInstance().verifyCommitAfterChanges( window );
                }
                else
                {
                    OvEmbCommitApplChanges.getInstance().commit();
                }
                refreshApplTree();
                return;
            }
            catch( OvEmbCommException e )
            {
                String errPrefix = OvEmbResourceBundles.ms_CommMsgBundle.getString( "APPS_ERR" );
                String errDetail = errPrefix + ": " + e.getReply().getErrString();
                OvEmbCommErrorDialog.getInstance().displayMessage( this,
                                                                   m_connectedEmbNode,
                                                                   errDetail );
                OvEmbLogger.logError( this, e.getReply() );
                return;
            }
            catch( IOException e2 )
            {
                String errPrefix = OvEmbResourceBundles.ms_CommMsgBundle.getString( "APPS_ERR" );
                OvEmbCommErrorDialog.getInstance().displayMessage( this,
                                                                   m_connectedEmbNode,
                                                                   errPrefix );
                OvEmbLogger.logError( this, e2 );
                return;
            }
        }
        catch( OvEmbNode.CommLinkCreationException e3 )
        {
            String errPrefix = OvEmbResourceBundles.ms_CommMsgBundle.getString( "APPS_NO_LINK" );
            OvEmbCommErrorDialog.getInstance().displayMessage( this, 
                                                               m_connectedEmbNode,
                                                               errPrefix );
            OvEmbLogger.logError( this, e3 );
            return;
        }
    }


    /** The synchronized method invoked when the paste application group as new object menu item is selected. */
    public synchronized void actionPasteAppGroupAsNewObject() 
    {
        OvEmbTreeItem parentItem = OvEmbScopingArea.getSelectedTreeItem( m_tree );
        if (parentItem == null) {
            return;
        }
        if (parentItem.getType() != OvEmbTreeItem.TYPE_APPL_GRP)
        {
            // only appl group nodes should have this menu item available
            return;
        }
        if (!(parentItem.getUserObject() instanceof OvEmbApplGrp2))  //old interface
        {
            JOptionPane.showMessageDialog(null,
               OvEmbResourceBundles.ms_TreeBundle.getString("OLD_UISRV"),
               OvEmbResourceBundles.ms_TreeBundle.getString("OLD_UISRV_TITLE"),
               JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        DefaultMutableTreeNode parentNode = parentItem.getTreeNode();
        OvEmbApplGrp2 parent = (OvEmbApplGrp2)
            ((OvEmbTreeItem)parentNode.getUserObject()).getUserObject();
        
        OvEmbTreeBufferHolder bufferHolder = 
            OvEmbScopingArea.getInstance().getConfigurationClipboard();
        OvEmbTreeItem pastedTreeItem = bufferHolder.getTreeItem();
        DefaultMutableTreeNode pastedTreeNode = pastedTreeItem.getTreeNode();
        OvEmbApplGrp2 pastedApplGrp = (OvEmbApplGrp2)pastedTreeItem.getUserObject();
            
        // A group cannot be pasted into itself or anywhere beneath itself, whether the check uses
        // the tree nodes or the server-side nesting.
        if ((pastedTreeNode.isNodeDescendant(parentNode))
            || (cycleInApplGrp(parent, pastedApplGrp)))
        {
            JOptionPane.showMessageDialog(new OvEmbFrame(), 
            OvEmbResourceBundles.ms_TreeBundle.getString("APP_GRP_CYCLE_TEXT"),
            OvEmbResourceBundles.ms_TreeBundle.getString("APP_GRP_CYCLE_TITLE"),
            JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        // A name clash in the target subproduct (kind 1 for groups) opens a dialog instead of
        // pasting directly. Only a clash-free paste goes straight to handlePasteGroupAsNewObject.
        if (existDuplicateNameInSubproduct(parent.getSubproduct(),
                                           pastedApplGrp.getGroupName(),
                                           OvEmbTreeItem.TYPE_APPL_GRP))
        {
            new OvEmbPasteApplGrpDialog(m_connectedEmbNode, parent, pastedApplGrp);
            return;
        }
        handlePasteGroupAsNewObject(parent, pastedApplGrp, null);
    }
    
    /**
     * The method invoked when an application is cut/pasted
     * 
     * @param bufferHolder A pointer to the OvEmbTreeBufferHolder object for this class
     * @param parent The application group that will contain the application being pasted
     */
    private void handleCutAndPasteApp(OvEmbTreeBufferHolder bufferHolder, OvEmbApplGrp parent)
    {
        OvEmbTreeItem pastedTreeItem = bufferHolder.getTreeItem();
        OvEmbApplGrpMember2 pastedAppl = (OvEmbApplGrpMember2) pastedTreeItem.getUserObject();

        if ( duplicateAppl( parent, pastedAppl.getId() ) )
        {
            JOptionPane.showMessageDialog(new OvEmbFrame(), 
            OvEmbResourceBundles.ms_TreeBundle.getString("APP_ALREADY_EXIST_TEXT"),
            OvEmbResourceBundles.ms_TreeBundle.getString("APP_ALREADY_EXIST_TITLE"),
            JOptionPane.INFORMATION_MESSAGE);

            bufferHolder.uncut();
            bufferHolder.emptyTreeBufferHolder();

            return;
        }

        // find parent group - get name
        String targetApplGroup = parent.getGroupName();
        // The previous group is read from the tree parent of the cut node, not from the
        // clipboard's stored parent item.
        String previousApplGroup = 
            ((OvEmbApplGrp)((OvEmbTreeItem)((DefaultMutableTreeNode)(pastedTreeItem.getTreeNode().
                                                                     getParent())).getUserObject()).getUserObject()).getGroupName();
        
        // Pasting a cut item back into the group it came from must match both the group name and
        // the subproduct. In that case nothing is sent to the server, and the cut is simply
        // cancelled.
        if ((targetApplGroup.equals(previousApplGroup)) 
            && (parent.getSubproduct().equals(((OvEmbApplGrp)((OvEmbTreeItem)((DefaultMutableTreeNode)(pastedTreeItem.getTreeNode().
                                                                     getParent())).getUserObject()).getUserObject()).getSubproduct())))
        {
            // pasted into the same group - just unset the cut object
            bufferHolder.uncut();
            bufferHolder.emptyTreeBufferHolder();
            return;
        }

        // link into the new group, then remove from the previous one
        try {
            // The application is linked into the new group before it is deleted from the old one.
            // If the link fails, nothing has changed. If the delete fails, the application stays
            // in both groups rather than in neither.
            OvEmbCommLink commLink = m_connectedEmbNode.createCommLink();
            commLink.linkAppl( pastedAppl.getId(), parent.getSubproduct(), targetApplGroup );
            commLink.deleteAppl( pastedAppl.getId(), parent.getSubproduct(), previousApplGroup );
            // The clipboard is emptied only after both server calls succeed. On any failure the
            // cut entry stays in the clipboard and can be pasted again.
            bufferHolder.emptyTreeBufferHolder();

            OvEmbMainWindow window = OvEmbMainWindow.getInstance();
            OvEmbMainWindow.setAgentNeedsCommitting();
            if( OvEmbParams.getPromptForActivate() )
            {
                OvEmbCommitApplChanges.getInstance().verifyCommitAfterChanges( window );
            }
            else
            {
                OvEmbCommitApplChanges.getInstance().commit();
            }

            refreshApplTree();
        }
        catch( OvEmbCommException e )
        {
            String errPrefix = OvEmbResourceBundles.ms_CommMsgBundle.getString( "APPS_ERR" );
            String errDetail = errPrefix + ": " + e.getReply().getErrString();
            OvEmbCommErrorDialog.getInstance().displayMessage( this,
                                                               m_connectedEmbNode,
                                                               errDetail );
            OvEmbLogger.logError( this, e.getReply() );
        }
        catch( IOException e2 )
        {
            String errPrefix = OvEmbResourceBundles.ms_CommMsgBundle.getString( "APPS_ERR" );
            OvEmbCommErrorDialog.getInstance().displayMessage( this,
                                                               m_connectedEmbNode,
                                                               errPrefix );
            OvEmbLogger.logError( this, e2 );
        }
        catch( OvEmbNode.CommLinkCreationException e3 )
        {
            String errPrefix = OvEmbResourceBundles.ms_CommMsgBundle.getString( "APPS_NO_LINK" );
            OvEmbCommErrorDialog.getInstance().displayMessage( this, 
                                                               m_connectedEmbNode,
                                                               errPrefix );
            OvEmbLogger.logError( this, e3 );
        }
    }

    /**
     * The method invoked when an application group is cut/pasted
     * 
     * @param bufferHolder A pointer to the OvEmbTreeBufferHolder object for this class
     * @param parent application group that will contain the application group being pasted
     */
    private void handleCutAndPasteGroup(OvEmbTreeBufferHolder bufferHolder, OvEmbApplGrp2 parent)
    {
        OvEmbTreeItem pastedTreeItem = bufferHolder.getTreeItem();
        OvEmbApplGrp2 pastedApplGrp = (OvEmbApplGrp2) pastedTreeItem.getUserObject();

        // This repeats the duplicate check because the cut path can be reached directly. A
        // duplicate cancels the cut and clears the clipboard.
        if ( duplicateApplGrp( parent, pastedApplGrp ) )
        {
            JOptionPane.showMessageDialog(new OvEmbFrame(), 
            OvEmbResourceBundles.ms_TreeBundle.getString("APP_GRP_ALREADY_EXIST_TEXT"),
            OvEmbResourceBundles.ms_TreeBundle.getString("APP_GRP_ALREADY_EXIST_TITLE"),
            JOptionPane.INFORMATION_MESSAGE);

            bufferHolder.uncut();
            bufferHolder.emptyTreeBufferHolder();

            return;
        }

        // find parent group - get name
        String targetApplGroup = parent.getGroupName();
        String previousApplGroup = 
            ((OvEmbApplGrp)((OvEmbTreeItem)((DefaultMutableTreeNode)(pastedTreeItem.getTreeNode().
                                                                     getParent())).getUserObject()).getUserObject()).getGroupName();
        
        if ((targetApplGroup.equals(previousApplGroup)) 
            && (parent.getSubproduct().equals(((OvEmbApplGrp)((OvEmbTreeItem)((DefaultMutableTreeNode)(pastedTreeItem.getTreeNode().
                                                                     getParent())).getUserObject()).getUserObject()).getSubproduct())))
        {
            // pasted into the same group - just unset the cut object
            bufferHolder.uncut();
            bufferHolder.emptyTreeBufferHolder();
            return;
        }
        
        try {
            OvEmbCommLink commLink = m_connectedEmbNode.createCommLink();
            // The same ordering as in handleCutAndPasteApp applies: the group is linked under the
            // new parent first, then unlinked from the previous one, so a failure between the two
            // leaves it under both.
            commLink.linkApplGroup( parent.getSubproduct(), pastedApplGrp.getGroupName(), 
                                    targetApplGroup );
            commLink.deleteApplGroup( parent.getSubproduct(), pastedApplGrp.getGroupName(), 
                                      previousApplGroup );
            bufferHolder.emptyTreeBufferHolder();

            OvEmbMainWindow window = OvEmbMainWindow.getInstance();
            OvEmbMainWindow.setAgentNeedsCommitting();
            if( OvEmbParams.getPromptForActivate() )
            {
                OvEmbCommitApplChanges.getInstance().verifyCommitAfterChanges( window );
            }
            else
            {
                OvEmbCommitApplChanges.getInstance().commit();
            }

            refreshApplTree();
        }
        catch( OvEmbCommException e )
        {
            String errPrefix = OvEmbResourceBundles.ms_CommMsgBundle.getString( "APPS_ERR" );
            String errDetail = errPrefix + ": " + e.getReply().getErrString();
            OvEmbCommErrorDialog.getInstance().displayMessage( this,
                                                               m_connectedEmbNode,
                                                               errDetail );
            OvEmbLogger.logError( this, e.getReply() );
        }
        catch( IOException e2 )
        {
            String errPrefix = OvEmbResourceBundles.ms_CommMsgBundle.getString( "APPS_ERR" );
            OvEmbCommErrorDialog.getInstance().displayMessage( this,
                                                               m_connectedEmbNode,
                                                               errPrefix );
            OvEmbLogger.logError( this, e2 );
        }
        catch( OvEmbNode.CommLinkCreationException e3 )
        {
            String errPrefix = OvEmbResourceBundles.ms_CommMsgBundle.getString( "APPS_NO_LINK" );
            OvEmbCommErrorDialog.getInstance().displayMessage( this,
                                                               m_connectedEmbNode,
                                                               errPrefix );
            OvEmbLogger.logError( this, e3 );
        }
 
    }


    /**
     * Paste an application group as a new object into another application group.
     * 
     * @param parent The parent application group
     * @param paste The application group object to past
     * @param newGroup The new application group
     */
    protected void handlePasteGroupAsNewObject(OvEmbApplGrp2 parent,
                                               OvEmbApplGrp2 paste, OvEmbApplGrp2 newGroup)
    {
        OvEmbApplGrp2 newObject = newGroup;
        // A null newGroup means the pasted group keeps its own name. Otherwise the
        // caller-supplied group, with its name, is created instead.
        if (newObject == null) // for duplicate name of paste vs. new
        {
            // The new group starts with empty nested-group and member lists. Its children are
            // attached afterwards by linking, so they are shared with the source group rather than
            // duplicated.
            newObject = new OvEmbApplGrp2(parent.getSubproduct(),
                                          paste.getGroupName(),
                                          new Vector(), // vector of OvEmbGroup
                                          paste.getLabel(),
                                          paste.getDescription(),
                                          new Vector()); // vector of OvEmbApplGrpMember2
        }

        try {
            OvEmbCommLink commLink = m_connectedEmbNode.createCommLink();

            // Within one subproduct the copy is assembled here with separate add and link calls.
            // Across subproducts the whole copy is a single server request.
            if (parent.getSubproduct().equals(paste.getSubproduct()))
                {
                    commLink.addApplGroup(newObject);
                    // The new group is linked under the target before its children are linked into
                    // it.
                    commLink.linkApplGroup(newObject.getSubproduct(),
                                           newObject.getGroupName(),
                                           parent.getGroupName());
                    Vector groupList = paste.getGroupList();
                    Enumeration enumeration = groupList.elements();
                    while (enumeration.hasMoreElements())
                    {
                        String childGroup = ((OvEmbGroup)enumeration.nextElement()).getName();
                        commLink.linkApplGroup(newObject.getSubproduct(),
                                               childGroup,
                                               newObject.getGroupName());
                    }

                    Vector appList = paste.getGroupMemberList();
                    enumeration = appList.elements();
                    while (enumeration.hasMoreElements())
                    {
                        String appId = ((OvEmbApplGrpMember2)enumeration.nextElement()).getId();
                        commLink.linkAppl(appId,
                                          newObject.getSubproduct(),
                                          newObject.getGroupName());
                    }
                    
                }
            else
                {
                    String childGroup = paste.getGroupName();
                    String subproduct = paste.getSubproduct();
                    OvEmbTreeItem pastedTreeItem =
                        OvEmbScopingArea.getInstance().getConfigurationClipboard().getTreeItem();
                    
                    // The server is asked for conflicts before the cross-subproduct paste. If any
                    // exist, they are listed and the method returns before anything is changed, so
                    // no commit or refresh follows.
                    if (existAndListDuplicates(parent, pastedTreeItem))
                    {
                        printListOfDuplicates();
                        return; // abort the paste
                    }
                    
                    commLink.pasteApplGrpAsNewObject(childGroup,
                                                     subproduct,
                                                     newObject.getGroupName(),
                                                     parent.getSubproduct(),
                                                     parent.getGroupName());
                    
                }
            
            commLink.close();
            
            OvEmbMainWindow window = OvEmbMainWindow.getInstance();
            OvEmbMainWindow.setAgentNeedsCommitting();
            if( OvEmbParams.getPromptForActivate() )
            {
                OvEmbCommitApplChanges.getInstance().verifyCommitAfterChanges( window );
            }
            else
            {
                OvEmbCommitApplChanges.getInstance().commit();
            }
            
            refreshApplTree();
        }
        catch( OvEmbCommException e )
        {
            String errPrefix = OvEmbResourceBundles.ms_CommMsgBundle.getString( "APPS_ERR" );
            String errDetail = errPrefix + ": " + e.getReply().getErrString();
            OvEmbCommErrorDialog.getInstance().displayMessage( this,
                                                               m_connectedEmbNode,
                                                               errDetail );
            OvEmbLogger.logError( this, e.getReply() );
        }
        catch( IOException e2 )
        {
            String errPrefix = OvEmbResourceBundles.ms_CommMsgBundle.getString( "APPS_ERR" );
            OvEmbCommErrorDialog.getInstance().displayMessage( this,
                                                               m_connectedEmbNode,
                                                               errPrefix );
            OvEmbLogger.logError( this, e2 );
        }
        catch( OvEmbNode.CommLinkCreationException e3 )
        {
            String errPrefix = OvEmbResourceBundles.ms_CommMsgBundle.getString( "APPS_NO_LINK" );
            OvEmbCommErrorDialog.getInstance().displayMessage( this,
                                                               m_connectedEmbNode,
                                                               errPrefix );
            OvEmbLogger.logError( this, e3 );
        }
    }


    /** The synchronized method invoked when the paste application as new object menu item is selected. */
    public synchronized void actionPasteAppAsNewObject() 
    {
        OvEmbTreeItem parentItem = OvEmbScopingArea.getSelectedTreeItem( m_tree );
        if (parentItem == null) {
            return;
        }
        if (parentItem.getType() != OvEmbTreeItem.TYPE_APPL_GRP)
        {
            // only appl group nodes should have this menu item available
            return;
        }

        if (!(parentItem.getUserObject() instanceof OvEmbApplGrp2))  //old interface
        {
            JOptionPane.showMessageDialog(null,
            OvEmbResourceBundles.ms_TreeBundle.getString("OLD_UISRV"),
               OvEmbResourceBundles.ms_TreeBundle.getString("OLD_UISRV_TITLE"),
               JOptionPane.INFORMATION_MESSAGE );
            return;
        }
            
        OvEmbApplGrp2 parentAppl = (OvEmbApplGrp2)((OvEmbTreeItem)parentItem.getTreeNode().
                                                  getUserObject()).getUserObject();
        
        OvEmbTreeBufferHolder bufferHolder = 
            OvEmbScopingArea.getInstance().getConfigurationClipboard();
        OvEmbApplGrpMember2 pastedAppl = 
            (OvEmbApplGrpMember2)bufferHolder.getTreeItem().getUserObject();

        // Applications use kind 0 for the name-clash check. Without a clash, the application keeps
        // its own name as its label.
        if (existDuplicateNameInSubproduct(parentAppl.getSubproduct(), 
                                           pastedAppl.getName(), 
                                           OvEmbTreeItem.TYPE_APPL))
            {
                // The dialog receives both the source subproduct stored in the clipboard and the
                // target subproduct.
                new OvEmbPasteApplDialog(m_connectedEmbNode, parentAppl, 
                             pastedAppl, bufferHolder.getSubproduct(),
                             parentAppl.getSubproduct());
            }
        else
            {
                handlePasteApplAsNewObject( parentAppl, pastedAppl, 
                                            pastedAppl.getName(), 
                                            bufferHolder.getSubproduct());
            }
    }

    /**
     * paste an application as a new object to another application group
     * 
     * @param parent The parent application group
     * @param paste The application object
     * @param newLabel The label for the new application
     * @param pasteSubproduct The subproduct that contains the application object to paste
     */
    public void handlePasteApplAsNewObject(OvEmbApplGrp parent, 
                                           OvEmbApplGrpMember2 paste, String newLabel,
                                           String pasteSubproduct)
    {
        try
        {
            OvEmbCommLink commLink = m_connectedEmbNode.createCommLink();
            // The server creates the new object from the source id and subproduct in the target
            // group and subproduct.
            commLink.pasteApplAsNewObject(paste.getId(), pasteSubproduct,
                                          parent.getGroupName(), parent.getSubproduct(),
                                          paste);
            OvEmbMainWindow window = OvEmbMainWindow.getInstance();
            OvEmbMainWindow.setAgentNeedsCommitting();
            if( OvEmbParams.getPromptForActivate() )
            {
                OvEmbCommitApplChanges.getInstance().verifyCommitAfterChanges( window );
            }
            else
            {
                OvEmbCommitApplChanges.getInstance().commit();
            }
            
            refreshApplTree();
        }
        catch( OvEmbCommException e )
        {
            String errPrefix = OvEmbResourceBundles.ms_CommMsgBundle.getString( "APPS_ERR" );
            String errDetail = errPrefix + ": " + e.getReply().getErrString();
            OvEmbCommErrorDialog.getInstance().displayMessage( this,
                                                               m_connectedEmbNode,
                                                               errDetail );
            OvEmbLogger.logError( this, e.getReply() );
        }
        catch( IOException e2 )
        {
            String errPrefix = OvEmbResourceBundles.ms_CommMsgBundle.getString( "APPS_ERR" );
            OvEmbCommErrorDialog.getInstance().displayMessage( this,
                                                               m_connectedEmbNode,
                                                               errPrefix );
            OvEmbLogger.logError( this, e2 );
        }
        catch( OvEmbNode.CommLinkCreationException e3 )
        {
            String errPrefix = OvEmbResourceBundles.ms_CommMsgBundle.getString( "APPS_NO_LINK" );
            OvEmbCommErrorDialog.getInstance().displayMessage( this,
                                                               m_connectedEmbNode,
                                                               errPrefix );
            OvEmbLogger.logError( this, e3 );
        }
            
    }

    /** The synchronized method invoked when the delete application group from group menu item is selected. */
    public synchronized void actionDeleteAppGroupFromGroup() 
    {
        OvEmbTreeItem item = OvEmbScopingArea.getSelectedTreeItem( m_tree );
        if (item == null) {
            return;
        }
        if (item.getType() != OvEmbTreeItem.TYPE_APPL_GRP)
        {
            return;
        }
        deleteApplGroup( item, false );
    }

    /** The synchronized method invoked when the delete application from group menu item is selected. */
    public synchronized void actionDeleteAppFromGroup() 
    {
        OvEmbTreeItem item = OvEmbScopingArea.getSelectedTreeItem( m_tree );
        if (item == null) {
            return;
        }
        if (item.getType() != OvEmbTreeItem.TYPE_APPL)
        {
            // should never happen - only applications have this menu item available
            return;
        }
        deleteAppl( item, false );
    }

    /** The synchronized method invoked when the delete application group from all menu item is selected. */
    public synchronized void actionDeleteAppGroupFromAll() 
    {
        OvEmbTreeItem item = OvEmbScopingArea.getSelectedTreeItem( m_tree );
        if (item == null) {
            return;
        }
        if (item.getType() != OvEmbTreeItem.TYPE_APPL_GRP)
        {
            return;
        }
        deleteApplGroup( item, true );
    }

    /** The synchronized method invoked when the delete application from all menu item is selected. */
    public synchronized void actionDeleteAppFromAll() 
    {
        OvEmbTreeItem item = OvEmbScopingArea.getSelectedTreeItem( m_tree );
        if (item == null) {
            return;
        }
        if (item.getType() != OvEmbTreeItem.TYPE_APPL)
        {
            // should never happen - only applications have this menu item available
            return;
        }
        deleteAppl( item, true );
    }

    /** The synchronized method invoked when the application group properties menu item is selected. */
    public synchronized void actionApplGroupProperties() 
    {
        //Used to launch the Application Group dialog in properties mode.
        OvEmbTreeItem item = OvEmbScopingArea.getSelectedTreeItem( m_tree );
        if (item == null) {
            return;
        }
        if (item.getType() != OvEmbTreeItem.TYPE_APPL_GRP)
        {
            // should never happen - only Appl Groups should have this menu item available
            return;
        }
        
        item.getUserObject();

        if (!(item.getUserObject() instanceof OvEmbApplGrp2))  //old interface
        {
            //Display a message that user BBC does not support this at this level on old 
            //interfaces.
            JOptionPane.showMessageDialog(null,
             OvEmbResourceBundles.ms_TreeBundle.getString("OLD_UISRV"),
               OvEmbResourceBundles.ms_TreeBundle.getString("OLD_UISRV_TITLE"),
               JOptionPane.INFORMATION_MESSAGE );
           return;
        }

        // new interface
        new OvEmbAddApplGrpDialog( m_connectedEmbNode, (OvEmbApplGrp2)item.getUserObject(), false );
    }

    /** The synchronized method invoked when the application properties menu item is selected. */
    public synchronized void actionApplProperties() 
    {
        OvEmbTreeItem item = OvEmbScopingArea.getSelectedTreeItem( m_tree );
        if (item == null) {
            return;
        }
        if (item.getType() != OvEmbTreeItem.TYPE_APPL)
        {
            return;
        }
        if (!(item.getUserObject() instanceof OvEmbApplGrpMember2))  //old interface
        {
            JOptionPane.showMessageDialog(null,
            OvEmbResourceBundles.ms_TreeBundle.getString("OLD_UISRV"),
               OvEmbResourceBundles.ms_TreeBundle.getString("OLD_UISRV_TITLE"),
               JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        // The subproduct for the properties dialog comes from the application's tree parent group.
        OvEmbGroup applGrp = 
            (OvEmbApplGrp)((OvEmbTreeItem)((DefaultMutableTreeNode)item.getTreeNode().
                           getParent()).getUserObject()).getUserObject();
        
        new OvEmbApplPropDialog( m_connectedEmbNode, (OvEmbApplGrpMember2)item.getUserObject(), 
                                 null, applGrp.getSubproduct(), false );
    
    }

    /** The synchronized method invoked when the start application menu item is selected. */
    public synchronized void actionStartApp() 
    {
        try
        {
            m_scopingArea.showBusyCursor();

            OvEmbTreeItem item = OvEmbScopingArea.getSelectedTreeItem( m_tree );
            if (item == null) {
                return;
            }
            if (item.getType() != OvEmbTreeItem.TYPE_APPL)
            {
                return;
            }
            OvEmbApplGrpMember appl = (OvEmbApplGrpMember)item.getUserObject();

            // An application whose user is not "root" starts at once with empty credentials, and
            // so does any application when OvEmbApplet.superuser is set. A null user counts as not
            // root.
            if (!root.equals(appl.getUser()) || OvEmbApplet.superuser)
            {
                // application is not set to be run as root - just run
                try
                {
                    startAppWithParams( (OvEmbApplGrpMember )item.getUserObject(),
                                        ((OvEmbApplGrpMember)item.getUserObject()).getCmdParms(), 
                                        "", "" );
                }
                catch (java.beans.PropertyVetoException e)
                { }
                return;
            }
            // Without a prior setRootStarting, the user is told a password is needed and the
            // custom start dialog opens instead. Nothing in this class clears m_rootStarting, so
            // once it is set, later root starts reuse the stored username and password.
            if (!m_rootStarting)
            {
                // need user/password
                OvEmbApplGrpMember appGrpMember = (OvEmbApplGrpMember) item.getUserObject();
                String errPrefix = OvEmbResourceBundles.ms_CommMsgBundle.getString("PASSWORD_REQ_APPL");
                String errDetail = errPrefix + appGrpMember.getName();
                OvEmbCommErrorDialog.getInstance().displayMessage(this, errDetail);
                new OvEmbCustomApp( (OvEmbApplGrpMember)item.getUserObject() );
             }
            else
            {
                // The stored password is passed through OvEmbCrypto.encryptString before it
                // reaches startAppWithParams. The username is passed as stored.
                try
                {
                    // should have user/password
                    startAppWithParams( (OvEmbApplGrpMember)item.getUserObject(),
                                    ((OvEmbApplGrpMember)item.getUserObject()).getCmdParms(),
                                        m_nextRootApplUsername,
                                        OvEmbCrypto.encryptString(m_nextRootApplPassword));
                }
                 catch (java.beans.PropertyVetoException e)
                { }
            }
        }
        finally
        {
            // The finally block removes the busy cursor on every exit, including the early returns
            // for no selection or a non-application item.
            m_scopingArea.removeBusyCursor();
        }
        
        
    }

    /** The synchronized method invoked when the start application customized menu item is selected. */
    public synchronized void actionStartAppCustomized() 
    {
        try
        {
            m_scopingArea.showBusyCursor();

            OvEmbTreeItem item = OvEmbScopingArea.getSelectedTreeItem( m_tree );
            if (item == null) {
                return;
            }
            if (item.getType() != OvEmbTreeItem.TYPE_APPL)
            {
                return;
            }
            new OvEmbCustomApp( (OvEmbApplGrpMember)item.getUserObject() );
        }
        finally
        {
            m_scopingArea.removeBusyCursor();
        }
    }

    /**
     * Credentials are passed straight through. Callers pass empty strings for non-root starts and
     * an already encrypted password for root starts.
     */
    public static void startAppWithParams( OvEmbApplGrpMember appGrpMember, String cmdParms,
                                           String username, String password )
         throws PropertyVetoException
    {
         new OvEmbAppStarter( appGrpMember, cmdParms, username, password );
   }


    /** Tell this holder to collapse the tree. */
    public void collapseTree()
    {
        if( m_node != null )
        {
            m_tree.collapsePath( new TreePath( m_node.getPath() ));
        }
    }

    /**
     * Tell this holder to connect to a certain node.
     * During the connectToNodeStep1 phase, the code connects to the node and sets the values of the Holder
     * appropriately.
     * 
     * @param connectedEmbNode The OvEmbNode describing the node the user has chosen to connect to.
     */
    public void connectToNodeStep1( OvEmbNode connectedEmbNode )
    {
        m_connectedEmbNode = connectedEmbNode;

        // This relabels the current node and must run before deleteAppTree, which sets m_node to
        // null.
        updateNodeLabel();
        // The previous node's tree is torn down before m_node is replaced, because deleteAppTree
        // works through m_node.
        deleteAppTree();

        // Create the new 'Applications' root node.
        m_node = OvEmbScopingArea.createTreeNode( "", "", "appgrp.16.gif", m_tree, 
                                                  OvEmbTreeItem.TYPE_APPL_GRP, OvEmbTreeItem.TREE_ITEM_MANUALLY_ADDED, 
                                                  null );
        

       // The node is labelled here but not yet attached to m_root. connectToNodeStep2 attaches it.
       String desc;
       if( m_isCluster ) {
            Object[] args = new Object[1];
            args[0] = m_connectedEmbNode.getShortLabel();
            desc = MessageFormat.format( OvEmbResourceBundles.ms_TreeBundle.getString( "APPS_AND_NODE" ), 
                                         args );
       }
       else {
            desc = OvEmbResourceBundles.ms_TreeBundle.getString( "APPS" );
       }

       ( (OvEmbTreeItem)m_node.getUserObject() ).setLabel( desc );

    }

    /**
     * During the connectToNodeStep2 phase, the code builds the current configuration "Applications" tree and
     * adds it to the GUI.
     */
    public void connectToNodeStep2()
    {
        // Build the tree then add to the top level root.

        buildAppTree();
        // The Applications node is attached only when it has children. An empty result, or a
        // failed buildAppTree, leaves it out of the tree entirely.
        if( m_node.getChildCount() > 0 ) {
            m_root.add( m_node );
        }
    }


    /**
     * Simple static accessor to the single instance of this class.
     * 
     * @return A reference to the single instance of the OvEmbAppHolder class.
     */
    public static OvEmbAppHolder getInstance()
    {
        // This returns null until the constructor has run.
        return ms_inst;
    }

    /** Have this node instance update the GUI. */
    public void updateGUI()
    {
        ((DefaultTreeModel)m_tree.getModel()).nodeStructureChanged( m_root );
        // nodeStructureChanged collapses the reloaded subtree, so the Applications node is
        // expanded again afterwards.
        if( m_node != null )
        {
            m_tree.expandPath( new TreePath( m_node.getPath() ));
        }
    }

    /**
     * Add all the Application Group members to the tree.
     * 
     * @param applGrp An OvEmbApplGrp object
     * @param applGrpNode The node in the tree under which to add the Application Group
     * @return Number of applications contained in the Application Group
     */
    private int addAppsToGroup( OvEmbApplGrp applGrp, DefaultMutableTreeNode applGrpNode )
    {
        // This is the handling for the old group type. Unlike addItemsToGroup, names are shown
        // without a label fallback and nested groups are not followed.
        Vector applGrpMembers = applGrp.getGroupMemberList();
        int recordCount = applGrpMembers.size();

        for( int j = 0; j < recordCount; j++ )
        {
            OvEmbApplGrpMember appGrpMember = (OvEmbApplGrpMember) applGrpMembers.elementAt( j );

            // add it to the tree; other member types are skipped
            if( appGrpMember.getType() == 1 )
            {
                appGrpMember.setUserObject( applGrp );
                applGrpNode.add( OvEmbScopingArea.createTreeNode( appGrpMember.getName(), appGrpMember.getDescr(),
                                                                  "app.16.gif", m_tree,
                                                                  OvEmbTreeItem.TYPE_APPL, OvEmbTreeItem.TREE_ITEM_MANUALLY_ADDED,
                                                                  appGrpMember ) );
            }
        }

        // This count includes members of other types that were not added to the tree.
        return recordCount;
    }

    /**
     * Recurses down the Application Groups, getting information for all of the levels down to the Application.
     * 
     * @param applGrp An OvEmbApplGrp2 object
     * @param applGrpNode The node in the tree under which to add the Application Group
     * @return Number of applications contained in the Application Group
     */
    private int addItemsToGroup( OvEmbApplGrp2 applGrp, DefaultMutableTreeNode applGrpNode )
    {
        // m_applGrps must already hold the full group list for the connected node; buildAppTree
        // sets it before calling here. Recursion ends only at groups with no nested groups. The
        // acyclic nesting that the paste checks enforce keeps it finite.
        OvEmbApplGrp2 applGrp2 = new OvEmbApplGrp2();
        Vector applGrps = m_applGrps.getApplGrps();

        // first handle nested Application Groups
        Vector nestedApplGrps = applGrp.getGroupList();
        int recordCount       = nestedApplGrps.size();

        for( int j = 0; j < recordCount; j++ )
        {
            OvEmbGroup applGrpMember = (OvEmbGroup) nestedApplGrps.elementAt( j );
            
            boolean applGrpMatch = false;
            for( int i = 0; (i < applGrps.size()) && (!applGrpMatch); i++)
            {
                if (((applGrpMember.getGroupName()).equals(
                        (((OvEmbApplGrp2)applGrps.elementAt(i)).getGroupName())))
                    && ((applGrpMember.getSubproduct()).equals(
                        (((OvEmbApplGrp2)applGrps.elementAt(i)).getSubproduct()))))
                {
                    applGrp2 = (OvEmbApplGrp2)applGrps.elementAt(i);
                    applGrpMatch = true;
                }
            }
            // A nested reference with no matching entry in m_applGrps gets no node and is not
            // descended into.
            if (applGrpMatch)
            {
                applGrp2.setUserObject(m_connectedEmbNode);
                // don't render duplicate Application Group nodes in tree
                DefaultMutableTreeNode childNode = addGroupIfNotDuplicate(applGrpNode, applGrp2);
                // Nested groups are handled before applications on purpose. addGroupIfNotDuplicate
                // relies on group nodes preceding application nodes when it scans the children.
                addItemsToGroup(applGrp2, childNode);
            }
        }

        // handle applications; other member types are skipped
        Vector applGrpMembers = applGrp.getGroupMemberList();
        recordCount           = applGrpMembers.size();
        String label;            

        for( int j = 0; j < recordCount; j++ )
        {
            OvEmbApplGrpMember2 appGrpMember = 
                (OvEmbApplGrpMember2)applGrpMembers.elementAt( j );

            // Only members whose type is 1 get a tree node. Members of any other type are counted
            // in the return value but not shown.
            if( appGrpMember.getType() == 1 )
            {
                appGrpMember.setUserObject( applGrp );
                // An empty label falls back to the application name, so the node is never shown
                // with a blank label.
                if (appGrpMember.getLabel().equals(""))
                {
                    label = appGrpMember.getName();
                }
                else
                {
                    label = appGrpMember.getLabel();
                }
                applGrpNode.add( OvEmbScopingArea.createTreeNode( label, appGrpMember.getDescr(),
                                                                  "app.16.gif", m_tree,
                                                                  OvEmbTreeItem.TYPE_APPL, OvEmbTreeItem.TREE_ITEM_MANUALLY_ADDED,
                                                                  appGrpMember ) );
            }
        }
        // This counts all direct members, including skipped ones, and excludes nested groups. For
        // example, 3 members of which 1 has another type returns 3 and adds 2 nodes.
        return recordCount;
    }

    // return the existing child node for the same group, otherwise a newly added node for it
    private DefaultMutableTreeNode addGroupIfNotDuplicate(DefaultMutableTreeNode applGrpNode,
                                                          OvEmbApplGrp groupToAdd)
    {
        OvEmbGroup child = null;
        DefaultMutableTreeNode newTreeNode = null;

        // If a child with the same group name and subproduct is already present, that node is
        // returned and no second node is created. Repeated references to one group under the same
        // parent therefore share a single node.
        for (Enumeration enumeration = applGrpNode.children();
             enumeration.hasMoreElements();)
        {
            try
            {
                newTreeNode = (DefaultMutableTreeNode)enumeration.nextElement();
                child = (OvEmbApplGrp)((OvEmbTreeItem)newTreeNode.getUserObject()).getUserObject();
                if (child.getGroupName().equals(groupToAdd.getGroupName())
                    && (child.getSubproduct().equals(groupToAdd.getSubproduct())))
                {
                    // group is already in the tree
                    return newTreeNode;
                }
            }
            catch (ClassCastException e)
            {
                // Scanning stops at the first child whose item does not hold an OvEmbApplGrp, such
                // as an application node. Nothing is lost because addItemsToGroup adds every
                // nested group before any application, so group nodes always come first among the
                // children.
                break;
            }
        }

        // add it to the tree        
        if( groupToAdd instanceof OvEmbApplGrp2 )
        {
            String label;
            
            if (((OvEmbApplGrp2)groupToAdd).getLabel().equals(""))
            {
                label = ((OvEmbApplGrp2)groupToAdd).getGroupName();
            }
            else
            {
                label = ((OvEmbApplGrp2)groupToAdd).getLabel();
            }

            applGrpNode.add( OvEmbScopingArea.createTreeNode( label,
                                                              ((OvEmbApplGrp2)groupToAdd).getDescription(),
                                                              "appgrp.16.gif", m_tree,
                                                              OvEmbTreeItem.TYPE_APPL_GRP,
                                                              OvEmbTreeItem.TREE_ITEM_MANUALLY_ADDED, groupToAdd ));
        }
        else
        {
            // this is old interface Application Groups
            applGrpNode.add( OvEmbScopingArea.createTreeNode( groupToAdd.getGroupName(), "",
                                                              "appgrp.16.gif", m_tree,
                                                              OvEmbTreeItem.TYPE_APPL_GRP,
                                                              OvEmbTreeItem.TREE_ITEM_MANUALLY_ADDED, 
                                                              groupToAdd ));
        }

        // DefaultMutableTreeNode.add appends, so the last child is the node created just above.
        return (DefaultMutableTreeNode)applGrpNode.getLastChild();
    }


    /** Build up the associated application groups and applications for the application tree. */
    private void buildAppTree()
    {
        String errPrefix;
        String errDetail;

        try {
            OvEmbCommLink commLink = m_connectedEmbNode.createCommLink();
            try {
                Vector pseudoGrps = new Vector();

                m_applGrps = commLink.
                    getApplGroups( OvEmbParams.getSubproduct() );

                // The type of the first element decides how the whole list is handled. Either
                // every element is treated the old way, or the first OvEmbApplGrp2 alone becomes
                // the root of the tree.
                if ( m_applGrps.getApplGrps().size() > 0
                     && !(m_applGrps.getApplGrps().elementAt(0) instanceof OvEmbApplGrp2 ))
                {

                    // get ApplGrps to handle the old way
                    for( int i = 0; i < m_applGrps.getApplGrps().size(); i++ )
                    {
                        OvEmbApplGrp applGrp = (OvEmbApplGrp)m_applGrps.getApplGrps().elementAt( i );
                        applGrp.setUserObject( m_connectedEmbNode );

                        // handle pseudo group specially
                        if( applGrp.getGroupName().equals( "<PSEUDO_GROUP>" ) )
                        {
                            // Pseudo-group entries are held back and attached after every named
                            // group. Their applications then sit directly under the Applications
                            // node, below the group nodes.
                            pseudoGrps.addElement(applGrp);
                        }
                        else
                        {
                            // add the appl grp member(s) to the applGrp node
                            // (don't render group if it's a duplicate)
                            DefaultMutableTreeNode newNode =
                                addGroupIfNotDuplicate(m_node, (OvEmbApplGrp)
                                                       m_applGrps.getApplGrps().elementAt(i));
                            addAppsToGroup( applGrp, newNode );
                        }
                    }
                
                    // the tree will be better if we add pseudo group last
                    for (int i = 0; i < pseudoGrps.size(); i++)
                    {
                        // Pseudo-group applications go straight under m_node with no group node of
                        // their own.
                        OvEmbApplGrp applGrp = (OvEmbApplGrp)pseudoGrps.elementAt(i);
                        addAppsToGroup( applGrp, m_node );
                    }
                }
                else
                {
                    // applgrp2 has been detected
                    
                    if (m_applGrps.getApplGrps().size() <= 0)
                        return;
                    OvEmbApplGrp2 appGrp2 = (OvEmbApplGrp2)m_applGrps.getApplGrps().elementAt(0);
                    // The top group becomes the user object of the Applications node's tree item.
                    // The node was created with type 1, so group actions on it, such as add and
                    // paste, see the top group like any other group node.
                    appGrp2.setUserObject(m_connectedEmbNode);
                    ((OvEmbTreeItem)m_node.getUserObject()).setUserObject(appGrp2);
                    // Only the first element is expanded from here. The other entries of
                    // m_applGrps are reached only when nested references point at them.
                    addItemsToGroup(appGrp2, m_node);
                }
            }
            catch( OvEmbCommException e1 )
            {
                errPrefix = OvEmbResourceBundles.ms_CommMsgBundle.getString( "APPS_ERR" );
                errDetail = errPrefix + ": " + e1.getReply().getErrString();
                OvEmbCommErrorDialog.getInstance().displayMessage( this, 
                                                           m_connectedEmbNode, errDetail );
                OvEmbLogger.logError( this, e1.getReply() );
            }
        }
        catch( OvEmbNode.CommLinkCreationException e3 )
        {
            errPrefix = OvEmbResourceBundles.ms_CommMsgBundle.getString( "APPS_NO_LINK" );
            OvEmbCommErrorDialog.getInstance().displayMessage( this, 
                                                       m_connectedEmbNode, errPrefix );
            OvEmbLogger.logError( this, e3 );
        }
        catch( IOException e4 )
        {
            // An IOException here is reported with the APPS_CLOSE message, unlike the action
            // handlers, which use APPS_ERR.
            errPrefix = OvEmbResourceBundles.ms_CommMsgBundle.getString( "APPS_CLOSE" );
            OvEmbCommErrorDialog.getInstance().displayMessage( this, 
                                                       m_connectedEmbNode, errPrefix );
            OvEmbLogger.logError( this, e4 );
        }
    }

    /**
     * Refresh "Applications" tree.
     * The tree is only refreshed while the operator view is selected.
     */
    public void refreshApplTree()
    {
        //Used to provide an external entry point for refreshing the contents of
        //the entire Application tree. This is used by all the Application actions
        //to update the tree after an object has been moved, added or deleted.
        //
        if (OvEmbScopingArea.getInstance().getViewSelection().getSelectedIndex() !=
                OvEmbScopingArea.VIEW_OPER)
            return;
        // Outside the operator view the tree is left as it is, even though the server change has
        // already been made.
        refreshTree(); // call our super
    }

    /**
     * Delete the "Applications" tree.
     * This function deletes the application portion of the tree.
     */
    private void deleteAppTree()
    {
        if( m_node == null )
        {
            return;
        }
        
        // The whole subtree is collected first because removing nodes during
        // breadthFirstEnumeration would change the tree the enumeration is walking. The
        // breadth-first order starts at m_node itself, so m_node is also detached from m_root.
        Vector v = new Vector();
        // need to do this because otherwise we get concurrent modifications
        for (Enumeration e = m_node.breadthFirstEnumeration(); e.hasMoreElements(); v.addElement(e.nextElement()));
        for (int i = 0; i < v.size(); i++)
        {
               DefaultMutableTreeNode tn = (DefaultMutableTreeNode)(v.elementAt(i));
               tn.removeFromParent();
        }
        // With m_node null, collapseTree, updateGUI and updateNodeLabel become no-ops until
        // connectToNodeStep1 creates a new node.
        m_node = null;

    }

    /** Update the label of the Applications node. */
    private void updateNodeLabel()
    {
        if( m_node == null )
        {
            return;
        }

        String desc;
        if( m_isCluster ) {
            Object[] args = new Object[1];
            args[0] = m_connectedEmbNode.getShortLabel();
            desc = MessageFormat.format( OvEmbResourceBundles.ms_TreeBundle.getString( "APPS_AND_NODE" ), 
                                         args );
        }
        else {
            desc = OvEmbResourceBundles.ms_TreeBundle.getString( "APPS" );
        }

        ( (OvEmbTreeItem)m_node.getUserObject() ).setLabel( desc );
    }
    
    /**
     * @return true if confirm deletion
     * @param whatItem APPL or APPL_GRP
     */
    private boolean confirmedDeletion(int whatItem) {
        int answer = 0; // 0 is yes, 1 is no
        String which;
        if (whatItem == APPL) {
            which = "APP"; // rest of resource string
        }
        else if (whatItem == APPL_GRP) {
            which = "APP_GRP"; // rest of resource string
        }
        else {
            // An unknown kind returns false without showing any dialog.
            return false;
        }

        // Deletion needs two successive Yes answers. Resource keys are built from the kind. For
        // example, APPL gives "ASK1_APP_DELETE_TEXT", "ASK2_APP_DELETE_TITLE" and
        // "NO_APP_DELETE_TEXT".
        answer= JOptionPane.showConfirmDialog(new OvEmbFrame(),
                OvEmbResourceBundles.ms_TreeBundle.getString(
                              new String ("ASK1_"+which+"_DELETE_TEXT")),
                OvEmbResourceBundles.ms_TreeBundle.getString(
                              new String ("ASK1_"+which+"_DELETE_TITLE")),
                              JOptionPane.YES_NO_OPTION);

        // Swing returns 0 for YES_OPTION and 1 for NO_OPTION. The second question is asked only
        // after a Yes to the first.
        if (answer == JOptionPane.YES_OPTION) {
            answer = JOptionPane.showConfirmDialog(new OvEmbFrame(),
                    OvEmbResourceBundles.ms_TreeBundle.getString(
                              new String ("ASK2_"+which+"_DELETE_TEXT")),
                    OvEmbResourceBundles.ms_TreeBundle.getString(
                              new String ("ASK2_"+which+"_DELETE_TITLE")),
                    JOptionPane.YES_NO_OPTION);
        }
        // Any answer other than Yes at either step, including closing the dialog, shows the
        // "not deleted" notice and cancels the deletion.
        if (answer != JOptionPane.YES_OPTION) {
            JOptionPane.showMessageDialog(new OvEmbFrame(),
                    OvEmbResourceBundles.ms_TreeBundle.getString(
                               new String ("NO_"+which+"_DELETE_TEXT")),
                    OvEmbResourceBundles.ms_TreeBundle.getString(
                               new String ("NO_"+which+"_DELETE_TITLE")),
                    JOptionPane.INFORMATION_MESSAGE);
             return false;
         }
         return true;
    }
    
    /*
     * Handles the delete of old and new application group
     *
     * @param item The parent item to delete from
     * @param allOccurrences true if deleting from all, false if just group
     */
    private void deleteApplGroup(OvEmbTreeItem item, boolean allOccurrences)
    {
        if( !(item.getUserObject() instanceof OvEmbApplGrp2) )  //old interface
        {
            //Display a message that user BBC does not support deletes at this level on old 
            //interfaces.
            JOptionPane.showMessageDialog(null,
             OvEmbResourceBundles.ms_TreeBundle.getString("OLD_UISRV"),
               OvEmbResourceBundles.ms_TreeBundle.getString("OLD_UISRV_TITLE"),
               JOptionPane.INFORMATION_MESSAGE);
            return;
        }       
        
        
        if (!confirmedDeletion(APPL_GRP))
        {
            return;
        }
        OvEmbApplGrp child = (OvEmbApplGrp)item.getUserObject();

        String errPrefix;
        String errDetail;

        try {        
            OvEmbCommLink commLink  = m_connectedEmbNode.createCommLink();
            try {
                String pasteSubproduct = new String();
                DefaultMutableTreeNode parentNode = 
                    (DefaultMutableTreeNode)item.getTreeNode().getParent();
                // An empty parent name asks the server to remove the group from every parent.
                // Otherwise it is removed only from its tree parent.
                String parent = (allOccurrences)
                    ? ""
                    : ((OvEmbApplGrp)((OvEmbTreeItem)parentNode.
                                       getUserObject()).getUserObject()).getGroupName();       

                OvEmbTreeBufferHolder tbh = OvEmbScopingArea.getInstance().
                    getConfigurationClipboard();
                OvEmbTreeItem bufferItem = tbh.getTreeItem();
                OvEmbApplGrp parentApplGroup  = new OvEmbApplGrp();
                OvEmbApplGrp bufferItemAppl;

                // Modify buffer holder accordingly
                if (tbh.getParentItem()!= null
                   &&  tbh.getParentItem().getType() == OvEmbTreeItem.TYPE_APPL_GRP)
                {
                    parentApplGroup = (OvEmbApplGrp)tbh.getParentItem().getUserObject();
                }
                
                if (bufferItem != null)
                {
                    if (bufferItem.getType() == OvEmbTreeItem.TYPE_APPL_GRP)
                    {
                        bufferItemAppl = (OvEmbApplGrp)bufferItem.getUserObject();
                        // The clipboard is emptied when it holds the group being deleted and
                        // either every occurrence is going away or the clipboard copy was taken
                        // from the same parent group. A later paste then cannot refer to a removed
                        // group.
                        if ((bufferItemAppl.getGroupName().equals(child.getGroupName())) &&
                            (bufferItemAppl.getSubproduct().equals(child.getSubproduct())) &&
                            (allOccurrences || parent.equals(parentApplGroup.getGroupName())))
                            {
                                // The clipboard is cleared before the server delete. If the delete
                                // then fails, the clipboard stays empty.
                                tbh.emptyTreeBufferHolder();
                            }
                    }
                }

                // The group is unlinked by subproduct, group name and parent name. With
                // allOccurrences false, other parents keep their links.
                commLink.deleteApplGroup( child.getSubproduct(), child.getGroupName(), parent );

                OvEmbMainWindow window = OvEmbMainWindow.getInstance();
                OvEmbMainWindow.setAgentNeedsCommitting();
                if( OvEmbParams.getPromptForActivate() )
                {
                    OvEmbCommitApplChanges.getInstance().verifyCommitAfterChanges( window );
                }
                else
                {
                    OvEmbCommitApplChanges.getInstance().commit();
                }

                refreshApplTree();
            }
            catch( OvEmbCommException e1 )
            {
                errPrefix = OvEmbResourceBundles.ms_CommMsgBundle.getString( "APPS_ERR" );
                errDetail = errPrefix + ": " + e1.getReply().getErrString();
                OvEmbCommErrorDialog.getInstance().displayMessage( this, 
                                                           m_connectedEmbNode, errDetail );
                OvEmbLogger.logError( this, e1.getReply() );
            }
            catch( IOException e2 )
            {
                errPrefix = OvEmbResourceBundles.ms_CommMsgBundle.getString( "APPS_ERR" );
                OvEmbCommErrorDialog.getInstance().displayMessage( this, 
                                                           m_connectedEmbNode, 
                                                           errPrefix );
                OvEmbLogger.logError( this, e2 );
            }
        }
        catch( OvEmbNode.CommLinkCreationException e3 )
        {
            errPrefix = OvEmbResourceBundles.ms_CommMsgBundle.getString( "APPS_NO_LINK" );
            OvEmbCommErrorDialog.getInstance().displayMessage( this, 
                                                       m_connectedEmbNode,
                                                       errPrefix );
            OvEmbLogger.logError( this, e3 );
        }

    }


    /*
     * Handles the delete application - old and new
     *
     * @param item The parent item to delete from
     * @param allOccurrences  true if deleting from all, false if just group
     */
    private void deleteAppl(OvEmbTreeItem item, boolean allOccurrences)
    {
        if( !(item.getUserObject() instanceof OvEmbApplGrpMember2) )  //old interface
        {
            //Display a message that user BBC does not support deletes at this level on old 
            //interfaces.
            JOptionPane.showMessageDialog(null,
             OvEmbResourceBundles.ms_TreeBundle.getString("OLD_UISRV"),
             OvEmbResourceBundles.ms_TreeBundle.getString("OLD_UISRV_TITLE"),
               JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        if (!confirmedDeletion(APPL))
        {
            return;
        }
        OvEmbApplGrpMember child = (OvEmbApplGrpMember)item.getUserObject();

        String errPrefix;
        String errDetail;

        try
        {
            OvEmbCommLink commLink = m_connectedEmbNode.createCommLink();
            try
            {
                String pasteSubproduct = new String();
                DefaultMutableTreeNode parentNode = (DefaultMutableTreeNode)item.getTreeNode().getParent();
                OvEmbGroup parentGroup =
                    (OvEmbApplGrp)((OvEmbTreeItem)parentNode.getUserObject()).getUserObject();
                // An empty parent name removes the application from every group in the subproduct
                // of its tree parent.
                String parent = (allOccurrences)
                    ? "" 
                    : parentGroup.getGroupName();     

                OvEmbTreeBufferHolder tbh = OvEmbScopingArea.getInstance().
                    getConfigurationClipboard();
                OvEmbTreeItem bufferItem = tbh.getTreeItem();
                OvEmbApplGrpMember bufferItemAppl;
                OvEmbApplGrp parentApplGroup  = new OvEmbApplGrp();

                // Modify buffer holder accordingly
                if (bufferItem != null)
                {
                 if (bufferItem.getType() == OvEmbTreeItem.TYPE_APPL)
                 {
                    bufferItemAppl = (OvEmbApplGrpMember)bufferItem.getUserObject();
                    if (tbh.getParentItem()!= null
                        && tbh.getParentItem().getType() == OvEmbTreeItem.TYPE_APPL_GRP)
                    {
                     parentApplGroup = (OvEmbApplGrp)tbh.getParentItem().getUserObject();
                    }
                    
                    // Applications are matched by id. The clipboard is emptied only for a deletion
                    // from all groups, or when the copy was taken from the group now losing the
                    // application.
                    if ((bufferItemAppl.getId().equals(child.getId())) &&
                        (allOccurrences || parent.equals(parentApplGroup.getGroupName())))
                    {
                        tbh.emptyTreeBufferHolder();
                    }
                 }
                }
            
                // The subproduct always comes from the tree parent group, even when deleting from
                // all groups.
                commLink.deleteAppl( child.getId(), parentGroup.getSubproduct(), parent );

                OvEmbMainWindow window = OvEmbMainWindow.getInstance();
                OvEmbMainWindow.setAgentNeedsCommitting();
                if( OvEmbParams.getPromptForActivate() ) {

                    OvEmbCommitApplChanges.getInstance().verifyCommitAfterChanges( window );

                }
                else
                {
                    OvEmbCommitApplChanges.getInstance().commit();
                }

                refreshApplTree();
            }
            catch( OvEmbCommException e1 )
            {
                errPrefix = OvEmbResourceBundles.ms_CommMsgBundle.getString( "APPS_ERR" );
                errDetail = errPrefix + ": " + e1.getReply().getErrString();
                OvEmbCommErrorDialog.getInstance().displayMessage( this, 
                                                           m_connectedEmbNode, 
                                                           errDetail );
                OvEmbLogger.logError( this, e1.getReply() );
            }
            catch( IOException e2 )
            {
                errPrefix = OvEmbResourceBundles.ms_CommMsgBundle.getString( "APPS_ERR" );
                OvEmbCommErrorDialog.getInstance().displayMessage( this, 
                                                           m_connectedEmbNode, 
                                                           errPrefix );
                OvEmbLogger.logError( this, e2 );
            }
        }
        catch( OvEmbNode.CommLinkCreationException e3 )
        {
            errPrefix = OvEmbResourceBundles.ms_CommMsgBundle.getString( "APPS_NO_LINK" );
            OvEmbCommErrorDialog.getInstance().displayMessage( this, 
                                                       m_connectedEmbNode,
                                                       errPrefix );
            OvEmbLogger.logError( this, e3 );
        }
    }

    /**
     * Returns the node this holder is connected to.
     */
    public OvEmbNode getCurrentConnectedNode()
    {
        return m_connectedEmbNode;
    }


    /**
     * Sets the username for the currently launching root application
     * @param username
     */
    public void setNextRootApplUsername( String username )
    {
       // The credentials are static, so they are shared by every instance and persist until set
       // again.
       m_nextRootApplUsername = username;
    }

    /**
     * Sets the password for the currently launching root application
     * @param password
     */
    public void setNextRootApplPassword( String password )
    {
       m_nextRootApplPassword = password;
    }

    // recursive method
    // handles both new and old application groups
    private boolean cycleInApplGrp(OvEmbGroup newChild, OvEmbApplGrp2 parent)
    {
        // This returns true when newChild is parent itself or sits anywhere below it. Callers pass
        // the paste target as newChild and the pasted group as parent, which asks whether the
        // target lies inside what is being pasted. For example, pasting A into C, where A holds B
        // and B holds C, finds C under B, so the paste is refused.
        if (parent == null)
        {
            return false;
        }

        boolean match = false;
        OvEmbApplGrp2 applGrp2 = null;
        
        // Groups are identified by group name plus subproduct. The same name in two subproducts
        // counts as two different groups, both here and in every other comparison in this class.
        if ((parent.getGroupName().equals(newChild.getGroupName())) 
            && (parent.getSubproduct().equals(newChild.getSubproduct())))
        {
           match = true;
        }
        
        boolean applGrpMatch = false;
        Enumeration enumeration = parent.getGroupList().elements();

        // Only nested groups are walked. Application members cannot create a cycle, so they are
        // not examined.
        while( (enumeration.hasMoreElements()) && (!match) )
        {
            OvEmbGroup nestedChild = (OvEmbGroup)enumeration.nextElement();

            if (nestedChild.getGroupName().equals(newChild.getGroupName())
                && nestedChild.getSubproduct().equals(newChild.getSubproduct()))
            {
                // found cycle
                match = true;
            }

            // The loop stops as soon as match is true, so assigning the recursive result here
            // cannot hide an earlier hit. Each nested reference holds only a group name and
            // subproduct. It is resolved to its full group through m_applGrps before descending,
            // so the check depends on buildAppTree having loaded m_applGrps.
            if (!match)
            {
                applGrpMatch = false;

                Vector applGrps = m_applGrps.getApplGrps();
                
                for (int i = 0; (i < applGrps.size()) && (!applGrpMatch); i++)
                {
                 if ((nestedChild.getGroupName().equals((
                      (OvEmbApplGrp2)applGrps.elementAt(i)).getGroupName()))
                      && (nestedChild.getSubproduct().equals(
                      ((OvEmbApplGrp2)applGrps.elementAt(i)).getSubproduct())))
                        {
                             applGrp2 = (OvEmbApplGrp2)applGrps.elementAt(i);
                             applGrpMatch = true;
                        }
                }
                // recurse!
                match = cycleInApplGrp(newChild, applGrp2);
            }
        }
        
        return match;
    }


    /**
     * Only direct members are searched, and they are matched by id, not by name or label.
     */
    public boolean duplicateAppl( OvEmbApplGrp applGrp, String id )
    {
        //Used to search if an application already exists in the application group
        //specified

        boolean foundMatch = false;

        Vector oldAppls = applGrp.getGroupMemberList();
        Enumeration enumer = oldAppls.elements();
        
        while (( enumer.hasMoreElements() ) && (!foundMatch ))
        {
            OvEmbApplGrpMember appl = (OvEmbApplGrpMember)enumer.nextElement();
            
            if (appl.getId().equals( id ) )
            {
                foundMatch = true;
            }
        }
        return foundMatch;
    }

    // true if the group is already nested directly in the given application group
    private boolean duplicateApplGrp( OvEmbApplGrp2 parentGrp,
                                      OvEmbApplGrp pastedGrp )
    {
        // Deeper nesting is not searched here. cycleInApplGrp covers the ancestry case.
        Vector nestedGroups = parentGrp.getGroupList();
        Enumeration enumer = nestedGroups.elements();
        String groupName = pastedGrp.getGroupName();
        String subproduct = pastedGrp.getSubproduct();
        boolean foundMatch = false;

        while (( enumer.hasMoreElements() ) && (!foundMatch))
        {
            OvEmbGroup nested = (OvEmbGroup)enumer.nextElement();
            
            if ((nested.getName().equals( groupName )) 
                && (nested.getSubproduct().equals(subproduct)))
            {
                foundMatch = true;
            }
        }
         return foundMatch;
    }
}
