/*
 * Pastes a buffered application group as a new group. The form is prefilled with the buffered
 * group's name, label and description. A name already used by a group in m_Subproduct is rejected
 * with a warning. Accepted values go into a new OvEmbApplGrp2, which OvEmbAppHolder pastes
 * together with the selected and buffered groups.
 */
package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbApplGrp2;
import com.hp.ov.it.comm.OvEmbCommConst;
import com.hp.ov.it.comm.OvEmbNode;

import java.util.Properties;
import java.util.Vector;

import javax.swing.JOptionPane;

public class OvEmbPasteApplGrpDialog extends OvEmbAddApplGrpDialog implements OvEmbCommConst
{
	public OvEmbPasteApplGrpDialog(OvEmbNode node, OvEmbApplGrp2 selectedApplGroup, OvEmbApplGrp2 bufferedApplGroup)
	{
		super(node, selectedApplGroup,bufferedApplGroup,false);
	}

	// fill info
    protected void fillInfo(OvEmbApplGrp2 applGrp, Properties info)
    {
		// The argument is only stored; the shown values come from the buffered group.
		m_applGrp=applGrp;
		info.put("GENERAL_NAME", m_bufferedApplGroup.getGroupName() );
		info.put("GENERAL_LABEL", m_bufferedApplGroup.getLabel() );
		info.put("GENERAL_DESCRIPTION", m_bufferedApplGroup.getDescription() );
    }

    protected boolean validateSettings(Properties changed, Properties all)
    {
		if(OvEmbAppHolder.getInstance().existDuplicateNameInSubproduct(
									   m_Subproduct,
									   all.getProperty("GENERAL_NAME"),
									   OvEmbTreeItem.TYPE_APPL_GRP))
		{
			String msg = OvEmbAddApplGrpDialog.getMsg( "DUPLICATE_APPL_GROUP_MESSAGE" );
			JOptionPane.showMessageDialog(OvEmbMainWindow.getInstance(), msg,
						  OvEmbAddApplGrpDialog.getMsg( "WARNING" ),
						  JOptionPane.WARNING_MESSAGE);
			return false;
		}
		return true;
    }

    protected boolean handleSettings(Properties changed, Properties all)
    {
		// Both vectors start empty; name, label and description come from the form, and the
		// subproduct comes from m_Subproduct.
		OvEmbApplGrp2 newGroup = new OvEmbApplGrp2(m_Subproduct,
							all.getProperty("GENERAL_NAME"),
							new Vector(),
							all.getProperty("GENERAL_LABEL"),
							all.getProperty("GENERAL_DESCRIPTION"),
							new Vector());

		OvEmbAppHolder.getInstance().handlePasteGroupAsNewObject(m_selectedApplGroup,
																 m_bufferedApplGroup,
																 newGroup);
		return true;
    }
}
