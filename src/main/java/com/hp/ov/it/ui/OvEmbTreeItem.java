package com.hp.ov.it.ui;

import java.awt.Color;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * Class used to store and display data in an OvEmbTree.
 * 
 */
class OvEmbTreeItem
{
    /**
     * The Severity of the OvEmbTreeItem. Determines the background color of the
     * item.
     */
    private byte m_severity;

    /**
     * The display label of the OvEmbTreeItem. Note: the label may be different
     * to the description.
     */
    private String m_label;

    /**
     * The description of the tree item. Note: the description may be different
     * to the label.
     */
    private String m_description;

    /**
     * The icon displayed in the OvEmbTreeItem
     */
    private ImageIcon m_imageIcon;

    /**
     * Should this OvEmbTreeItem be enabled or not? Valid values: <br>
     * <ul>
     * <li><code>TRUE</code> (default)</li>
     * <li><code>FALSE</code></li>
     * </ul>
     */
    private boolean m_isEnabled = true;

    /**
     * The DefaultMutableTreeNode representation of this OvEmbTree item
     */
    private DefaultMutableTreeNode m_treeNode;

    /**
     * The type of OvEmbTree item
     */
    private byte m_type;

    /** Type: Application */
    public static final byte TYPE_APPL = 0;
    /** Type: Application Group */
    public static final byte TYPE_APPL_GRP = 1;
    /** Type: Cluster Node */
    public static final byte TYPE_CONF_NODE_CLUSTER = 2;
    /** Type: Single Node */
    public static final byte TYPE_CONF_NODE_SINGLE = 3;
    /** Type: Generic */
    public static final byte TYPE_GENERIC = 4;
    /** Type: Cluster Node */
    public static final byte TYPE_OPER_NODE_CLUSTER = 5;
    /** Type: Single Node */
    public static final byte TYPE_OPER_NODE_SINGLE = 6;
    /** Type: Template */
    public static final byte TYPE_TMPL = 7;
    /** Type: Template Condition */
    public static final byte TYPE_TMPL_COND = 8;
    /** Type: Template Group */
    public static final byte TYPE_TMPL_GRP = 9;

    /** Severity of config tree items added by the client: no background colour */
    public static final byte TREE_ITEM_MANUALLY_ADDED = OvEmbMsgSeverity.SEV_NONE;
    /** Template types, as the agent gives them */
    public static final byte TREE_TMPL_TYPE_MESSAGE = 2;
    public static final byte TREE_TMPL_TYPE_LOGFILE = 4;
    public static final byte TREE_TMPL_TYPE_MONITOR = 8;

    /**
     * User Defined Object This object can be any object you like and should be
     * used when creating user defined subclasses of OvEmbTree to associate
     * objects with the OvEmbTreeItem.
     */
    private Object m_userObject;

    /**
     * The Default TreeModel Should there be a TreeModel associated with this
     * OvEmbTreeItem
     */
    private DefaultTreeModel m_model;

    /**
     * When the OvEmbTreeItem items are moved within the tree using the
     * <i>cut</i> context we only change the icon. We don't want to permanently
     * change the OvEmbTreeItem icon until the tree node is <i>pasted</i>. To
     * keep track of the original icon we need one more variable.
     */
    private ImageIcon m_originalImageIcon;

    /**
     * Constructor method to initialize TreeItem.
     * 
     * @param label
     *            This is the label of the <string>OvEmbTreeItem</string>
     * @param description
     *            This is the description of the <string>OvEmbTreeItem</string>
     * @param imageIcon
     *            This is the icon associated with the
     *            <string>OvEmbTreeItem</string>
     * @param treeNode
     *            This is the <string>DefaultMutableTreeNode</string> which is
     *            the actual representation of the node in the
     *            <string>OvEmbTree</string>
     * @param model
     *            This is the actual <string>DefaultTreeModel</string> that is
     *            the model to which the OvEmbTreeItem belongs
     * @param type
     *            This is the type of the OvEmbTreeItem
     * @param severity
     *            This is the severity of the OvEmbTreeItem
     */
    public OvEmbTreeItem(String label, String description,
                         ImageIcon imageIcon, DefaultMutableTreeNode treeNode,
                         DefaultTreeModel model, byte type, byte severity)
    {
        // Every field must be set before setSeverity, because it calls refresh, which notifies
        // m_model about m_treeNode.
        m_label = label;
        m_description = description;
        m_imageIcon = imageIcon;
        m_treeNode = treeNode;
        m_model = model;
        m_type = type;
        setSeverity(severity);
    }

    /**
     * Constructor method to initialize TreeItem.
     * 
     * @param label
     *            This is the label of the <string>OvEmbTreeItem</string>
     * @param description
     *            This is the description of the <string>OvEmbTreeItem</string>
     * @param imageIcon
     *            This is the icon associated with the
     *            <string>OvEmbTreeItem</string>
     * @param treeNode
     *            This is the <string>DefaultMutableTreeNode</string> which is
     *            the actual representation of the node in the
     *            <string>OvEmbTree</string>
     * @param model
     *            This is the actual <string>DefaultTreeModel</string> that is
     *            the model to which the OvEmbTreeItem belongs
     * @param type
     *            This is the type of the OvEmbTreeItem
     * @param severity
     *            This is the severity of the OvEmbTreeItem
     * @param userObject
     *            This is the user-defined object that is of interest to the
     *            user.
     */
    public OvEmbTreeItem(String label, String description,
                         ImageIcon imageIcon, DefaultMutableTreeNode treeNode,
                         DefaultTreeModel model, byte type, byte severity,
                         Object userObject)
    {
        // The user object is assigned only after the delegated constructor, so the refresh fired
        // there runs while it is still null.
        this(label, description, imageIcon, treeNode, model, type, severity);
        m_userObject = userObject;
    }

    /**
     * Obtains the DefaultMutableTreeNode which represents this OvEmbTreeItem
     * 
     * @return The DefaultMutableTreeNode which represents this OvEmbTreeItem.
     */
    public DefaultMutableTreeNode getTreeNode()
    {
        return m_treeNode;
    }

    /*
     * Get back the other OvEmbTreeItem(s) in the tree that share the same
     * user object as this item
     * 
     * @return Vector of <tt>OvEmbTreeItems</tt> that have the same user object
     */
    public Vector getNextTwinTreeItems()
    {
        // Walks every node from the root, this one included. Each node's user object must be an
        // OvEmbTreeItem, or the cast throws.
        Enumeration enumeration = ((DefaultMutableTreeNode) m_treeNode.getRoot())
                .breadthFirstEnumeration();
        Vector twinItems = new Vector();

        while (enumeration.hasMoreElements())
        {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) enumeration
                    .nextElement();
            // Matches by reference, not equals. If this item's user object is null, every other
            // item whose user object is null counts as a twin.
            if (m_userObject == ((OvEmbTreeItem) node.getUserObject())
                    .getUserObject())
            {
                // Don't include this item itself.
                if ((OvEmbTreeItem) node.getUserObject() == this)
                {
                    continue;
                }
                else
                {
                    twinItems.addElement((OvEmbTreeItem) node.getUserObject());
                }
            }
        }
        // Empty when no other item shares the user object.
        return twinItems;
    }

    /**
     * Obtains the severity background colour for this OvEmbTreeItem.
     * 
     * @return The severity background colour for this OvEmbTreeItem.
     */
    public Color getBackground()
    {
        Color severityColor;
        // Severity 64 gives no background color (null); every other value is looked up in
        // OvEmbMsgSeverity.
        if (m_severity == TREE_ITEM_MANUALLY_ADDED)
        {
            severityColor = null;
        }
        else
        {
            severityColor = OvEmbMsgSeverity.getBgColor(m_severity);
        }
        return severityColor;
    }

    /**
     * Gets whether the TreeItem is enabled.
     * 
     * @return <CODE>TRUE<CODE> if the TreeItem is enabled. <CODE>FALSE<CODE> if
     * the TreeItem is disabled.
     * @see #setEnabled
     *      (boolean)
     */
    public boolean getEnabled()
    {
        return m_isEnabled;
    }

    /**
     * Obtains the image icon to be used in the TreeItem. The icon is used in
     * the OvEmbTree to represent the state of this TreeItem.
     * 
     * @return The icon Object for this TreeItem.
     * @see #setImageIcon
     *      (javax.swing.ImageIcon)
     */
    public ImageIcon getImageIcon()
    {
        return m_imageIcon;
    }

    /**
     * Sets the image icon to be used in the TreeItem. The icon is used in the
     * OvEmbTree to represent the state of this TreeItem.
     * 
     * @param icon
     *            The icon Object for this TreeItem.
     */
    public void setImageIcon(ImageIcon icon)
    {
        // Does not refresh, so the tree shows the new icon only after refresh or one of the
        // refreshing setters runs.
        m_imageIcon = icon;
    }

    /**
     * Gets the label to be used in the TreeItem.
     * <p>
     * 
     * @return The label String for this TreeItem. See setLabel method for
     * details
     * @see #setLabel
     *      (java.lang.String)
     */
    public String getLabel()
    {
        return m_label;
    }

    /**
     * Gets the description to be used in the TreeItem. For situations where
     * label is not specified or not used, label and description should be the
     * same.
     * <p>
     * 
     * @return The description String for this TreeItem. See setDescription
     * method for details
     * @see #setDescription
     *      (java.lang.String)
     */
    public String getDescription()
    {
        return m_description;
    }

    /**
     * Get the Tree Item severity.
     */
    public byte getSeverity()
    {
        return m_severity;
    }

    /**
     * Obtains the type of this OvEmbTreeItem
     * 
     * @return The type of this OvEmbTreeItem
     */
    public byte getType()
    {
        return m_type;
    }

    /**
     * Gets the associated user defined object for this TreeItem.The associated
     * object can be anything which the user of this method thinks is useful.
     * <p>
     * 
     * @return Object The associated user defined object.
     * @see #setUserObject
     *      (java.lang.Object)
     */
    public Object getUserObject()
    {
        return m_userObject;
    }

    /**
     * refreshes the item on the tree. This method is used internally and does
     * not normally need to be used by a user.
     */
    public void refresh()
    {
        // Without a model this does nothing. Otherwise the model tells its listeners that this
        // node changed, so the tree redraws it.
        if (m_model != null)
        {
            m_model.nodeChanged(m_treeNode);
        }
    }

    /**
     * Sets whether the TreeItem is enabled.
     * 
     * @param enabled
     * @see #getEnabled
     */
    public void setEnabled(boolean enabled)
    {
        // The value is stored before refresh so the redraw sees it; setLabel, setDescription and
        // setSeverity follow the same order.
        m_isEnabled = enabled;
        refresh();
    }

    /**
     * Sets the label to be used in the TreeItem. The Label is displayed on the
     * OvEmbTree.
     * 
     * @param label
     *            The label String for this TreeItem.
     * @see #getLabel
     */
    public void setLabel(java.lang.String label)
    {
        m_label = label;
        refresh();
    }

    /**
     * Sets the description to be used in the TreeItem.
     * <p>
     * Note: If a label is not specified, then the description should be the
     * same as the label for display purposes in the OvEmbTree
     * 
    @param description
     * The description String for this TreeItem.
    	 * @see #getDescription
     * 
     */
    public void setDescription(String description)
    {
        m_description = description;
        refresh();
    }

    /**
     * Set the Tree Item severity.
     * 
     * @param severity
     *            This is the severity associated with the OvEmbTreeItem.
     */
    public void setSeverity(byte severity)
    {
        // Refreshes because the background color depends on the severity.
        m_severity = severity;
        refresh();
    }

    /**
     * Sets the associated user defined object for this TreeItem. This should be
     * done to allow retrieving by the <CODE>getUserObject<CODE> method of the
     * associated data for this TreeItem.
     * <p>
     * 
     * @param object
     *            The associated user defined object.
     * @see #getUserObject
     */
    public void setUserObject(Object object)
    {
        // Unlike the other setters this does not refresh. getNextTwinTreeItems compares against
        // this object by reference.
        m_userObject = object;
    }

    /**
     * Set the original image icon back
     * 
     */
    public void setOriginalImageIcon()
    {
        // Before any cut the saved icon is null and the current icon stays. The saved icon is kept
        // afterwards, so a second call restores the same one again.
        if (m_originalImageIcon != null)
        {
            m_imageIcon = m_originalImageIcon;
        }
        refresh();
    }

    /**
     * Set the cuted image icon
     * 
     * @param icon
     *            Icon displayed in cuted item.
     * 
     */
    public void setCutedImageIcon(ImageIcon icon)
    {
        // Saves whatever icon is showing now. Calling this twice without setOriginalImageIcon in
        // between stores the cut icon as the original; copy2Buffer calls uncut first for this
        // reason.
        m_originalImageIcon = m_imageIcon;
        m_imageIcon = icon;
        refresh();
    }
}
