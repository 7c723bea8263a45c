/*
 * Builds the message-condition tab: node, application, message group and object fields, a box of
 * severity checkboxes, the message text field, and a case-sensitivity checkbox with a
 * field-separator field. A boolean given at construction picks one of two severity sets. The same
 * flag decides both which checkboxes createSeverity lays out and which are registered with the
 * inherited m_dpm, so the two branches must stay in step. The default constructor uses the
 * non-event set, and OvEmbMesgCondEventPane passes true.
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
import javax.swing.border.TitledBorder;

public class OvEmbMesgCondMesgPane extends OvEmbDialogPane {
	private OvEmbTextField m_nodeField;
	private OvEmbTextField m_appField;
	private OvEmbTextField m_mesgGroupField;
	private OvEmbTextField m_objectField;
	private JCheckBox m_sevNorm;
	private JCheckBox m_sevWarn;
	private JCheckBox m_sevMin;
	private JCheckBox m_sevMaj;
	private JCheckBox m_sevCrit;
	private JCheckBox m_sevUnk;
	private OvEmbTextField m_mesgField;
	private JCheckBox m_caseCB;
	private OvEmbTextField m_fieldSepField;

	public OvEmbMesgCondMesgPane() {
		this(false);
	}

	public OvEmbMesgCondMesgPane(boolean event) {
		super("OvEmbMesgCondBundle");

		setLayout(new BorderLayout());
		JPanel panel = new JPanel();
		OvEmbDialogGridBag layout = new OvEmbDialogGridBag(panel);
		layout.setStdGaps();
		layout.gbc.fill = GridBagConstraints.BOTH;
		layout.gbc.weightx = 1.0;
		layout.gbc.weighty = 1.0;
		layout.addField(createNodeInfo());
		// fill NONE and weightx 0 keep the severity box at its preferred size; fill and weights go
		// back to BOTH and 1.0 before the next panels so these settings don't carry over.
		layout.gbc.fill = GridBagConstraints.NONE;
		layout.gbc.weightx = 0.0;
		layout.gbc.weighty = 1.0;
		layout.addField(createSeverity(event), false);
		layout.gbc.fill = GridBagConstraints.BOTH;
		layout.gbc.weightx = 1.0;
		layout.gbc.weighty = 1.0;
		layout.addField(createMesg());
		layout.addField(createMisc());
		add(panel, BorderLayout.CENTER);

		// Add to data field manager
		m_dpm.add("MESGCOND_INFO_NODE", m_nodeField);
		m_dpm.add("MESGCOND_INFO_APP", m_appField);
		m_dpm.add("MESGCOND_INFO_MESSAGE_GROUP", m_mesgGroupField);
		m_dpm.add("MESGCOND_INFO_OBJECT", m_objectField);
		m_dpm.add("MESGCOND_MESSAGE_TEXT", m_mesgField);
		m_dpm.add("MESGCOND_CASE_SENSITIVE", m_caseCB);
		m_dpm.add("MESGCOND_FIELD_SEP", m_fieldSepField);
		// Normal, warning and critical are registered in both modes; the rest depend on the flag,
		// and each checkbox gets its own key.
		m_dpm.add("MESGCOND_SEV_NORMAL", m_sevNorm);
		m_dpm.add("MESGCOND_SEV_WARN", m_sevWarn);
		m_dpm.add("MESGCOND_SEV_CRIT", m_sevCrit);
		// This branch must mirror the one in createSeverity, or a checkbox that is not on screen
		// would be registered.
		if (event) {
			m_dpm.add("MESGCOND_SEV_UNKNOWN", m_sevUnk);
		} else {
			m_dpm.add("MESGCOND_SEV_MINOR", m_sevMin);
			m_dpm.add("MESGCOND_SEV_MAJOR", m_sevMaj);
		}
	}

	public String getLabel() {
		return m_bundle.getString("TAB_NAME");
	}

	private JPanel createNodeInfo() {
		JPanel panel = new JPanel();
		OvEmbDialogGridBag layout = new OvEmbDialogGridBag(panel);
		layout.setFieldGaps();
		layout.modifyInsets(0, 3, 0, 0);
		// Each label is added with fill NONE and weightx 0 and each field with HORIZONTAL and 1.0,
		// switched before every add, so extra width goes to the fields.
		layout.gbc.fill = GridBagConstraints.NONE;
		layout.addLabel(new JLabel(m_bundle.getString("MESGCOND_NODE_LABEL")));
		layout.gbc.fill = GridBagConstraints.HORIZONTAL;
		layout.gbc.weightx = 1.0;
		layout.gbc.weighty = 1.0;
		m_nodeField = new OvEmbTextField(10);
		layout.addField(m_nodeField, false);
		layout.gbc.fill = GridBagConstraints.NONE;
		layout.gbc.weightx = 0.0;
		layout.gbc.weighty = 1.0;
		layout.addLabel(new JLabel(m_bundle.getString("MESGCOND_APPLICATION")));
		layout.gbc.fill = GridBagConstraints.HORIZONTAL;
		layout.gbc.weightx = 1.0;
		layout.gbc.weighty = 1.0;
		m_appField = new OvEmbTextField(10);
		layout.addField(m_appField);
		layout.gbc.fill = GridBagConstraints.NONE;
		layout.gbc.weightx = 0.0;
		layout.gbc.weighty = 1.0;
		layout.addLabel(new JLabel(m_bundle
				.getString("MESGCOND_MESSAGE_GROUP")));
		layout.gbc.fill = GridBagConstraints.HORIZONTAL;
		layout.gbc.weightx = 1.0;
		layout.gbc.weighty = 1.0;
		m_mesgGroupField = new OvEmbTextField(10);
		layout.addField(m_mesgGroupField, false);
		layout.gbc.fill = GridBagConstraints.NONE;
		layout.gbc.weightx = 0.0;
		layout.gbc.weighty = 1.0;
		layout.addLabel(new JLabel(m_bundle.getString("MESGCOND_OBJECT")));
		layout.gbc.fill = GridBagConstraints.HORIZONTAL;
		layout.gbc.weightx = 1.0;
		layout.gbc.weighty = 1.0;
		m_objectField = new OvEmbTextField(10);
		layout.addField(m_objectField);

		return panel;
	}

	private JPanel createSeverity(boolean event) {
		JPanel panel = new JPanel();
		panel
				.setBorder(new TitledBorder(m_bundle
						.getString("MESGCOND_SEV_TITLE")));
		OvEmbDialogGridBag layout = new OvEmbDialogGridBag(panel);
		// All six checkboxes are created in both modes, so every severity field is non-null, but
		// only four or five are laid out. They are not grouped, so several severities can be
		// ticked at once.
		m_sevUnk = new JCheckBox(m_bundle.getString("MESGCOND_SEV_UNKNOWN"));
		m_sevNorm = new JCheckBox(m_bundle.getString("MESGCOND_SEV_NORMAL"));
		m_sevWarn = new JCheckBox(m_bundle.getString("MESGCOND_SEV_WARNING"));
		m_sevMin = new JCheckBox(m_bundle.getString("MESGCOND_SEV_MINOR"));
		m_sevMaj = new JCheckBox(m_bundle.getString("MESGCOND_SEV_MAJOR"));
		m_sevCrit = new JCheckBox(m_bundle.getString("MESGCOND_SEV_CRITICAL"));
		// Event mode shows unknown, normal, warning and critical; otherwise normal, warning,
		// minor, major and critical, in the order of these calls.
		if (event) {
			layout.addField(m_sevUnk);
			layout.addField(m_sevNorm);
			layout.addField(m_sevWarn);
			layout.addField(m_sevCrit);
		} else {
			layout.addField(m_sevNorm);
			layout.addField(m_sevWarn);
			layout.addField(m_sevMin);
			layout.addField(m_sevMaj);
			layout.addField(m_sevCrit);
		}

		return panel;
	}

	private JPanel createMesg() {
		JPanel panel = new JPanel();
		OvEmbDialogGridBag layout = new OvEmbDialogGridBag(panel);
		layout.setFieldGaps();
		layout.gbc.fill = GridBagConstraints.HORIZONTAL;
		layout.gbc.weightx = 1.0;
		layout.gbc.weighty = 1.0;
		layout.addField(new JLabel(m_bundle.getString("MESGCOND_MESSAGE_TEXT_LABEL")));
		m_mesgField = new OvEmbTextField(30);
		layout.addField(m_mesgField);

		return panel;
	}

	private JPanel createMisc() {
		// No fill or weights are set before the checkbox and label, so they take the layout's
		// starting constraints; only the separator field is told to fill horizontally.
		JPanel panel = new JPanel();
		OvEmbDialogGridBag layout = new OvEmbDialogGridBag(panel);
		m_caseCB = new JCheckBox(m_bundle.getString("MESGCOND_CASE_SENSITIVE"));
		layout.addField(m_caseCB);
		layout.addLabel(new JLabel(m_bundle.getString("MESGCOND_FIELD_SEPARATORS")));
		layout.gbc.fill = GridBagConstraints.HORIZONTAL;
		layout.gbc.weightx = 1.0;
		layout.gbc.weighty = 1.0;
		m_fieldSepField = new OvEmbTextField(10);
		layout.addField(m_fieldSepField);

		return panel;
	}
}
