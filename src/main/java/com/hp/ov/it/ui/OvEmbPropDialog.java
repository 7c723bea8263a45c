package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbCommConst;
import com.hp.ov.it.comm.OvEmbCommException;
import com.hp.ov.it.comm.OvEmbCommLink;
import com.hp.ov.it.comm.OvEmbCondListElem;

import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Base of the property and add dialogs. The bundle named in the constructor gives the title, the
 * button labels and, per key, the panes shown as tabs. The dialog is not modal: callers still set
 * fields after the constructor has shown it, and these are read when OK or Apply is pressed.
 * OK and Apply pass the changed values and all values of every tab to validateSettings and then to
 * handleSettings.
 */
public class OvEmbPropDialog extends javax.swing.JDialog
	implements OvEmbDialogPropertyManager.ChangeListener
{
	/**
	 * Dialogs shown and not yet closed.
	 */
	private static Vector ms_dialogs = new Vector();

	protected String     m_Subproduct;
	protected boolean    m_NewInstance = false;
	// Set by handleSettings when the user discarded the saved changes in the commit prompt.
	protected boolean    m_discarded;
	protected String     m_parentGroupName;
	protected int        m_templType;
	// The name when the dialog was filled, and the name validateSettings found entered.
	protected String     newName;
	protected String     oldName;
	// The values loaded into the dialog.
	protected Properties p = new Properties();
	OvEmbPropConverter   m_conv = new OvEmbPropConverter();
	OvEmbPropValidator   m_val = new OvEmbPropValidator();
	protected ResourceBundle  m_bundle;
	protected OvEmbDialogPane m_tabs[];
	protected JTabbedPane     m_tabPane = new JTabbedPane();
	protected boolean         m_onePane;
	protected OvEmbTextField  m_name;
	protected JButton         m_apply;
	protected OvEmbCondListElem m_templCondElem;

	public OvEmbPropDialog(String bundleName)
	{
		// Asking for the main window before it exists would create and show it.
		super(OvEmbMainWindow.hasBeenCreated() ? OvEmbMainWindow.getInstance() : null, false);
		m_bundle = ResourceBundle.getBundle("com.hp.ov.it.ui.resources.bundles." + bundleName);
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				closeDialog();
			}
		});
	}

	/**
	 * Builds the dialog: the name row, the panes of key (one pane alone, several as tabs) and the
	 * OK, Apply and Cancel buttons. The name field is registered as GENERAL_NAME with the first
	 * pane, so it is set, read and focused like the pane fields.
	 */
	protected void createDialog(String key, String nodeLabel, String name)
	{
		setTitle(MessageFormat.format(m_bundle.getString("TITLE"), new Object[] { nodeLabel }));
		// Every lookup builds new panes, so it is done once.
		m_tabs = (OvEmbDialogPane[]) m_bundle.getObject(key);
		m_onePane = (m_tabs.length == 1);

		JButton ok = new JButton(m_bundle.getString("OK"));
		m_apply = new JButton(m_bundle.getString("APPLY"));
		JButton cancel = new JButton(m_bundle.getString("CANCEL"));
		// The panes report text changes without checking for a listener.
		for (int i = 0; i < m_tabs.length; i++)
			m_tabs[i].getPropertyManager().changeListener = this;

		JPanel main = new JPanel();
		OvEmbDialogGridBag grid = new OvEmbDialogGridBag(main);
		grid.setStdGaps();
		grid.gbc.fill = GridBagConstraints.HORIZONTAL;
		createTopElements(grid, key, name);
		m_tabs[0].addProperty2Mg("GENERAL_NAME", m_name);

		if (m_onePane)
			grid.addField(m_tabs[0], 1, 1, GridBagConstraints.BOTH);
		else {
			for (int i = 0; i < m_tabs.length; i++)
				m_tabPane.addTab(m_tabs[i].getLabel(), m_tabs[i]);
			grid.addField(m_tabPane, 1, 1, GridBagConstraints.BOTH);
		}

		JPanel buttons = new JPanel(new OvEmbButtonRowLayout());
		buttons.add(ok);
		buttons.add(m_apply);
		buttons.add(cancel);
		grid.addField(buttons, 1, 0, GridBagConstraints.HORIZONTAL);
		getContentPane().add(main);

		ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Also when Apply is disabled: a new object is saved without edits.
				if (applySettings())
					closeDialog();
			}
		});
		m_apply.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				applySettings();
			}
		});
		cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				closeDialog();
			}
		});

		if (oldName == null)
			oldName = name;
		newName = oldName;
		pack();
	}

	/**
	 * The name row: the label for key (e.g. TMPLGROUPNAME) and the name field.
	 */
	protected void createTopElements(OvEmbDialogGridBag mainGrid, String key, String name)
	{
		JPanel header = new JPanel();
		OvEmbDialogGridBag gb = new OvEmbDialogGridBag(header);
		gb.setStdGaps();
		gb.addLabel(new JLabel(OvEmbResourceBundles.ms_GeneralBundle.getString(key + "NAME")));
		m_name = new OvEmbTextField(35);
		gb.gbc.fill = GridBagConstraints.HORIZONTAL;
		gb.addField(m_name);
		mainGrid.addField(header);
	}

	/**
	 * Loads props into every pane. This is also the baseline for the changed values; keys ending in
	 * _META enable, disable or focus a field instead.
	 */
	protected void setData(Properties props)
	{
		for (int i = 0; i < m_tabs.length; i++) {
			m_tabs[i].getPropertyManager().changeListener = this;
			m_tabs[i].setProperties(props);
		}
	}

	protected void displayDialog()
	{
		enableDisableDataFields();
		pack();
		setLocationRelativeTo(getOwner());
		ms_dialogs.addElement(this);
		OvEmbComponentManager.getInstance().registerComponent(this);
		setVisible(true);
	}

	/**
	 * True while a property dialog is open.
	 */
	public static boolean dialogsShowing()
	{
		for (int i = 0; i < ms_dialogs.size(); i++)
			if (((OvEmbPropDialog) ms_dialogs.elementAt(i)).isVisible())
				return true;
		return false;
	}

	public void closeDialog()
	{
		// The condition no longer points at this dialog.
		if (m_templCondElem != null) {
			m_templCondElem.setPointerToPropDialog(null);
			m_templCondElem = null;
		}
		ms_dialogs.removeElement(this);
		OvEmbComponentManager.getInstance().unregisterComponent(this);
		setVisible(false);
		dispose();
	}

	/**
	 * Apply is enabled once a value differs from the one loaded. Buttons also report presses and
	 * rollovers, so the values are compared.
	 */
	public void stateChanged(String key, String value)
	{
		if (m_NewInstance || getChangedProperties().size() > 0)
			m_apply.setEnabled(true);
	}

	/**
	 * Focus left a field; subclasses react to it.
	 */
	public void valueChanged(String key, String value)
	{
	}

	/**
	 * Hook: checks the entered values before handleSettings. changed holds the values that differ
	 * from the loaded ones, all every value.
	 */
	protected boolean validateSettings(Properties changed, Properties all)
	{
		return true;
	}

	/**
	 * Hook: saves the values; false keeps the dialog open.
	 */
	protected boolean handleSettings(Properties changed, Properties all)
	{
		return true;
	}

	/**
	 * Hook run before the dialog is shown; fields stay as the panes made them by default.
	 */
	protected void enableDisableDataFields()
	{
	}

	/**
	 * Hook for dialogs that enable or disable their fields themselves; nothing by default.
	 */
	protected void setFieldsEnabled(boolean enable)
	{
	}

	/**
	 * Validates and saves the values. After a save they become the loaded values and a new object
	 * exists, so a second Apply or OK does not send the same change or add again. A new object
	 * whose add was discarded stays new, with its values unsaved.
	 */
	private boolean applySettings()
	{
		Properties all = new Properties();
		for (int i = 0; i < m_tabs.length; i++)
			m_tabs[i].getProperties(all);
		Properties changed = getChangedProperties();

		m_discarded = false;
		if (!validateSettings(changed, all) || !handleSettings(changed, all))
			return false;
		if (m_discarded && m_NewInstance)
			return true;

		p.putAll(changed);
		setData(all);
		if (newName != null)
			oldName = newName;
		m_NewInstance = false;
		m_apply.setEnabled(false);
		return true;
	}

	private Properties getChangedProperties()
	{
		Properties changed = new Properties();
		for (int i = 0; i < m_tabs.length; i++)
			m_tabs[i].getChangedProperties(changed);
		return changed;
	}

	/**
	 * Shows the message of key in the comm message bundle; detail only goes to the log.
	 */
	protected void doError(String key, String detail)
	{
		String msg = OvEmbResourceBundles.ms_CommMsgBundle.getString(key);
		OvEmbLogger.logError(this, msg + " " + detail);
		showError(msg);
	}

	/**
	 * Shows the message of key followed by suffix (": " and the agent's error text).
	 */
	protected void doErrorString(String key, String suffix)
	{
		String msg = OvEmbResourceBundles.ms_CommMsgBundle.getString(key) + suffix;
		OvEmbLogger.logError(this, msg);
		showError(msg);
	}

	private void showError(String msg)
	{
		OvEmbCommErrorDialog.getInstance().displayMessage(this,
				OvEmbScopingArea.getInstance().getConnectedEmbNode(), msg);
	}

	/**
	 * Shows an error, then puts the focus on the field of focusKey (a key ending in _META) unless
	 * it is empty. The caller selects the tab first.
	 */
	protected void createErrorDialog(String title, String message, String focusKey)
	{
		JOptionPane.showMessageDialog(this, message, title, JOptionPane.ERROR_MESSAGE);
		if (focusKey.length() > 0) {
			Properties focus = new Properties();
			focus.put(focusKey, "FOCUS");
			setData(focus);
		}
	}

	/**
	 * The condition whose back-pointer closeDialog clears.
	 */
	protected void setTemplCondElemPointer(OvEmbCondListElem elem)
	{
		m_templCondElem = elem;
	}

	/**
	 * Stores, keeps or deletes the instruction text of a template or condition. The text is kept
	 * when onFlag is "true" and it is not blank: a changed text, or one without a valid id, is
	 * sent to the agent, which answers with the id to store. Otherwise a valid id is deleted.
	 * Returns the id, or null for "no instructions".
	 */
	protected String handleInstructions(String text, String onFlag, String instrId,
			String subproduct, boolean textChanged, OvEmbCommLink link)
		throws IOException, OvEmbCommException
	{
		boolean valid = validInstrId(instrId);

		if ("true".equalsIgnoreCase(onFlag) && text != null && text.trim().length() > 0) {
			if (!textChanged && valid)
				return instrId;
			// An empty id asks the agent for a new instruction.
			return link.setInstruction(valid ? instrId : "", subproduct, text).getInstrId();
		}
		if (valid)
			link.deleteInstructions(instrId, subproduct);
		return null;
	}

	/**
	 * A valid id is 36 characters long, not blank and not the all-zero id.
	 */
	static boolean validInstrId(String id)
	{
		return id != null && !id.equals(OvEmbCommConst.NOINSTR) && id.trim().length() > 0
				&& id.length() == OvEmbCommConst.NOINSTR.length();
	}
}
