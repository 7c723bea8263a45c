/*
 * Detects name clashes in a JTree of templates, template groups, applications and application
 * groups, reports them in a dialog, and rebuilds the tree while keeping its selection and expanded
 * paths. existAndListDuplicates walks the direct children of one node and asks
 * existDuplicateNameInSubproduct about each; that method scans the whole tree under m_node and
 * adds clashing names to two shared vectors, which printListOfDuplicates then formats. The public
 * lookup passes its arguments through the m_edn fields to a private recursive overload.
 * refreshTree records path keys, reconnects through connectToNodeStep1 then connectToNodeStep2,
 * notifies the model, and re-applies the keys to the new nodes.
 */
package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbApplGrp;
import com.hp.ov.it.comm.OvEmbApplGrp2;
import com.hp.ov.it.comm.OvEmbApplGrpMember;
import com.hp.ov.it.comm.OvEmbApplGrpMember2;
import com.hp.ov.it.comm.OvEmbGroup;
import com.hp.ov.it.comm.OvEmbNode;
import com.hp.ov.it.comm.OvEmbTemplate;
import com.hp.ov.it.comm.OvEmbTmplGroup;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

abstract class OvEmbHolder {

  /**
   * Names of clashing templates and applications; the shown code only appends to it.
   */
  protected Vector existingObjectName = new Vector();
  /**
   * Names of clashing template groups and application groups; the shown code only appends to it.
   */
  protected Vector existingGroupName = new Vector();

  /**
   * Prefix for resource-bundle keys, so each subclass picks its own dialog texts, e.g. whichHolder
   * + "_GRPS_ALREADY_EXIST_TITLE".
   */
  protected String whichHolder;

  /**
   * Node handed again to connectToNodeStep1 whenever refreshTree rebuilds the tree.
   */
  protected OvEmbNode m_connectedEmbNode;
  /**
   * refreshTree calls this first and connectToNodeStep2 right after, before the model is notified.
   */
  abstract void connectToNodeStep1(OvEmbNode a_embNode);
  abstract void connectToNodeStep2();

  // Item types: 9 = template group, 7 = template, 1 = application group, 0 = application
  boolean existAndListDuplicates(OvEmbGroup existingTopNode, OvEmbTreeItem existingTemplateNode) {
     boolean duplicatesExist = false;
     // Only direct children are examined, and each is looked up in the subproduct of
     // existingTopNode, not in its own.
     DefaultMutableTreeNode existingTemplateNodeTreeNode = existingTemplateNode.getTreeNode();
    // get all children under existingTemplateNodeTreeNode     
     Enumeration totalEnum  = existingTemplateNodeTreeNode.children();
     while (totalEnum.hasMoreElements()) {
       DefaultMutableTreeNode child = (DefaultMutableTreeNode)totalEnum.nextElement();

       OvEmbTreeItem childNode = (OvEmbTreeItem) child.getUserObject();
       Object childUserObject = childNode.getUserObject();
       
       if (childUserObject instanceof OvEmbTmplGroup){
         // check for duplicate template group
         OvEmbTmplGroup existingTmplGroup = (OvEmbTmplGroup) childUserObject;
         if (existDuplicateNameInSubproduct(existingTopNode.getSubproduct(), existingTmplGroup.getGroupName(),  OvEmbTreeItem.TYPE_TMPL_GRP) == true) {
          duplicatesExist = true;
          existingGroupName.addElement(existingTmplGroup.getGroupName());
         }
       }

       if (childUserObject instanceof OvEmbTemplate){
         // Check for duplicate template
         OvEmbTemplate existingTemplate = (OvEmbTemplate) childUserObject;
         if (existDuplicateNameInSubproduct(existingTopNode.getSubproduct(), existingTemplate.getName(),  OvEmbTreeItem.TYPE_TMPL) == true) {
           duplicatesExist = true;
           existingObjectName.addElement(existingTemplate.getName());
         }
       }
       if (childUserObject instanceof OvEmbApplGrp2){
         // check for duplicate application group
         OvEmbApplGrp2 existingApplGrp = (OvEmbApplGrp2) childUserObject;
         if (existDuplicateNameInSubproduct(existingTopNode.getSubproduct(), existingApplGrp.getGroupName(),  OvEmbTreeItem.TYPE_APPL_GRP) == true) {
           duplicatesExist = true;
           existingGroupName.addElement(existingApplGrp.getGroupName());
         }
       }

       if (childUserObject instanceof OvEmbApplGrpMember2){
        // check for duplicate application
        OvEmbApplGrpMember2 existingApplication = (OvEmbApplGrpMember2) childUserObject;
        if (existDuplicateNameInSubproduct(existingTopNode.getSubproduct(), existingApplication.getName(),  OvEmbTreeItem.TYPE_APPL) == true) {
          duplicatesExist = true;
          existingObjectName.addElement(existingApplication.getName());
        }
       }

     }

     return duplicatesExist;
  }

  void printListOfDuplicates() {

    // Both lists wrap once the running count of characters passes 60; separators are not counted.
    // With a start of 18 and three 25-character names: 43, then 68, so a newline follows the
    // second name, the count drops to 0, and the third makes 25.
    String str1 = new String("");

    int counter = 18;
    for (int i=0; i < existingGroupName.size(); i++) {
      str1 = str1 + existingGroupName.elementAt(i);
      counter += ((String)existingGroupName.elementAt(i)).length();
      if (i < existingGroupName.size() - 1) {
        str1 += ", ";
      }
      if (counter > 60) {
        str1 += "\n";
        counter = 0;
      }
    }
    Object[] arguments = {str1};

    str1 = new String("");
    // The second list starts its count at 12 instead of 18.
    counter = 12;

    for (int i=0; i < existingObjectName.size(); i++) {
      str1 += existingObjectName.elementAt(i);
      counter += ((String)existingObjectName.elementAt(i)).length();
      if (i < existingObjectName.size() - 1) {
        str1 += ", ";
      }
      if (counter > 60) {
        str1 += "\n";
        counter = 0;
      }
    }
    Object[] arguments1 = {str1};

    String text1 = OvEmbResourceBundles.ms_TreeBundle.getString(whichHolder + "_GRP_NAME_ALREADY_EXIST_TEXT_A");
    // The joined group names become argument {0} of the first message, and the joined object names
    // argument {0} of the second.
    text1 = MessageFormat.format(text1, arguments);

    String text2 = OvEmbResourceBundles.ms_TreeBundle.getString(whichHolder + "_GRP_NAME_ALREADY_EXIST_TEXT_B");
    text2 = MessageFormat.format(text2, arguments1);

    String text3 = text1 + text2;

    String title = OvEmbResourceBundles.ms_TreeBundle.getString(whichHolder + "_GRPS_ALREADY_EXIST_TITLE");

    JOptionPane.showMessageDialog(new OvEmbFrame(),
                                  text3,
                                  title,
                                   JOptionPane.INFORMATION_MESSAGE);
    // The message dialog is modal, so the busy cursor is removed only after the user closes it.
    m_scopingArea.removeBusyCursor();

  }
  

  /**
   * These fields carry the arguments of the public lookup into the recursive private overload,
   * which reads them on every recursion level.
   */
  protected String m_ednSubproduct;
  protected String m_ednName;
  protected int m_ednType;
  protected boolean m_ednFound;

  protected OvEmbScopingArea m_scopingArea;

  /**
   *  Returns true if name is found in subproduct AND type
   **/
  public boolean existDuplicateNameInSubproduct (String subproduct, String name, int type) {
    // The breadth-first walk starts at m_node itself and stops at the first item that reports a
    // clash.
    Enumeration      e = m_node.breadthFirstEnumeration();
    m_ednFound = false;
    while (e.hasMoreElements()){
      OvEmbTreeItem item = (OvEmbTreeItem) ((DefaultMutableTreeNode)e.nextElement()).getUserObject();

      if (item.getUserObject() != null){

        String treeSubproduct = "";
        // Only application groups, templates and template groups carry a subproduct; every other
        // item is skipped.
        if (item.getUserObject() instanceof OvEmbApplGrp2)
            treeSubproduct = ((OvEmbApplGrp2)item.getUserObject()).getSubproduct();
        else if (item.getUserObject() instanceof OvEmbTemplate)
            treeSubproduct = ((OvEmbTemplate)item.getUserObject()).getSubproduct();
        else if (item.getUserObject() instanceof OvEmbTmplGroup)
            treeSubproduct = ((OvEmbTmplGroup)item.getUserObject()).getSubproduct();
        else{
            // other objects carry no subproduct
            continue;
        }

        // subproduct must not be null; only items of the same subproduct are searched, each
        // together with its subtree.
        if (subproduct.equals(treeSubproduct)){
          m_ednSubproduct = subproduct;  // parameter to use in existDuplicateNameInSubproduct(OvEmbTreeItem item)
          m_ednName = name;              // parameter to use in existDuplicateNameInSubproduct(OvEmbTreeItem item)
          m_ednType = type;              // parameter to use in existDuplicateNameInSubproduct(OvEmbTreeItem item)

          m_ednFound = existDuplicateNameInSubproduct(item);
        }
      }
      if (m_ednFound)
        break;
    }

    return m_ednFound;
  }

  /**
   * Returns true at once for a template or template group whose type equals m_ednType and whose
   * label equals m_ednName. Otherwise it descends into template groups always, into templates
   * unless a template group is sought, and compares application groups and applications by the
   * name held in their user object.
   */
  private boolean existDuplicateNameInSubproduct (OvEmbTreeItem item) {
        // Check the item itself (templates and template groups are matched by label)
       boolean nameFound  = false;
       if (  !( ((item.getType() == OvEmbTreeItem.TYPE_TMPL) ||
                   (item.getType() == OvEmbTreeItem.TYPE_TMPL_GRP ))
                && (m_ednType == item.getType())
                && (m_ednName.equals(item.getLabel())) )
            ){

          nameFound = false;
          if (item.getType() == OvEmbTreeItem.TYPE_TMPL_GRP){
            Enumeration e = item.getTreeNode().breadthFirstEnumeration();
            // The node itself was checked above; its descendants are checked one by one through
            // recursion.
            if (e.hasMoreElements())
                e.nextElement(); // skip the top node
            while (e.hasMoreElements() ){
                item = (OvEmbTreeItem) ((DefaultMutableTreeNode)e.nextElement()).getUserObject();
                nameFound = existDuplicateNameInSubproduct(item);
                if (nameFound)
                  break;
            }
            return nameFound;
          }
          // When a template group is sought, the subtree of a template is not searched.
          if ( (item.getType() == OvEmbTreeItem.TYPE_TMPL) && (m_ednType != OvEmbTreeItem.TYPE_TMPL_GRP) ){

            Enumeration e = item.getTreeNode().breadthFirstEnumeration();
            if (e.hasMoreElements())
                e.nextElement(); // skip the top node
            while (e.hasMoreElements() ){
                item = (OvEmbTreeItem) ((DefaultMutableTreeNode)e.nextElement()).getUserObject();
                nameFound = existDuplicateNameInSubproduct(item);
                if (nameFound)
                  break;
           }
           return nameFound;
          }

          String itemName = "";

          // Application groups and applications are compared by the name of their user object, not
          // by the tree label; other types keep an empty name.
          if (item.getType() == OvEmbTreeItem.TYPE_APPL_GRP)
            itemName = ((OvEmbApplGrp)item.getUserObject()).getGroupName();
          else if (item.getType() == OvEmbTreeItem.TYPE_APPL)
            itemName = ((OvEmbApplGrpMember)item.getUserObject()).getName();

          if ((m_ednType == item.getType()) && ( (m_ednName).equals(itemName))){
            nameFound = true;
          }
   // Check each of the items's children
          else if (item.getType() == OvEmbTreeItem.TYPE_APPL_GRP){
            Enumeration e = item.getTreeNode().breadthFirstEnumeration();
            if (e.hasMoreElements())
              e.nextElement(); // skip the top node
            while (e.hasMoreElements() ){
              item = (OvEmbTreeItem) ((DefaultMutableTreeNode)e.nextElement()).getUserObject();
              nameFound = existDuplicateNameInSubproduct(item);
              if (nameFound)
                break;
            }
          }
       }
       else{
         nameFound = true;
       }
       return nameFound;
  }



  protected DefaultMutableTreeNode m_node;
  protected JTree m_tree;


  /* Reconnects, rebuilds the tree and restores the selection and expanded paths */
  protected void refreshTree() {
    Vector       vector = new Vector();
    // This is null when the holder's root path is not expanded; then the loop is skipped, and
    // neither the selection nor the expanded paths are restored.
    Enumeration  expanded_e = m_tree.getExpandedDescendants(new TreePath(m_node.getPath()));
    TreePath     tempTreePath;
    boolean isExpanded = false;
    boolean firstIter = true;
    while(expanded_e != null && expanded_e.hasMoreElements()){

        // the first key stored is the current selection, an empty key when nothing is selected
        if (firstIter){
          tempTreePath = m_tree.getSelectionPath();
          isExpanded = m_tree.isExpanded(tempTreePath);
        }
        else{
          tempTreePath = (TreePath)expanded_e.nextElement();
        }

        // A null selection gives an empty path and so the key "".
        Object path[] = tempTreePath == null ? new Object[0] : tempTreePath.getPath();
        int pathcount = path.length;

        String key = "";

        for (int pathelement = 0; pathelement < pathcount; pathelement++){
            // A node at depth 2 that is an OvEmbGroup puts its subproduct in front of the key, so
            // equal labels in different subproducts give different keys. Labels R, T, G, X with
            // subproduct sp give "spRTGX".
            if (pathelement==2){
                Object userobj = ((OvEmbTreeItem)((DefaultMutableTreeNode)path[pathelement]).getUserObject()).getUserObject();
                if (userobj instanceof OvEmbGroup){
                    OvEmbGroup embgrp = (OvEmbGroup) userobj;
                    key= embgrp.getSubproduct()+key;
                }
            }
            String objectName = ((OvEmbTreeItem)((DefaultMutableTreeNode)path[pathelement]).getUserObject()).getLabel();
            key+=objectName;
        }

       vector.addElement(key);
       firstIter=false;
    }

    // Reconnecting replaces the nodes under m_node, so old TreePaths are no longer valid; the new
    // nodes are matched only by their string keys.
    this.connectToNodeStep1(m_connectedEmbNode);

    this.connectToNodeStep2();

    updateGUI(m_node);  // refresh node, specific to either template or applications

    // Each new node's key is built the same way as the stored ones: labels are joined from root to
    // node, and the subproduct of the depth-2 ancestor is put in front.
    Enumeration newNodesInTree_e = m_node.breadthFirstEnumeration();

    while(newNodesInTree_e.hasMoreElements()){

      DefaultMutableTreeNode nextNodeInTreeObj = (DefaultMutableTreeNode)
          newNodesInTree_e.nextElement();

      DefaultMutableTreeNode tempNode = nextNodeInTreeObj;
      String subproduct = "";
      String keyVal = ((OvEmbTreeItem)nextNodeInTreeObj.getUserObject()).getLabel();
      int nodeLevel = nextNodeInTreeObj.getLevel();
      for ( int pathCount = 0; pathCount< nodeLevel;pathCount++){
        // When pathCount equals nodeLevel-2, tempNode is the ancestor at depth 2, the same
        // position the stored keys use. For X at level 3 under R, T, G: "X", "GX" (the subproduct
        // sp is read from G), "TGX", "RTGX", then "spRTGX".
        if (pathCount==nodeLevel-2){
            Object userobj = ((OvEmbTreeItem)tempNode.getUserObject()).getUserObject();
            if (userobj instanceof OvEmbGroup){
                OvEmbGroup embgrp = (OvEmbGroup) userobj;
                subproduct = embgrp.getSubproduct();
            }
        }
        DefaultMutableTreeNode tempParent = (DefaultMutableTreeNode)tempNode.getParent();
        Object  objName = ((OvEmbTreeItem)tempParent.getUserObject()).getLabel();
        tempNode = tempParent ;
        keyVal = ((String)objName) + keyVal ;
      }

      keyVal = subproduct + keyVal;

      // The first equal key wins. Index 0 selects the node and expands it only if it was expanded
      // before; any other match just expands it.
      for (int t=0; t<vector.size(); t++){
        if (( ((String)vector.elementAt(t)).equals(keyVal))){
           if (t==0){
             m_tree.setSelectionPath(new TreePath(nextNodeInTreeObj.getPath()));
             if (isExpanded == true){
                m_tree.expandPath(new TreePath(nextNodeInTreeObj.getPath()));
             }
             break;
           }
           m_tree.expandPath(new TreePath(nextNodeInTreeObj.getPath()));
           break;
        }
      }
    }
  }



  /**
   *  Refreshes the template tree.
   *
   */
  public void refreshTemplateTree() {
   // Templates and applications refresh in the same way.
   refreshTree();
  }  // --- end of refreshTemplateTree() ---

  /**
   *  Refreshes the application tree.
   *
   */
  public void refreshApplTree() {
   // Same rebuild as refreshTemplateTree.
   refreshTree();
  }  // --- end of refreshApplTree() ---


  /**
   *  Updates the tree view (transfers changes from underlying model, to view display).
   *
   */
  protected void updateGUI(DefaultMutableTreeNode nodeToUpdate) {
   // Notify the treeModel that structural changes have occurred to the tree.
   ((DefaultTreeModel) m_tree.getModel()).nodeStructureChanged(nodeToUpdate);

  } // --- end of updateGUI() ---

}
