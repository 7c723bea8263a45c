package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbSocketNode;

import java.awt.Color;
import java.awt.Component;
import java.awt.SystemColor;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

/**
 * A hashtable mapping IDs to Components is populated to facilitate
 * retrieving changed properties for the OvEmbDialog. Note that
 * Properties is a subclass of Hashtable.
 * 
 */
public class OvEmbDialogPropertyManager implements FocusListener, javax.swing.event.ChangeListener,
        DocumentListener, ItemListener {
    /**
     * Callback interface for the dialog owner, distinct from javax.swing.event.ChangeListener,
     * which is why the implements clause names that one in full. valueChanged reports a permanent
     * focus loss with the key and its current value; stateChanged reports button changes with key
     * and value, and text edits or combo selections with (null, null).
     */
    interface ChangeListener {
        public void valueChanged(String key, String value);

        public void stateChanged(String key, String value);
    }

    /**
     * May be null for focus and button events, but the document and item handlers call it without
     * a check. It must therefore be set before any registered text field or combo box changes,
     * including changes made by setValue or setProperties.
     */
    public ChangeListener changeListener;

    /**
     * Values are either a single Component or, for radio groups, a JRadioButton[].
     */
    private Hashtable m_keyComponents = new Hashtable(); // for later retrieval
                                                         // of configured
                                                         // properties
    private Hashtable m_componentKeys = new Hashtable(); // in case we want to
                                                         // know the key member
                                                         // of a property about
                                                         // which we have been
                                                         // notified
    private Hashtable m_buttonNames = new Hashtable(); // for later retrieval of
                                                       // pressed radio button
                                                       // option
    private Hashtable m_buttonGroup = new Hashtable(); // for translation of
                                                       // button to group key
    private Hashtable m_settings = new Hashtable(); // Hold the settings for
                                                    // comparison.

    /**
     * register a key and its associated Component
     * 
     * @param key
     *            the key value
     * @param component
     *            the component
     */
    public void add(String key, Component component) {
        // Registering a key again replaces this entry, but the old component keeps its reverse
        // entry and its listeners.
        m_keyComponents.put(key, component);
        m_componentKeys.put(component, key);
        // Every component gets the focus listener. Text components, buttons (including JCheckBox)
        // and combo boxes also get a change listener. A button's ChangeListener also fires on
        // press and rollover, not only on selection.
        component.addFocusListener(this);
        if (component instanceof JTextComponent) {
            ((JTextComponent) component).getDocument().addDocumentListener(this);
        } else if (component instanceof AbstractButton) {
            ((AbstractButton) component).addChangeListener(this);
        } else if (component instanceof JComboBox) {
            ((JComboBox) component).addItemListener(this);
        }
    }

    /**
     * register a key and its associated Component
     * 
     * @param key
     *            the key value
     * @param jRadioButtons
     *            JRadioButton array
     * @param names
     *            String array
     */
    public void add(String key, JRadioButton[] jRadioButtons, String[] names) {
        // Buttons added here get no m_buttonGroup entry, so their focus and state events resolve
        // to a null key and report a null value.
        m_keyComponents.put(key, jRadioButtons);
        // names must have at least as many entries as jRadioButtons; names[i] is the value matched
        // against button i.
        for (int i = 0; i < jRadioButtons.length; i++) {
            jRadioButtons[i].addFocusListener(this);
            jRadioButtons[i].addChangeListener(this);
            m_buttonNames.put(jRadioButtons[i], names[i]);
        }
    }

    /**
     * register a key a Hashtable of JRadioButtons
     * 
     * @param key
     * @param radioButtons
     *            a hashtable of JRadioButtons and their names
     */
    public void add(String key, Hashtable radioButtons) {
        // Keys must be Strings and values JRadioButtons. Hashtable enumeration order is
        // unspecified, so the array order is arbitrary.
        JRadioButton[] jRadioButtons = new JRadioButton[radioButtons.size()];
        int i = 0;
        for (Enumeration e = radioButtons.keys(); e.hasMoreElements();) {
            String name = (String) e.nextElement();
            JRadioButton button = (JRadioButton) radioButtons.get(name);
            button.addFocusListener(this);
            button.addChangeListener(this);
            m_buttonNames.put(button, name);
            m_buttonGroup.put(button, key);
            jRadioButtons[i++] = button;
        }
        m_keyComponents.put(key, jRadioButtons);
    }

    /**
     * Push properties into the m_keyComponents and the current settings hash
     * table.
     * 
     * @param properties
     */
    public void setProperties(Properties properties) {
        // Every value goes through setValue. Keys ending in "_META" change the component's state,
        // not its value.
        for (Enumeration e = properties.keys(); e.hasMoreElements();) {
            String key = (String) e.nextElement();
            setValue(key, (String) (properties.get(key)));
        }
    }

    /**
     * Get a Properties object containing all of the values of interest.
     * 
     * @return
     */
    public Properties getProperties() {
        return getProperties(null);
    }

    /**
     * Get a Properties object containing all of the values of interest.
     * 
     * @param p
     * @return
     */
    public Properties getProperties(Properties p) {
        if (p == null) {
            p = new Properties();
        }

        // Keys whose value is null are left out, for example keys mapped to a JLabel, since
        // Properties cannot hold null.
        for (Enumeration e = m_keyComponents.keys(); e.hasMoreElements();) {
            String key = (String) e.nextElement();
            String value = getValue(key);

            if (value != null) {
                p.put(key, value);
            }
        }

        return p;
    }

    /**
     * Collects the non-null values that differ from the current settings.
     * 
     * @return The changed values.
     */
    public Properties getChangedProperties() {
        return getChangedProperties(null);
    }

    /**
     * Collects the non-null values that differ from the current settings.
     * 
     * @param p
     *            The hash table in which to collect the changes; a new one is
     *            created if null.
     * @return
     */
    public Properties getChangedProperties(Properties p) {
        if (p == null) {
            p = new Properties();
        }

        // Compares each current value with the baseline from setValue. For example, previous null
        // and current "" is skipped. Previous "a" and current "" is reported as "". Previous "a"
        // and current null is only traced, because Properties rejects null values.
        for (Enumeration keys = m_keyComponents.keys(); keys.hasMoreElements();) {
            String key = (String) keys.nextElement();
            String previousValue = (String) m_settings.get(key);
            String currentValue = getValue(key);

            if ((currentValue == null && previousValue != null)
                    || (currentValue != null && !currentValue.equals(previousValue))) {
                // Empty strings are only of interest if they are changing from
                // a non-null setting.
                if ((currentValue != null && currentValue.equals("")) && previousValue == null) {
                    continue;
                } else if (currentValue == null) {
                    OvEmbLogger.logTrace(this, "PropertyManager: changed value null on " + key);
                } else {
                    p.put(key, currentValue);
                }
            }
        }

        return p;
    }

    /**
     * Initialize a key-specific element. - update its current value
     * 
     * @param key
     * @param value
     */
    public void setValue(String key, String value) {
        // A key such as "NAME_META" targets the component registered as "NAME", and it never
        // touches m_settings.
        if (key.endsWith("_META")) {
            setMetaValue(key, value);
            return;
        }

        // Stored even if no component is registered, so it still becomes the baseline for
        // getChangedProperties.
        m_settings.put(key, value);
        Object component = m_keyComponents.get(key);

        if (component == null) {
            return;
        }
        // setText fires document events, which reach changeListener.stateChanged(null, null).
        if (component instanceof JTextComponent) {
            ((JTextComponent) component).setText(value);
        } else if (component instanceof JCheckBox) {
            ((JCheckBox) component).setSelected(Boolean.valueOf(value).booleanValue());
        } else if (component instanceof JComboBox) {
            JComboBox combo = (JComboBox) component;

            // Items must be Strings. Searching from the end means the last of several equal items
            // wins. With no match, the selection is left unchanged.
            for (int c = combo.getItemCount() - 1; c >= 0; c--) {
                if (((String) combo.getItemAt(c)).equals(value)) {
                    combo.setSelectedIndex(c);
                    break;
                }
            }
        } else if (component instanceof JRadioButton[]) {
            JRadioButton[] buttons = (JRadioButton[]) component;

            // With no matching name, no button is selected by this call.
            for (int i = 0; i < buttons.length; i++) {
                if (((String) m_buttonNames.get(buttons[i])).equals(value)) {
                    buttons[i].setSelected(true);
                    break;
                }
            }
        } else if (component instanceof JLabel) {
            // "I_" loads the named image as the icon, and "T_" sets the rest as text, e.g.
            // "T_Ready" shows "Ready". Label values never come back from getValue.
            if (value.startsWith("I_")) {
                // Load the image passed
                ((JLabel) component).setIcon(OvEmbApplet.getInstance().loadImageIcon(
                        value.substring(2)));
            } else if (value.startsWith("T_")) {
                // Just load the text value.
                ((JLabel) component).setText((value.substring(2)));
            } else {
                ((JLabel) component).setText(value);
            }
        }
    }

    /**
     * Notify client of value changes on focus loss
     * 
     * @param e
     *            a FocusEvent
     */
    public void focusLost(FocusEvent e) {
        // Temporary focus losses, such as to a popup or another window, are ignored; only
        // permanent ones report a value.
        if ((changeListener != null) && !e.isTemporary()) {
            String key;
            Component component = e.getComponent();

            // A radio button reports under its group key, and the value is the group's current
            // selection.
            if (component instanceof JRadioButton) {
                key = (String) m_buttonGroup.get(component);
            } else {
                key = (String) m_componentKeys.get(component);
            }
            String value = getValue(key);
            changeListener.valueChanged(key, value);
        }
    } // focusLost(FocusEvent)

    /**
     * Notify client of focus acquisition
     * 
     * @param e
     *            a FocusEvent
     */
    public void focusGained(FocusEvent e) {
    } // focusGained(FocusEvent)

    /**
     * Notify client of state changes
     * 
     * @param e
     *            a ChangeEvent
     */
    public void stateChanged(ChangeEvent e) {
        if (changeListener != null) {
            String key;
            Object source = e.getSource();

            // Same key lookup as focusLost: radio buttons map to their group key.
            if (source instanceof JRadioButton) {
                key = (String) m_buttonGroup.get(source);
            } else {
                key = (String) m_componentKeys.get(source);
            }

            String value = getValue(key);
            changeListener.stateChanged(key, value);
        }
    } // stateChanged(ChangeEvent)

    /**
     * Gives notification that an attribute or set of attributes changed.
     * 
     * @param e
     *            The DocumentEvent
     */
    public void changedUpdate(DocumentEvent e) {
        // Document events carry no key, so the listener only learns that something changed.
        changeListener.stateChanged(null, null);
    } // changedUpdate(DocumentEvent)

    /**
     * Gives notification that there was an insert into the document. The range
     * given by the DocumentEvent bounds the freshly inserted region.
     * 
     * @param e
     *            The DocumentEvent
     */
    public void insertUpdate(DocumentEvent e) {
        changeListener.stateChanged(null, null);
    } // insertUpdate(DocumentEvent)

    /**
     * Gives notification that a portion of the document has been removed. The
     * range is given in terms of what the view last saw (that is, before
     * updating sticky positions).
     * 
     * @param e
     *            The DocumentEvent
     */
    public void removeUpdate(DocumentEvent e) {
        changeListener.stateChanged(null, null);
    } // removeUpdate(DocumentEvent)

    /**
     * StateChanged intercept.
     * 
     * @param e
     *            The item event that occurred.
     */
    public void itemStateChanged(ItemEvent e) {
        // A combo change fires DESELECTED and then SELECTED; reacting only to SELECTED gives one
        // notification per change.
        if (e.getStateChange() == ItemEvent.SELECTED) {
            changeListener.stateChanged(null, null);
        }
    } // itemStateChanged(ItemEvent)

    /**
     * Cached default text field colours.
     */

    public static Color TextBackColor = null;
    public static Color TextForeColor = null;

    public Color getTextBackground() {
        if (TextBackColor == null) {
            TextBackColor = (new JTextField()).getBackground();
        }

        return TextBackColor;
    }

    public Color getTextForeground() {
        if (TextForeColor == null) {
            TextForeColor = (new JTextField()).getForeground();
        }

        return TextForeColor;
    }

    /**
     * Example: key "PROC_AUTO_ACTION_META" with value "DISABLE" disables the component registered
     * as "PROC_AUTO_ACTION".
     */
    private void setMetaValue(String key, String value) {
        key = key.substring(0, key.lastIndexOf("_META"));

        boolean enable = true;
        Object component = m_keyComponents.get(key);

        // FOCUS applies only to single components, not radio arrays. In the next branch, "ENABLE"
        // short-circuits with enable still true. Any other value runs the assignment, which sets
        // enable to false and evaluates false, then checks for "DISABLE". Other values end with
        // nothing done.
        if (value.equals("FOCUS") && component instanceof Component) {
            ((Component) component).requestFocus();
            return;
        } else if (value.equals("ENABLE")
                || ((enable = false) || value.equals("DISABLE"))) {
            if (component instanceof JTextComponent) {
                if (enable == true) {
                    // For the two process-action keys, enabling is refused when the user is not
                    // superuser on the connected node's host. The field stays greyed and disabled,
                    // and a click explains why.
                    if ((key.equals("PROC_AUTO_ACTION") || key.equals("PROC_OPR_ACTION"))
                            && !OvEmbApplet
                                    .getInstance()
                                    .superuser(
                                            ((OvEmbSocketNode) OvEmbScopingArea.getInstance()
                                                    .getConnectedEmbNode()).getHost())) {
                        ((JTextComponent) component).removeMouseListener(cantEditListener);
                        ((JTextComponent) component).removeMouseListener(noSuperuserListener);
                        ((JTextComponent) component).setBackground(SystemColor.inactiveCaptionText);
                        ((JTextComponent) component).setEnabled(false);
                        ((JTextComponent) component).addMouseListener(noSuperuserListener);
                        return;
                    } // if

                    ((JTextComponent) component).setBackground(getTextBackground());
                    ((JTextComponent) component).removeMouseListener(cantEditListener);
                    ((JTextComponent) component).removeMouseListener(noSuperuserListener);
                } else {
                    ((JTextComponent) component).setForeground(SystemColor.textText);
                    ((JTextComponent) component).setBackground(SystemColor.inactiveCaptionText);
                    // Disabled process-action fields show the no-superuser message, or the
                    // can't-edit message for a superuser. Each listener is removed before it is
                    // added so repeated calls never stack duplicates.
                    if (key.equals("PROC_AUTO_ACTION") || key.equals("PROC_OPR_ACTION")) {
                        if ((key.equals("PROC_AUTO_ACTION") || key.equals("PROC_OPR_ACTION"))
                                && !OvEmbApplet.getInstance().superuser(
                                ((OvEmbSocketNode) OvEmbScopingArea.getInstance()
                                        .getConnectedEmbNode()).getHost())) {
                            ((JTextComponent) component).removeMouseListener(noSuperuserListener);
                            ((JTextComponent) component).addMouseListener(noSuperuserListener);
                        } else {
                            ((JTextComponent) component).removeMouseListener(cantEditListener);
                            ((JTextComponent) component).addMouseListener(cantEditListener);
                        }
                    }
                }

                ((JTextComponent) component).setEnabled(enable);
            } else if (component instanceof JCheckBox) {
                ((JCheckBox) component).setEnabled(enable);
            } else if (component instanceof JComboBox) {
                ((JComboBox) component).setEnabled(enable);
            } else if (component instanceof JRadioButton[]) {
                JRadioButton[] buttons = (JRadioButton[]) component;

                // Disabling also attaches the can't-edit message to each button; enabling only
                // removes it.
                for (int i = 0; i < buttons.length; i++) {
                    buttons[i].setEnabled(enable);
                    buttons[i].removeMouseListener(cantEditListener);
                    if (enable == false) {
                        buttons[i].addMouseListener(cantEditListener);
                    }
                }
            }
        }
    }

    /**
     * Returns null for a null key, an unregistered key, or a component type not handled here, such
     * as JLabel.
     */
    public String getValue(String key) {
        if (key == null) {
            return null;
        }

        Object component = m_keyComponents.get(key);

        if (component instanceof JTextComponent) {
            return ((JTextComponent) component).getText();
        } else if (component instanceof JCheckBox) {
            String str = String.valueOf(((JCheckBox) component).isSelected());
            String strSettings = (String) m_settings.get(key);
            // Keeps the stored spelling, e.g. stored "TRUE" with the box selected returns "TRUE",
            // so getChangedProperties sees no change.
            if (str.equalsIgnoreCase(strSettings)) {
                // Keep the spelling of the stored setting.
                return strSettings;
            }
            return str;
        } else if (component instanceof JComboBox) {
            // The selected item must be a String; returns null when nothing is selected.
            return (String) ((JComboBox) component).getSelectedItem();
        } else if (component instanceof JRadioButton[]) {
            JRadioButton[] buttons = (JRadioButton[]) component;

            for (int i = 0; i < buttons.length; i++) {
                if (buttons[i].isSelected()) {
                    return (String) m_buttonNames.get(buttons[i]);
                }
            }

            return ""; // Important - prevents from showing up in getChanged()
        }

        return null;
    }

    /**
     * Static shared instances, so removeMouseListener matches the same object on every component
     * and call. Pressing shows a modal information dialog.
     */
    private static MouseListener cantEditListener = new MouseAdapter() {
        public void mousePressed(MouseEvent me) {
            JOptionPane.showMessageDialog(OvEmbMainWindow.getInstance(),
                    OvEmbResourceBundles.ms_TreeBundle.getString("SUPP_COND_CANT_EDIT_TEXT"),
                    OvEmbResourceBundles.ms_TreeBundle.getString("SUPP_COND_CANT_EDIT_TITLE"),
                    JOptionPane.INFORMATION_MESSAGE);
        } // mousePressed(MouseEvent)
    }; // MouseAdapter()

    private static MouseListener noSuperuserListener = new MouseAdapter() {
        public void mousePressed(MouseEvent me) {
            JOptionPane.showMessageDialog(OvEmbMainWindow.getInstance(),
                    OvEmbResourceBundles.ms_TreeBundle.getString("NO_SUPERUSER"),
                    OvEmbResourceBundles.ms_TreeBundle.getString("NO_SUPERUSER_TITLE"),
                    JOptionPane.INFORMATION_MESSAGE);
        } // mousePressed(MouseEvent)
    }; // MouseAdapter()
} // class OvEmbDialogPropertyManager
