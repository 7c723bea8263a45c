/*
 * Opens the application property dialog in add mode, passing a blank application member template
 * and the given member to the parent dialog, then records the node, subproduct and parent group
 * name.
 */
package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbApplGrpMember2;
import com.hp.ov.it.comm.OvEmbCommConst;
import com.hp.ov.it.comm.OvEmbNode;

public class OvEmbAddApplDialog extends OvEmbApplPropDialog implements OvEmbCommConst {
  public OvEmbAddApplDialog(OvEmbNode theNode, String theSubproduct, String theParentGroupName, OvEmbApplGrpMember2 aMember, boolean isNewInstance) {
    // The blank member holds empty strings with the values 1 and (byte) 2, serving as the starting
    // template.
    super(theNode, new OvEmbApplGrpMember2("", 1, "", "", "", "", "", (byte) 2, "", ""), aMember, theSubproduct, isNewInstance);
    m_node = theNode;
    m_Subproduct = theSubproduct;
    m_parentGroupName = theParentGroupName;
  }
}
