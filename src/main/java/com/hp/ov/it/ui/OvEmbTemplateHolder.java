/*
 * Builds the template branch of a Swing configuration tree from lists fetched over an agent comm
 * link, and runs the tree's template menu actions on it. getDataFromAgent fills m_groups and
 * m_templates, makeAgentDataMoreUseful attaches a TemplateExtras to each object recording the
 * groups that list it, and buildSubTree walks those links downward, creating group, template and
 * condition nodes and storing each node back in the extras. The editing actions start from the
 * selected tree item, reach the template or group through those extras or the tree parent, send
 * the change over a new link, flag the agent for commit and rebuild the affected subproduct with
 * refreshSubproductTree. Cut, copy and paste share the scoping area's clipboard; the paste methods
 * finish a cut with a silent delete of the original, and the static moveUpDown flag stops that
 * delete from clearing the clipboard during a condition move. connectToNodeStep1 must run before
 * connectToNodeStep2.
 */
package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbCommConst;
import com.hp.ov.it.comm.OvEmbCommException;
import com.hp.ov.it.comm.OvEmbCommLink;
import com.hp.ov.it.comm.OvEmbCondListElem;
import com.hp.ov.it.comm.OvEmbGroup;
import com.hp.ov.it.comm.OvEmbInstructions;
import com.hp.ov.it.comm.OvEmbNode;
import com.hp.ov.it.comm.OvEmbSetInstr;
import com.hp.ov.it.comm.OvEmbSocketCommLink;
import com.hp.ov.it.comm.OvEmbSorter;
import com.hp.ov.it.comm.OvEmbTemplate;
import com.hp.ov.it.comm.OvEmbTmplCond;
import com.hp.ov.it.comm.OvEmbTmplCondMatch;
import com.hp.ov.it.comm.OvEmbTmplGroup;
import com.hp.ov.it.comm.OvEmbTmplGroupMember;
import com.hp.ov.it.comm.OvEmbTmplHeader;
import com.hp.ov.it.comm.OvEmbTmplHeaderLogfile;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * Holds the template groups, templates and template conditions of the
 * connected node and shows them in the configuration tree.
 */

class OvEmbTemplateHolder extends OvEmbHolder
{

    // ====================================================================

    public class TemplateExtras
    {

        /**
         * Groups whose member list names this object, filled by makeAgentDataMoreUseful; an empty
         * vector makes getChildGroups and getChildTemplates treat the object as top level, so it
         * is placed directly under m_node. For a condition the vector holds exactly one entry, its
         * template, set by graphicallyAddCondition, and the condition actions read it at index 0
         * to find the template.
         */
        public Vector m_parents = new Vector();
        /**
         * Tree node created for the object. A group or template listed in several groups gets one
         * node under each, and graphicallyAddGroup and graphicallyAddTemplate overwrite this field
         * each time, so it keeps the node created last; child nodes are attached to whatever it
         * holds at that moment.
         */
        public DefaultMutableTreeNode m_treeNode;

    }

    // ====================================================================

    private static OvEmbTemplateHolder ms_inst = null;

    /**
     * Tree node that m_node is added under; updateGUI() repaints from here.
     */
    private DefaultMutableTreeNode m_root;
    /**
     * Chooses the root label in connectToNodeStep1: true formats the label with the connected
     * node's short label, false uses the plain label.
     */
    private boolean m_isCluster;
    /**
     * Nesting depth of the running buildSubTree or buildSubTreeSubproduct call; both share it and
     * each restores it in its finally block.
     */
    private int m_recursionCount;
    /**
     * Templates from the latest getDataFromAgent call, replaced as a whole on every full or
     * subproduct build; getChildTemplates and getTemplateObject search it.
     */
    private Vector m_templates;
    /**
     * Groups from the latest getDataFromAgent call, replaced on every build; getChildGroups,
     * getGroupObject and cycleInTmplGrp search it.
     */
    private Vector m_groups;
    /**
     * Offsets handed to pasteCondition by the move actions and added to the selected condition's
     * child index; an ordinary paste passes 0 instead.
     */
    public static int MOVE_UP = -1;
    public static int MOVE_DOWN = 1;
    /**
     * True only between the cut and paste calls of a move action. While it is set, deleteTmplCond
     * leaves the clipboard in place and pasteCondition empties it in its own finally block. Being
     * static, it is shared by every instance.
     */
    private static boolean moveUpDown = false;

    /**
     * Stores the tree, root and scoping area, registers the holder for getInstance and creates the
     * template root node m_node under root.
     */
    public OvEmbTemplateHolder(JTree tree,
                               DefaultMutableTreeNode root,
                               boolean isCluster,
                               OvEmbScopingArea ScopingArea)
    {
        whichHolder = "TMPL";
        m_tree = tree;
        m_root = root;
        m_isCluster = isCluster;
        m_scopingArea = ScopingArea;

        // Each construction replaces the shared instance, so getInstance returns the holder built
        // most recently.
        OvEmbTemplateHolder.ms_inst = this;

        // The template root carries a placeholder OvEmbTmplGroup as its object, so code that casts
        // a tree parent's object to OvEmbTmplGroup, as deleteTemplate, deleteTemplateGroup and
        // actionTemplateProperties do, also works for items sitting directly under the root. Its
        // label starts empty and is set in connectToNodeStep1.
        m_node = m_scopingArea.createTreeNode("", "", "tempgrp.16.gif", m_tree,
                                              OvEmbTreeItem.TYPE_GENERIC,
                                              OvEmbTreeItem.TREE_ITEM_MANUALLY_ADDED,
                                              new OvEmbTmplGroup("<*>",
                                                                 "<PSEUDO_GROUP>", "",
                                                                 null));
        // Added once here; later rebuilds only remove and add nodes below m_node, never m_node
        // itself.
        m_root.add(m_node);
    }

    /**
     * Deletes the selected condition after one confirmation; a missing selection or any other item
     * type leaves the method without effect.
     */
    public synchronized void actionConditionDelete()
    {

        OvEmbTreeItem treeItem = OvEmbScopingArea.getSelectedTreeItem(m_tree);
        if(treeItem == null)
            return;
        if(treeItem.getType() != OvEmbTypes.TREE_ITEM_TYPE_TEMPLATE_CONDITION)
            return;

        deleteTmplCond(treeItem, false);
    }

    /**
     * Removes one condition from its template on the agent. silent skips the confirmation and the
     * commit prompt; pasteCondition uses it to drop a cut original. The template is found through
     * the condition's TemplateExtras, so treeItem must hold a condition added by
     * graphicallyAddCondition.
     */
    public void deleteTmplCond(OvEmbTreeItem treeItem, boolean silent)
    {

        try
        {
            // Only an interactive delete asks; a silent call goes straight to the agent work.
            if(!silent)
            {
                int option = JOptionPane.YES_OPTION;

                // Confirm that user really wants to delete this condition.
                option = JOptionPane.showConfirmDialog(new OvEmbFrame(), OvEmbResourceBundles.ms_TreeBundle.getString("ASK_COND_DELETE_TEXT"), OvEmbResourceBundles.ms_TreeBundle.getString("ASK_COND_DELETE_TITLE"), JOptionPane.YES_NO_OPTION);

                // Any answer but Yes, including closing the dialog, ends the delete with a message.
                if(option != JOptionPane.YES_OPTION)
                {
                    JOptionPane.showMessageDialog(new OvEmbFrame(), OvEmbResourceBundles.ms_TreeBundle.getString("NO_COND_DELETE_TEXT"), OvEmbResourceBundles.ms_TreeBundle.getString("NO_COND_DELETE_TITLE"), JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
            }

            // Shown only after the dialogs so the cursor is normal while the user answers; the
            // finally block removes it on every path, including the early return above.
            OvEmbScopingArea.getInstance().showBusyCursor();

            // The tree item's object is the condition, and its own user object is the
            // TemplateExtras created by graphicallyAddCondition.
            OvEmbCondListElem cond = (OvEmbCondListElem) treeItem.getUserObject();
            OvEmbTemplate tmpl = (OvEmbTemplate) ((TemplateExtras) cond.getUserObject()).m_parents.elementAt(0);

            OvEmbCommLink link = null;
            try
            {
                link = m_connectedEmbNode.createCommLink();

                // The instruction goes first because deleteInstructions reads the condition from
                // the agent to find the instruction id, which is impossible once deleteTmplCond
                // below has removed the condition.
                deleteInstructions(link, tmpl, cond);

                // If the object is cut first and then a delete is performed
                // the cut object has to be emptied from the OvEmbTreeBufferHolder.
                // However if an object was copied then there is no influance from
                // the delete operation on the cut/copies object.
                OvEmbTreeBufferHolder bufferHolder = OvEmbScopingArea.getInstance().getConfigurationClipboard();
                // The clipboard may hold any kind of item, or none; only a condition can be the
                // one being deleted.
                OvEmbTreeItem checkCut = bufferHolder.getTreeItem();
                OvEmbTemplate checkCutTemplateParent = new OvEmbTemplate();
                // The clipboard's parent item counts as the cut condition's template only when it
                // is a template item.
                if(bufferHolder.getParentItem() != null && bufferHolder.getParentItem().getType() == OvEmbTypes.TREE_ITEM_TYPE_TEMPLATE)
                {
                    checkCutTemplateParent = (OvEmbTemplate) bufferHolder.getParentItem().getUserObject();
                }
                if(checkCut != null && checkCut.getType() == OvEmbTypes.TREE_ITEM_TYPE_TEMPLATE_CONDITION)
                {
                    OvEmbCondListElem checkCutCond = (OvEmbCondListElem) checkCut.getUserObject();
                    // Same condition when the names match and the clipboard's parent template
                    // agrees with this condition's template on subproduct, name and type. Example:
                    // condition C cut from template T and then deleted from T matches; C deleted
                    // from another template U does not, and the clipboard keeps it.
                    if(checkCutCond.getCondName().equals(cond.getCondName()) && checkCutTemplateParent.getSubproduct().equals(tmpl.getSubproduct()) && tmpl.getName().equals(checkCutTemplateParent.getName()) && tmpl.getType() == checkCutTemplateParent.getType())
                    {
                        // During a move the clipboard still holds this very condition, and
                        // pasteCondition clears it itself afterwards.
                        if(!moveUpDown)
                        {
                            bufferHolder.emptyTreeBufferHolder();
                        }
                    }
                }
                // The agent finds the template by file name, name and type, and the condition
                // inside it by name.
                link.deleteTmplCond(tmpl.getFileName(), tmpl.getName(), tmpl.getType(), cond.getCondName());
                TemplateExtras templateExtras = (TemplateExtras) tmpl.getUserObject();

                OvEmbMainWindow.getInstance().setAgentNeedsCommitting();

                // With prompting enabled only an interactive delete asks whether to commit; a
                // silent delete leaves commit handling to its caller.
                if(OvEmbParams.getPromptForActivate() == true)
                {
                    if(!silent)
                    {
                        OvEmbCommitTmplChanges.getInstance().verifyCommitAfterChanges(OvEmbMainWindow.getInstance());
                    }
                }

                // Rebuilds only this template's subproduct branch and restores the expanded paths
                // and selection there.
                refreshSubproductTree(tmpl.getSubproduct());

                // A property dialog still open for the deleted condition is closed, so it cannot
                // keep editing an object that is gone.
                if(cond.getPointerToPropDialog() != null)
                {
                    cond.getPointerToPropDialog().closeDialog();
                }
            }

            catch(OvEmbCommException e)
            {
                // An agent error carries a reply; its error text is appended to the message and
                // the reply is logged.
                String msg = new StringBuffer().append(OvEmbResourceBundles.ms_CommMsgBundle.getString("TMPL_ERR")).append(": ").append(e.getReply().getErrString()).toString();
                OvEmbCommErrorDialog.getInstance().displayMessage(this, m_connectedEmbNode, msg);
                OvEmbLogger.logError(this, e.getReply());
            }

            catch(IOException e)
            {
                String msg = OvEmbResourceBundles.ms_CommMsgBundle.getString("TMPL_ERR");
                OvEmbCommErrorDialog.getInstance().displayMessage(this, m_connectedEmbNode, msg);
                OvEmbLogger.logError(this, e);
            }
        }
        catch(OvEmbNode.CommLinkCreationException e)
        {
            // A link that cannot be opened is caught by the outer try and gets a message of its
            // own.
            String msg = OvEmbResourceBundles.ms_CommMsgBundle.getString("TMPL_NO_LINK");
            OvEmbCommErrorDialog.getInstance().displayMessage(this, m_connectedEmbNode, msg);
            OvEmbLogger.logError(this, e);
        }

        finally
        {
            m_scopingArea.removeBusyCursor();
        }
    }

    // ====================================================================

    public synchronized void actionConditionNewCondition()
    {

        // Opens the new-condition dialog for the selected condition's template, passing the
        // selected condition's child index; actionTemplateNewCondition passes -1 instead.
        OvEmbTreeItem treeItem = OvEmbScopingArea.getSelectedTreeItem(m_tree);
        if(treeItem == null)
            return;
        if(treeItem.getType() != OvEmbTypes.TREE_ITEM_TYPE_TEMPLATE_CONDITION)
            return;

        OvEmbCondListElem cond = (OvEmbCondListElem) treeItem.getUserObject();
        OvEmbTemplate tmpl = (OvEmbTemplate) ((TemplateExtras) cond.getUserObject()).m_parents.elementAt(0);
        DefaultMutableTreeNode condNode = ((TemplateExtras) cond.getUserObject()).m_treeNode;
        DefaultMutableTreeNode tmplNode = ((TemplateExtras) tmpl.getUserObject()).m_treeNode;

        // Position of the condition among the template node's children in tree order; getIndex
        // gives -1 when condNode is not a child of tmplNode.
        int index = tmplNode.getIndex(condNode);

        OvEmbTemplCondPropDialog.createNewCondDialog(m_connectedEmbNode, tmpl, index, tmplNode);

    }

    /**
     * Opens the property dialog of the selected condition, or brings forward the one already open
     * for it.
     */
    public synchronized void actionConditionProperties()
    {

        OvEmbTreeItem treeItem;

        try
        {
            m_scopingArea.showBusyCursor();

            treeItem = OvEmbScopingArea.getSelectedTreeItem(m_tree);
            if(treeItem == null)
                return;
            if(treeItem.getType() != OvEmbTypes.TREE_ITEM_TYPE_TEMPLATE_CONDITION)
                return;

            OvEmbCondListElem cond = (OvEmbCondListElem) treeItem.getUserObject();

            // The condition keeps a pointer to its open dialog, so a second request focuses that
            // dialog instead of opening another.
            if(cond.getPointerToPropDialog() != null)
            {
                cond.getPointerToPropDialog().toFront();
                cond.getPointerToPropDialog().requestFocus();
                return;
            }

            // The template is needed because the dialog is created for it and for the condition's
            // position in it.
            OvEmbTemplate tmpl = (OvEmbTemplate) ((TemplateExtras) cond.getUserObject()).m_parents.elementAt(0);
            DefaultMutableTreeNode condNode = ((TemplateExtras) cond.getUserObject()).m_treeNode;
            DefaultMutableTreeNode tmplNode = ((TemplateExtras) tmpl.getUserObject()).m_treeNode;

            int index = tmplNode.getIndex(condNode);

            OvEmbTemplCondPropDialog.createPropDialog(m_connectedEmbNode, cond, tmpl, index, tmplNode);
        }
        finally
        {
            m_scopingArea.removeBusyCursor();
        }
    }

    // ====================================================================

    public synchronized void actionTemplateDelete()
    {

        int option;

        OvEmbTreeItem treeItem;

        try
        {
            // Removes the selected template by its header after two confirmations. The not-deleted
            // message is shown when either answer is not Yes.
            treeItem = OvEmbScopingArea.getSelectedTreeItem(m_tree);
            if(treeItem == null)
                return;
            if(treeItem.getType() != OvEmbTypes.TREE_ITEM_TYPE_TEMPLATE)
                return;

            // Confirm that user really wants to delete this template.
            option = JOptionPane.showConfirmDialog(new OvEmbFrame(), OvEmbResourceBundles.ms_TreeBundle.getString("ASK1_TMPL_DELETE_TEXT"), OvEmbResourceBundles.ms_TreeBundle.getString("ASK1_TMPL_DELETE_TITLE"), JOptionPane.YES_NO_OPTION);

            if(option == JOptionPane.YES_OPTION)
            {
                option = JOptionPane.showConfirmDialog(new OvEmbFrame(), OvEmbResourceBundles.ms_TreeBundle.getString("ASK2_TMPL_DELETE_TEXT"), OvEmbResourceBundles.ms_TreeBundle.getString("ASK2_TMPL_DELETE_TITLE"), JOptionPane.YES_NO_OPTION);
            }

            // There are two confirmations. The second is asked only after Yes to the first, and any
            // other answer at either step ends with the not-deleted message.
            if(option != JOptionPane.YES_OPTION)
            {
                JOptionPane.showMessageDialog(new OvEmbFrame(), OvEmbResourceBundles.ms_TreeBundle.getString("NO_TMPL_DELETE_TEXT"), OvEmbResourceBundles.ms_TreeBundle.getString("NO_TMPL_DELETE_TITLE"), JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            // Busy cursor starts only after both confirmations; the finally block removes it even
            // on the early returns above.
            m_scopingArea.showBusyCursor();

            OvEmbTemplate tmpl = (OvEmbTemplate) treeItem.getUserObject();

            OvEmbCommLink link = null;
            try
            {
                link = m_connectedEmbNode.createCommLink();

                // A null condition tells deleteInstructions to read the template header, so the
                // header's instruction is deleted while the header still exists.
                deleteInstructions(link, tmpl, null);
                // This call addresses the template by file name, name and type with no group
                // argument, unlike the deleteTmpl call in deleteTemplate.
                link.deleteTmplHeader(tmpl.getFileName(), tmpl.getName(), tmpl
                                      .getType());
                DefaultMutableTreeNode node = ((TemplateExtras) tmpl
                                               .getUserObject()).m_treeNode;
                DefaultMutableTreeNode parent = (DefaultMutableTreeNode) node
                                                .getParent();
                OvEmbMainWindow.getInstance().setAgentNeedsCommitting();
                // With prompting on, the user is asked whether to commit; otherwise the change
                // stays pending behind setAgentNeedsCommitting.
                if(OvEmbParams.getPromptForActivate() == true)
                {
                    OvEmbCommitTmplChanges.getInstance().verifyCommitAfterChanges(OvEmbMainWindow.getInstance());
                }
                // The subproduct rebuild removes the template's nodes from the tree.
                refreshSubproductTree(tmpl.getSubproduct());
            }

            catch(OvEmbCommException e)
            {
                String msg = new StringBuffer().append(OvEmbResourceBundles.ms_CommMsgBundle.getString("TMPL_ERR")).append(": ").append(e.getReply().getErrString()).toString();
                OvEmbCommErrorDialog.getInstance().displayMessage(this, m_connectedEmbNode, msg);
                OvEmbLogger.logError(this, e.getReply());
            }

            catch(IOException e)
            {
                String msg = OvEmbResourceBundles.ms_CommMsgBundle.getString("TMPL_ERR");
                OvEmbCommErrorDialog.getInstance().displayMessage(this, m_connectedEmbNode, msg);
                OvEmbLogger.logError(this, e);
            }
        }
        catch(OvEmbNode.CommLinkCreationException e)
        {
            String msg = OvEmbResourceBundles.ms_CommMsgBundle
                         .getString("TMPL_NO_LINK");
            OvEmbCommErrorDialog.getInstance().displayMessage(this, m_connectedEmbNode, msg);
            OvEmbLogger.logError(this, e);
        } finally
        {
            m_scopingArea.removeBusyCursor();
        }
    }

    // ====================================================================

    public synchronized void actionTemplateDisable()
    {

        // Disables the selected template on the agent, shows its nodes and their descendants as
        // disabled, commits or asks, and switches the menu contexts.
        OvEmbTreeItem treeItem = OvEmbScopingArea.getSelectedTreeItem(m_tree);
        if(treeItem == null)
            return;
        if(treeItem.getType() != OvEmbTypes.TREE_ITEM_TYPE_TEMPLATE)
            return;
        OvEmbTemplate tmpl = (OvEmbTemplate) treeItem.getUserObject();

        OvEmbCommLink link = null;
        try
        {
            OvEmbScopingArea.getInstance().showBusyCursor();
            // Opened inside the try so a failing link is reported by the catch blocks below.
            link = m_connectedEmbNode.createCommLink();

            OvEmbLogger.logTrace(this, "before disable");
            // The agent call comes before any tree change; if it throws, the nodes keep their
            // enabled look.
            link.disableTemplate(tmpl.getFileName(), tmpl.getName(), tmpl.getType());
            OvEmbLogger.logTrace(this, "after disable");

            // Starts from the node in the template's extras and appends it to the twin list it
            // returns, so the loop covers that node and its twins.
            OvEmbTreeItem origTItem = (OvEmbTreeItem) ((TemplateExtras) tmpl.getUserObject()).m_treeNode.getUserObject();
            Vector twinItems = origTItem.getNextTwinTreeItems();
            twinItems.addElement(origTItem);
            for(int i = 0; i < twinItems.size(); i++)
            {
                OvEmbTreeItem item = (OvEmbTreeItem) twinItems.elementAt(i);
                item.setEnabled(false);
                DefaultMutableTreeNode node = item.getTreeNode();
                // Breadth-first from each node: the first element is the node itself, already
                // disabled above, and the rest are its conditions and any deeper nodes.
                Enumeration dec = node.breadthFirstEnumeration();
                dec.nextElement(); // skip self
                while(dec.hasMoreElements())
                {
                    OvEmbTreeItem decItem = (OvEmbTreeItem) ((DefaultMutableTreeNode) dec.nextElement()).getUserObject();
                    decItem.setEnabled(false);
                }
            }
            // Flagged before the commit step so the main window shows the pending change even when
            // the user declines the commit.
            OvEmbMainWindow.getInstance().setAgentNeedsCommitting();

            if(OvEmbParams.getPromptForActivate() == true)
            {
                // With prompting on and a false result from the commit check, the branch is
                // refreshed and the method returns before switching contexts; the finally block
                // still runs.
                if(OvEmbCommitTmplChanges.getInstance().verifyCommitAfterChangesFix(OvEmbMainWindow.getInstance()) == false)
                {
                    refreshSubproductTree(tmpl.getSubproduct());
                    m_scopingArea.removeBusyCursor();
                    return;
                }
            }
            else
            {
                // Without prompting the change is committed at once.
                OvEmbCommitTmplChanges.getInstance().commit();
            }
            refreshSubproductTree(tmpl.getSubproduct());
            // The menu contexts follow the new state: the disabled-template context on, the
            // enabled one off.
            OvEmbContextMediator.getInstance().activateContext(OvEmbContextDict.TREE_DISABLED_TMPL);
            OvEmbContextMediator.getInstance().deactivateContext(OvEmbContextDict.TREE_ENABLED_TMPL);
        }
        catch(OvEmbCommException e)
        {
            String msg = new StringBuffer().append(OvEmbResourceBundles.ms_CommMsgBundle.getString("TMPL_ERR")).append(": ").append(e.getReply().getErrString()).toString();
            OvEmbCommErrorDialog.getInstance().displayMessage(this, m_connectedEmbNode, msg);
            OvEmbLogger.logError(this, e.getReply());
        }
        catch(IOException e)
        {
            String msg = OvEmbResourceBundles.ms_CommMsgBundle.getString("TMPL_ERR");
            OvEmbCommErrorDialog.getInstance().displayMessage(this, m_connectedEmbNode, msg);
            OvEmbLogger.logError(this, e);
        }
        catch(OvEmbNode.CommLinkCreationException e)
        {
            String msg = OvEmbResourceBundles.ms_CommMsgBundle.getString("TMPL_NO_LINK");
            OvEmbCommErrorDialog.getInstance().displayMessage(this, m_connectedEmbNode, msg);
            OvEmbLogger.logError(this, e);
        }
        finally
        {
            m_scopingArea.removeBusyCursor();
        }
    }

    // ====================================================================

    public synchronized void actionTemplateEnable()
    {

        // Mirror of actionTemplateDisable: enables the template on the agent, marks its nodes and
        // their descendants enabled, commits or asks, and switches the two contexts the other way.
        OvEmbTreeItem treeItem = OvEmbScopingArea.getSelectedTreeItem(m_tree);
        if(treeItem == null)
            return;
        if(treeItem.getType() != OvEmbTypes.TREE_ITEM_TYPE_TEMPLATE)
            return;
        OvEmbTemplate tmpl = (OvEmbTemplate) treeItem.getUserObject();

        OvEmbCommLink link = null;
        try
        {
            OvEmbScopingArea.getInstance().showBusyCursor();
            link = m_connectedEmbNode.createCommLink();

            // If the agent rejects the enable, the catch blocks report it and no node changes its
            // look.
            link.enableTemplate(tmpl.getFileName(), tmpl.getName(), tmpl
                                .getType());

            // Same twin walk as in actionTemplateDisable, so every node built for this template
            // gets the new state.
            OvEmbTreeItem origTItem = (OvEmbTreeItem) ((TemplateExtras) tmpl.getUserObject()).m_treeNode.getUserObject();
            Vector twinItems = origTItem.getNextTwinTreeItems();
            twinItems.addElement(origTItem);
            for(int i = 0; i < twinItems.size(); i++)
            {
                OvEmbTreeItem item = (OvEmbTreeItem) twinItems.elementAt(i);
                item.setEnabled(true);
                DefaultMutableTreeNode node = item.getTreeNode();
                Enumeration dec = node.breadthFirstEnumeration();
                dec.nextElement(); // skip self
                while(dec.hasMoreElements())
                {
                    OvEmbTreeItem decItem = (OvEmbTreeItem) ((DefaultMutableTreeNode) dec.nextElement()).getUserObject();
                    decItem.setEnabled(true);
                }
            }

            OvEmbMainWindow.getInstance().setAgentNeedsCommitting();

            if(OvEmbParams.getPromptForActivate() == true)
            {
                // A false result leaves the contexts as they were and returns after refreshing the
                // branch.
                if(OvEmbCommitTmplChanges.getInstance().verifyCommitAfterChangesFix(OvEmbMainWindow.getInstance()) == false)
                {
                    refreshSubproductTree(tmpl.getSubproduct());
                    m_scopingArea.removeBusyCursor();
                    return;
                }
            }
            else
            {
                OvEmbCommitTmplChanges.getInstance().commit();
            }
            refreshSubproductTree(tmpl.getSubproduct());
            // Disabled-template context off, enabled one on, matching the new state.
            OvEmbContextMediator.getInstance().deactivateContext(OvEmbContextDict.TREE_DISABLED_TMPL);
            OvEmbContextMediator.getInstance().activateContext(OvEmbContextDict.TREE_ENABLED_TMPL);
        }
        catch(OvEmbCommException e)
        {
            String msg = new StringBuffer().append(OvEmbResourceBundles.ms_CommMsgBundle.getString("TMPL_ERR")).append(": ").append(e.getReply().getErrString()).toString();
            OvEmbCommErrorDialog.getInstance().displayMessage(this, m_connectedEmbNode, msg);
            OvEmbLogger.logError(this, e.getReply());
        }
        catch(IOException e)
        {
            String msg = OvEmbResourceBundles.ms_CommMsgBundle.getString("TMPL_ERR");
            OvEmbCommErrorDialog.getInstance().displayMessage(this, m_connectedEmbNode, msg);
            OvEmbLogger.logError(this, e);
        }
        catch(OvEmbNode.CommLinkCreationException e)
        {
            String msg = OvEmbResourceBundles.ms_CommMsgBundle.getString("TMPL_NO_LINK");
            OvEmbCommErrorDialog.getInstance().displayMessage(this, m_connectedEmbNode, msg);
            OvEmbLogger.logError(this, e);
        }
        finally
        {
            m_scopingArea.removeBusyCursor();
        }
    }

    // ====================================================================

    public synchronized void actionTemplateNewCondition()
    {

        // Opens the new-condition dialog for the selected template with index -1, the value also
        // used when no condition is selected as a position.
        OvEmbTreeItem treeItem = OvEmbScopingArea.getSelectedTreeItem(m_tree);
        if(treeItem == null)
            return;
        if(treeItem.getType() != OvEmbTypes.TREE_ITEM_TYPE_TEMPLATE)
            return;

        OvEmbTemplate tmpl = (OvEmbTemplate) treeItem.getUserObject();
        DefaultMutableTreeNode tmplNode = ((TemplateExtras) tmpl.getUserObject()).m_treeNode;

        OvEmbTemplCondPropDialog.createNewCondDialog(m_connectedEmbNode, tmpl, -1, tmplNode);
    }

    // ====================================================================

    public synchronized void actionTemplateProperties()
    {

        // Opens the template property dialog together with the name of the group the selected node
        // sits under.
        OvEmbTreeItem treeItem = OvEmbScopingArea.getSelectedTreeItem(m_tree);
        if(treeItem == null)
            return;
        if(treeItem.getType() != OvEmbTypes.TREE_ITEM_TYPE_TEMPLATE)
            return;

        // The group comes from the selected node's tree parent, so a template shown in several
        // groups reports the group of the node clicked; a top-level template gets the placeholder
        // group of m_node.
        OvEmbTreeItem parent = (OvEmbTreeItem) ((DefaultMutableTreeNode) treeItem.getTreeNode().getParent()).getUserObject();
        OvEmbGroup group = (OvEmbTmplGroup) parent.getUserObject();
        // Without a group object there is no group name for the dialog, so nothing opens.
        if(group == null)
        {
            return;
        }

        String groupName = group.getGroupName();
        new OvEmbMesgTemplPropDialog(m_connectedEmbNode, (OvEmbTemplate)treeItem.getUserObject(), groupName);
    }

    // ====================================================================

    public synchronized void actionTmplGroupProperties()
    {

        // Opens the group property dialog for the selected group with a bundle name string.
        OvEmbTreeItem treeItem = OvEmbScopingArea.getSelectedTreeItem(m_tree);
        if(treeItem == null)
            return;
        if(treeItem.getType() != OvEmbTypes.TREE_ITEM_TYPE_TEMPLATE_GROUP)
            return;

        // The dialog object is not kept; it manages itself once created.
        new OvEmbTmplGrpPropDialog(m_connectedEmbNode, (OvEmbTmplGroup) treeItem.getUserObject(),
                                   "OvEmbTmplGrpBundle");
    }

    // ====================================================================

    public synchronized void actionAddLogfileTemplate()
    {

        // The three add-template actions differ only in the template type constant they hand to
        // OvEmbAddMesgTemplDialog, together with the selected group's subproduct and name.
        OvEmbTreeItem treeItem = OvEmbScopingArea.getSelectedTreeItem(m_tree);
        if(treeItem == null)
            return;
        if(treeItem.getType() != OvEmbTypes.TREE_ITEM_TYPE_TEMPLATE_GROUP)
            return;

        OvEmbTmplGroup group = (OvEmbTmplGroup) treeItem.getUserObject();
        // Logfile type; the new template is meant for the selected group.
        new OvEmbAddMesgTemplDialog(m_connectedEmbNode,
                                    OvEmbTreeItem.TREE_TMPL_TYPE_LOGFILE, group.getSubproduct(),
                                    group.getGroupName());
    }

    public synchronized void actionAddMessageTemplate()
    {

        // Same as actionAddLogfileTemplate with the message template type.
        OvEmbTreeItem treeItem = OvEmbScopingArea.getSelectedTreeItem(m_tree);
        if(treeItem == null)
            return;
        if(treeItem.getType() != OvEmbTypes.TREE_ITEM_TYPE_TEMPLATE_GROUP)
            return;

        OvEmbTmplGroup group = (OvEmbTmplGroup) treeItem.getUserObject();
        new OvEmbAddMesgTemplDialog(m_connectedEmbNode,
                                    OvEmbTreeItem.TREE_TMPL_TYPE_MESSAGE, group.getSubproduct(),
                                    group.getGroupName());
    }

    public synchronized void actionAddMonitorTemplate()
    {

        // Same as actionAddLogfileTemplate with the monitor template type.
        OvEmbTreeItem treeItem = OvEmbScopingArea.getSelectedTreeItem(m_tree);
        if(treeItem == null)
            return;
        if(treeItem.getType() != OvEmbTypes.TREE_ITEM_TYPE_TEMPLATE_GROUP)
            return;

        OvEmbTmplGroup group = (OvEmbTmplGroup) treeItem.getUserObject();
        new OvEmbAddMesgTemplDialog(m_connectedEmbNode,
                                    OvEmbTreeItem.TREE_TMPL_TYPE_MONITOR, group.getSubproduct(),
                                    group.getGroupName());
    }

    // ====================================================================

    public synchronized void actionAddGroup()
    {

        // Opens the add-group dialog for the selected group; the dialog reference is not used
        // after creation.
        OvEmbTreeItem treeItem = OvEmbScopingArea.getSelectedTreeItem(m_tree);
        if(treeItem == null)
            return;
        if(treeItem.getType() != OvEmbTypes.TREE_ITEM_TYPE_TEMPLATE_GROUP)
            return;

        OvEmbTmplGroup group = (OvEmbTmplGroup) treeItem.getUserObject();
        OvEmbAddTmplGrpDialog dialog = new OvEmbAddTmplGrpDialog(m_connectedEmbNode, group);
    }

    // ====================================================================

    private void deleteTemplateGroup(OvEmbTreeItem treeItem, boolean fromAll,
                                     boolean silent)
    {

        // Removes a group from the group it is shown under (fromAll false) or entirely (fromAll
        // true). silent skips both confirmations and the commit prompt but still refreshes the
        // subproduct; the paste actions use silent mode to remove a cut original. Starts as Yes so
        // a silent call passes the check below.
        int option = JOptionPane.YES_OPTION;

        // Two confirmations, the second only after Yes to the first; any other answer at either
        // step ends with the not-deleted message.
        if(!silent)
        {
            // Confirm that user really wants to delete this template group.
            option = JOptionPane.showConfirmDialog(new OvEmbFrame(),
                                                   OvEmbResourceBundles.ms_TreeBundle
                                                   .getString("ASK1_TMPL_GRP_DELETE_TEXT"),
                                                   OvEmbResourceBundles.ms_TreeBundle
                                                   .getString("ASK1_TMPL_GRP_DELETE_TITLE"), JOptionPane.YES_NO_OPTION);

            if(option == JOptionPane.YES_OPTION)
            {
                option = JOptionPane.
                         showConfirmDialog(new OvEmbFrame(),
                                           OvEmbResourceBundles.ms_TreeBundle
                                           .getString("ASK2_TMPL_GRP_DELETE_TEXT"),
                                           OvEmbResourceBundles.ms_TreeBundle
                                           .getString("ASK2_TMPL_GRP_DELETE_TITLE"),
                                           JOptionPane.YES_NO_OPTION);
            }

            if(option != JOptionPane.YES_OPTION)
            {
                JOptionPane.showMessageDialog(new OvEmbFrame(),
                                              OvEmbResourceBundles.ms_TreeBundle
                                              .
                                              getString("NO_TMPL_DELETE_TEXT"),
                                              OvEmbResourceBundles.ms_TreeBundle
                                              .
                                              getString("NO_TMPL_DELETE_TITLE"),
                                              JOptionPane.INFORMATION_MESSAGE);
                return;
            }
        }

        try
        {
            // The selected item's object is the group itself.
            OvEmbGroup group = (OvEmbTmplGroup) treeItem.getUserObject();

            OvEmbCommLink link = null;

            try
            {
                OvEmbScopingArea.getInstance().showBusyCursor();
                link = m_connectedEmbNode.createCommLink();

                String tmpGroupName = new String();
                // Parent group from the node's tree parent; for a top-level group this is the
                // placeholder group of m_node.
                OvEmbGroup parentGroup = (OvEmbTmplGroup) (((OvEmbTreeItem) ((DefaultMutableTreeNode) treeItem.getTreeNode().getParent()).getUserObject()).getUserObject());
                // Only a delete from one group names the parent; with fromAll the name stays
                // empty.
                if(!fromAll)
                {
                    tmpGroupName = parentGroup.getGroupName();
                }

                // If the object is cut first and then a delete is performed
                // the cut object has to be emptied from the OvEmbTreeBufferHolder.
                // However if an object was copied then there is no influance from
                // the delete operation on the copied object.
                OvEmbTreeBufferHolder bufferHolder = OvEmbScopingArea.getInstance().getConfigurationClipboard();
                OvEmbTreeItem checkCut = bufferHolder.getTreeItem();
                // A blank group stands in when the clipboard parent is not a group, so it matches
                // no real parent name.
                OvEmbTmplGroup cutParentGroup = new OvEmbTmplGroup();
                if(bufferHolder.getParentItem() != null && bufferHolder.getParentItem().getType() == OvEmbTypes.TREE_ITEM_TYPE_TEMPLATE_GROUP)
                {
                    cutParentGroup = (OvEmbTmplGroup) bufferHolder.getParentItem().getUserObject();
                }

                // Only a group on the clipboard can be the one being deleted.
                if(checkCut != null && (checkCut.getType() == OvEmbTypes.TREE_ITEM_TYPE_TEMPLATE_GROUP))
                {
                    OvEmbGroup cutGrp = (OvEmbTmplGroup) checkCut.getUserObject();
                    // The cut node to be cleared from buffer has to be either a deleteFromGroup
                    // or deleteFromAll object. If a deleteFromGroup is performed the former parent object has to corrspond to
                    // the
                    // parent object of the delete node. If a deleteFromAll is performed we do not look at the parent copy object.
                    if(cutGrp.getGroupName().equals(group.getGroupName()) && cutGrp.getSubproduct().equals(group.getSubproduct()))
                    {
                        // Example: group G cut from parent P. Deleting G from P matches on name,
                        // subproduct and parent, so the clipboard is emptied. Deleting G from
                        // another parent Q leaves the clipboard alone, because the cut under P is
                        // still valid. Deleting G from all empties it regardless of parent.
                        if(fromAll || tmpGroupName.equals(cutParentGroup.getGroupName()))
                        {

                            bufferHolder.emptyTreeBufferHolder();

                        }
                    }
                }

                // The agent gets the group's subproduct and name and the parent name, or the empty
                // value for a full delete.
                link.deleteTmplGroup(group.getSubproduct(), group.getGroupName(), tmpGroupName);

                OvEmbMainWindow.getInstance().setAgentNeedsCommitting();
                // The commit prompt is only for interactive deletes.
                if(OvEmbParams.getPromptForActivate() == true && !silent)
                {
                    OvEmbCommitTmplChanges.getInstance().verifyCommitAfterChanges(OvEmbMainWindow.getInstance());
                }
                // Refreshed in silent mode too, unlike deleteTemplate, which leaves the refresh to
                // its caller when silent.
                refreshSubproductTree(group.getSubproduct());
            }

            catch(OvEmbCommException e)
            {
                String msg = new StringBuffer().append(OvEmbResourceBundles.ms_CommMsgBundle.getString("TMPL_ERR")).append(": ").append(e.getReply().getErrString()).toString();
                OvEmbCommErrorDialog.getInstance().displayMessage(this, m_connectedEmbNode, msg);
                OvEmbLogger.logError(this, e.getReply());
            }

            catch(IOException e)
            {
                String msg = OvEmbResourceBundles.ms_CommMsgBundle.getString("TMPL_ERR");
                OvEmbCommErrorDialog.getInstance().displayMessage(this, m_connectedEmbNode, msg);
                OvEmbLogger.logError(this, e);
            }
        }

        catch(OvEmbNode.CommLinkCreationException e)
        {
            String msg = OvEmbResourceBundles.ms_CommMsgBundle
                         .getString("TMPL_NO_LINK");
            OvEmbCommErrorDialog.getInstance().displayMessage(this, m_connectedEmbNode, msg);
            OvEmbLogger.logError(this, e);
        } finally
        {
            OvEmbScopingArea.getInstance().removeBusyCursor();
        }
    }

    /**
     * Interactive delete of the selected group from the group it is shown under.
     */
    public synchronized void actionDeleteGroupFromGroup()
    {

        OvEmbTreeItem treeItem = OvEmbScopingArea.getSelectedTreeItem(m_tree);
        if(treeItem == null)
            return;
        if(treeItem.getType() != OvEmbTypes.TREE_ITEM_TYPE_TEMPLATE_GROUP)
            return;

        deleteTemplateGroup(treeItem, false, false);
    }

    /**
     * Interactive delete of the selected group everywhere it is listed, with fromAll true.
     */
    public synchronized void actionDeleteGroupFromAll()
    {

        OvEmbTreeItem treeItem = OvEmbScopingArea.getSelectedTreeItem(m_tree);
        if(treeItem == null)
            return;
        if(treeItem.getType() != OvEmbTypes.TREE_ITEM_TYPE_TEMPLATE_GROUP)
            return;

        deleteTemplateGroup(treeItem, true, false);
    }

    // ====================================================================

    public void deleteTemplate(OvEmbTreeItem treeItem, boolean fromAll,
                               boolean silent)
    {

        // Same flow as deleteTemplateGroup for one template: two confirmations unless silent,
        // clipboard cleanup, then the agent delete by name, subproduct, type and optional group.
        // In silent mode it neither prompts for commit nor refreshes, so callers refresh
        // themselves.
        int option = JOptionPane.YES_OPTION;

        if(!silent)
        {
            // Confirm that user really wants to delete this template.
            option = JOptionPane.showConfirmDialog(new OvEmbFrame(),
                                                   OvEmbResourceBundles.ms_TreeBundle
                                                   .getString("ASK1_TMPL_DELETE_TEXT"),
                                                   OvEmbResourceBundles.ms_TreeBundle
                                                   .getString("ASK1_TMPL_DELETE_TITLE"), JOptionPane.YES_NO_OPTION);

            if(option == JOptionPane.YES_OPTION)
            {
                option = JOptionPane.
                         showConfirmDialog(new OvEmbFrame(),
                                           OvEmbResourceBundles.ms_TreeBundle
                                           .getString("ASK2_TMPL_DELETE_TEXT"),
                                           OvEmbResourceBundles.ms_TreeBundle
                                           .getString("ASK2_TMPL_DELETE_TITLE"),
                                           JOptionPane.YES_NO_OPTION);
            }

            if(option != JOptionPane.YES_OPTION)
            {
                JOptionPane.showMessageDialog(new OvEmbFrame(),
                                              OvEmbResourceBundles.ms_TreeBundle
                                              .
                                              getString("NO_TMPL_DELETE_TEXT"),
                                              OvEmbResourceBundles.ms_TreeBundle
                                              .
                                              getString("NO_TMPL_DELETE_TITLE"),
                                              JOptionPane.INFORMATION_MESSAGE);
                return;
            }
        }

        try
        {
            OvEmbTmplGroup group;
            // The selected item's object is the template; its parent group is read from the tree
            // below.
            OvEmbTemplate tmpl = (OvEmbTemplate) treeItem.getUserObject();

            OvEmbCommLink link = null;

            try
            {
                OvEmbScopingArea.getInstance().showBusyCursor();
                link = m_connectedEmbNode.createCommLink();

                String tmpGroupName = new String();
                // The tree parent's object is a group; for a top-level template it is the
                // placeholder group of m_node.
                group = (OvEmbTmplGroup) (((OvEmbTreeItem) ((DefaultMutableTreeNode) treeItem.getTreeNode().getParent()).
                                           getUserObject()).getUserObject());

                // The group name is sent only for a delete from one group; with fromAll it stays
                // empty.
                if(!fromAll)
                {
                    tmpGroupName = group.getGroupName();
                }

                // If the object is cut first and then a delete is performed
                // the cut object has to be emptied from the OvEmbTreeBufferHolder.
                // However if an object was copied then there is no influance from
                // the delete operation on the copied object.
                OvEmbTreeBufferHolder bufferHolder = OvEmbScopingArea.getInstance().getConfigurationClipboard();
                OvEmbTreeItem treeBufferItem = bufferHolder.getTreeItem();
                // Only a template on the clipboard can be this one.
                if(treeBufferItem != null && (treeBufferItem.getType() == OvEmbTypes.TREE_ITEM_TYPE_TEMPLATE))
                {
                    OvEmbTemplate bufferTempl = (OvEmbTemplate) treeBufferItem.getUserObject();
                    OvEmbTmplGroup cutParentGroup = new OvEmbTmplGroup();
                    // A blank group stands in when the clipboard parent is not a group, so a
                    // from-group delete never matches it.
                    if(bufferHolder.getParentItem() != null && bufferHolder.getParentItem().getType() == OvEmbTypes.TREE_ITEM_TYPE_TEMPLATE_GROUP)
                    {
                        cutParentGroup = (OvEmbTmplGroup) bufferHolder.getParentItem().getUserObject();
                    }

                    // The cut node to be cleared from buffer has to be either a deleteFromGroup
                    // or deleteFromAll object. If a deleteFromGroup is performed the former parent object has to correspond to
                    // the
                    // parent object of the delete node. If a deleteFromAll is performed we do not look at the parent copy object.
                    if(bufferTempl.getName().equals(tmpl.getName()) && bufferTempl.getSubproduct().equals(tmpl.getSubproduct()) && bufferTempl.getType() == tmpl.getType())
                    {
                        if(fromAll || tmpGroupName.equals(cutParentGroup.getGroupName()))
                        {
                            bufferHolder.emptyTreeBufferHolder();
                        }
                    }
                }

                // Addressed by name, subproduct and type rather than by file, plus the group name
                // or the empty value.
                link.deleteTmpl(tmpl.getName(), tmpl.getSubproduct(), tmpl
                                .getType(), tmpGroupName);
                OvEmbMainWindow.getInstance().setAgentNeedsCommitting();
                // Silent callers, the paste actions, refresh the affected subproducts themselves.
                if(!silent)
                {
                    if(OvEmbParams.getPromptForActivate() == true)
                    {
                        OvEmbCommitTmplChanges.getInstance().verifyCommitAfterChanges(OvEmbMainWindow.getInstance());
                    }
                    refreshSubproductTree(tmpl.getSubproduct());
                }
            }

            catch(OvEmbCommException e)
            {
                String msg = new StringBuffer().append(OvEmbResourceBundles.ms_CommMsgBundle.getString("TMPL_ERR")).append(": ").append(e.getReply().getErrString()).toString();
                OvEmbCommErrorDialog.getInstance().displayMessage(this, m_connectedEmbNode, msg);
                OvEmbLogger.logError(this, e.getReply());
            }

            catch(IOException e)
            {
                String msg = OvEmbResourceBundles.ms_CommMsgBundle.getString("TMPL_ERR");
                OvEmbCommErrorDialog.getInstance().displayMessage(this, m_connectedEmbNode, msg);
                OvEmbLogger.logError(this, e);
            }
        } catch(OvEmbNode.CommLinkCreationException e)
        {
            String msg = OvEmbResourceBundles.ms_CommMsgBundle.getString("TMPL_NO_LINK");
            OvEmbCommErrorDialog.getInstance().displayMessage(this, m_connectedEmbNode, msg);
            OvEmbLogger.logError(this, e);
        } finally
        {
            OvEmbScopingArea.getInstance().removeBusyCursor();
        }
    }

    /**
     * Interactive delete of the selected template from the group it is shown under.
     */
    public synchronized void actionDeleteTemplateFromGroup()
    {

        OvEmbTreeItem treeItem = OvEmbScopingArea.getSelectedTreeItem(m_tree);
        if(treeItem == null)
            return;
        if(treeItem.getType() != OvEmbTypes.TREE_ITEM_TYPE_TEMPLATE)
            return;

        deleteTemplate(treeItem, false, false);
    }

    /**
     * Interactive delete of the selected template from every group, with fromAll true.
     */
    public synchronized void actionDeleteTemplateFromAll()
    {

        OvEmbTreeItem treeItem = OvEmbScopingArea.getSelectedTreeItem(m_tree);
        if(treeItem == null)
            return;
        if(treeItem.getType() != OvEmbTypes.TREE_ITEM_TYPE_TEMPLATE)
            return;

        deleteTemplate(treeItem, true, false);
    }

    // ====================================================================

    public synchronized void actionCutGroup()
    {

        // Puts the selected group on the clipboard as a cut (first argument true), together with
        // its parent item, parent node and subproduct.
        OvEmbTreeItem treeItem = OvEmbScopingArea.getSelectedTreeItem(m_tree);
        if(treeItem == null)
            return;
        if(treeItem.getType() != OvEmbTypes.TREE_ITEM_TYPE_TEMPLATE_GROUP)
            return;

        // The parent comes from the selection path, the node the user sees, not from
        // TemplateExtras, which may point at another node of the same object.
        TreePath objectPath = m_tree.getSelectionPath();
        OvEmbTreeItem parentTreeItem = (OvEmbTreeItem) (((DefaultMutableTreeNode) objectPath.getParentPath().getLastPathComponent()).getUserObject());
        DefaultMutableTreeNode parentNode = ((DefaultMutableTreeNode) objectPath.getParentPath().getLastPathComponent());
        // The paste methods check isObjectCuted and only then remove the original from this
        // parent.
        OvEmbScopingArea.getInstance().getConfigurationClipboard().copy2Buffer(true, treeItem, parentTreeItem,
                                                                               parentNode, ((OvEmbTmplGroup) treeItem.getUserObject()).getSubproduct());
    }

    public synchronized void actionCutTemplate()
    {

        // Cut of the selected template, with the same parent lookup from the selection path as
        // actionCutGroup.
        OvEmbTreeItem treeItem = OvEmbScopingArea.getSelectedTreeItem(m_tree);
        if(treeItem == null)
            return;
        if(treeItem.getType() != OvEmbTypes.TREE_ITEM_TYPE_TEMPLATE)
            return;

        TreePath objectPath = m_tree.getSelectionPath();
        OvEmbTreeItem parentTreeItem = (OvEmbTreeItem) (((DefaultMutableTreeNode) objectPath.getParentPath().getLastPathComponent()).getUserObject());
        DefaultMutableTreeNode parentNode = ((DefaultMutableTreeNode) objectPath.getParentPath().getLastPathComponent());
        // The subproduct is the template's own.
        OvEmbScopingArea.getInstance().getConfigurationClipboard().copy2Buffer(true, treeItem, parentTreeItem, parentNode,
                                                                               ((OvEmbTemplate) treeItem
                                                                                .getUserObject()).getSubproduct());
    }

    public synchronized void actionCutCondition()
    {

        // Cut of the selected condition; the move actions call this before pasteCondition.
        OvEmbTreeItem treeItem = OvEmbScopingArea.getSelectedTreeItem(m_tree);
        if(treeItem == null)
            return;
        if(treeItem.getType() != OvEmbTypes.TREE_ITEM_TYPE_TEMPLATE_CONDITION)
            return;

        TreePath objectPath = m_tree.getSelectionPath();
        OvEmbTreeItem parentTreeItem = (OvEmbTreeItem) (((DefaultMutableTreeNode) objectPath.getParentPath().getLastPathComponent()).getUserObject());
        DefaultMutableTreeNode parentNode = ((DefaultMutableTreeNode) objectPath.getParentPath().getLastPathComponent());
        // The subproduct is taken from the parent template item, which the selection path
        // guarantees is the condition's template node.
        OvEmbScopingArea.getInstance().getConfigurationClipboard().copy2Buffer(true, treeItem, parentTreeItem, parentNode,
                                                                               ((OvEmbTemplate) parentTreeItem.getUserObject()).getSubproduct());
    }

    // ====================================================================

    public synchronized void actionCopyGroup()
    {

        // Same as actionCutGroup but with false as the first argument, marking a copy, so the
        // paste actions do not delete the original afterwards.
        OvEmbTreeItem treeItem = OvEmbScopingArea.getSelectedTreeItem(m_tree);
        if(treeItem == null)
            return;
        if(treeItem.getType() != OvEmbTypes.TREE_ITEM_TYPE_TEMPLATE_GROUP)
            return;

        TreePath objectPath = m_tree.getSelectionPath();
        OvEmbTreeItem parentTreeItem = (OvEmbTreeItem) (((DefaultMutableTreeNode) objectPath.getParentPath().getLastPathComponent()).getUserObject());
        DefaultMutableTreeNode parentNode = ((DefaultMutableTreeNode) objectPath.getParentPath().getLastPathComponent());
        // Copy of a group with its parent item, node and subproduct.
        OvEmbScopingArea.getInstance().getConfigurationClipboard().copy2Buffer(false, treeItem, parentTreeItem,
                                                                               parentNode, ((OvEmbTmplGroup) treeItem.getUserObject()).getSubproduct());
    }

    public synchronized void actionCopyTemplate()
    {

        // Copy counterpart of actionCutTemplate.
        OvEmbTreeItem treeItem = OvEmbScopingArea.getSelectedTreeItem(m_tree);
        if(treeItem == null)
            return;
        if(treeItem.getType() != OvEmbTypes.TREE_ITEM_TYPE_TEMPLATE)
            return;

        TreePath objectPath = m_tree.getSelectionPath();
        OvEmbTreeItem parentTreeItem = (OvEmbTreeItem) (((DefaultMutableTreeNode) objectPath.getParentPath().getLastPathComponent()).getUserObject());
        DefaultMutableTreeNode parentNode = ((DefaultMutableTreeNode) objectPath.getParentPath().getLastPathComponent());
        OvEmbScopingArea.getInstance().getConfigurationClipboard().copy2Buffer(false, treeItem, parentTreeItem, parentNode,
                                                                               ((OvEmbTemplate) treeItem.
                                                                                getUserObject()).getSubproduct());
    }

    public synchronized void actionCopyCondition()
    {

        // Copy counterpart of actionCutCondition; the subproduct again comes from the parent
        // template.
        OvEmbTreeItem treeItem = OvEmbScopingArea.getSelectedTreeItem(m_tree);
        if(treeItem == null)
            return;
        if(treeItem.getType() != OvEmbTypes.TREE_ITEM_TYPE_TEMPLATE_CONDITION)
            return;

        TreePath objectPath = m_tree.getSelectionPath();
        OvEmbTreeItem parentTreeItem = (OvEmbTreeItem) (((DefaultMutableTreeNode) objectPath.getParentPath().getLastPathComponent()).getUserObject());
        DefaultMutableTreeNode parentNode = ((DefaultMutableTreeNode) objectPath.getParentPath().getLastPathComponent());
        OvEmbScopingArea.getInstance().getConfigurationClipboard().copy2Buffer(false, treeItem, parentTreeItem, parentNode,
                                                                               ((OvEmbTemplate) parentTreeItem.getUserObject()).getSubproduct());
    }

    // ====================================================================

    public synchronized void actionPasteGroupAsNewObject()
    {

        // Pastes the clipboard group under the selected group as a new group; the clipboard must
        // hold a group. A cycle is refused, a name already used in the target subproduct goes to
        // OvEmbAddTmplGrpDialog, and otherwise handlePasteGroupAsNewObject runs directly.
        OvEmbTreeItem treeItem = OvEmbScopingArea.getSelectedTreeItem(m_tree);
        if(treeItem == null)
            return;
        if(treeItem.getType() != OvEmbTypes.TREE_ITEM_TYPE_TEMPLATE_GROUP)
            return;

        // Reads the group through the selected node's tree item, which for a selected group is the
        // same object as treeItem's.
        OvEmbTmplGroup group = (OvEmbTmplGroup) ((OvEmbTreeItem) treeItem.getTreeNode()
                                                 .getUserObject()).getUserObject();

        OvEmbTreeBufferHolder bufferHolder = OvEmbScopingArea.getInstance().getConfigurationClipboard();
        OvEmbTreeItem sourceTreeItem = bufferHolder.getTreeItem();
        // The cast fails unless the clipboard holds a group item.
        OvEmbTmplGroup nodeObject = (OvEmbTmplGroup) sourceTreeItem.getUserObject();

        // Checked on the source: if the target group is reachable through the source's member
        // groups, placing the source under the target would close a loop.
        if(cycleInTmplGrp(group.getGroupName(), nodeObject))
        {
            JOptionPane.showMessageDialog(new OvEmbFrame(),
                                          OvEmbResourceBundles.ms_TreeBundle.
                                          getString("TMPL_GRP_CYCLE_TEXT"),
                                          OvEmbResourceBundles.ms_TreeBundle.
                                          getString("TMPL_GRP_CYCLE_TITLE"),
                                          JOptionPane.INFORMATION_MESSAGE);
            return;
        } else if(existDuplicateNameInSubproduct(group.getSubproduct(), nodeObject.getGroupName(),
                                                 OvEmbTypes.TREE_ITEM_TYPE_TEMPLATE_GROUP))
        {
            // A name clash is handed to the dialog with the target and source groups.
            OvEmbAddTmplGrpDialog.handlePasteGroupAsNewObject(m_connectedEmbNode, group, nodeObject);
        } else
        {
            // The new group object takes the target's subproduct and the source's name and
            // description, with an empty member list; its name is the name under which the group
            // is pasted.
            handlePasteGroupAsNewObject(group, new OvEmbTmplGroup(group.getSubproduct(), nodeObject.getGroupName(),
                                                                  nodeObject.getDescription(), new Vector()));
        }
    }

    /**
     * Creates objectToPaste on the agent under targetGroup. Within one subproduct the group is
     * added and linked, then each direct child of the source node is linked into it under the new
     * name. Across subproducts duplicates are checked first and pasteNewObjTmplGroup copies the
     * group. A cut source is then removed silently from the group its node sits under.
     */
    public void handlePasteGroupAsNewObject(OvEmbTmplGroup targetGroup,
                                            OvEmbTmplGroup objectToPaste)
    {
        OvEmbCommLink link = null;

        OvEmbTreeBufferHolder bufferHolder = OvEmbScopingArea.getInstance().getConfigurationClipboard();
        OvEmbTreeItem sourceTreeItem = bufferHolder.getTreeItem();

        // The source group is read from the clipboard again; objectToPaste may carry another name.
        OvEmbGroup groupToPaste = (OvEmbTmplGroup) sourceTreeItem.getUserObject();

        // Children are linked under this name, the name of the new group, not under the source's
        // name.
        String givenName = objectToPaste.getGroupName();

        try
        {
            m_scopingArea.showBusyCursor();
            link = m_connectedEmbNode.createCommLink();
            // Same subproduct means the members already exist there and only need linking.
            if(targetGroup.getSubproduct().equals(groupToPaste.getSubproduct()))
            {
                // The new group must exist before it can be linked into the target or receive
                // members.
                link.addTmplGroup(objectToPaste);

                // Hooks the new group into the target group by name within the target's
                // subproduct.
                link.linkTmplGroup(targetGroup.getSubproduct(), objectToPaste.getGroupName(), targetGroup.getGroupName());

                // Now we have to copy all the child objects of groupToPaste into the newly created objectToPaste.
                // Gather them.
                Enumeration childs = sourceTreeItem.getTreeNode().children();
                // Only the source node's direct children are visited; a child group is linked by
                // name and a template by name and type, both in the new group's subproduct. Other
                // child kinds are skipped.
                Object objectGrabbedFromTree;
                while(childs.hasMoreElements())
                {
                    objectGrabbedFromTree = ((OvEmbTreeItem) ((DefaultMutableTreeNode)childs.nextElement()).getUserObject()).getUserObject();
                    if(objectGrabbedFromTree instanceof OvEmbTmplGroup)
                    {
                        OvEmbGroup childObject = (OvEmbTmplGroup) objectGrabbedFromTree;
                        link.linkTmplGroup(objectToPaste.getSubproduct(), childObject.getGroupName(), givenName);
                    }
                    if(objectGrabbedFromTree instanceof OvEmbTemplate)
                    {
                        OvEmbTemplate childObject = (OvEmbTemplate) objectGrabbedFromTree;
                        link.linkTmpl(childObject.getName(), objectToPaste.getSubproduct(), childObject.getType(), givenName);
                    }
                }

            } else
            {
                // A cross-subproduct paste stops if existAndListDuplicates reports clashes, after
                // printListOfDuplicates shows them; the finally block still removes the busy
                // cursor.
                if(existAndListDuplicates(targetGroup, sourceTreeItem))
                {
                    printListOfDuplicates();
                    return;
                }
                // The agent copies the source group from its subproduct into the target's under
                // givenName.
                link.pasteNewObjTmplGroup(groupToPaste.getGroupName(), groupToPaste.getSubproduct(), givenName, targetGroup.getSubproduct(), targetGroup.getGroupName());
            }

            // The cut is completed only after the paste calls succeeded; if one throws, the
            // original stays in place and on the clipboard.
            if(bufferHolder.isObjectCuted())
            {
                deleteTemplateGroup(bufferHolder.getTreeItem(), false, true);
                bufferHolder.emptyTreeBufferHolder();
            }

            // Without prompting the change is committed at once; with prompting the commit check
            // runs. Both paths refresh the target subproduct.
            if(OvEmbParams.getPromptForActivate() == false)
            {
                OvEmbCommitTmplChanges.getInstance().commit();
                refreshSubproductTree(targetGroup.getSubproduct());
            } else
            {
                if(OvEmbCommitTmplChanges.getInstance().verifyCommitAfterChangesFix(OvEmbMainWindow.getInstance()))
                {
                    refreshSubproductTree(targetGroup.getSubproduct());

                } else
                {
                    refreshSubproductTree(targetGroup.getSubproduct());
                    m_scopingArea.removeBusyCursor();
                }
            }
        }

        catch(OvEmbCommException e)
        {
            String msg = new StringBuffer().append(OvEmbResourceBundles.ms_CommMsgBundle.getString("TMPL_ERR")).append(": ").append(e.getReply().getErrString()).toString();
            OvEmbCommErrorDialog.getInstance().displayMessage(this, m_connectedEmbNode, msg);
            OvEmbLogger.logError(this, e.getReply());
        }

        catch(IOException e)
        {
            String msg = OvEmbResourceBundles.ms_CommMsgBundle.getString("TMPL_ERR");
            OvEmbCommErrorDialog.getInstance().displayMessage(this, m_connectedEmbNode, msg);
            OvEmbLogger.logError(this, e);
        }

        catch(OvEmbNode.CommLinkCreationException e)
        {
            String msg = OvEmbResourceBundles.ms_CommMsgBundle.getString("TMPL_NO_LINK");
            OvEmbCommErrorDialog.getInstance().displayMessage(this, m_connectedEmbNode, msg);
            OvEmbLogger.logError(this, e);
        } finally
        {
            m_scopingArea.removeBusyCursor();
        }
    }

    public synchronized void actionPasteGroupAsLink()
    {

        // Adds the clipboard group as a member of the selected group without creating a new group.
        // It is refused when it is the target itself or already a member, in which case a pending
        // cut is undone and cleared, or when it would create a cycle.
        OvEmbTreeItem treeItem = OvEmbScopingArea.getSelectedTreeItem(m_tree);
        if(treeItem == null)
            return;
        if(treeItem.getType() != OvEmbTypes.TREE_ITEM_TYPE_TEMPLATE_GROUP)
            return;

        OvEmbTmplGroup group = (OvEmbTmplGroup) ((OvEmbTreeItem) treeItem.getTreeNode()
                                                 .getUserObject()).getUserObject();

        OvEmbTreeBufferHolder bufferHolder = OvEmbScopingArea.getInstance().getConfigurationClipboard();
        OvEmbTreeItem sourceTreeItem = bufferHolder.getTreeItem();

        OvEmbTmplGroup groupToPaste = (OvEmbTmplGroup) sourceTreeItem.getUserObject();

        String groupName = groupToPaste.getGroupName();

        // Checked before the cycle test, so a group pasted onto itself gets the already-exists
        // message.
        if(duplicateTmplGrp(group, groupToPaste))
        {
            JOptionPane.showMessageDialog(new OvEmbFrame(),
                                          OvEmbResourceBundles.ms_TreeBundle.
                                          getString("TMPL_GRP_ALREADY_EXIST_TEXT"),
                                          OvEmbResourceBundles.ms_TreeBundle.
                                          getString("TMPL_GRP_ALREADY_EXIST_TITLE"),
                                          JOptionPane.INFORMATION_MESSAGE);
            if(bufferHolder.isObjectCuted())
            {

                // Uncut the previous cut-node to indicate that the cut was not successfull.
                bufferHolder.uncut();
                bufferHolder.emptyTreeBufferHolder();
            }
            return;
        } else if(cycleInTmplGrp(group.getGroupName(), groupToPaste))
        {
            JOptionPane.showMessageDialog(new OvEmbFrame(),
                                          OvEmbResourceBundles.ms_TreeBundle.
                                          getString("TMPL_GRP_CYCLE_TEXT"),
                                          OvEmbResourceBundles.ms_TreeBundle.
                                          getString("TMPL_GRP_CYCLE_TITLE"),
                                          JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        OvEmbCommLink link = null;

        try
        {
            OvEmbScopingArea.getInstance().showBusyCursor();
            link = m_connectedEmbNode.createCommLink();

            // The agent gets the target's subproduct, the pasted group's name and the target's
            // name.
            link.linkTmplGroup(group.getSubproduct(), groupName, group
                               .getGroupName());

            // The original is removed silently from the group its node sits under, only after the
            // link succeeded.
            if(bufferHolder.isObjectCuted())
            {
                deleteTemplateGroup(bufferHolder.getTreeItem(), false, true);
                bufferHolder.emptyTreeBufferHolder();
            }

            // The pending change is flagged before the commit decision below.
            OvEmbMainWindow.getInstance().setAgentNeedsCommitting();

            // Both branches refresh the target subproduct; only the prompt path asks first.
            if(OvEmbParams.getPromptForActivate() == false)
            {
                OvEmbCommitTmplChanges.getInstance().commit();
                refreshSubproductTree(group.getSubproduct());
            } else
            {
                if(OvEmbCommitTmplChanges.getInstance().verifyCommitAfterChangesFix(OvEmbMainWindow.getInstance()))
                {
                    refreshSubproductTree(group.getSubproduct());
                } else
                {
                    refreshSubproductTree(group.getSubproduct());
                    m_scopingArea.removeBusyCursor();
                }
            }
        }
        catch(OvEmbCommException e)
        {
            String msg = new StringBuffer().append(OvEmbResourceBundles.ms_CommMsgBundle.getString("TMPL_ERR")).append(": ").append(e.getReply().getErrString()).toString();
            OvEmbCommErrorDialog.getInstance().displayMessage(this, m_connectedEmbNode, msg);
            OvEmbLogger.logError(this, e.getReply());
        }
        catch(IOException e)
        {
            String msg = OvEmbResourceBundles.ms_CommMsgBundle.getString("TMPL_ERR");
            OvEmbCommErrorDialog.getInstance().displayMessage(this, m_connectedEmbNode, msg);
            OvEmbLogger.logError(this, e);
        }
        catch(OvEmbNode.CommLinkCreationException e)
        {
            String msg = OvEmbResourceBundles.ms_CommMsgBundle.getString("TMPL_NO_LINK");
            OvEmbCommErrorDialog.getInstance().displayMessage(this, m_connectedEmbNode, msg);
            OvEmbLogger.logError(this, e);
        }
        finally
        {
            OvEmbScopingArea.getInstance().removeBusyCursor();
        }
    }

    /**
     * True when group lists a non-group member with this name. The template type is not compared,
     * so a message and a logfile template with the same name count as duplicates. The loop stops
     * at the first match.
     */
    public boolean duplicateTmpl(String name, OvEmbTmplGroup group)
    {
        boolean duplicate = false;
        Enumeration enum1 = group.getGroupMemberList().elements();
        // Group members are skipped; only template members are compared.
        while(enum1.hasMoreElements() && duplicate == false)
        {
            OvEmbTmplGroupMember curObj = (OvEmbTmplGroupMember) enum1.nextElement();
            if(curObj.gettype() != OvEmbTmplGroupMember.TEMPLATE_TYPE_GROUP)
            {
                if(curObj.getMemberName().equals(name))
                {
                    duplicate = true;
                }
            }
        }

        return duplicate;
    }

    /**
     * True when the pasted group has the target's own name or the target already lists a member
     * group of that name. Only direct members are checked.
     */
    public boolean duplicateTmplGrp(OvEmbTmplGroup targetGroup, OvEmbTmplGroup groupToPaste)
    {
        boolean duplicate = false;
        Enumeration enum1 = targetGroup.getGroupMemberList().elements();
        String groupName = groupToPaste.getGroupName();

        // Pasting a group into itself counts as a duplicate, and the loop below is then skipped.
        if(groupName.equals(targetGroup.getGroupName()))
        {
            duplicate = true;
        }
        // Template members are skipped; only group members are compared by name.
        while(enum1.hasMoreElements() && duplicate == false)
        {
            OvEmbTmplGroupMember curObj = (OvEmbTmplGroupMember) enum1.nextElement();
            if(curObj.gettype() == OvEmbTmplGroupMember.TEMPLATE_TYPE_GROUP)
            {
                if(curObj.getMemberName().equals(groupName))
                {
                    duplicate = true;
                }
            }
        }
        return duplicate;
    }

    /**
     * Depth-first search through the member groups of group, each looked up by name in group's
     * subproduct, for a member named targetGroupName. Example: A lists B and B lists C;
     * cycleInTmplGrp("C", A) finds B, which is not C, recurses into B and finds C, returning true.
     */
    public boolean cycleInTmplGrp(String targetGroupName, OvEmbTmplGroup group)
    {
        boolean match = false;
        Enumeration enum1 = group.getGroupMemberList().elements();
        // Stops at the first match; the recursive result is stored in match and ends this loop
        // too.
        while(enum1.hasMoreElements() && match == false)
        {
            OvEmbTmplGroupMember curObj = (OvEmbTmplGroupMember) enum1.nextElement();
            if(curObj.gettype() == OvEmbTmplGroupMember.TEMPLATE_TYPE_GROUP)
            {
                if(curObj.getMemberName().equals(targetGroupName))
                {
                    match = true;
                }
                if(match == false)
                {
                    // A member name with no group object in m_groups is not followed.
                    OvEmbTmplGroup memberGroup = getGroupObject(curObj.getMemberName(), group.getSubproduct());
                    if(memberGroup != null)
                    {
                        match = cycleInTmplGrp(targetGroupName, memberGroup);
                    }
                }
            }
        }
        return match;
    }

    // ====================================================================

    public synchronized void actionPasteTemplateAsNewObject()
    {

        // Pastes the clipboard template as a new template in the selected group, or in the group
        // of the selected template. The clipboard must hold a template.
        OvEmbTreeItem treeItem = OvEmbScopingArea.getSelectedTreeItem(m_tree);
        if(treeItem == null)
            return;

        // Both a group and a template are accepted as paste targets.
        if(treeItem.getType() != OvEmbTypes.TREE_ITEM_TYPE_TEMPLATE_GROUP && treeItem.getType() != OvEmbTypes.TREE_ITEM_TYPE_TEMPLATE)
        {
            return;
        }
        OvEmbGroup group;

        // For a selected template the target is its tree parent's group.
        if((treeItem.getType()) == OvEmbTypes.TREE_ITEM_TYPE_TEMPLATE)
        {
            group = (OvEmbTmplGroup) ((OvEmbTreeItem) ((DefaultMutableTreeNode) treeItem.getTreeNode().getParent()).
                                      getUserObject()).getUserObject();
        } else
        {
            group = (OvEmbTmplGroup) treeItem.getUserObject();
        }

        OvEmbTreeBufferHolder bufferHolder = OvEmbScopingArea.getInstance().getConfigurationClipboard();
        OvEmbTreeItem sourceTreeItem = bufferHolder.getTreeItem();

        OvEmbTemplate tmplToPaste = (OvEmbTemplate) sourceTreeItem.getUserObject();

        String name = tmplToPaste.getName();

        // A name already used in the target subproduct opens OvEmbAddMesgTemplDialog with the
        // source template, target subproduct and group, the current name and the source
        // subproduct, and nothing is pasted here.
        if(existDuplicateNameInSubproduct(group.getSubproduct(), tmplToPaste.getName(), OvEmbTypes.TREE_ITEM_TYPE_TEMPLATE))
        {
            new OvEmbAddMesgTemplDialog(m_connectedEmbNode, tmplToPaste, group.getSubproduct(), group.getGroupName(), name,
                                        tmplToPaste.getSubproduct());
            return;
        }

        OvEmbCommLink link = null;

        try
        {
            OvEmbScopingArea.getInstance().showBusyCursor();
            link = m_connectedEmbNode.createCommLink();

            // The agent copies the source template from its subproduct into the target group under
            // the same name.
            link.pasteNewObjTmpl(name, tmplToPaste.getSubproduct(), tmplToPaste.getType(), name, group.getSubproduct(), group.getGroupName());

            // A cut original is removed silently from the group its node sits under, and the
            // clipboard is cleared.
            if(bufferHolder.isObjectCuted())
            {
                deleteTemplate(bufferHolder.getTreeItem(), false, true);
                bufferHolder.emptyTreeBufferHolder();
                // deleteTemplate does not refresh in silent mode, so a source in another
                // subproduct is refreshed here; the target subproduct is refreshed below.
                if(!tmplToPaste.getSubproduct().equals(group.getSubproduct()))
                {
                    refreshSubproductTree(tmplToPaste.getSubproduct());
                }
            }

            OvEmbMainWindow.getInstance().setAgentNeedsCommitting();

            // Commit at once without prompting, otherwise the commit check; both refresh the
            // target subproduct.
            if(OvEmbParams.getPromptForActivate() == false)
            {
                OvEmbCommitTmplChanges.getInstance().commit();
                refreshSubproductTree(group.getSubproduct());
            } else
            {
                if(OvEmbCommitTmplChanges.getInstance().verifyCommitAfterChangesFix(OvEmbMainWindow.getInstance()))
                {
                    refreshSubproductTree(group.getSubproduct());
                } else
                {
                    refreshSubproductTree(group.getSubproduct());
                    m_scopingArea.removeBusyCursor();
                }
            }
        }

        catch(OvEmbCommException e)
        {
            String msg = new StringBuffer().append(OvEmbResourceBundles.ms_CommMsgBundle.getString("TMPL_ERR")).append(": ").append(e.getReply().getErrString()).toString();
            OvEmbCommErrorDialog.getInstance().displayMessage(this, m_connectedEmbNode, msg);
            OvEmbLogger.logError(this, e.getReply());
        }

        catch(IOException e)
        {
            String msg = OvEmbResourceBundles.ms_CommMsgBundle.getString("TMPL_ERR");
            OvEmbCommErrorDialog.getInstance().displayMessage(this, m_connectedEmbNode, msg);
            OvEmbLogger.logError(this, e);
        }

        catch(OvEmbNode.CommLinkCreationException e)
        {
            String msg = OvEmbResourceBundles.ms_CommMsgBundle.getString("TMPL_NO_LINK");
            OvEmbCommErrorDialog.getInstance().displayMessage(this, m_connectedEmbNode, msg);
            OvEmbLogger.logError(this, e);
        }
        finally
        {
            m_scopingArea.removeBusyCursor();
        }
    }

    public synchronized void actionPasteTemplateAsLink()
    {

        // Adds the clipboard template to the target group as a link. A name already among the
        // group's template members is refused, and a pending cut is then undone and cleared.
        OvEmbTreeItem treeItem = OvEmbScopingArea.getSelectedTreeItem(m_tree);
        if(treeItem == null)
            return;
        if(treeItem.getType() != OvEmbTypes.TREE_ITEM_TYPE_TEMPLATE_GROUP && treeItem.getType() != OvEmbTypes.TREE_ITEM_TYPE_TEMPLATE)
        {
            return;
        }

        OvEmbTmplGroup group;
        if((treeItem.getType()) == OvEmbTypes.TREE_ITEM_TYPE_TEMPLATE)
        {
            group = (OvEmbTmplGroup) ((OvEmbTreeItem) ((DefaultMutableTreeNode) treeItem.getTreeNode().getParent()).
                                      getUserObject()).getUserObject();
        } else
        {
            group = (OvEmbTmplGroup) treeItem.getUserObject();
        }

        OvEmbTreeBufferHolder bufferHolder = OvEmbScopingArea.getInstance().getConfigurationClipboard();
        OvEmbTreeItem sourceTreeItem = bufferHolder.getTreeItem();

        OvEmbTemplate tmplToPaste = (OvEmbTemplate) sourceTreeItem.getUserObject();

        String name = tmplToPaste.getName();

        // Compared by name only, through duplicateTmpl.
        if(duplicateTmpl(name, group) == true)
        {
            JOptionPane.showMessageDialog(new OvEmbFrame(),
                                          OvEmbResourceBundles.ms_TreeBundle.
                                          getString("TEMPLATE_ALREADY_EXIST_TEXT"),
                                          OvEmbResourceBundles.ms_TreeBundle.
                                          getString("TEMPLATE_ALREADY_EXIST_TITLE"),
                                          JOptionPane.INFORMATION_MESSAGE);
            if(bufferHolder.isObjectCuted())
            {

                // Uncut the previous cut-node to indicate that the cut was not successfull.
                bufferHolder.uncut();
                bufferHolder.emptyTreeBufferHolder();
            }
            return;
        }

        OvEmbCommLink link = null;

        try
        {
            OvEmbScopingArea.getInstance().showBusyCursor();
            link = m_connectedEmbNode.createCommLink();

            // Linked by name and type in the target group's subproduct.
            link.linkTmpl(name, group.getSubproduct(), tmplToPaste.getType(), group.getGroupName());

            // The cut original is removed silently only after the link succeeded.
            if(bufferHolder.isObjectCuted())
            {
                deleteTemplate(bufferHolder.getTreeItem(), false, true);
                bufferHolder.emptyTreeBufferHolder();
            }

            OvEmbMainWindow.getInstance().setAgentNeedsCommitting();

            if(OvEmbParams.getPromptForActivate() == false)
            {
                OvEmbCommitTmplChanges.getInstance().commit();
                refreshSubproductTree(group.getSubproduct());
            } else
            {
                if(OvEmbCommitTmplChanges.getInstance().verifyCommitAfterChangesFix(OvEmbMainWindow.getInstance()))
                {
                    refreshSubproductTree(group.getSubproduct());
                } else
                {
                    refreshSubproductTree(group.getSubproduct());
                }
            }
        }

        catch(OvEmbCommException e)
        {
            String msg = new StringBuffer().append(OvEmbResourceBundles.ms_CommMsgBundle.getString("TMPL_ERR")).append(": ").append(e.getReply().getErrString()).toString();
            OvEmbCommErrorDialog.getInstance().displayMessage(this, m_connectedEmbNode, msg);
            OvEmbLogger.logError(this, e.getReply());
        }

        catch(IOException e)
        {
            String msg = OvEmbResourceBundles.ms_CommMsgBundle.getString("TMPL_ERR");
            OvEmbCommErrorDialog.getInstance().displayMessage(this, m_connectedEmbNode, msg);
            OvEmbLogger.logError(this, e);
        }

        catch(OvEmbNode.CommLinkCreationException e)
        {
            String msg = OvEmbResourceBundles.ms_CommMsgBundle.getString("TMPL_NO_LINK");
            OvEmbCommErrorDialog.getInstance().displayMessage(this, m_connectedEmbNode, msg);
            OvEmbLogger.logError(this, e);
        }
        finally
        {
            m_scopingArea.removeBusyCursor();
        }
    }

    // ====================================================================

    public synchronized void actionPasteCondition()
    {

        // Accepts a condition or a template as target; pasteCondition works out the template and
        // the position.
        OvEmbTreeItem treeItem = OvEmbScopingArea.getSelectedTreeItem(m_tree);
        if(treeItem == null)
            return;
        if(treeItem.getType() != OvEmbTypes.TREE_ITEM_TYPE_TEMPLATE_CONDITION && treeItem.getType() != OvEmbTypes.TREE_ITEM_TYPE_TEMPLATE)
        {
            return;
        }

        // Offset 0 marks an ordinary paste.
        pasteCondition(treeItem, 0);
    }

    /**
     * Pastes the clipboard condition into a template. offset is 0 for an ordinary paste and MOVE_UP
     * or MOVE_DOWN when a move action calls in; it is added to the index of the selected
     * condition. The clipboard must hold a condition, and its label is taken as the condition
     * name.
     */
    public void pasteCondition(OvEmbTreeItem treeItem, int offset)
    {

        String name;

        OvEmbTemplate tmpl;
        DefaultMutableTreeNode tmplNode;
        int index;

        // With a condition selected, the target is that condition's template and the index is the
        // condition's position plus offset. Example: a condition at index 2 gives 2 for a paste, 1
        // for MOVE_UP and 3 for MOVE_DOWN. With a template selected the index is -1, the value
        // actionTemplateNewCondition also passes.
        if(treeItem.getType() == OvEmbTypes.TREE_ITEM_TYPE_TEMPLATE_CONDITION)
        {
            OvEmbCondListElem cond = (OvEmbCondListElem) treeItem.getUserObject();
            tmpl = (OvEmbTemplate) ((TemplateExtras) cond.getUserObject()).m_parents.elementAt(0);
            DefaultMutableTreeNode condNode = ((TemplateExtras) cond.getUserObject()).m_treeNode;
            tmplNode = ((TemplateExtras) tmpl.getUserObject()).m_treeNode;

            index = tmplNode.getIndex(condNode) + offset;
        } else
        {
            tmpl = (OvEmbTemplate) treeItem.getUserObject();
            tmplNode = treeItem.getTreeNode();
            index = -1;
        }

        // The clipboard must not be empty here, since its item supplies the condition name.
        OvEmbTreeBufferHolder bufferHolder = OvEmbScopingArea.getInstance().getConfigurationClipboard();
        OvEmbTreeItem sourceTreeItem = bufferHolder.getTreeItem();

        // The clipboard item's label is used as the condition name.
        name = sourceTreeItem.getLabel();

        // Offset 0 comes from the paste action; any other value comes from a move.
        if(offset == 0)
        {
            // Only a name not yet in the target template is pasted as a new condition here; a
            // clash goes to pasteCond below.
            if(conditionExist(name, tmplNode) == false)
            {
                // The source condition is taken from the clipboard by name; no fetched condition
                // object is passed in this path.
                OvEmbTemplCondPropDialog.pasteNewCond(m_connectedEmbNode, tmpl, index, tmplNode, name, false, null, true,
                                                      true);

                // The cut original is removed silently after the paste, then the clipboard is
                // cleared.
                if(bufferHolder.isObjectCuted())
                {
                    deleteTmplCond(bufferHolder.getTreeItem(), true);
                    bufferHolder.emptyTreeBufferHolder();
                }

                OvEmbMainWindow.getInstance().setAgentNeedsCommitting();

                if(OvEmbParams.getPromptForActivate() == true)
                {
                    OvEmbCommitTmplChanges.getInstance().verifyCommitAfterChanges(OvEmbMainWindow.getInstance());
                }
                else
                {
                    OvEmbCommitTmplChanges.getInstance().commit();
                }
                // Here the whole template tree is refreshed rather than one subproduct.
                refreshTemplateTree();
                return;
            }

            // A clashing name goes to pasteCond, and this path does not remove a cut original
            // itself.
            OvEmbLogger.logTrace(this, new StringBuffer().append("paste cond :").append(name).toString());
            OvEmbTemplCondPropDialog.pasteCond(m_connectedEmbNode, tmpl, index, tmplNode, name);

        } else
        {

            // Move path: only a cut clipboard is handled, which the move actions set up by calling
            // actionCutCondition first.
            if(bufferHolder.isObjectCuted())
            {
                OvEmbCommLink link1 = null;
                OvEmbCommLink link2 = null;
                OvEmbTmplCond condition = null;

                // Wraps past the end to the top. Example: with three conditions, moving the last
                // one (index 2) down gives 3, which is not below the child count 3, so the index
                // becomes 0. The count still includes the moved condition, because it is taken
                // before the delete.
                if(tmplNode.getChildCount() <= index)
                {
                    index = 0;
                }
                try
                {
                    OvEmbScopingArea.getInstance().showBusyCursor();
                    link1 = m_connectedEmbNode.createCommLink();
                    // The full condition is fetched before deleteTmplCond removes it, so it can be
                    // recreated at the new index.
                    condition = link1.getTmplCond(tmpl.getFileName(), tmpl.getName(), tmpl.getType(), name);

                    // The instructions has to be dublicated if the objects to be moved resides in the same
                    // parent.
                    if(condition instanceof OvEmbTmplCondMatch)
                    {
                        // deleteTmplCond below deletes the instruction the old condition points
                        // to, so the instruction text is read, stored again under a new id, and
                        // the fetched condition is pointed at that new id before the old one goes.
                        OvEmbTmplCondMatch matchContent = (OvEmbTmplCondMatch) condition;

                        if(matchContent.getInstruction() != null && !matchContent.getInstruction().equals(OvEmbCommConst.NOINSTR))
                        {
                            OvEmbInstructions getInstr = link1.getInstructions(matchContent.getInstrType(), matchContent.getInstruction(), tmpl.getSubproduct());
                            OvEmbSetInstr setInstr = link1.setInstruction("", tmpl.getSubproduct(), getInstr.getInstruction());
                            matchContent.setInstruction(setInstr.getInstrId());
                        }
                    }

                    // The original is removed first and the fetched copy is then added at the new
                    // index under the same name.
                    deleteTmplCond(bufferHolder.getTreeItem(), true);
                    OvEmbTemplCondPropDialog.pasteNewCond(m_connectedEmbNode, tmpl, index, tmplNode, name, true, condition, true, false);

                }

                catch(OvEmbCommException e)
                {
                    String msg = new StringBuffer().append(OvEmbResourceBundles.ms_CommMsgBundle.getString("TMPL_ERR")).append(": ").append(e.getReply().getErrString()).toString();
                    OvEmbCommErrorDialog.getInstance().displayMessage(this, m_connectedEmbNode, msg);
                    OvEmbLogger.logError(this, e.getReply());
                }

                catch(IOException e)
                {
                    String msg = OvEmbResourceBundles.ms_CommMsgBundle.getString("TMPL_ERR");
                    OvEmbCommErrorDialog.getInstance().displayMessage(this, m_connectedEmbNode, msg);
                    OvEmbLogger.logError(this, e);
                }

                catch(OvEmbNode.CommLinkCreationException e)
                {
                    String msg = OvEmbResourceBundles.ms_CommMsgBundle.getString("TMPL_NO_LINK");
                    OvEmbCommErrorDialog.getInstance().displayMessage(this, m_connectedEmbNode, msg);
                    OvEmbLogger.logError(this, e);
                }
                finally
                {
                    // the move leaves nothing on the clipboard
                    bufferHolder.emptyTreeBufferHolder();
                    OvEmbScopingArea.getInstance().removeBusyCursor();
                }
            }
        }
    }

    // ====================================================================

    public synchronized void actionMoveUpCondition()
    {

        String name;

        // Moves the selected condition one place up by cutting it and pasting it at its index
        // minus one. A template with fewer than two conditions shows a warning instead.
        OvEmbTreeItem treeItem = OvEmbScopingArea.getSelectedTreeItem(m_tree);
        if(treeItem == null)
            return;
        if(treeItem.getType() != OvEmbTypes.TREE_ITEM_TYPE_TEMPLATE_CONDITION)
            return;

        // The label is the condition name that conditionIsAlone receives.
        name = treeItem.getLabel();

        OvEmbCondListElem cond = (OvEmbCondListElem) treeItem.getUserObject();
        OvEmbTemplate tmpl = (OvEmbTemplate) ((TemplateExtras) cond.getUserObject()).m_parents.elementAt(0);
        DefaultMutableTreeNode condNode = ((TemplateExtras) cond.getUserObject()).m_treeNode;
        DefaultMutableTreeNode tmplNode = ((TemplateExtras) tmpl.getUserObject()).m_treeNode;

        // With zero or one condition there is no other place to move to.
        if(conditionIsAlone(name, tmplNode) == true)
        {
            JOptionPane.showMessageDialog(new OvEmbFrame(), OvEmbResourceBundles.ms_TreeBundle.getString("NO_MOVE_UP"), OvEmbResourceBundles.ms_TreeBundle.getString("NO_MOVE_UP_TITLE"), JOptionPane.WARNING_MESSAGE);
            return;
        }
        // Set only around the cut and paste, so deleteTmplCond keeps the clipboard during the
        // move.
        moveUpDown = true;
        actionCutCondition();
        pasteCondition(treeItem, MOVE_UP);
        moveUpDown = false;

    }

    public synchronized void actionMoveDownCondition()
    {
        String name;

        // Moves the selected condition one place down, the mirror of actionMoveUpCondition; from
        // the last position the index wraps to 0 in pasteCondition.
        OvEmbTreeItem treeItem = OvEmbScopingArea.getSelectedTreeItem(m_tree);
        if(treeItem == null)
            return;
        if(treeItem.getType() != OvEmbTypes.TREE_ITEM_TYPE_TEMPLATE_CONDITION)
            return;

        name = treeItem.getLabel();

        OvEmbCondListElem cond = (OvEmbCondListElem) treeItem.getUserObject();
        OvEmbTemplate tmpl = (OvEmbTemplate) ((TemplateExtras) cond.getUserObject()).m_parents.elementAt(0);
        DefaultMutableTreeNode condNode = ((TemplateExtras) cond.getUserObject()).m_treeNode;
        DefaultMutableTreeNode tmplNode = ((TemplateExtras) tmpl.getUserObject()).m_treeNode;

        if(conditionIsAlone(name, tmplNode) == true)
        {
            JOptionPane.showMessageDialog(new OvEmbFrame(), OvEmbResourceBundles.ms_TreeBundle.getString("NO_MOVE_DOWN"), OvEmbResourceBundles.ms_TreeBundle.getString("NO_MOVE_DOWN_TITLE"), JOptionPane.WARNING_MESSAGE);
            return;
        }
        // Same flag handling as the move up.
        moveUpDown = true;
        actionCutCondition();
        pasteCondition(treeItem, MOVE_DOWN);
        moveUpDown = false;
    }

    // ====================================================================

    public void collapseTree()
    {
        // Collapses the template root path.
        m_tree.collapsePath(new TreePath(m_node.getPath()));
    }

    // ====================================================================

    public void connectToNodeStep1(OvEmbNode embNode)
    {
        // First half of switching to a node: stores it, removes every node under the template root
        // and sets the root label. connectToNodeStep2 then fetches and builds the tree from the
        // node stored here.
        m_connectedEmbNode = embNode;

        // Empties the branch before the new node's data arrives, so nothing of the old node stays
        // shown.
        deleteTemplateTree(m_node);

        String tmp = "";
        // In a cluster the label includes the node's short label through a MessageFormat pattern.
        if(m_isCluster)
        {
            Object[] args = { m_connectedEmbNode.getShortLabel() };
            tmp = MessageFormat
                  .format(OvEmbResourceBundles.ms_TreeBundle
                          .getString("TEMPLATES_AND_NODE"), args);
        } else
        {
            tmp = OvEmbResourceBundles.ms_TreeBundle.getString("TEMPLATES");
        }
        ((OvEmbTreeItem) (m_node.getUserObject())).setLabel(tmp);
    }

    public void connectToNodeStep2()
    {
        // Fetches the lists and builds the whole branch for the node stored by connectToNodeStep1.
        buildEntireTemplateTree();
    }

    public static OvEmbTemplateHolder getInstance()
    {
        // Holder registered by the most recent construction; null before any.
        return ms_inst;
    }

    // ====================================================================

    /**
     * Refresh all templates in template window.
     */

    public void refreshTemplateTree()
    {

        // Outside the configuration view the call does nothing.
        if(OvEmbScopingArea.getInstance().getViewSelection().getSelectedIndex() != OvEmbScopingArea.VIEW_CONF)
        {
            return;

        }
        refreshTree();
    }

    // ====================================================================

    public void refreshSubproductTree(String subproduct)
    {
        // Rebuilds the top-level groups of one subproduct under the template root, puts them back
        // at their old positions, and restores expanded paths and the selection. Paths are
        // remembered as label strings, because the rebuild replaces every node object involved.
        OvEmbLogger.logTrace(this, new StringBuffer().append("Refreshing subproduct: ").append(subproduct).toString());

        // Outside the configuration view the tree is left as it is.
        if(OvEmbScopingArea.getInstance().getViewSelection().getSelectedIndex() != OvEmbScopingArea.VIEW_CONF)
        {
            return;
        }
        // step 1: save the current selection
        // both on the selected path
        // and any expanded node.
        Vector expanded = new Vector(); // list of expanded paths
        // Expanded descendants of the template root; null when the root path is not expanded, and
        // then nothing is saved.
        Enumeration paths = m_tree.getExpandedDescendants(new TreePath(m_node.getPath()));
        TreePath currentSelection = null;
        boolean wasExpanded = false;
        // The first pass records the selection without consuming the enumeration, so entry 0 of
        // expanded is the selection key and later entries are expanded paths. The selection is
        // saved only when at least one expanded path exists.
        for(boolean first = true; paths != null && paths.hasMoreElements(); first = false)
        {
            TreePath treePath;
            if(first == true)
            {
                // The selection may lie outside the template branch or be missing.
                treePath = m_tree.getSelectionPath();
                currentSelection = treePath;
                // Remembers whether the selected node was open, so step 6 reopens it after
                // reselecting.
                wasExpanded = m_tree.isExpanded(treePath);
            } else
            {
                treePath = (TreePath) paths.nextElement(); // 'treePath' is now the Path we want to remember
            }
            // Built label by label, with the subproduct inserted in front at path index 2.
            StringBuffer path = new StringBuffer();
            // The key is the subproduct of the node at path index 2, when that node is a template
            // group, followed by every label on the path. Example: labels Root, Templates, G1, T1
            // with G1 in subproduct SP give "SPRootTemplatesG1T1". The prefix keeps same-named
            // groups of different subproducts apart. Nothing selected gives an empty key.
            Object[] pathNodes = treePath == null ? new Object[0] : treePath.getPath();
            int startIndex = 0;
            int endIndex = pathNodes.length;
            String groupSubproduct = "";
            for(startIndex = 0; startIndex < endIndex; startIndex++)
            {
                if(startIndex == (2))
                {
                    Object check;
                    check = ((OvEmbTreeItem) ((DefaultMutableTreeNode) pathNodes[startIndex]).getUserObject())
                            .getUserObject();
                    if(check instanceof OvEmbTmplGroup)
                    {
                        groupSubproduct = ((OvEmbTmplGroup) check).getSubproduct();
                        path.insert(0, groupSubproduct);
                    }
                }
                path.append(((OvEmbTreeItem) ((DefaultMutableTreeNode) pathNodes[startIndex]).getUserObject()).getLabel());
            }
            expanded.addElement(path.toString());
        }

        // step 2: remember the top level groups of the subproduct
        // and their positions
        Vector children = new Vector();
        // Children are visited in order, so groupPositions holds ascending indices, and step 5
        // refills them from left to right.
        Vector groupPositions = new Vector();
        // Only direct children of the root are examined; nested groups vanish together with their
        // top-level group.
        Enumeration msgGrps = m_node.children();
        while(msgGrps.hasMoreElements())
        {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) msgGrps.nextElement();
            Object check = ((OvEmbTreeItem) node.getUserObject()).getUserObject();
            if(check instanceof OvEmbTmplGroup)
            {
                String groupSubproduct = ((OvEmbTmplGroup) check).getSubproduct();
                // Groups of other subproducts keep their nodes and positions.
                if(subproduct.equals(groupSubproduct))
                {
                    children.addElement(node);
                    groupPositions.addElement(new Integer(m_node.getIndex(node)));
                }
            }
        }

        // step 3: clear the old groups

        for(int x = 0, maxx = children.size(); x < maxx; x++)
        {
            // Descendants are detached first, then the group itself.
            DefaultMutableTreeNode groupNode = (DefaultMutableTreeNode) children.elementAt(x);
            deleteTemplateTree(groupNode);
            groupNode.removeFromParent();
        }

        // step 4: fetch the new data, and build the groups
        int newBegin = m_node.getChildCount();
        // newBegin, taken before this call, is the child count after removal, so the rebuild's
        // groups start at that index.
        buildSubproductTemplateTree(subproduct);

        // step 5: move the new groups to the old positions
        // The rebuild appends the new groups at the end of m_node, and the x-th appended group
        // goes to the x-th saved index. Example: five children with subproduct groups at 1 and
        // 3. After removal three remain and the rebuild appends at 3 and 4, so newBegin is 3.
        // Moving index 3 to 1 and then index 4 to 3 restores the old layout. After a delete or a
        // move fewer groups come back, and only those are moved; groups beyond the saved
        // positions, after a paste, stay at the end.
        for(int x = 0; x < children.size() && x + newBegin < m_node.getChildCount(); x++)
        {
            DefaultMutableTreeNode groupNode = (DefaultMutableTreeNode) m_node.getChildAt(x + newBegin);
            int pos = ((Integer) groupPositions.elementAt(x)).intValue();
            groupNode.removeFromParent();
            m_node.insert(groupNode, pos);
        }

        // Repaints the template root after the rebuild and the moves.
        updateGUI(m_node);

        // step 6: restore expanded paths
        Enumeration dec = m_node.breadthFirstEnumeration();
        // Each node's key is built the same way as in step 1, walking up from the node.
        StringBuffer path = null;
        while(dec.hasMoreElements())
        {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) dec.nextElement();
            DefaultMutableTreeNode upperNode = node;
            String groupSubproduct = "";
            path = new StringBuffer(((OvEmbTreeItem) node.getUserObject()).getLabel());
            // The level counts from the tree root, matching the TreePath indices used in step 1.
            int depth = node.getLevel();
            for(int multi = 0; multi < depth; multi++)
            {
                // At this step of the walk upperNode stands on the level-2 node, whose group
                // subproduct becomes the prefix. Example: T1 at level 3 under G1 in subproduct SP
                // yields SPRootTemplatesG1T1, equal to the saved key.
                if(multi == (depth - 2))
                {
                    Object check;
                    check = ((OvEmbTreeItem) upperNode.getUserObject()).getUserObject();
                    if(check instanceof OvEmbTmplGroup)
                    {
                        groupSubproduct = ((OvEmbTmplGroup) check).getSubproduct();
                    }
                }
                upperNode = (DefaultMutableTreeNode) upperNode.getParent();
                path.insert(0, ((OvEmbTreeItem) upperNode.getUserObject()).getLabel());
            }
            // Nodes above level 2 get no prefix, as in step 1.
            path.insert(0, groupSubproduct);
            String absPath = path.toString();
            for(int i = 0, maxi = expanded.size(); i < maxi; i++)
            {
                if(((String) expanded.elementAt(i)).equals(absPath))
                {
                    // Entry 0 is the saved selection: it is selected again and expanded only if it
                    // was expanded before. Any other match is expanded.
                    if(i == 0)
                    {
                        m_tree.setSelectionPath(new TreePath(node.getPath()));
                        if(wasExpanded == true)
                        {
                            m_tree.expandPath(new TreePath(node.getPath()));
                        }
                    } else
                    {
                        m_tree.expandPath(new TreePath(node.getPath()));
                    }
                    // One match per node is enough.
                    break;
                }
            }
        }
    }

    // ====================================================================

    public void refreshConditions(DefaultMutableTreeNode node)
    {
        // Reloads a template node's conditions from the agent. The node and its twins are emptied,
        // then each condition in the agent's list is added by graphicallyAddCondition to the node
        // recorded in the template's extras and to that node's twins.
        node.removeAllChildren();
        // Twin nodes show the same template and must show the same conditions.
        Vector el = ((OvEmbTreeItem) node.getUserObject()).getNextTwinTreeItems();
        for(int i = 0; i < el.size(); i++)
        {
            OvEmbTreeItem treeItem = (OvEmbTreeItem) el.elementAt(i);
            treeItem.getTreeNode().removeAllChildren();
        }

        // The node's tree item holds the template.
        OvEmbTemplate tmpl = (OvEmbTemplate) ((OvEmbTreeItem) node.getUserObject()).getUserObject();

        OvEmbCommLink link = null;
        try
        {
            link = m_connectedEmbNode.createCommLink();
            // The agent lists the conditions by template name, file name and type.
            Vector cond = link.getTmplCondList(tmpl.getName(), tmpl.getFileName(), tmpl.getType()).getCondNameList();

            for(int i = 0; i < cond.size(); i++)
            {
                graphicallyAddCondition(tmpl,
                                        (OvEmbCondListElem) cond.elementAt(i),
                                        link);
            }
        }

        catch(OvEmbCommException e)
        {
            // The static m_ServerDown flag limits the dialog to the first failure; later failures
            // while it is set only start a reconnect.
            if(OvEmbSocketCommLink.m_ServerDown == false)
            {
                String msg = new StringBuffer()
                             .append(OvEmbResourceBundles.ms_CommMsgBundle
                                     .getString("TMPL_ERR")).append(": ")
                             .append(e.getReply().getErrString()).toString();
                OvEmbCommErrorDialog.getInstance().displayMessage(this,
                                                                  m_connectedEmbNode, msg);
                OvEmbLogger.logError(this, e.getReply());
            }
            OvEmbSocketCommLink.m_ServerDown = true;
            OvEmbSocketCommLink.Reconnect(m_connectedEmbNode);
        }

        catch(IOException e)
        {
            // Same single-report scheme for a broken connection, using m_ConnectionDown.
            if(OvEmbSocketCommLink.m_ConnectionDown == false)
            {
                String msg = OvEmbResourceBundles.ms_CommMsgBundle
                             .getString("TMPL_ERR");
                OvEmbCommErrorDialog.getInstance().displayMessage(this,
                                                                  m_connectedEmbNode, msg);
                OvEmbLogger.logError(this, e);
            }
            OvEmbSocketCommLink.m_ConnectionDown = true;
            OvEmbSocketCommLink.Reconnect(m_connectedEmbNode);
        }

        catch(OvEmbNode.CommLinkCreationException e)
        {
            // A link that cannot be opened is reported each time, with no flag.
            String msg = OvEmbResourceBundles.ms_CommMsgBundle
                         .getString("TMPL_NO_LINK");
            OvEmbCommErrorDialog.getInstance().displayMessage(this,
                                                              m_connectedEmbNode, msg);
            OvEmbLogger.logError(this, e);
        }
        // Repainted even after an error, so the emptied node shows.
        updateGUI(node);

        // update the view for all twin items
        Vector twins = ((OvEmbTreeItem) node.getUserObject()).getNextTwinTreeItems();

        // Each twin node is repainted as well.
        for(int i = 0; i < twins.size(); i++)
        {
            OvEmbTreeItem treeItem = (OvEmbTreeItem) twins.elementAt(i);
            updateGUI(treeItem.getTreeNode());
        }
    }

    public void updateGUI()
    {
        // Repaints from the root and then opens the template root.
        updateGUI(m_root);
        m_tree.expandPath(new TreePath(m_node.getPath()));
    }

    // ====================================================================

    private void buildEntireTemplateTree()
    {
        // Full build: fetch the lists, attach extras and parent links, then add everything from
        // the top level, where null stands for the template root. The three steps must run in this
        // order, because buildSubTree reads the m_parents that makeAgentDataMoreUseful fills.
        OvEmbCommLink link = null;

        try
        {
            // One link serves every header and condition request of the build.
            link = m_connectedEmbNode.createCommLink();
            getDataFromAgent(link);
            makeAgentDataMoreUseful();
            buildSubTree(null, link);

        }

        catch(OvEmbCommException e)
        {
            String msg = new StringBuffer().append(OvEmbResourceBundles.ms_CommMsgBundle.getString("TMPL_ERR")).
                         append(": ").append(e.getReply().getErrString()).toString();
            OvEmbCommErrorDialog.getInstance().displayMessage(this,
                                                              m_connectedEmbNode, msg);
            OvEmbLogger.logError(this, e.getReply());
        }

        catch(OvEmbNode.CommLinkCreationException e)
        {
            String msg = OvEmbResourceBundles.ms_CommMsgBundle.
                         getString("TMPL_NO_LINK");
            OvEmbCommErrorDialog.getInstance().displayMessage(this,
                                                              m_connectedEmbNode, msg);
            OvEmbLogger.logError(this, e);
        }

        catch(IOException e)
        {
            // A broken connection during the build uses a message key of its own.
            String msg = OvEmbResourceBundles.ms_CommMsgBundle.
                         getString("TMPL_CLOSE");
            OvEmbCommErrorDialog.getInstance().displayMessage(this,
                                                              m_connectedEmbNode, msg);
            OvEmbLogger.logError(this, e);
        }
    }

    private void buildSubproductTemplateTree(String subproduct)
    {
        // Same as the full build, but only the given subproduct is added; refreshSubproductTree
        // then moves the new groups into place.
        OvEmbCommLink link = null;

        try
        {
            link = m_connectedEmbNode.createCommLink();
            // All lists are fetched again, so m_groups and m_templates are replaced for the whole
            // tree.
            getDataFromAgent(link);
            makeAgentDataMoreUseful();
            // Starts at the top level with null as the parent.
            buildSubTreeSubproduct(subproduct, null, link);

        }

        catch(OvEmbCommException e)
        {
            String msg = new StringBuffer().append(OvEmbResourceBundles.ms_CommMsgBundle.getString("TMPL_ERR")).
                         append(": ").append(e.getReply().getErrString()).toString();
            OvEmbCommErrorDialog.getInstance().displayMessage(this,
                                                              m_connectedEmbNode, msg);
            OvEmbLogger.logError(this, e.getReply());
        }

        catch(OvEmbNode.CommLinkCreationException e)
        {
            String msg = OvEmbResourceBundles.ms_CommMsgBundle.
                         getString("TMPL_NO_LINK");
            OvEmbCommErrorDialog.getInstance().displayMessage(this,
                                                              m_connectedEmbNode, msg);
            OvEmbLogger.logError(this, e);
        }

        catch(IOException e)
        {
            String msg = OvEmbResourceBundles.ms_CommMsgBundle.
                         getString("TMPL_CLOSE");
            OvEmbCommErrorDialog.getInstance().displayMessage(this,
                                                              m_connectedEmbNode, msg);
            OvEmbLogger.logError(this, e);
        }
    }

    private void buildSubTree(OvEmbTmplGroup parent, OvEmbCommLink link)
    throws OvEmbCommException, IOException
    {
        // Adds the child groups of parent, each followed by its own subtree, then parent's
        // templates. The counter rises by one per nested call and falls in finally; beyond 15
        // levels the branch is logged and skipped, so a membership loop such as A in B and B in A
        // stops there instead of recursing without end.
        m_recursionCount++;
        try
        {
            // Example: the top-level call makes the count 1, so the 16th nested call is the first
            // to return here.
            if(m_recursionCount > 15)
            {
                OvEmbLogger.logError(this, OvEmbResourceBundles.ms_CommMsgBundle.getString("TREE_TOO_MANY_TMPL_LEVELS"));
                return;
            }

            // Groups come before templates, so group nodes precede template nodes under each
            // parent.
            OvEmbTmplGroup[] childGroups = getChildGroups(parent);
            for(int i = 0; i < childGroups.length; ++i)
            {
                graphicallyAddGroup(parent, childGroups[i]);
                buildSubTree(childGroups[i], link);
            }

            // Templates come sorted from getChildTemplates.
            OvEmbTemplate[] childTemplates = getChildTemplates(parent);
            for(int i = 0; i < childTemplates.length; ++i)
            {
                graphicallyAddTemplate(parent, childTemplates[i], link);
            }
        }
        finally
        {
            m_recursionCount--;
        }
    }

    private void buildSubTreeSubproduct(String subproduct, OvEmbTmplGroup parent, OvEmbCommLink link)
    throws OvEmbCommException, IOException
    {
        // Filters only the top level by subproduct; deeper levels go through buildSubTree
        // unfiltered. Members are linked only within the containing group's subproduct, so the
        // children found there share it.
        m_recursionCount++;
        try
        {
            if(m_recursionCount > 15)
            {
                OvEmbLogger.logError(this, OvEmbResourceBundles.ms_CommMsgBundle.getString("TREE_TOO_MANY_TMPL_LEVELS"));
                return;
            }

            // Same depth counter and limit as buildSubTree.
            OvEmbTmplGroup[] childGroups = getChildGroups(parent);
            for(int i = 0; i < childGroups.length; ++i)
            {
                // Top-level groups of other subproducts are skipped here, since their nodes were
                // not removed by refreshSubproductTree.
                if(subproduct.equals(childGroups[i].getSubproduct()))
                {
                    graphicallyAddGroup(parent, childGroups[i]);
                    buildSubTree(childGroups[i], link);
                }
            }

            OvEmbTemplate[] childTemplates = getChildTemplates(parent);
            for(int i = 0; i < childTemplates.length; ++i)
            {
                if(subproduct.equals(childTemplates[i].getSubproduct()))
                {
                    graphicallyAddTemplate(parent, childTemplates[i], link);
                }
            }
        }
        finally
        {
            m_recursionCount--;
        }
    }

    private void deleteTemplateTree(DefaultMutableTreeNode parent)
    {
        // Detaches every descendant of parent and keeps parent itself.
        Vector v = new Vector();
        Enumeration enum1 = parent.breadthFirstEnumeration();
        // The breadth-first enumeration starts with parent, which is skipped.
        enum1.nextElement(); // skip self
        while(enum1.hasMoreElements())
        {
            v.addElement(enum1.nextElement());
        }
        // Nodes are collected before any removal because changing the tree invalidates a
        // DefaultMutableTreeNode enumeration.
        for(int i = 0; i < v.size(); ++i)
        {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) v
                                          .elementAt(i);
            node.removeFromParent();
        }
    }

    // ====================================================================

    private OvEmbTmplGroup[] getChildGroups(OvEmbTmplGroup parent)
    {
        // Groups whose m_parents contains parent, or whose m_parents is empty when parent is null,
        // in m_groups order.
        Vector v = new Vector();
        for(int i = 0; i < m_groups.size(); ++i)
        {
            OvEmbTmplGroup group = (OvEmbTmplGroup) m_groups.elementAt(i);
            Vector parents = ((TemplateExtras) group.getUserObject()).m_parents;
            // contains compares with equals on the group objects.
            boolean addThis = (((parent == null) && (parents.size() == 0)) ||
                               ((parent != null) &&
                                (parents.contains(parent) == true)));
            if(addThis == true)
            {
                v.addElement(group);
            }
        }
        OvEmbTmplGroup[] childGroups = new OvEmbTmplGroup[v.size()];
        v.copyInto(childGroups);
        return(childGroups);
    }

    private OvEmbTemplate[] getChildTemplates(OvEmbTmplGroup parent)
    {
        // Same selection rule as getChildGroups, applied to m_templates.
        Vector v = new Vector();
        for(int i = 0; i < m_templates.size(); ++i)
        {
            OvEmbTemplate template = (OvEmbTemplate) m_templates.elementAt(i);
            Vector parents = ((TemplateExtras) template.getUserObject()).m_parents;
            boolean addThis = (((parent == null) && (parents.size() == 0)) ||
                               ((parent != null) &&
                                (parents.contains(parent) == true)));
            if(addThis == true)
            {
                v.addElement(template);
            }
        }
        // Templates are sorted with OvEmbSorter; groups are not.
        OvEmbSorter.sort(v);
        OvEmbTemplate[] childTemplates = new OvEmbTemplate[v.size()];
        v.copyInto(childTemplates);
        return(childTemplates);
    }

    private void getDataFromAgent(OvEmbCommLink link)
    throws OvEmbCommException, IOException
    {

        // Both lists are requested for the subproduct returned by OvEmbParams.getSubproduct(); the
        // objects have no TemplateExtras yet.
        m_templates = link.getTmplList(OvEmbParams.
                                       getSubproduct()).getTemplates();

        // Group member lists come with each group and are read by makeAgentDataMoreUseful.
        m_groups = link.getTmplGroupList(OvEmbParams.getSubproduct()).getTemplateGroupList();
    }

    private OvEmbTmplGroup getGroupObject(String groupName, String subproduct)
    {

        // Linear search by name and subproduct; null when absent. Names alone are not unique
        // across subproducts.
        for(int i = 0; i < m_groups.size(); ++i)
        {
            OvEmbTmplGroup group = (OvEmbTmplGroup) m_groups.elementAt(i);
            if(group.getGroupName().equals(groupName) && group.getSubproduct().equals(subproduct))
                return group;
        }
        return(null);
    }

    private OvEmbTemplate getTemplateObject(String templateName,
                                            int templateType,
                                            String subproduct)
    {

        // Matches name, type and subproduct; null when absent.
        for(int i = 0; i < m_templates.size(); ++i)
        {
            OvEmbTemplate template = (OvEmbTemplate) m_templates.elementAt(i);
            if(template.getName().equals(templateName) && template.getType() == templateType && template.getSubproduct().equals(subproduct))
                return template;
        }
        return(null);
    }

    // ====================================================================

    private void graphicallyAddCondition(OvEmbTemplate tmpl,
                                         OvEmbCondListElem cond,
                                         OvEmbCommLink link)
    throws OvEmbCommException, IOException
    {

        // The icon depends on the template type, and for logfiles on the NT flag that
        // graphicallyAddTemplate sets; any other type keeps the default icon.
        String iconName = "tempcond.gif";
        if(tmpl.getType() == OvEmbTreeItem.TREE_TMPL_TYPE_MESSAGE)
        {
            iconName = "tempcondmsg.16.gif";
        } else if(tmpl.getType() == OvEmbTreeItem.TREE_TMPL_TYPE_LOGFILE)
        {
            // IsNTLogfile is true only after graphicallyAddTemplate saw an NT logfile header.
            if(tmpl.IsNTLogfile() == true)
            {
                iconName = "tempcondnt.16.gif";
            } else
            {
                iconName = "tempcondlog.16.gif";
            }
        } else if(tmpl.getType() == OvEmbTreeItem.TREE_TMPL_TYPE_MONITOR)
        {
            iconName = "tempcondmon.16.gif";
        }

        // The main node uses the condition name as label and description; twin nodes below get an
        // empty description.
        DefaultMutableTreeNode condNode = m_scopingArea.createTreeNode(cond.getCondName(),
                                                                       cond.getCondName(), iconName, m_tree,
                                                                       OvEmbTypes.TREE_ITEM_TYPE_TEMPLATE_CONDITION,
                                                                       OvEmbTreeItem.TREE_ITEM_MANUALLY_ADDED, cond);

        // A condition of a disabled template starts disabled.
        if(((OvEmbTreeItem) ((TemplateExtras) tmpl.getUserObject()).m_treeNode.getUserObject()).getEnabled() == false)
        {
            ((OvEmbTreeItem) condNode.getUserObject()).setEnabled(false);
        }

        // The condition's extras name its template as sole parent; the condition actions read it
        // back from here.
        TemplateExtras condExtras = new TemplateExtras();
        condExtras.m_treeNode = condNode;
        condExtras.m_parents.addElement(tmpl);
        cond.setUserObject(condExtras);

        ((TemplateExtras) tmpl.getUserObject()).m_treeNode.add(condNode);

        // Each twin of the template node receives its own condition node sharing the same
        // condition object.
        Vector el = ((OvEmbTreeItem) ((TemplateExtras) tmpl.getUserObject()).m_treeNode.getUserObject()).getNextTwinTreeItems();
        for(int i = 0; i < el.size(); i++)
        {
            OvEmbTreeItem treeItem = (OvEmbTreeItem) el.elementAt(i);
            // The twin condition nodes point at the same cond, whose extras record only the main
            // node.
            DefaultMutableTreeNode twinNode = m_scopingArea
                                              .createTreeNode(cond.getCondName(), "", iconName,
                                                              m_tree,
                                                              OvEmbTypes.TREE_ITEM_TYPE_TEMPLATE_CONDITION,
                                                              OvEmbTreeItem.TREE_ITEM_MANUALLY_ADDED, cond);

            if(((OvEmbTreeItem) ((TemplateExtras) tmpl.getUserObject()).m_treeNode.getUserObject()).getEnabled() == false)
            {
                ((OvEmbTreeItem) twinNode.getUserObject()).setEnabled(false);
            }

            treeItem.getTreeNode().add(twinNode);
        }
    }

    private void graphicallyAddGroup(OvEmbTmplGroup parent,
                                     OvEmbTmplGroup groupThatMustBeHooked)
    {

        // Adds a node for a group under its parent's recorded node, or under m_node for a
        // top-level group, and records it in the group's extras. Parents must be added before
        // their children, as buildSubTree does.
        DefaultMutableTreeNode parentNode;

        // Null parent means the template root.
        if(parent == null)
        {
            parentNode = m_node;
        } else
        {
            parentNode = ((TemplateExtras) parent.getUserObject()).m_treeNode;
        }

        DefaultMutableTreeNode groupNode = m_scopingArea
                                           .createTreeNode(groupThatMustBeHooked.getGroupName(),
                                                           groupThatMustBeHooked.getDescription(),
                                                           "tempgrp.16.gif", m_tree, OvEmbTypes.TREE_ITEM_TYPE_TEMPLATE_GROUP,
                                                           OvEmbTreeItem.TREE_ITEM_MANUALLY_ADDED,
                                                           groupThatMustBeHooked);

        ((TemplateExtras) groupThatMustBeHooked.getUserObject()).m_treeNode = groupNode;
        // Later children use the node recorded above as their parent node.
        parentNode.add(groupNode);
    }

    // ====================================================================

    private void graphicallyAddTemplate(OvEmbTmplGroup parent,
                                        OvEmbTemplate templateThatMustBeHooked,
                                        OvEmbCommLink link)
    throws OvEmbCommException, IOException
    {

        // Builds a template node with a type-specific icon and the description from the template
        // header, then loads its conditions. Each template costs one header request and, through
        // refreshConditions, a condition-list request.
        DefaultMutableTreeNode parentNode;

        if(parent == null)
        {
            parentNode = m_node;
        } else
        {
            parentNode = ((TemplateExtras) parent.getUserObject()).m_treeNode;
        }

        String iconName = "template.16.gif";
        // Fetched before the icon choice because the logfile icon and the node description depend
        // on it.
        OvEmbTmplHeader details = link.getTmplHeader(templateThatMustBeHooked.getFileName(), templateThatMustBeHooked.getName(), templateThatMustBeHooked.getType());

        if(templateThatMustBeHooked.getType() == OvEmbTreeItem.TREE_TMPL_TYPE_MESSAGE)
        {
            iconName = "tempmsg.16.gif";
        } else if(templateThatMustBeHooked.getType() == OvEmbTreeItem.TREE_TMPL_TYPE_LOGFILE)
        {
            // Only a logfile header tells NT logfiles apart; setNTLogfile lets
            // graphicallyAddCondition choose matching condition icons.
            if(details instanceof OvEmbTmplHeaderLogfile)
            {
                OvEmbTmplHeaderLogfile logfileTemplate = (OvEmbTmplHeaderLogfile) details;
                if(logfileTemplate.getNTLogfile() == true)
                {
                    iconName = "tempnt.16.gif";
                    templateThatMustBeHooked.setNTLogfile();
                } else
                {
                    iconName = "templog.16.gif";
                }
            }
        } else if(templateThatMustBeHooked.getType() == OvEmbTreeItem.TREE_TMPL_TYPE_MONITOR)
        {
            iconName = "tempmon.16.gif";
        }

        // The header's description becomes the node description.
        DefaultMutableTreeNode tmplNode = m_scopingArea
                                          .createTreeNode(templateThatMustBeHooked.getName(),
                                                          details.getTmplDescr(), iconName,
                                                          m_tree, OvEmbTypes.TREE_ITEM_TYPE_TEMPLATE,
                                                          OvEmbTreeItem.TREE_ITEM_MANUALLY_ADDED,
                                                          templateThatMustBeHooked);

        ((TemplateExtras) templateThatMustBeHooked.getUserObject()).m_treeNode = tmplNode;

        // status 2: the template is shown disabled
        if(templateThatMustBeHooked.getStatus() == OvEmbCommConst.OPC_C_TMPL_DISABLED)
        {
            ((OvEmbTreeItem) tmplNode.getUserObject()).setEnabled(false);
        }

        // The node recorded in the extras above must already be set, because
        // graphicallyAddCondition attaches conditions to the recorded node.
        parentNode.add(tmplNode);
        // Conditions are loaded right away, so the full build fetches them for every template.
        refreshConditions(tmplNode);
    }

    // ====================================================================

    private void makeAgentDataMoreUseful()
    {
        // give each and every object its own little brother,
        // whose name is TemplateExtras

        int i;
        // Every group and template gets fresh TemplateExtras before parent links are added, so no
        // link from an earlier build survives.
        for(i = 0; i < m_groups.size(); ++i)
        {
            OvEmbTmplGroup group = (OvEmbTmplGroup) m_groups.elementAt(i);
            group.setUserObject(new TemplateExtras());
        }

        for(i = 0; i < m_templates.size(); ++i)
        {
            OvEmbTemplate template = (OvEmbTemplate) m_templates.elementAt(i);
            template.setUserObject(new TemplateExtras());
        }

        // record for each group member the groups it belongs to

        for(i = 0; i < m_groups.size(); ++i)
        {
            OvEmbTmplGroup group = (OvEmbTmplGroup) m_groups.elementAt(i);
            Vector children = group.getGroupMemberList();
            for(int j = 0; j < children.size(); ++j)
            {
                OvEmbTmplGroupMember member = (OvEmbTmplGroupMember) children.elementAt(j);
                // For a group member, the object found here (held in 'memberGroup') is the member
                // group, and the group that lists it is appended to that member's m_parents.
                // Member groups are looked up only in the subproduct of the containing group.
                if(member.gettype() == OvEmbTmplGroupMember.TEMPLATE_TYPE_GROUP)
                {
                    // The group found here is the member, and the listing group is appended to its
                    // m_parents, not the other way round.
                    OvEmbGroup memberGroup = getGroupObject(member.getMemberName(), group.getSubproduct());
                    if(memberGroup != null)
                    {
                        Vector v = ((TemplateExtras) memberGroup.getUserObject()).m_parents;
                        v.addElement(group);
                    } else
                    {
                        OvEmbLogger.logError(this,
                                             new StringBuffer().append("No template group object matches the name \"").append(member.getMemberName()).append("\" and sub ").append("product \"").append(group.getSubproduct()).append("\"").toString());
                    }
                } else if(member.gettype() == OvEmbTreeItem.TREE_TMPL_TYPE_MESSAGE || member.gettype() == OvEmbTreeItem.TREE_TMPL_TYPE_LOGFILE || member.gettype() == OvEmbTreeItem.TREE_TMPL_TYPE_MONITOR)
                {
                    // Template members are matched by name, type and the group's subproduct; an
                    // unmatched template member is skipped without a log entry, unlike a group
                    // member.
                    OvEmbTemplate template = getTemplateObject(member.getMemberName(), member.gettype(), group.getSubproduct());

                    // A listed template missing from m_templates gets no parent and no extra node.
                    if(template != null)
                    {
                        Vector v = ((TemplateExtras) template.getUserObject()).m_parents;
                        v.addElement(group);
                    }
                }
            }
        }
    }

    // ====================================================================

    private void deleteInstructions(OvEmbCommLink link, OvEmbTemplate template,
                                    OvEmbCondListElem cond)
    throws OvEmbCommException, IOException
    {

        // Finds the instruction id of a template header (cond null) or of a match condition, and
        // deletes that instruction from the agent only when it qualifies.
        boolean delete = true;
        String instructId = null;
        // A null condition selects the header path used by actionTemplateDelete.
        if(cond == null)
        {
            OvEmbTmplHeader tmplHeader = link.getTmplHeader(template.getFileName(), template.getName(), template.getType());
            instructId = tmplHeader.getInstruction();
        }

        else
        {
            // The condition is read from the agent, so it must still exist when this runs.
            OvEmbTmplCond details = link.getTmplCond(template.getFileName(),
                                                     template.getName(),
                                                     template.getType(),
                                                     cond.getCondName());

            // Conditions that are not OvEmbTmplCondMatch carry no instruction id here, so nothing
            // is deleted for them.
            if(details instanceof OvEmbTmplCondMatch)
            {
                OvEmbTmplCondMatch matchCond = (OvEmbTmplCondMatch) details;
                instructId = matchCond.getInstruction();
            }
        }
        // An id qualifies only when it is non-null, not the NOINSTR marker, not blank after
        // trimming, and exactly as long as NOINSTR.
        if(instructId == null)
        {
            delete = false;
        } else if(instructId.equals(OvEmbCommConst.NOINSTR))
        {
            delete = false;
        } else if(instructId.trim().equals(""))
        {
            delete = false;
        } else if(instructId.length() != OvEmbCommConst.NOINSTR.length())
        {
            delete = false;
        }

        // Nothing is sent to the agent for a non-qualifying id.
        if(delete == true)
        {
            // The template's subproduct is sent with the instruction id.
            link.deleteInstructions(instructId, template.getSubproduct());
        }
    }

    // ====================================================================

    protected boolean conditionIsAlone(String name, DefaultMutableTreeNode tmplNode)
    {

        // Asks the agent for the template's condition list and returns true for fewer than two
        // entries, where a move has nowhere to go. The name parameter is not consulted.
        OvEmbCommLink link = null;

        OvEmbTemplate tmpl = null;
        // The node's tree item holds the template.
        tmpl = (OvEmbTemplate) ((OvEmbTreeItem) tmplNode.getUserObject()).getUserObject();

        try
        {
            link = m_connectedEmbNode.createCommLink();
            // A fresh link and list on each call, so the answer reflects the agent rather than the
            // tree.
            Vector cond = link.getTmplCondList(tmpl.getName(), tmpl.getFileName(), tmpl.getType()).getCondNameList();

            // Example: one condition gives true, two give false.
            if(cond.size() < 2)
            {
                return true;
            } else
            {
                return false;
            }
        }

        catch(OvEmbCommException e)
        {
            if(OvEmbSocketCommLink.m_ServerDown == false)
            {
                String msg = new StringBuffer().append(OvEmbResourceBundles.ms_CommMsgBundle.getString("TMPL_ERR")).
                             append(": ").append(e.getReply().getErrString()).toString();
                OvEmbCommErrorDialog.getInstance().displayMessage(this,
                                                                  m_connectedEmbNode, msg);
                OvEmbLogger.logError(this, e.getReply());
            }
            OvEmbSocketCommLink.m_ServerDown = true;
            OvEmbSocketCommLink.Reconnect(m_connectedEmbNode);
        }

        catch(IOException e)
        {
            if(OvEmbSocketCommLink.m_ConnectionDown == false)
            {
                String msg = OvEmbResourceBundles.ms_CommMsgBundle.
                             getString("TMPL_ERR");
                OvEmbCommErrorDialog.getInstance().displayMessage(this,
                                                                  m_connectedEmbNode, msg);
                OvEmbLogger.logError(this, e);
            }
            OvEmbSocketCommLink.m_ConnectionDown = true;
            OvEmbSocketCommLink.Reconnect(m_connectedEmbNode);
        }

        catch(OvEmbNode.CommLinkCreationException e)
        {
            String msg = OvEmbResourceBundles.ms_CommMsgBundle.
                         getString("TMPL_NO_LINK");
            OvEmbCommErrorDialog.getInstance().displayMessage(this,
                                                              m_connectedEmbNode, msg);
            OvEmbLogger.logError(this, e);
        }
        // Any error is reported with the same single-report scheme as refreshConditions and yields
        // false, so the move goes ahead.
        return false;
    }

    protected boolean conditionExist(String name, DefaultMutableTreeNode tmplNode)
    {

        // Scans the agent's condition list of the template for the name; false on error, with the
        // same reconnect handling as refreshConditions.
        OvEmbCommLink link = null;

        OvEmbTemplate tmpl = null;
        tmpl = (OvEmbTemplate) ((OvEmbTreeItem) tmplNode.getUserObject()).getUserObject();

        // Stays false on an error, so the paste then goes down the new-condition path.
        boolean duplicate = false;
        try
        {
            link = m_connectedEmbNode.createCommLink();
            Vector cond = link.getTmplCondList(tmpl.getName(), tmpl.getFileName(), tmpl.getType()).getCondNameList();
            // The loop runs to the end even after a match; the result is the same.
            for(int i = 0; i < cond.size(); i++)
            {
                if(name.equals(((OvEmbCondListElem) cond.elementAt(i)).getCondName()) == true)
                    duplicate = true;
            }
        }

        catch(OvEmbCommException e)
        {
            if(OvEmbSocketCommLink.m_ServerDown == false)
            {
                String msg = new StringBuffer().append(OvEmbResourceBundles.ms_CommMsgBundle.getString("TMPL_ERR")).
                             append(": ").append(e.getReply().getErrString()).toString();
                OvEmbCommErrorDialog.getInstance().displayMessage(this,
                                                                  m_connectedEmbNode, msg);
                OvEmbLogger.logError(this, e.getReply());
            }
            OvEmbSocketCommLink.m_ServerDown = true;
            OvEmbSocketCommLink.Reconnect(m_connectedEmbNode);
        }

        catch(IOException e)
        {
            if(OvEmbSocketCommLink.m_ConnectionDown == false)
            {
                String msg = OvEmbResourceBundles.ms_CommMsgBundle.
                             getString("TMPL_ERR");
                OvEmbCommErrorDialog.getInstance().displayMessage(this,
                                                                  m_connectedEmbNode, msg);
                OvEmbLogger.logError(this, e);
            }
            OvEmbSocketCommLink.m_ConnectionDown = true;
            OvEmbSocketCommLink.Reconnect(m_connectedEmbNode);
        }

        catch(OvEmbNode.CommLinkCreationException e)
        {
            String msg = OvEmbResourceBundles.ms_CommMsgBundle.
                         getString("TMPL_NO_LINK");
            OvEmbCommErrorDialog.getInstance().displayMessage(this,
                                                              m_connectedEmbNode, msg);
            OvEmbLogger.logError(this, e);
        }
        // True when any listed condition has this name.
        return duplicate;
    }
}
