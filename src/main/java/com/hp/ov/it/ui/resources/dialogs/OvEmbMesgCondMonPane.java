/*
 * Builds a message-condition tab for monitor conditions: an object pattern field, a titled
 * threshold box with threshold, reset and duration fields, and a case-sensitivity checkbox with a
 * field-separator field. The constructor stacks the three sub-panels and then registers the six
 * widgets with the inherited m_dpm. The create methods assign those fields, so registration must
 * come after them. The case-sensitivity and field-separator keys are the same as in
 * OvEmbMesgCondMesgPane.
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

public class OvEmbMesgCondMonPane extends OvEmbDialogPane {
	private OvEmbTextField m_objectField;
	private OvEmbTextField m_thresholdField;
	private OvEmbTextField m_resetField;
	private OvEmbTextField m_durationField;
	private JCheckBox m_caseCB;
	private OvEmbTextField m_fieldSepField;

	public OvEmbMesgCondMonPane() {
		super("OvEmbMesgCondBundle");

		setLayout(new BorderLayout());
		JPanel panel = new JPanel();
		OvEmbDialogGridBag layout = new OvEmbDialogGridBag(panel);
		layout.setStdGaps();
		layout.gbc.fill = GridBagConstraints.BOTH;
		layout.gbc.weightx = 1.0;
		layout.gbc.weighty = 1.0;
		layout.addField(createObject());
		// VERTICAL fill lets the threshold box grow in height but keeps its preferred width, while
		// weightx 1.0 still gives its cell a share of extra width; fill returns to BOTH for the
		// last panel.
		layout.gbc.fill = GridBagConstraints.VERTICAL;
		layout.gbc.weightx = 1.0;
		layout.gbc.weighty = 1.0;
		layout.addField(createThreshold());
		layout.gbc.fill = GridBagConstraints.BOTH;
		layout.gbc.weightx = 1.0;
		layout.gbc.weighty = 1.0;
		layout.addField(createMisc());
		add(panel, BorderLayout.CENTER);

		// Add to data field manager
		m_dpm.add("MESGCOND_OBJECT_PATTERN", m_objectField);
		m_dpm.add("MESGCOND_THRESHOLD_THRESHOLD", m_thresholdField);
		m_dpm.add("MESGCOND_THRESHOLD_RESET", m_resetField);
		m_dpm.add("MESGCOND_THRESHOLD_DURATION", m_durationField);
		m_dpm.add("MESGCOND_CASE_SENSITIVE", m_caseCB);
		m_dpm.add("MESGCOND_FIELD_SEP", m_fieldSepField);
	}

	public String getLabel() {
		return m_bundle.getString("TAB_NAME");
	}

	private JPanel createObject() {
		JPanel panel = new JPanel();
		OvEmbDialogGridBag layout = new OvEmbDialogGridBag(panel);
		layout.setFieldGaps();
		layout.gbc.fill = GridBagConstraints.HORIZONTAL;
		// weightx 0 for the label and 1.0 for the field sends extra width to the pattern field.
		layout.gbc.weightx = 0.0;
		layout.gbc.weighty = 1.0;
		layout.addLabel(new JLabel(m_bundle
				.getString("MESGCOND_OBJECT_PATTERN_LABEL")));
		layout.gbc.weightx = 1.0;
		layout.gbc.weighty = 1.0;
		m_objectField = new OvEmbTextField(20);
		layout.addField(m_objectField);

		return panel;
	}

	private JPanel createThreshold() {
		JPanel panel = new JPanel();
		panel.setBorder(new TitledBorder(m_bundle
				.getString("MESGCOND_THRESHOLD_TITLE")));
		OvEmbDialogGridBag layout = new OvEmbDialogGridBag(panel);
		// No fill or weights are set in this box, so the three label/field pairs use whatever
		// setFieldGaps leaves in gbc.
		layout.setFieldGaps();
		layout.addLabel(new JLabel(m_bundle
				.getString("MESGCOND_THRESHOLD_THRESHOLD_LABEL")));
		m_thresholdField = new OvEmbTextField(10);
		layout.addField(m_thresholdField);
		layout.addLabel(new JLabel(m_bundle
				.getString("MESGCOND_THRESHOLD_RESET_LABEL")));
		m_resetField = new OvEmbTextField(10);
		layout.addField(m_resetField);
		layout.addLabel(new JLabel(m_bundle
				.getString("MESGCOND_THRESHOLD_DURATION_LABEL")));
		m_durationField = new OvEmbTextField(10);
		layout.addField(m_durationField);

		return panel;
	}

	private JPanel createMisc() {
		JPanel panel = new JPanel();
		OvEmbDialogGridBag layout = new OvEmbDialogGridBag(panel);
		layout.setFieldGaps();
		layout.gbc.fill = GridBagConstraints.HORIZONTAL;
		// The checkbox and label are added with weightx 0 and only the separator field with 1.0,
		// so that field alone takes extra width.
		layout.gbc.weightx = 0.0;
		layout.gbc.weighty = 1.0;
		m_caseCB = new JCheckBox(m_bundle.getString("MESGCOND_CASE_SENSITIVE"));
		layout.addField(m_caseCB);
		layout.addLabel(new JLabel(m_bundle
				.getString("MESGCOND_FIELD_SEPARATORS")));
		layout.gbc.weightx = 1.0;
		layout.gbc.weighty = 1.0;
		m_fieldSepField = new OvEmbTextField(10);
		layout.addField(m_fieldSepField);

		return panel;
	}
}
