/*
 * Builds a dialog tab for message attributes: node, application, message group and object text
 * fields, a single-choice severity box, and message text and type fields. The constructor stacks
 * the three sub-panels built by createNodeInfo, createSeverity and createMesg in one grid panel,
 * then registers each widget with the inherited m_dpm under a string key. The create methods
 * assign the widget fields, so they must run before the registration block, or null would be
 * registered.
 */
package com.hp.ov.it.ui.resources.dialogs;

import com.hp.ov.it.ui.OvEmbDialogGridBag;
import com.hp.ov.it.ui.OvEmbDialogPane;
import com.hp.ov.it.ui.OvEmbTextField;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.util.Hashtable;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

public class OvEmbMesgAttribPane extends OvEmbDialogPane {
	private OvEmbTextField m_nodeField;
	private OvEmbTextField m_appField;
	private OvEmbTextField m_mesgGroupField;
	private OvEmbTextField m_objectField;
	private ButtonGroup m_sevGroup;
	private JRadioButton m_sevNorm;
	private JRadioButton m_sevWarn;
	private JRadioButton m_sevMin;
	private JRadioButton m_sevMaj;
	private JRadioButton m_sevCrit;
	private JRadioButton m_sevUnc;
	private OvEmbTextField m_mesgField;
	private OvEmbTextField m_mesgTypeField;

	public OvEmbMesgAttribPane() {
		super("OvEmbMesgAttribBundle");

		setLayout(new BorderLayout());
		JPanel panel = new JPanel();
		OvEmbDialogGridBag layout = new OvEmbDialogGridBag(panel);
		layout.setStdGaps();
		// fill BOTH with both weights at 1.0 lets each sub-panel stretch to take a share of any
		// extra width and height of the tab.
		layout.gbc.fill = GridBagConstraints.BOTH;
		layout.gbc.weightx = 1.0;
		layout.gbc.weighty = 1.0;
		layout.addField(createNodeInfo());
		layout.addField(createSeverity(), false);
		layout.addField(createMesg());
		add(panel, BorderLayout.CENTER);

		// Add to data field manager
		m_dpm.add("MESGATTRIB_INFO_NODE", m_nodeField);
		m_dpm.add("MESGATTRIB_INFO_APP", m_appField);
		m_dpm.add("MESGATTRIB_MESSAGE_GROUP", m_mesgGroupField);
		m_dpm.add("MESGATTRIB_INFO_OBJECT", m_objectField);
		m_dpm.add("MESGATTRIB_MESSAGE_TEXT", m_mesgField);
		m_dpm.add("MESGATTRIB_MESSAGE_TYPE", m_mesgTypeField);
		// Severity is registered under a single key whose value is a table from severity name to
		// radio button; adding a severity means adding a button in createSeverity and an entry
		// here.
		Hashtable radios = new Hashtable();
		radios.put("SEV_NORMAL", m_sevNorm);
		radios.put("SEV_WARNING", m_sevWarn);
		radios.put("SEV_MINOR", m_sevMin);
		radios.put("SEV_MAJOR", m_sevMaj);
		radios.put("SEV_CRITICAL", m_sevCrit);
		radios.put("SEV_UNCHANGED", m_sevUnc);
		m_dpm.add("MESGATTRIB_SEVERITY", radios);
	}

	public String getLabel() {
		return m_bundle.getString("TAB_NAME");
	}

	private JPanel createNodeInfo() {
		JPanel panel = new JPanel();
		// Ten pixels of empty padding on every side.
		panel.setBorder(new EmptyBorder(10, 10, 10, 10));
		OvEmbDialogGridBag layout = new OvEmbDialogGridBag(panel);
		layout.setFieldGaps();
		layout.modifyInsets(0, 5, 0, 0);
		layout.gbc.fill = GridBagConstraints.HORIZONTAL;
		layout.gbc.weightx = 1.0;
		layout.gbc.weighty = 1.0;

		layout.addLabel(new JLabel(m_bundle.getString("MESGATTRIB_NODE_LABEL")));
		m_nodeField = new OvEmbTextField(10);
		// Node and message group go in through addField(..., false), application and object
		// through addField(...); keep that alternation when adding or reordering pairs.
		layout.addField(m_nodeField, false);

		layout.addLabel(new JLabel(m_bundle.getString("MESGATTRIB_APPLICATION")));
		m_appField = new OvEmbTextField(10);
		layout.addField(m_appField);

		layout.addLabel(new JLabel(
				m_bundle.getString("MESGATTRIB_MESSAGE_GROUP")));
		m_mesgGroupField = new OvEmbTextField(10);
		layout.addField(m_mesgGroupField, false);

		layout.addLabel(new JLabel(m_bundle.getString("MESGATTRIB_OBJECT")));
		m_objectField = new OvEmbTextField(10);
		layout.addField(m_objectField);

		return panel;
	}

	private JPanel createSeverity() {
		JPanel panel = new JPanel();
		panel.setBorder(new TitledBorder(m_bundle.getString("MESGATTRIB_SEV_TITLE")));
		OvEmbDialogGridBag layout = new OvEmbDialogGridBag(panel);

		// One ButtonGroup over all six buttons makes them mutually exclusive, so selecting one
		// clears the others; none is selected when built, so the group starts with no choice.
		m_sevGroup = new ButtonGroup();

		// Screen order follows these addField calls, with unchanged first, not the order the
		// fields are declared in.
		m_sevUnc = new JRadioButton(m_bundle
				.getString("MESGATTRIB_SEV_UNCHANGED"));
		layout.addField(m_sevUnc);
		m_sevGroup.add(m_sevUnc);
		m_sevNorm = new JRadioButton(m_bundle.getString("MESGATTRIB_SEV_NORMAL"));
		layout.addField(m_sevNorm);
		m_sevGroup.add(m_sevNorm);
		m_sevWarn = new JRadioButton(m_bundle.getString("MESGATTRIB_SEV_WARNING"));
		layout.addField(m_sevWarn);
		m_sevGroup.add(m_sevWarn);
		m_sevMin = new JRadioButton(m_bundle.getString("MESGATTRIB_SEV_MINOR"));
		layout.addField(m_sevMin);
		m_sevGroup.add(m_sevMin);
		m_sevMaj = new JRadioButton(m_bundle.getString("MESGATTRIB_SEV_MAJOR"));
		layout.addField(m_sevMaj);
		m_sevGroup.add(m_sevMaj);
		m_sevCrit = new JRadioButton(m_bundle.getString("MESGATTRIB_SEV_CRITICAL"));
		layout.addField(m_sevCrit);
		m_sevGroup.add(m_sevCrit);

		return panel;
	}

	private JPanel createMesg() {
		JPanel panel = new JPanel();
		 panel.setBorder(new EmptyBorder(10, 10, 10, 10));
		OvEmbDialogGridBag layout = new OvEmbDialogGridBag(panel);
		layout.setFieldGaps();
		layout.gbc.fill = GridBagConstraints.HORIZONTAL;
		layout.gbc.weightx = 1.0;
		layout.gbc.weighty = 1.0;

		// The text label goes in with addField rather than addLabel, unlike the message-type label
		// below.
		layout.addField(new JLabel(m_bundle.getString("MESGATTRIB_MESSAGE_TEXT_LABEL")));
		m_mesgField = new OvEmbTextField(30);
		layout.addField(m_mesgField);
		// reset() sits between the two rows, so gaps, fill and weights are set again afterwards
		// rather than relied on to survive it.
		layout.reset();

		layout.setFieldGaps();
		layout.addLabel(new JLabel(m_bundle
				.getString("MESGATTRIB_MESSAGE_TYPE_LABEL")));
		m_mesgTypeField = new OvEmbTextField(20);
		layout.gbc.fill = GridBagConstraints.HORIZONTAL;
		layout.gbc.weightx = 1.0;
		layout.gbc.weighty = 1.0;
		layout.addField(m_mesgTypeField);

		return panel;
	}
}
