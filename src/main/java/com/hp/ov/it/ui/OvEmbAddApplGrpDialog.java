/*
 * Shows a property dialog for creating or editing an application group and applies the result over
 * a comm link to the node. The constructor prefills the fields when editing, chooses the title and
 * enables fields only for users scoped to the group's subproduct or for a superuser on the
 * connected host. When the dialog is submitted, validateSettings rejects names that are already
 * used in the subproduct. handleSettings then either creates the group and links it under the
 * parent group, or modifies the existing group, clearing a clipboard entry that refers to the old
 * name. In every case it finishes by closing the link, committing or prompting to commit, and
 * refreshing the application tree.
 */
package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbApplGrp;
import com.hp.ov.it.comm.OvEmbApplGrp2;
import com.hp.ov.it.comm.OvEmbCommConst;
import com.hp.ov.it.comm.OvEmbCommException;
import com.hp.ov.it.comm.OvEmbCommLink;
import com.hp.ov.it.comm.OvEmbNode;
import com.hp.ov.it.comm.OvEmbSocketNode;

import java.io.IOException;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JOptionPane;

public class OvEmbAddApplGrpDialog extends OvEmbPropDialog implements OvEmbCommConst {
  protected OvEmbNode m_node;
  protected OvEmbApplGrp2 m_applGrp;
  protected OvEmbApplGrp2 m_selectedApplGroup;
  protected OvEmbApplGrp2 m_bufferedApplGroup;

  public OvEmbAddApplGrpDialog(OvEmbNode theNode,
    OvEmbApplGrp2 theApplGrp, OvEmbApplGrp2 bufferedApplGrp,
    boolean isNewInstance) {

    super("OvEmbAddApplGrpBundle");

    m_node = theNode;
    m_NewInstance = isNewInstance;
    m_Subproduct = theApplGrp.getSubproduct();
    m_selectedApplGroup = theApplGrp;
    // The group passed in becomes the parent; for a new instance, handleSettings links the created
    // group under this name.
    m_parentGroupName = theApplGrp.getGroupName();
	m_bufferedApplGroup = bufferedApplGrp;
    Properties init = new Properties();

    // Set up dialog type
    String type = new String("APPLGROUP");

    // For a new group init stays empty and m_applGrp remains unset until handleSettings builds it.
    if (! m_NewInstance)
      fillInfo(theApplGrp, init);

    createDialog(type, theNode.getLabel(), theApplGrp.getGroupName());

    setData(init);

    // The second clause reduces to bufferedApplGrp != null, so the add title is used for a new
    // group or whenever a buffered group was supplied, and the property title only for a plain
    // edit.
    if (m_NewInstance || (!m_NewInstance && (bufferedApplGrp != null))){
      setTitle(m_bundle.getString("ADD_TITLE"));
    } else {
      // Sets the title
      setTitle(m_bundle.getString("PROP_TITLE"));
    }

    m_apply.setEnabled(false);

     // Check in what subproducts the user has limited perms
     boolean isScopedAdmin = false;
     // Superusers/administrators should
     // have full access to all objects.

     OvEmbScopingArea.getInstance();
     String[] userSubproducts = OvEmbScopingArea.userSubproducts;
     for (int i=0;i< userSubproducts.length; i++)
       if (userSubproducts[i].equals(m_Subproduct)) isScopedAdmin = true;

     // Short-circuit: the superuser check runs only when the subproduct is not in the user's list.
     // The cast requires the connected node to be an OvEmbSocketNode, otherwise a
     // ClassCastException is thrown.
     if (!isScopedAdmin && !OvEmbApplet.getInstance().superuser(((OvEmbSocketNode) OvEmbScopingArea.getInstance().getConnectedEmbNode()).getHost()))
        setFieldsEnabled(false);
     else
        setFieldsEnabled(true);

    displayDialog();
  }

  public OvEmbAddApplGrpDialog(OvEmbNode theNode,
    OvEmbApplGrp2 theApplGrp,boolean isNewInstance) {
    // Same as the main constructor with no buffered group, so a non-new instance gets the property
    // title.
    this(theNode,theApplGrp,null,isNewInstance);
  }

  /**
   * Keeping the group in m_applGrp lets handleSettings read its old name and update it in place.
   */
  protected void fillInfo(OvEmbApplGrp2 applGrp, Properties init) {
    // keep applGrp for handleSettings

    m_applGrp = applGrp;

    init.put("GENERAL_NAME", applGrp.getGroupName());

    init.put("GENERAL_LABEL", applGrp.getLabel());

    init.put("GENERAL_DESCRIPTION", applGrp.getDescription());

 }

  protected boolean validateSettings(Properties changed, Properties all) {
    String aName = null;
    // newName is reset to oldName on each call, so an unchanged name compares equal below.
    newName = oldName;
    if ((aName = changed.getProperty("GENERAL_NAME")) != null
    )
      newName = aName;

    // Checks the full current name from all, not just the changed set, so an unedited name is
    // checked too.
    boolean aDuplicate = OvEmbAppHolder.getInstance().existDuplicateNameInSubproduct(m_Subproduct, all.getProperty("GENERAL_NAME"), OvEmbTreeItem.TYPE_APPL_GRP);

    // An existing group named "A" that keeps its name matches itself as a duplicate but passes
    // because oldName equals newName; a new group named "A" is rejected.
    if (aDuplicate && (m_NewInstance || (!m_NewInstance && ! oldName.equals(newName)))) {
        String aMessage = getMsg("DUPLICATE_APPL_GROUP_MESSAGE");
        JOptionPane.showMessageDialog(OvEmbMainWindow.getInstance(), aMessage, getMsg("WARNING"), javax.swing.JOptionPane.WARNING_MESSAGE);
        return false;
    }
    return true;
  }

  protected boolean handleSettings(Properties changed, Properties all) {
    String aProp = null;
    boolean returnValue;

    // Nothing edited: returns success without contacting the node, removing the busy cursor first.
    if (changed.size() == 0) {
        OvEmbScopingArea.getInstance().removeBusyCursor();
    	return true;
    }

    // Stays empty for a new group; for an edit it holds the name before renaming, which
    // modifyApplGroup and the clipboard check need.
    String oldGroupName = new String();

    if (m_NewInstance) {
      // Fields the user left unchanged stay empty, since only changed properties are applied
      // below.
      m_applGrp = new OvEmbApplGrp2("", "", new Vector(), "", "", new Vector());
      m_applGrp.setSubproduct(m_Subproduct);
    } else {
      oldGroupName = m_applGrp.getGroupName();
    }

    if ((aProp = changed.getProperty("GENERAL_NAME")) != null)
        m_applGrp.setGroupName(aProp);

    if ((aProp = changed.getProperty("GENERAL_LABEL")) != null)
        m_applGrp.setLabel(aProp);

    if ((aProp = changed.getProperty("GENERAL_DESCRIPTION")) != null)
        m_applGrp.setDescription(aProp);

    try {
        OvEmbCommLink aCommLink = m_node.createCommLink();
        try {
            // Tell GUI to show that a job is running
            OvEmbScopingArea.getInstance().showBusyCursor();

            if (m_NewInstance) {
                aCommLink.addApplGroup(m_applGrp);
                // The link must follow the add, because it refers to the group by the name just
                // created.
                aCommLink.linkApplGroup(m_applGrp.getSubproduct(), m_applGrp.getGroupName(), m_parentGroupName);
            } else {
              OvEmbTreeBufferHolder aTreeBufferHolder = OvEmbScopingArea.getInstance().getConfigurationClipboard();
              OvEmbTreeItem aBufferedItem = aTreeBufferHolder.getTreeItem();
              // Only edits check the clipboard; a new group cannot be on it yet.
              if (aBufferedItem != null && aBufferedItem.getType() == OvEmbTreeItem.TYPE_APPL_GRP) {
                // This code piece removes the selected Appl group from the configuration clipboard,
                // if it is currently there.
                if (aBufferedItem.getType() == OvEmbTreeItem.TYPE_APPL_GRP) {
                  OvEmbApplGrp anApplGrp = (OvEmbApplGrp) aBufferedItem.getUserObject();
                  // Empty the clipboard when the name was edited and the buffered group matches
                  // this group's previous name and subproduct. This keeps the clipboard from
                  // holding a stale entry.
                  if (changed.getProperty("GENERAL_NAME") != null && anApplGrp.getGroupName().equals(oldGroupName) && anApplGrp.getSubproduct().equals(m_applGrp.getSubproduct())){
                        aTreeBufferHolder.emptyTreeBufferHolder();
                  }
                }
              }
                // oldGroupName lets the node find the group even when the name was just changed.
                aCommLink.modifyApplGroup(m_applGrp.getSubproduct(), m_applGrp.getGroupName(), m_applGrp.getLabel(), m_applGrp.getDescription(), oldGroupName);
            }
        } finally {
            // Runs even when the add or modify throws, so the link is always closed and the commit
            // step and tree refresh happen after a failed request too. m_discarded is set when the
            // user declines to commit.
            aCommLink.close();
            OvEmbMainWindow.setAgentNeedsCommitting();
            if (OvEmbParams.getPromptForActivate())
                m_discarded = !OvEmbCommitApplChanges.getInstance().verifyCommitAfterChangesFix(this);
            else
                OvEmbCommitApplChanges.getInstance().commit();
            OvEmbAppHolder.getInstance().refreshApplTree();
            // Remove "busy cursor"
            OvEmbScopingArea.getInstance().removeBusyCursor();
        }
        returnValue = true;
    } catch (OvEmbCommException e) {
        // Appends the node's error reply text to the message.
        doErrorString("APPS_ERR", ": " + e.getReply().getErrString());
        returnValue = false;
    } catch (OvEmbNode.CommLinkCreationException e) {
        doError("APPS_NO_LINK", "Couldn't create link");
        returnValue = false;
    } catch (IOException e) {
        doError("APPS_ERR", "IOException");
        returnValue = false;
    } finally {

        // Covers link-creation failures, which occur before the inner finally is entered.
        OvEmbScopingArea.getInstance().removeBusyCursor();
    }

    return returnValue;
  }

  protected static String getMsg(String key) {
      // Messages come from the shared application bundle, not from this dialog's own m_bundle.
      return OvEmbResourceBundles.ms_ApplGenBundle.getString(key);
  }

  /**
   * Only the name field and the first tab are toggled; any other tabs keep their state.
   */
  protected void setFieldsEnabled(boolean stat) {

    m_name.setEnabled(stat);
    m_tabs[0].setFieldsEnabled(stat);
  }
}
