package com.hp.ov.it.ui;

/**
 * Tree item types of the template tree, as bytes for OvEmbScopingArea.createTreeNode.
 */
public class OvEmbTypes {
    public static final byte TREE_ITEM_TYPE_TEMPLATE = OvEmbTreeItem.TYPE_TMPL;
    public static final byte TREE_ITEM_TYPE_TEMPLATE_CONDITION = OvEmbTreeItem.TYPE_TMPL_COND;
    public static final byte TREE_ITEM_TYPE_TEMPLATE_GROUP = OvEmbTreeItem.TYPE_TMPL_GRP;
}
