/*
 * Builds a message-condition tab with only two inputs, a node field and a message text field, each
 * preceded by a label. It registers them with the inherited m_dpm under the same keys that
 * OvEmbMesgCondMesgPane uses for its node and message text fields.
 */
package com.hp.ov.it.ui.resources.dialogs;

import com.hp.ov.it.ui.OvEmbDialogGridBag;
import com.hp.ov.it.ui.OvEmbDialogPane;
import com.hp.ov.it.ui.OvEmbTextField;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class OvEmbMesgCondLogPane extends OvEmbDialogPane {
	private OvEmbTextField m_nodeField;
	private OvEmbTextField m_mesgField;

	public OvEmbMesgCondLogPane() {
		super("OvEmbMesgCondBundle");

		setLayout(new BorderLayout());
		JPanel panel = new JPanel();
		OvEmbDialogGridBag layout = new OvEmbDialogGridBag(panel);
		layout.setStdGaps();
		layout.gbc.fill = GridBagConstraints.BOTH;
		layout.gbc.weightx = 1.0;
		layout.gbc.weighty = 1.0;
		layout.addField(createLogInfo());
		add(panel, BorderLayout.CENTER);

		// Add to data field manager
		m_dpm.add("MESGCOND_INFO_NODE", m_nodeField);
		m_dpm.add("MESGCOND_MESSAGE_TEXT", m_mesgField);
	}

	public String getLabel() {
		return m_bundle.getString("TAB_NAME");
	}

	private JPanel createLogInfo() {
		JPanel panel = new JPanel();
		OvEmbDialogGridBag layout = new OvEmbDialogGridBag(panel);
		layout.setFieldGaps();
		layout.modifyInsets(0, 3, 0, 0);
		layout.gbc.fill = GridBagConstraints.HORIZONTAL;
		// Labels get weightx 0 and fields 1.0, switched before each add, so extra width goes to
		// the text fields and labels keep their natural width.
		layout.gbc.weightx = 0.0;
		layout.gbc.weighty = 1.0;
		layout.addLabel(new JLabel(m_bundle.getString("MESGCOND_NODE_LABEL")));
		layout.gbc.weightx = 1.0;
		layout.gbc.weighty = 1.0;
		m_nodeField = new OvEmbTextField(10);
		layout.addField(m_nodeField);
		layout.gbc.weightx = 0.0;
		layout.gbc.weighty = 1.0;
		layout.addLabel(new JLabel(m_bundle
				.getString("MESGCOND_MESSAGE_TEXT_LABEL")));
		layout.gbc.weightx = 1.0;
		layout.gbc.weighty = 1.0;
		m_mesgField = new OvEmbTextField(30);
		layout.addField(m_mesgField);

		return panel;
	}
}
