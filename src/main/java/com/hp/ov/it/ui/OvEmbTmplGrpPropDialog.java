/*
 * A property dialog for one template group. The constructor loads the group's name and description
 * into p, then builds, fills and shows the dialog. When the user applies, validateSettings rejects
 * a name already used by another group in the same subproduct and records newName. handleSettings
 * then reads that newName, so validateSettings must run first. If the name or description differs,
 * renameTemplateGroup sends the change to the node, commits it and refreshes the subproduct tree.
 */
package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbCommConst;
import com.hp.ov.it.comm.OvEmbCommException;
import com.hp.ov.it.comm.OvEmbCommLink;
import com.hp.ov.it.comm.OvEmbNode;
import com.hp.ov.it.comm.OvEmbSocketNode;
import com.hp.ov.it.comm.OvEmbTmplGroup;

import java.io.IOException;
import java.util.Properties;

import javax.swing.JOptionPane;

//======================================
public class OvEmbTmplGrpPropDialog extends OvEmbPropDialog implements OvEmbCommConst
{
	/**
	 * Node whose comm link carries the modify request.
	 */
	protected  OvEmbNode m_node;
	/**
	 * Starts as the group being edited; handleSettings replaces it with a fresh group that holds
	 * only the subproduct.
	 */
	protected  OvEmbTmplGroup m_templGrp;

	//======================================
	// Constructor
	//======================================
	public OvEmbTmplGrpPropDialog (OvEmbNode node, OvEmbTmplGroup grp, String bundleName)
	{
		super(bundleName);
		// p keeps the values shown at open, and handleSettings reads the original description back
		// from it.
		p = new Properties();

		m_parentGroupName = grp.getGroupName ();
		// m_Subproduct scopes the clipboard match, the modify call and the tree refresh.
		m_Subproduct = grp.getSubproduct();

		m_node = node;
		// The properties must be filled before setData copies them into the fields that
		// createDialog builds.
		fillInfo (grp, p);
		createDialog (new String("TMPLGROUP"), node.getLabel(), grp.getGroupName());
		setData (p);
		// Apply starts disabled because nothing has been edited yet.
		m_apply.setEnabled(false);
		displayDialog ();
	}

	//======================================
	// Factory entry point to construct dialog
	//======================================
	static public void createPropDialog(OvEmbNode node_of_set, OvEmbTmplGroup grp)
	{
		new OvEmbTmplGrpPropDialog (node_of_set, grp, "OvEmbTmplGrpBundle");
	}

	//======================================
	// Called when a state has changed
	//======================================
	public void stateChanged(String command, String state)
	{
		super.stateChanged ( command, state );
	}

	//======================================
	// Fill the dialog fields with information on the template group.
	//======================================
	private void fillInfo (OvEmbTmplGroup templ_grp, Properties info)
	{
		m_templGrp = templ_grp;
		String name = "GENERAL_NAME";
		info.put (name, templ_grp.getGroupName());
		oldName = templ_grp.getGroupName();
		name = "GENERAL_DESCRIPTION";
		info.put (name, templ_grp.getDescription());
	}

	//======================================
	// Called when the value of a field has changed
	//======================================
	public void valueChanged ( String fieldName, String value )
	{
		super.valueChanged ( fieldName, value );
		if (fieldName == null)
			return;
	}

	protected boolean validateSettings(Properties changed, Properties all)
	{

		// A new instance treats every property as changed.
		if (m_NewInstance)
			changed = all;

		// Defaults to the old name, so an edit that leaves the name alone passes through
		// unchanged.
		newName = oldName;
		String propertyName = "GENERAL_NAME";
		String propertyValue;

		if (( propertyValue  = changed.getProperty (propertyName)) != null)
			newName = propertyValue;

        // check for duplicates
		OvEmbTemplateHolder h = OvEmbTemplateHolder.getInstance();
		// The lookup uses the current name from all, so it also finds the group itself. For
		// example, editing only the description of group A reports a duplicate, but oldName equals
		// newName, so the edit is still accepted.
		if (h.existDuplicateNameInSubproduct(
							m_templGrp.getSubproduct(),
							all.getProperty (propertyName),

							OvEmbTreeItem.TYPE_TMPL_GRP))
		{
			if (m_NewInstance ||
				(!m_NewInstance &&
   				 !oldName.equals(newName)) )
			{
				String errText = getMsg("DUPLICATE_TEMPLATE_GROUP_MESSAGE");

				JOptionPane.showMessageDialog(
								OvEmbMainWindow.getInstance(),
								errText,
								getMsg( "WARNING" ),
								JOptionPane.WARNING_MESSAGE );
				return false;
			}
		}
		return true;

	}

	static private String getMsg ( String key )
	{
		return OvEmbResourceBundles.ms_TmplGenBundle.getString(key);
	}

    //======================================
    // Rename a TmplGroup in the library.
    //======================================
    private void renameTemplateGroup(
			String newName,
			String oldName,
			String newDescription)
    {
        //  Check to see if the renamed TmplGroup is in the clipboard.

        OvEmbScopingArea sa = OvEmbScopingArea.getInstance();
        OvEmbTreeBufferHolder bh = sa.getConfigurationClipboard();
        OvEmbTreeItem ti = bh.getTreeItem();

        // A group on the clipboard under its old name in this subproduct is dropped when renamed,
        // so the clipboard never holds the stale name.
        if (ti != null && ti.getType() == OvEmbTreeItem.TYPE_TMPL_GRP)
        {
            if (ti.getType() == OvEmbTreeItem.TYPE_TMPL_GRP)
            {
                OvEmbTmplGroup grp = (OvEmbTmplGroup) ti.getUserObject();
				if(	!newName.equals(oldName) &&
					grp.getGroupName().equals(oldName) &&
					grp.getSubproduct().equals(m_Subproduct))
                	bh.emptyTreeBufferHolder();
            }
        }

        try
        {
            OvEmbCommLink commLink = m_node.createCommLink();

            try {
                // Because of the finally block, the link is closed and the commit and refresh
                // steps run even when this call throws.
                commLink.modifyTmplGroup(m_Subproduct, newName, oldName, newDescription);
            }
            finally {
                commLink.close();
                OvEmbMainWindow.setAgentNeedsCommitting();
				// Depending on the parameter, the user is either asked to confirm activation or
				// the changes are committed at once.
				if (OvEmbParams.getPromptForActivate())
	                OvEmbCommitTmplChanges.getInstance().verifyCommitAfterChanges(this);
				else
					OvEmbCommitTmplChanges.getInstance().commit();
                OvEmbTemplateHolder.getInstance().refreshSubproductTree(m_Subproduct);
            }
        }
        catch (OvEmbCommException excpt)
        {
			// Appends the error string from the node's reply to the message.
			doErrorString("TMPL_COND_ERR",  ": " + excpt.getReply().getErrString());
        }
        catch(OvEmbNode.CommLinkCreationException exc)
        {
            doError("TMPL_NO_LINK", "Couldn't create link");
        }
        catch(IOException exc)
        {
		   doError("TMPL_COND_ERR", "IOException");
        }
    }

	protected boolean handleSettings(Properties changed, Properties all)
	{

		OvEmbScopingArea.getInstance().showBusyCursor();

		// A new instance treats every property as changed here too.
		if (m_NewInstance)
			changed = all;

		// With nothing changed, the busy cursor shown above is removed before returning.
		if (changed.size() == 0)
		{
			OvEmbScopingArea.getInstance().removeBusyCursor();
			return true;
		}

		m_templGrp = new OvEmbTmplGroup ();
		m_templGrp.setSubproduct(m_Subproduct);

		// Get the m_Description
		String propertyValue = p.getProperty ("GENERAL_DESCRIPTION");
		String oldDescription = propertyValue;
		String newDescription = null;
		// An unedited description falls back to the original, so only a real edit counts as a
		// change.
		if (( propertyValue = changed.getProperty ("GENERAL_DESCRIPTION")) != null)
			newDescription = propertyValue;
		else
			newDescription = oldDescription;

		// if something has changed, rename the template group
		if (!oldName.equals(newName) )
		{
			renameTemplateGroup(newName, oldName, newDescription);
		}
		else
		{
			if (!oldDescription.equals(newDescription) )
			{
				renameTemplateGroup(newName, oldName, newDescription);
			}
		}
		OvEmbScopingArea.getInstance().removeBusyCursor();
		return true;
	}

	private void setFieldAccess()
	{
		Properties sortedProps = new Properties();

	}

	protected void enableDisableDataFields()
	{
        int enable = 1;

		// For a group the user cannot change, a non-superuser on the connected host gets a locked
		// name field, and 0 is passed to the tabs.
		if (!m_templGrp.IsUserChangable())
		{
			OvEmbApplet apl = OvEmbApplet.getInstance();
			OvEmbSocketNode node = (OvEmbSocketNode)
					OvEmbScopingArea.getInstance().getConnectedEmbNode();
			boolean superuser = apl.superuser(node.getHost());
			if (!superuser)
			{
				m_name.setEditable(false);
				m_name.setEnabled(false);
				enable = 0;
			}
		}

        // A single-pane dialog updates only its edit pane; otherwise every tab is updated.
        if (m_onePane == false)
		{
			// go through all tabs
    		for (int I = 0; I < m_tabs.length; I++)
        		m_tabs[I].enableDiasableDataFields(enable);
		}
		else
		{
			// the edit pane
        	m_tabs[0].enableDiasableDataFields(enable);
		}

	}
}
