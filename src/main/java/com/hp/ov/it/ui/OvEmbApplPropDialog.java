/*
 * Shows and edits an application entry's properties. The constructor loads the entry into a
 * Properties map, builds the dialog, picks an add or properties title, and enables the fields only
 * for superusers before displaying it. validateSettings rejects duplicate names, and rejects new
 * or credential-changing entries that lack a password unless an exemption applies. handleSettings
 * copies the changed values into the entry and adds or modifies it on the agent. It then commits
 * or prompts, and refreshes the application tree.
 */
package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbApplGrpMember;
import com.hp.ov.it.comm.OvEmbApplGrpMember2;
import com.hp.ov.it.comm.OvEmbCommConst;
import com.hp.ov.it.comm.OvEmbCommException;
import com.hp.ov.it.comm.OvEmbCommLink;
import com.hp.ov.it.comm.OvEmbNode;
import com.hp.ov.it.comm.OvEmbSocketNode;

import java.io.IOException;
import java.util.Properties;

import javax.swing.JOptionPane;

public class OvEmbApplPropDialog extends OvEmbPropDialog implements OvEmbCommConst {

    // Member variables
    protected OvEmbNode m_node;
    protected OvEmbApplGrpMember2 m_applGrpMember;
    /**
     * Only its presence is checked: a non-null buffered member selects the add title.
     */
    protected OvEmbApplGrpMember2 m_bufferedApplGrpMember;

    // Constructors
    public OvEmbApplPropDialog(OvEmbNode node, OvEmbApplGrpMember2 applGrpMember,
            OvEmbApplGrpMember2 bufferedApplGrpMember, String subproduct, boolean isNewInstance) {

        super("OvEmbAddApplBundle");

        m_node = node;
        m_Subproduct = subproduct;
        m_NewInstance = isNewInstance;
        m_applGrpMember = applGrpMember;
        m_bufferedApplGrpMember = bufferedApplGrpMember;

        Properties data = new Properties();

        String category = new String("APPL");
        // The map is filled before createDialog but handed over with setData only after the dialog
        // exists.
        fillInfo(m_applGrpMember, data);
        createDialog(category, node.getLabel(), applGrpMember.getName());
        // Fill in the data
        setData(data);

        // Set the title
        if (m_NewInstance || m_bufferedApplGrpMember != null) {
            setTitle(m_bundle.getString("ADD_TITLE"));
        } else {
            setTitle(m_bundle.getString("PROP_TITLE"));
        }

        // Apply starts disabled
        m_apply.setEnabled(false);

        // see if this is a superuser for this subproduct
        boolean isSuperUser = false;
        OvEmbScopingArea.getInstance();
        String[] userSubproducts = OvEmbScopingArea.userSubproducts;
        for (int i = 0; i < userSubproducts.length; i++) {
            if (userSubproducts[i].equals(m_Subproduct)) {
                isSuperUser = true;
                break;
            }
        }

        // if not a super user for the subproduct or the connected host, we are only
        // permitted to view properties
        if ((!isSuperUser) && (!OvEmbApplet.getInstance().superuser(
                ((OvEmbSocketNode) (OvEmbScopingArea.getInstance().getConnectedEmbNode())).getHost()))) {
            setFieldsEnabled(false);
        } else {
            setFieldsEnabled(true);
        }

        displayDialog();
    }

    // Methods

    void fillInfo(OvEmbApplGrpMember2 applGrpMember, Properties data) {
        // Also replaces m_applGrpMember, so later edits apply to the member shown. A start-in-term
        // value of 0 maps to "No Window", and any other value maps to the output window.
        m_applGrpMember = applGrpMember;

        data.put("GENERAL_NAME", applGrpMember.getName());
        data.put("APPLLABEL", applGrpMember.getLabel());
        data.put("GENERAL_DESCRIPTION", applGrpMember.getDescr());
        data.put("APPLCALL", applGrpMember.getCmd());
        data.put("APPLCALLPARAMS", applGrpMember.getCmdParms());

        data.put("USERNAME", applGrpMember.getUser());

        data.put("PASSWORD", applGrpMember.getPasswd());

        if (applGrpMember.getStartInTerm() == 0) {
            data.put("PRESENTATION", "No Window (eg X Application)");
        } else {
            data.put("PRESENTATION", "Window (Output Only)");
        }
    }

    protected boolean validateSettings(Properties changed, Properties all) {

        String stringValue;

        // newName defaults to oldName, so an unchanged name compares equal below.
        newName = oldName;
        if ((stringValue = changed.getProperty("GENERAL_NAME")) != null) {
            newName = stringValue;
        }
        // A name that already exists blocks only a new entry or a rename. For example, editing
        // "backup" without renaming finds "backup" but passes, because oldName equals newName.
        if (OvEmbAppHolder.getInstance().existDuplicateNameInSubproduct(m_Subproduct,
                all.getProperty("GENERAL_NAME"), OvEmbTreeItem.TYPE_APPL)
                && (m_NewInstance || (!m_NewInstance && !oldName.equals(newName)))) {
            String message = getMsg("DUPLICATE_APPL_MESSAGE");
            JOptionPane.showMessageDialog(OvEmbMainWindow.getInstance(), message, getMsg("WARNING"),
                    JOptionPane.WARNING_MESSAGE);
            return false;
        }

        // Changing the command, user or password counts as modifying the entry's credentials.
        boolean propertiesModified = false;
        if ((stringValue = changed.getProperty("APPLCALL")) != null) {
            propertiesModified = true;
        }

        if ((stringValue = changed.getProperty("USERNAME")) != null) {
            propertiesModified = true;
        }
        if ((stringValue = changed.getProperty("PASSWORD")) != null) {
            propertiesModified = true;
        }
        String inputUserName = all.getProperty("USERNAME");
        String password = all.getProperty("PASSWORD");
        // A password is required unless the connected host grants superuser rights, the user is
        // "opc_op", or a password was entered. For example, a new entry for user "root" with an
        // empty password, edited by a non-superuser, shows the prompt and returns false.
        if ((m_NewInstance || propertiesModified)
                && (!(OvEmbApplet.getInstance().superuser(((OvEmbSocketNode) (OvEmbScopingArea.getInstance()
                        .getConnectedEmbNode())).getHost()) || inputUserName.equals("opc_op")
                        || (password.length() > 0)))) {

            JOptionPane.showMessageDialog(null, getMsg("ENTER_PASSWORD"), getMsg("ENTER_PASSWORD_TITLE"),
                    JOptionPane.INFORMATION_MESSAGE);

            return false;
        }

        return true;
    }

    protected boolean handleSettings(Properties changed, Properties all) {

        // The busy cursor is removed in the outer finally on every exit, including the early
        // return below.
        OvEmbScopingArea.getInstance().showBusyCursor();
        String stringvalue = new String();

        try {
            // With nothing changed there is no agent call, and the result is success.
            if (changed.size() == 0) {
                return true;
            }

            String stringValue;
            if ((stringValue = changed.getProperty("GENERAL_NAME")) != null) {
                m_applGrpMember.setName(stringValue);
            }
            if ((stringValue = changed.getProperty("APPLLABEL")) != null) {
                m_applGrpMember.setLabel(stringValue);
            }
            if ((stringValue = changed.getProperty("GENERAL_DESCRIPTION")) != null) {
                m_applGrpMember.setDescr(stringValue);
            }
            if ((stringValue = changed.getProperty("APPLCALL")) != null) {
                m_applGrpMember.setCmd(stringValue);
            }
            if ((stringValue = changed.getProperty("APPLCALLPARAMS")) != null) {
                m_applGrpMember.setCmdParms(stringValue);
            }
            if ((stringValue = changed.getProperty("USERNAME")) != null) {
                m_applGrpMember.setUser(stringValue);
            }
            if ((stringValue = changed.getProperty("PASSWORD")) != null) {
                // The password is stored in the entry in encrypted form.
                m_applGrpMember.setPasswd(OvEmbCrypto.encryptString(stringValue));
            }
            if ((stringValue = changed.getProperty("PRESENTATION")) != null) {
                // This is the reverse of fillInfo's mapping. 2 is the output-window value that the
                // application starter checks.
                if (stringValue.equals("No Window (eg X Application)")) {
                    m_applGrpMember.setStartInTerm((byte) 0);
                } else {
                    m_applGrpMember.setStartInTerm((byte) 2);
                }
            }

            try {
                OvEmbCommLink link = m_node.createCommLink();

                try {
                    if (m_NewInstance) {
                        // For a new entry, the id assigned in the agent's reply becomes the
                        // entry's id.
                        m_applGrpMember.setId(link.addAppl(m_applGrpMember, m_Subproduct, m_parentGroupName)
                                .getApplId());
                    } else {
                        // If the modified appl is the one held in the clipboard buffer,
                        // the buffer must be emptied
                        OvEmbTreeBufferHolder treeBufferHolder = OvEmbScopingArea.getInstance()
                                .getConfigurationClipboard();
                        OvEmbTreeItem treeItem = treeBufferHolder.getTreeItem();
                        if ((treeItem != null) && (treeItem.getType() == OvEmbTreeItem.TYPE_APPL)) {
                            OvEmbApplGrpMember appl = (OvEmbApplGrpMember) treeItem.getUserObject();
                            // The clipboard is emptied only when the name changed and the
                            // clipboard holds this same entry by id. Other edits leave it intact.
                            if ((changed.getProperty("GENERAL_NAME") != null)
                                    && (appl.getId().equals(m_applGrpMember.getId()))) {

                                treeBufferHolder.emptyTreeBufferHolder();
                            }
                        }

                        link.modifyAppl(m_applGrpMember, m_Subproduct, m_applGrpMember.getId());
                    }
                } finally {
                    // Runs even when addAppl or modifyAppl throws, so the link is closed, the
                    // commit done or prompted and the tree refreshed before the catch below
                    // reports the error.
                    link.close();
                    OvEmbMainWindow.setAgentNeedsCommitting();
                    if (OvEmbParams.getPromptForActivate()) {
                        m_discarded = !OvEmbCommitApplChanges.getInstance().verifyCommitAfterChangesFix(this);
                    } else {
                        OvEmbCommitApplChanges.getInstance().commit();
                    }
                    OvEmbAppHolder.getInstance().refreshApplTree();
                    OvEmbScopingArea.getInstance().removeBusyCursor();
                }
            } catch (OvEmbCommException e) {
                doErrorString("APPS_ERR", ": " + e.getReply().getErrString());
                return false;
            } catch (OvEmbNode.CommLinkCreationException e) {
                doError("APPS_NO_LINK", "Couldn't create link");
                return false;
            } catch (IOException e) {
                doError("APPS_ERR", "IOException");
                return false;
            }

            return true;
        } finally {
            OvEmbScopingArea.getInstance().removeBusyCursor();
        }
    }

    // Helper functions
    protected static String getMsg(String key) {

        // Messages for this dialog come from the application bundle, not the dialog's own bundle.
        return OvEmbResourceBundles.ms_ApplGenBundle.getString(key);
    }

    /**
     * Only the name field and the first (general) tab are switched, and the Apply button is left
     * alone.
     */
    protected void setFieldsEnabled(boolean state) {
        // These are the common tabs on the dialog box
        m_name.setEnabled(state);
        m_tabs[0].setFieldsEnabled(state); // general
    }

}
