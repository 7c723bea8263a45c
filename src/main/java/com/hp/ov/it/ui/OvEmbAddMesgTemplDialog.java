/*
 * Opens the message template property dialog in add mode. One constructor starts from a blank
 * template of the given type; the other starts from an existing template together with its parent
 * ID and ID. fillInfo then installs an empty header matching the template type and returns the
 * type string that drives dialog setup. enableDisableDataFields applies mode 1 to every tab, or
 * only to the first tab in one-pane mode.
 */
package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbCommConst;
import com.hp.ov.it.comm.OvEmbNode;
import com.hp.ov.it.comm.OvEmbTemplate;
import com.hp.ov.it.comm.OvEmbTmplHeader;
import com.hp.ov.it.comm.OvEmbTmplHeaderLogfile;
import com.hp.ov.it.comm.OvEmbTmplHeaderMonitor;

public class OvEmbAddMesgTemplDialog extends  OvEmbMesgTemplPropDialog implements OvEmbCommConst{

  public OvEmbAddMesgTemplDialog(OvEmbNode theNode, byte templType, String theSubproduct, String theParentGroupName) {

    // The blank template has empty strings, the given type, "*" and (byte) 0.
    super(theNode,new OvEmbTemplate("","",templType,"*",(byte)0),"OvEmbAddMesgTemplPropBundle", theParentGroupName, true, false);

    m_node = theNode;
    m_Subproduct = theSubproduct;
    m_parentGroupName =  theParentGroupName;
  }

   public OvEmbAddMesgTemplDialog(OvEmbNode theNode, OvEmbTemplate messageTemplate, String theSubproduct, String theParentGroupName, String theParentID, String theID) {

    super(theNode,messageTemplate,"OvEmbAddMesgTemplPropBundle", theParentGroupName, true, true, theParentID, theID);

    m_node = theNode;
    m_Subproduct = theSubproduct;
    m_parentGroupName =  theParentGroupName;
  }

  protected String fillInfo(){
    // When pasting, the base fillInfo runs first and its return value is discarded; the header it
    // may have set is then replaced below.
    if (m_pasting)
        super.fillInfo();

    // If the type matches none of the three constants, m_templHeader keeps whatever value it had
    // before.
    if (m_templType == OvEmbTreeItem.TREE_TMPL_TYPE_MESSAGE)
        m_templHeader = new OvEmbTmplHeader();

    if (m_templType == OvEmbTreeItem.TREE_TMPL_TYPE_LOGFILE)
        m_templHeader = new OvEmbTmplHeaderLogfile();

    if (m_templType == OvEmbTreeItem.TREE_TMPL_TYPE_MONITOR)
        m_templHeader = new OvEmbTmplHeaderMonitor();

    // Set up dialog type
    return m_conv.toTemplTypeStr(m_templ, m_templHeader);
  }

  protected void enableDisableDataFields(){
    // In one-pane mode only m_tabs[0] exists as the data pane, so the other tabs are not touched.
    if (!m_onePane){
        for (int i=0; i<m_tabs.length; i++)
            m_tabs[i].enableDiasableDataFields(1);
    } else {
        m_tabs[0].enableDiasableDataFields(1);
    }
  }


}
