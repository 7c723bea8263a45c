/*
 * Builds the full "Condition Defaults" tab directly on this pane. From top to bottom it holds a
 * titled severity radio group, a block of message group, application and object fields, and a
 * blank filler panel. The six severity buttons are bound to COND_SEVERITY through two parallel
 * arrays of keys and buttons. Severity icons are static, so they are shared by every instance and
 * loaded only once.
 */
package com.hp.ov.it.ui.resources.dialogs;

import com.hp.ov.it.ui.OvEmbApplet;
import com.hp.ov.it.ui.OvEmbDialogGridBag;
import com.hp.ov.it.ui.OvEmbDialogPane;
import com.hp.ov.it.ui.OvEmbTextField;

import java.awt.GridBagConstraints;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

public class OvEmbCondDefPane
    extends OvEmbDialogPane
{
    /**
     * Grouping makes the six severity buttons mutually exclusive, so at most one severity is
     * selected at a time.
     */
    private ButtonGroup	        m_severityGroup;
    private JRadioButton		m_unknown;
    private JRadioButton		m_normal;
    private JRadioButton		m_warning;
    private JRadioButton		m_minor;
    private JRadioButton		m_major;
    private JRadioButton		m_critical;

    /**
     * Static, so the first createSeverity call fills them and later instances reuse them.
     */
    private static ImageIcon	m_unknownImage;
    private static ImageIcon	m_normalImage;
    private static ImageIcon	m_warningImage;
    private static ImageIcon	m_minorImage;
    private static ImageIcon	m_majorImage;
    private static ImageIcon	m_criticalImage;

    private OvEmbTextField		m_nodeField;
    private OvEmbTextField		m_mesgGroupField;
    private OvEmbTextField		m_appField;
    private OvEmbTextField		m_objField;

    /**
     * Constructor
     */
    public OvEmbCondDefPane()
    {
        super("OvEmbCondDefBundle");

        OvEmbDialogGridBag bag;

        bag = new OvEmbDialogGridBag(this);
        bag.setStdGaps();

        // add severity
        bag.addField(createSeverity(), 0, 1, GridBagConstraints.NONE, false);

        // add info
        bag.gbc.fill    = GridBagConstraints.BOTH;
        bag.gbc.weightx = 1;
        bag.gbc.weighty = 1;
        bag.addField(createInfo());

        // add blank panel
        bag.addField(new JPanel());

        // tie buttons to params
        String[]	keys;
        JRadioButton[]	buttons;

        // Keys and buttons are matched by index: m_warning at index 2 maps to SEV_WARNING, so
        // reordering one array without the other would swap severities.
        keys = new String[]
            {
                "SEV_UNKNOWN",
                "SEV_NORMAL",
                "SEV_WARNING",
                "SEV_MINOR",
                "SEV_MAJOR",
                "SEV_CRITICAL"
            };

        buttons = new JRadioButton[]
            {
                m_unknown,
                m_normal,
                m_warning,
                m_minor,
                m_major,
                m_critical
            };

        // Selecting unknown gives the group a defined value before any parameters are loaded.
        buttons[0].setSelected(true);
        m_dpm.add("COND_SEVERITY", buttons, keys);

        m_dpm.add("COND_INFO_MESSAGE_GROUP",	m_mesgGroupField);
        m_dpm.add("COND_INFO_APP",			m_appField);
        m_dpm.add("COND_INFO_OBJECT",			m_objField);
    }

    /**
     * Returns the tab label
     */
    public String getLabel()
    {
        return "Condition Defaults";
    }

    private JPanel createSeverity()
    {
        // Only m_unknownImage is tested, because all six icons are assigned together in this
        // block.
        if (m_unknownImage == null)
        {
            m_unknownImage = OvEmbApplet.getInstance().loadImageIcon("unknown.16.gif");
            m_warningImage = OvEmbApplet.getInstance().loadImageIcon("warning.16.gif");
            m_normalImage  = OvEmbApplet.getInstance().loadImageIcon("normal.16.gif");
            m_minorImage   = OvEmbApplet.getInstance().loadImageIcon("minor.16.gif");
            m_majorImage   = OvEmbApplet.getInstance().loadImageIcon("major.16.gif");
            m_criticalImage= OvEmbApplet.getInstance().loadImageIcon("critical.16.gif");
        }

        JPanel panel = new JPanel();
        panel.setBorder(new TitledBorder(m_bundle.getString("SEVERITY_TITLE")));

        OvEmbDialogGridBag b = new OvEmbDialogGridBag(panel);

        m_severityGroup	= new ButtonGroup();
        m_unknown		= new JRadioButton(m_bundle.getString("SEVERITY_UNKNOWN"));
        m_normal		= new JRadioButton(m_bundle.getString("SEVERITY_NORMAL"));
        m_warning		= new JRadioButton(m_bundle.getString("SEVERITY_WARNING"));
        m_minor			= new JRadioButton(m_bundle.getString("SEVERITY_MINOR"));
        m_major			= new JRadioButton(m_bundle.getString("SEVERITY_MAJOR"));
        m_critical		= new JRadioButton(m_bundle.getString("SEVERITY_CRITICAL"));

        m_severityGroup.add(m_unknown);
        m_severityGroup.add(m_normal);
        m_severityGroup.add(m_warning);
        m_severityGroup.add(m_minor);
        m_severityGroup.add(m_major);
        m_severityGroup.add(m_critical);

        b.addField(m_unknown);
        b.addField(m_normal);
        b.addField(m_warning);
        b.addField(m_minor);
        b.addField(m_major);
        b.addField(m_critical);

        return panel;
    }

    private JPanel createInfo()
    {
        JPanel panel = new JPanel();
        OvEmbDialogGridBag b = new OvEmbDialogGridBag(panel);

        // Fill and weights are set before any label is added, so labels and fields in this panel
        // all stretch horizontally.
        b.gbc.fill    = GridBagConstraints.HORIZONTAL;
        b.gbc.weightx = 1;
        b.gbc.weighty = 1;

        b.setFieldGaps();
        m_nodeField		= new OvEmbTextField(20);

        // Labels here are added without setTextPairEditable, unlike the General panes.
        b.addLabel(new JLabel(m_bundle.getString("INFO_MESSAGE_GROUP")));
        m_mesgGroupField= new OvEmbTextField(20);
        b.addField(m_mesgGroupField);

        b.addLabel(new JLabel(m_bundle.getString("INFO_APPLICATION")));
        m_appField		= new OvEmbTextField(20);
        b.addField(m_appField);

        b.addLabel(new JLabel(m_bundle.getString("INFO_OBJECT")));
        m_objField		= new OvEmbTextField(20);
        b.addField(m_objField);

        return panel;
    }
}
