/*
 * Builds a general tab for a message template: a labelled description field and a checkbox for
 * logging unmatched messages, both registered with the inherited m_dpm. enableDiasableDataFields
 * can then lock these two inputs according to an access-type code.
 */
package com.hp.ov.it.ui.resources.dialogs;

import com.hp.ov.it.ui.OvEmbDialogGridBag;
import com.hp.ov.it.ui.OvEmbDialogPane;
import com.hp.ov.it.ui.OvEmbTextField;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class OvEmbMesgTemplGenMonPane
	extends OvEmbDialogPane
{
	private OvEmbTextField m_descField;
	private JCheckBox m_logCB;
	private JLabel m_descLabel;

	public OvEmbMesgTemplGenMonPane()
	{
		super("OvEmbMesgTemplGenBundle");
		setLayout(new BorderLayout());
		JPanel panel = new JPanel();
		OvEmbDialogGridBag layout = new OvEmbDialogGridBag(panel);
		layout.setStdGaps();
		layout.gbc.fill = GridBagConstraints.BOTH;
		layout.gbc.weightx = 1.0;
		layout.gbc.weighty = 1.0;
		layout.addField(createNameDescPanel());
		layout.addField(createLogPanel());
		add(panel, BorderLayout.CENTER);
		// Add to data field manager
		m_dpm.add("GENERAL_DESCRIPTION", m_descField);
		m_dpm.add("GENERAL_LOG_UNMATCH", m_logCB);
	}

	public String getLabel()
	{
		// Unlike the other panes, the tab title is a literal rather than a bundle lookup.
		return "General"; 
	}

	private JPanel createNameDescPanel()
	{
		JPanel panel = new JPanel();
		OvEmbDialogGridBag layout = new OvEmbDialogGridBag(panel);
		layout.setFieldGaps();
		layout.gbc.fill = GridBagConstraints.HORIZONTAL;
		layout.gbc.weightx = 1.0;
		layout.gbc.weighty = 1.0;
		m_descLabel = new JLabel(m_bundle.getString("DESC_LABEL"));
		layout.addLabel(m_descLabel);
		m_descField = new OvEmbTextField(20);
		layout.addField(m_descField);

		return panel;
	}

	private JPanel createLogPanel() {
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());

		m_logCB = new JCheckBox(m_bundle.getString("LLOGGING_UNMATCH_MESG_LABEL"));
		// WEST in a BorderLayout keeps the checkbox at its preferred width on the left edge.
		panel.add(m_logCB, BorderLayout.WEST);

		return panel;
	}
	
	public void enableDiasableDataFields(int arg_TypeOfAccess) {
		m_typeOfAccess = arg_TypeOfAccess;
		
		// Only 0 changes the widgets: the description label and field go together to
		// setTextPairEditable and the checkbox is disabled. Any other value only stores the code,
		// and nothing here re-enables them.
		switch (m_typeOfAccess) {
		case 0: // read-only access: lock the fields
			
			setTextPairEditable(false,m_descField,m_descLabel);
			m_logCB.setEnabled(false);
			
			break;

		default:
			break;
		}
	}
}
