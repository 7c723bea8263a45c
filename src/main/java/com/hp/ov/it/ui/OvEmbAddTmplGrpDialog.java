/*
 * Creates a new template group beneath a parent group and reports the outcome through the
 * inherited property dialog. When the dialog is confirmed, handleSettings builds a fresh group
 * from the name and description fields. In paste mode the template holder inserts the group
 * locally. Otherwise the group is added and linked on the agent through a comm link, the change is
 * committed or the user is prompted to commit, and the subproduct tree is refreshed.
 */
package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbCommConst;
import com.hp.ov.it.comm.OvEmbCommException;
import com.hp.ov.it.comm.OvEmbCommLink;
import com.hp.ov.it.comm.OvEmbNode;
import com.hp.ov.it.comm.OvEmbTmplGroup;

import java.io.IOException;
import java.util.Properties;
import java.util.Vector;

public class OvEmbAddTmplGrpDialog extends OvEmbTmplGrpPropDialog implements OvEmbCommConst {
    /**
     * Static, so it holds only the dialog most recently created by handlePasteGroupAsNewObject,
     * shared by every instance.
     */
    private static OvEmbAddTmplGrpDialog addTmplGrpDialog;

    private OvEmbTmplGroup m_parentGroup;
    private boolean m_PasteNewMode;

    /**
     * The superclass receives templGrp and the bundle name. Setting m_NewInstance to true sends
     * handleSettings down its add path instead of the inherited rename path.
     */
    public OvEmbAddTmplGrpDialog(OvEmbNode node, OvEmbTmplGroup parentGroup, OvEmbTmplGroup templGrp,
            boolean isPasteFromClipboardAsObject) {

        super(node, templGrp, "OvEmbAddTmplGrpBundle");

        m_parentGroupName = parentGroup.getGroupName();
        m_parentGroup = parentGroup;
        m_PasteNewMode = isPasteFromClipboardAsObject;
        m_NewInstance = true;

    }

    public OvEmbAddTmplGrpDialog(OvEmbNode node, OvEmbTmplGroup parentGroup) {

        // A plain add starts from an empty group (empty name, description and vector) in the
        // parent's subproduct, with paste mode off.
        this(node, parentGroup, new OvEmbTmplGroup(parentGroup.getSubproduct(), "", "", new Vector()), false);

    }

    public static void handlePasteGroupAsNewObject(OvEmbNode node, OvEmbTmplGroup parentGroup,
            OvEmbTmplGroup clipboardGroup) {

        // Paste mode pre-fills the dialog from the clipboard group, and on confirmation skips all
        // agent communication.
        addTmplGrpDialog = new OvEmbAddTmplGrpDialog(node, parentGroup, clipboardGroup, true);

    }

    protected boolean handleSettings(Properties changed, Properties all) {

        // once added, a later change renames or describes the group added
        if (!m_NewInstance)
            return super.handleSettings(changed, all);
        // A new group is built from scratch, so every field counts, not only those the user
        // edited.
        changed = all;

        if (changed.size() == 0) {
            return true;
        }

        // The group passed to the constructor is replaced, not modified, so a clipboard group
        // keeps its own values.
        m_templGrp = new OvEmbTmplGroup();
        m_templGrp.setSubproduct(m_Subproduct);

        String stringValue;
        if ((stringValue = changed.getProperty("GENERAL_NAME")) != null) {
            m_templGrp.setGroupName(stringValue);
        }
        if ((stringValue = changed.getProperty("GENERAL_DESCRIPTION")) != null) {
            m_templGrp.setDescription(stringValue);
        }

        // no commUnication to agent is needed in this case
        if (m_PasteNewMode) {
            OvEmbTemplateHolder.getInstance().handlePasteGroupAsNewObject(m_parentGroup, m_templGrp);
            return true;
        }

        // normal add and agent commUnication needed

        try {
            OvEmbCommLink link = m_node.createCommLink();
            try {
                link.addTmplGroup(m_templGrp);
                link.linkTmplGroup(m_Subproduct, m_templGrp.getGroupName(), m_parentGroupName);
            } finally {
                link.close();
                OvEmbMainWindow.setAgentNeedsCommitting();
                if (OvEmbParams.getPromptForActivate()) {
                    // m_discarded becomes true when the user declines to commit.
                    m_discarded = !OvEmbCommitTmplChanges.getInstance().verifyCommitAfterChangesFix(this);
                } else {
                    OvEmbCommitTmplChanges.getInstance().commit();
                }
                OvEmbTemplateHolder.getInstance().refreshSubproductTree(m_parentGroup.getSubproduct());
            }
        } catch (OvEmbCommException e) {
            // Each failure shows its message and returns false to the caller.
            doErrorString("TMPL_COND_ERR", ": " + e.getReply().getErrString());
            return false;
        } catch (OvEmbNode.CommLinkCreationException e) {
            doError("TMPL_NO_LINK", "Couldn't create link");
            return false;
        } catch (IOException e) {
            doError("TMPL_COND_ERR", "IOException");
            return false;
        }

        return true;
    }

}
