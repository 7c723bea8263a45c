/*
 * Implements a Swing property dialog that loads, edits and saves one condition of a template on a
 * managed node. The main constructor calls getNodeInfo first, which reads the condition over a
 * comm link (or builds a blank one) into a Properties set and picks the template kind. Then
 * createDialog builds the tabs, setData fills them, and setFieldAccess enables or disables fields.
 * Edits come back through stateChanged and valueChanged, which update m_matchState and
 * m_instrState and re-run setFieldAccess. On apply, validateSettings checks the fields and
 * handleSettings rebuilds the condition object from the properties, writes it through the link and
 * commits. The static paste helpers copy a clipboard condition into a template, either directly or
 * through this dialog.
 */
package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbCommConst;
import com.hp.ov.it.comm.OvEmbCommException;
import com.hp.ov.it.comm.OvEmbCommLink;
import com.hp.ov.it.comm.OvEmbCondListElem;
import com.hp.ov.it.comm.OvEmbInstructions;
import com.hp.ov.it.comm.OvEmbNode;
import com.hp.ov.it.comm.OvEmbSocketCommLink;
import com.hp.ov.it.comm.OvEmbTemplate;
import com.hp.ov.it.comm.OvEmbTmplCond;
import com.hp.ov.it.comm.OvEmbTmplCondAttr;
import com.hp.ov.it.comm.OvEmbTmplCondAttrGen;
import com.hp.ov.it.comm.OvEmbTmplCondAttrMon;
import com.hp.ov.it.comm.OvEmbTmplCondMatch;
import com.hp.ov.it.comm.OvEmbTmplCondSupp;
import com.hp.ov.it.comm.OvEmbTmplHeader;
import com.hp.ov.it.ui.resources.dialogs.OvEmbTemplCondGenPane;

import java.awt.GridBagConstraints;
import java.io.IOException;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * setData registers each dialog pane's property manager to call back into this class, so the panes
 * report edits to stateChanged and valueChanged.
 */
public class OvEmbTemplCondPropDialog extends OvEmbPropDialog implements OvEmbDialogPropertyManager.ChangeListener
{
   /**
    * Condition being edited. handleSettings replaces it with a fresh match or suppress object when
    * GENERAL_TYPE changes, and carries the old condition attributes over to the new object.
    */
   private OvEmbTmplCond        m_templCond;	
   /**
    * Instructions loaded for a match condition. Stays null when the condition has none or loading
    * them failed, and getNodeInfo then marks the instruction checkbox "false".
    */
   private OvEmbInstructions    m_instr;
   /**
    * Name the condition has on the node. A new condition is labelled "Undefined", and the name is
    * replaced by the new one when a rename is saved.
    */
   private String               m_condName;
   private OvEmbNode            m_node;
   private OvEmbTemplate        m_templ;
   /**
    * Template kind key produced by getNodeInfo, such as "LOGFILE" or "MONITOR". It selects the
    * header icon and the type label, and a null value stops the constructor before any dialog is
    * built.
    */
   private String               whichOne;
   /**
    * True for a condition with no list element. It keeps Apply enabled, makes a name clash prompt
    * for overwrite, forces a write even when nothing changed, and is cleared after a successful
    * save.
    */
   private boolean              m_newCondition = false;
   /**
    * Set by pasteCond. When set, handleInstructions receives null as the existing instruction ID
    * so the pasted copy gets its own instructions, and action binaries may be copied across
    * subproducts.
    */
   private boolean              m_pasteFlag    = false;
   private DefaultMutableTreeNode m_treeObject;
   /**
    * Position passed to setTmplCond when the condition is written; the short constructor passes
    * -1.
    */
   private int                    m_index;
   /**
    * Clipboard item of a cut condition, deleted once the pasted copy has been saved.
    */
   private OvEmbTreeItem          m_cutItem;

   /**
    * True while the condition type is MATCHED. It enables the message attribute, action and
    * instruction checkbox fields.
    */
   private boolean 	        m_matchState;
   /**
    * State of the instruction checkbox. Together with m_matchState it decides whether the
    * instruction text is editable.
    */
   private boolean              m_instrState;

   /**
    * Opens an existing condition with index -1, no tree node, and the condition read from its own
    * template rather than from the clipboard.
    */
   public OvEmbTemplCondPropDialog( OvEmbNode node,
                                    OvEmbCondListElem elem,
				    OvEmbTemplate templ )
	{
		this(node, elem, templ, -1, null, false);
	}
 


   /**
    * Delegates first and sets m_NewInstance only after the delegated constructor, including its
    * displayDialog call, has returned. The flag later stops handleSettings from deleting the
    * condition under its old name on a rename.
    */
   public OvEmbTemplCondPropDialog( OvEmbNode node,
				    OvEmbCondListElem elem,
				    OvEmbTemplate templ, 
                                    int index, 
                                    DefaultMutableTreeNode object, 
			            boolean     newInstance,
			            boolean fromClipboard)
   {
      this (node, elem, templ, index, object, fromClipboard);
 

       this.m_NewInstance = newInstance;

        
     }


  
    /**
     * The order matters: getNodeInfo must run first because it yields both the tab properties and
     * the kind key that createDialog needs, and setData and setFieldAccess need the tabs that
     * createDialog builds.
     */
    public OvEmbTemplCondPropDialog( OvEmbNode node,
				    OvEmbCondListElem elem,
				    OvEmbTemplate templ, 
                                    int index, 
                                    DefaultMutableTreeNode object,
				    boolean fromClipboard)
   {
 	super( "OvEmbTemplCondPropBundle" );

	m_treeObject = object;
	m_index = index;
	Properties props = new Properties();

	m_matchState = false;
	m_instrState = false;

	// A null key means the template kind has no condition dialog or no attribute type, so the
	// constructor returns without showing anything.
	whichOne = getNodeInfo( node, elem, templ, props, fromClipboard );
	if (whichOne == null)
		return;
		
	createDialog( whichOne, node.getLabel(), templ.getName() );

	setData( props );
	setFieldAccess();
	// Apply starts disabled for an existing condition until something changes; a new condition can
	// be saved as it stands.
	if (m_newCondition==false)
		m_apply.setEnabled(false);
	   
	// Links the list element and this dialog to each other.
	if (elem != null) 
	{
	   setTemplCondElemPointer(elem);
	   elem.setPointerToPropDialog(this);
	}
	   
	displayDialog();

        
   }


   public void setNewCondition(boolean state)
   {
      m_newCondition = state;
   }


   public void setPasteFlag(boolean state)
   {
      m_pasteFlag = state;
   }

   /**
    * Puts the kind header label (filling both ways) above a 35-column name field (filling
    * horizontally) in a padded panel, and adds the panel to the main grid.
    */
   protected void createTopElements(OvEmbDialogGridBag mainGrid,
				    String key, String name)
   {
      JComponent header = new JPanel();
      OvEmbDialogGridBag gb = new OvEmbDialogGridBag( header );

      gb.setStdGaps();
      gb.gbc.fill = GridBagConstraints.BOTH;
      gb.gbc.weightx = 0.0;
      gb.gbc.weighty = 1.0;
      gb.addField( createHeader( key, name ) );
      m_name = new OvEmbTextField( 35 );
      gb.modifyInsets( 3, 3, 0, 3 );
      gb.gbc.fill = GridBagConstraints.HORIZONTAL;
      gb.addField( m_name );
      header.setBorder( new EmptyBorder(5, 5, 5, 5) );
      mainGrid.addField( header );
   }


   /**
    * Maps the four known kind keys to a localized title and a 16-pixel icon. Any other key gets a
    * plain label "key name" with no icon.
    */
   private JLabel createHeader(String key, String name)
   {
      if (key.equals("LOGFILE"))
	 return ( new JLabel(OvEmbResourceBundles.ms_GeneralBundle.getString("LOGFILETMPLCOND"), OvEmbApplet.getInstance().loadImageIcon("templog.16.gif"),SwingConstants.LEFT) );
      else if (key.equals("MONITOR"))
	 return ( new JLabel(OvEmbResourceBundles.ms_GeneralBundle.getString("MONITORTMPLCOND"), OvEmbApplet.getInstance().loadImageIcon("tempmon.16.gif"),SwingConstants.LEFT) );
      else if (key.equals("EVENTLOG"))
	 return ( new JLabel(OvEmbResourceBundles.ms_GeneralBundle.getString("EVENTLOGTMPLCOND"), OvEmbApplet.getInstance().loadImageIcon("tempnt.16.gif"),SwingConstants.LEFT) );
      else if (key.equals("MESSAGE"))
	  return ( new JLabel(OvEmbResourceBundles.ms_GeneralBundle.getString("MESSAGETMPLCOND"), OvEmbApplet.getInstance().loadImageIcon("tempmsg.16.gif"),SwingConstants.LEFT) );
      
      return ( new JLabel( key + " " + name ) );
   }

   /**
    * The constructor shows the dialog itself, so the created instance is not kept.
    */
   public static void createPropDialog( OvEmbNode node,
                                        OvEmbCondListElem elem,
				        OvEmbTemplate templ , 
                                        int index, 
                                        DefaultMutableTreeNode object )
   {
       OvEmbTemplCondPropDialog dialog = new OvEmbTemplCondPropDialog( node,
				                                       elem, 
				                                       templ, 
                                                                       index, 
                                                                       object,
                                                                       false ); 
   }   


    /**
     * A null list element makes getNodeInfo build a blank condition and mark it new.
     */
    public static void createNewCondDialog( OvEmbNode node, 
                                            OvEmbTemplate templ, 
                                            int index, 
                                            DefaultMutableTreeNode treeNode )
    {

	OvEmbTemplCondPropDialog dialog = new OvEmbTemplCondPropDialog( node, 
			                                                null, 
                                                                        templ, 
                                                                        index,
	    							        treeNode, 
                                                                        false );
    }


    /**
     * Only the instruction checkbox matters here: a case-insensitive "true" turns m_instrState on
     * and any other value turns it off. A null tag or state is passed to the superclass and
     * otherwise ignored.
     */
    public void stateChanged(String tag, String newState)
    {
       super.stateChanged(tag, newState);

       if ( (tag!=null)&&(newState!=null) )
       {
          if (tag.equals("INSTRUCT_INSTRUCTION_TEXT"))
          {
             m_instrState = newState.equalsIgnoreCase("true");
			   
	     setFieldAccess();
          }
       }
   }

   /**
    * Any GENERAL_TYPE value other than "MATCHED" turns the match-only fields off. Field access is
    * recomputed after every value change, whatever the tag.
    */
   public void valueChanged(String tag, String newValue)
   {
   
	super.valueChanged(tag, newValue);
	
	if (tag.equals("GENERAL_TYPE"))
	{	
	   if (newValue.equals("MATCHED"))
	      m_matchState = true;
	   else
	      m_matchState = false;
	}
	else if (tag.equals("INSTRUCT_INSTRUCTION_TEXT"))
	{

           m_instrState = newValue.equalsIgnoreCase("true");
	}
	   
	setFieldAccess();
	
  }



   /**
    * Stores the node and template in fields because conditionExist and handleSettings use them
    * later. It then loads or creates the condition, fills props with one entry per dialog field,
    * and returns the kind key, or null when there is no dialog.
    */
   private String getNodeInfo( OvEmbNode node, OvEmbCondListElem elem,
	                       OvEmbTemplate templ, Properties props, boolean fromClipboard )
   {
      OvEmbTmplCondAttr attr = null;
      OvEmbTmplHeader header = null;
      
      m_node = node;
      m_templ = templ;
      m_instr = null;
     
      // No list element means a new condition; setting the flag here happens before the
      // constructor decides whether Apply starts enabled.
      if ( elem == null )
      {
         m_condName = null;
	 m_newCondition = true;
      }
      else
	 m_condName = elem.getCondName();

      try
      {
	  // One link serves the header, condition and instruction reads that follow.
	  OvEmbCommLink lnk = m_node.createCommLink();
	  try
	  {
	  	header = lnk.getTmplHeader(m_templ.getFileName(), m_templ.getName(), m_templ.getType());

		// A new condition starts as a blank match condition, and its attribute object depends on
		// the template type: message and logfile templates share general attributes, monitor
		// templates get monitor attributes, and any other type yields null.
		if (m_condName == null)
		{
		   m_templCond = new OvEmbTmplCondMatch("","","", "",
				   	       	        "", (byte) 0, false, "",
				   	                false, false, "", false,
				   	                false, "", "", (byte) 1, "");
		
		   m_condName = "Undefined";

		   switch ( m_templ.getType() )
		   {
		      case OvEmbTreeItem.TREE_TMPL_TYPE_MESSAGE:
		      case OvEmbTreeItem.TREE_TMPL_TYPE_LOGFILE:
			     attr = new OvEmbTmplCondAttrGen("", "", "", "",
							      (byte) 0,"","",false);
			     break;
		      case OvEmbTreeItem.TREE_TMPL_TYPE_MONITOR:
			     attr = new OvEmbTmplCondAttrMon("","","","","",
									false);																	
			     break;
		      default:
			     return null;

		   }
		  m_templCond.setCondAttrs(attr);
		}
		else
		{
		                // Reads the condition by name from this template when it does not come
		                // from the clipboard.
		                if (!fromClipboard)
			  m_templCond = lnk.getTmplCond(m_templ.getFileName(), m_templ.getName(),
				          	       m_templ.getType(), m_condName);
                                else
                                {
                                   // For a clipboard condition, the source template is the first
                                   // parent recorded in the clipboard element's extras. The local
                                   // templ is reassigned to it, so the instruction lookup below
                                   // also uses the source template's subproduct.
                                   OvEmbTreeBufferHolder clipboard = OvEmbScopingArea.getInstance().getConfigurationClipboard();
                                   OvEmbTreeItem item = clipboard.getTreeItem();
                                   clipboard.getDefaultMutableTreeNode();
                                   OvEmbCondListElem clipboardElem = (OvEmbCondListElem)item.getUserObject();

                                   // read the condition from the template it was copied from
                                   templ = ((OvEmbTemplate) (((OvEmbTemplateHolder.TemplateExtras)clipboardElem.getUserObject()).m_parents.elementAt(0)));		   
                                   m_templCond = lnk.getTmplCond(templ.getFileName(), templ.getName(),
							      templ.getType(), m_condName);

                                   // For a cut, the source condition is remembered here and deleted
                                   // only when the pasted copy is saved.
                                   if (clipboard.isObjectCuted())
                                   {
                                       m_cutItem = item;
                                   }
                                }

		        // Instructions are fetched only for match conditions whose ID is set and differs
		        // from NOINSTR. A fetch failure is only traced, leaving m_instr null.
		        if (m_templCond instanceof OvEmbTmplCondMatch)
		        {
			   String id = ((OvEmbTmplCondMatch) m_templCond).getInstruction();
			   if ( (id != null) && !id.equals(OvEmbCommConst.NOINSTR))
			   {
			      try
			      {
				 m_instr = lnk.getInstructions (((OvEmbTmplCondMatch)m_templCond).getInstrType(),
			                               id, templ.getSubproduct() );
			      }
			      catch (OvEmbCommException ce)
			      {
			         OvEmbLogger.logTrace(this, "Couldn't retrieve condition instructions");
			      }
                        }
		        }

		        attr = m_templCond.getCondAttrs();
		}
	  }
	  catch ( OvEmbCommException ce )
	  {
	       // Communication errors are reported, and the method still goes on to fill the
	       // properties.
	       doErrorString( "TMPL_COND_ERR", ": " + ce.getReply().getErrString() );
	  }
      }
      catch ( OvEmbNode.CommLinkCreationException ce )
      {
	   doError( "TMPL_NO_LINK", "Couldn't create link" );
      }
      catch( java.io.IOException ieo )
      {
	   doError( "TMPL_COND_ERR", "IOException" );
      }



      // From here on props are filled from whatever condition and attributes were obtained above.
      props.put( "GENERAL_NAME", m_condName );
      props.put( "GENERAL_TMPL_NAME", m_templ.getName() );

      // A suppress condition's type is converted to a string by m_conv; a null result leaves
      // GENERAL_TYPE unset. A match condition always gets "MATCHED" and switches the match fields
      // on.
      if (m_templCond instanceof OvEmbTmplCondSupp)
      {
	    String type = m_conv.toMatchStr(((OvEmbTmplCondSupp)m_templCond).getSuppType());
            if ( type != null )
               props.put( "GENERAL_TYPE", type );
      }
      else if (m_templCond instanceof OvEmbTmplCondMatch)
      {
	   props.put( "GENERAL_TYPE", "MATCHED");
	   m_matchState = true;
      }

      // Severity is stored both as one string and as six flags. Each flag is "true" when its mask
      // bit is set in the severity byte: a byte holding the SEV_WARNING and SEV_CRITICAL bits
      // gives MESGCOND_SEV_WARN and MESGCOND_SEV_CRIT "true" and the other four "false".
      // handleSettings rebuilds the byte from these flags.
      if (attr instanceof OvEmbTmplCondAttrGen)
      {
         props.put( "MESGCOND_INFO_NODE", ((OvEmbTmplCondAttrGen)attr).getCondMsgNodes());
	 props.put( "MESGCOND_INFO_APP", ((OvEmbTmplCondAttrGen)attr).getCondMsgAppl());
	 props.put( "MESGCOND_INFO_MESSAGE_GROUP", ((OvEmbTmplCondAttrGen)attr).getCondMsgGroup());
	 props.put( "MESGCOND_INFO_OBJECT", ((OvEmbTmplCondAttrGen)attr).getCondMsgObj());
	 props.put( "MESGCOND_MESSAGE_TEXT", ((OvEmbTmplCondAttrGen)attr).getCondMsgText());

	 props.put("MESGCOND_SEVERITY", m_conv.toSevStr(((OvEmbTmplCondAttrGen)attr).getCondMsgSeverity()));
	 props.put( "MESGCOND_CASE_SENSITIVE", String.valueOf(((OvEmbTmplCondAttrGen)attr).getCondCaseFlag()) );
	 props.put( "MESGCOND_FIELD_SEP", ((OvEmbTmplCondAttrGen)attr).getCondFieldSeps());

	
	byte condSev = ((OvEmbTmplCondAttrGen)attr).getCondMsgSeverity();
	props.put("MESGCOND_SEV_UNKNOWN", ((condSev & OvEmbMsgSeverity.SEV_UNKNOWN) != 0)?"true":"false");				 
	props.put("MESGCOND_SEV_NORMAL", ((condSev & OvEmbMsgSeverity.SEV_NORMAL) != 0)?"true":"false");				 
	props.put("MESGCOND_SEV_WARN", ((condSev & OvEmbMsgSeverity.SEV_WARNING) != 0)?"true":"false");				 
	props.put("MESGCOND_SEV_CRIT", ((condSev & OvEmbMsgSeverity.SEV_CRITICAL) != 0)?"true":"false");				 
	props.put("MESGCOND_SEV_MINOR", ((condSev & OvEmbMsgSeverity.SEV_MINOR) != 0)?"true":"false");				 
	props.put("MESGCOND_SEV_MAJOR", ((condSev & OvEmbMsgSeverity.SEV_MAJOR) != 0)?"true":"false");				
      }
      else
      if (attr instanceof OvEmbTmplCondAttrMon)
      {
         props.put( "MESGCOND_OBJECT_PATTERN", ((OvEmbTmplCondAttrMon)attr).getCondObjectPat());
	 props.put( "MESGCOND_THRESHOLD_THRESHOLD", ((OvEmbTmplCondAttrMon)attr).getCondThreshold());
	 props.put( "MESGCOND_THRESHOLD_RESET", ((OvEmbTmplCondAttrMon)attr).getCondReset());
	 props.put( "MESGCOND_THRESHOLD_DURATION", ((OvEmbTmplCondAttrMon)attr).getCondDuration());
	 props.put( "MESGCOND_CASE_SENSITIVE", String.valueOf(((OvEmbTmplCondAttrMon)attr).getCondCaseFlag()) );
	 props.put( "MESGCOND_FIELD_SEP", ((OvEmbTmplCondAttrMon)attr).getCondFieldSeps());
      }

      // Boolean action settings are stored as "true" or "false" through String.valueOf. A
      // non-match condition gets only the severity entry, set to "SEV_UNCHANGED".
      if (m_templCond instanceof OvEmbTmplCondMatch)
      {
        props.put( "MESGATTRIB_INFO_NODE", ((OvEmbTmplCondMatch)m_templCond).getSetMsgNode());
	props.put( "MESGATTRIB_INFO_APP", ((OvEmbTmplCondMatch)m_templCond).getSetMsgAppl());
	props.put( "MESGATTRIB_MESSAGE_GROUP", ((OvEmbTmplCondMatch)m_templCond).getSetMsgGroup());
	props.put( "MESGATTRIB_INFO_OBJECT", ((OvEmbTmplCondMatch)m_templCond).getSetMsgObj());
	props.put( "MESGATTRIB_MESSAGE_TEXT", ((OvEmbTmplCondMatch)m_templCond).getSetMsgText());
	props.put( "MESGATTRIB_MESSAGE_TYPE", ((OvEmbTmplCondMatch)m_templCond).getSetMsgType());

	props.put( "MESGATTRIB_SEVERITY", m_conv.toSevStr(((OvEmbTmplCondMatch)m_templCond).getSetMsgSeverity()) );
				 
	props.put( "PROC_AUTO_ACTION", ((OvEmbTmplCondMatch)m_templCond).getAutoActCall());
	props.put( "PROC_AUTO_ACTION_ANNOTATION", String.valueOf(((OvEmbTmplCondMatch)m_templCond).getAutoActAnno()));
	props.put( "PROC_OPR_ACTION", ((OvEmbTmplCondMatch)m_templCond).getOpActCall());
	props.put( "PROC_OPR_ACTION_ANNOTATION", String.valueOf(((OvEmbTmplCondMatch)m_templCond).getOpActAnno()));
	props.put( "PROC_NOTIFICATION", String.valueOf(((OvEmbTmplCondMatch)m_templCond).getDoNotification()));
      }
      else 
	 props.put( "MESGATTRIB_SEVERITY", "SEV_UNCHANGED");

      // The checkbox property mirrors whether instructions were loaded, and m_instrState is set to
      // match so the first setFieldAccess call agrees with the checkbox.
      if (m_instr != null)
      {
	 props.put("INSTRUCT_INSTRUCTIONS", m_instr.getInstruction());
	 props.put("INSTRUCT_INSTRUCTION_TEXT", "true");		
	m_instrState = true;
      }
      else
      {
	 props.put("INSTRUCT_INSTRUCTIONS", "");
	 props.put("INSTRUCT_INSTRUCTION_TEXT", "false");		
     }

     
     // A template whose type equals 16 gets a null key, so the constructor shows no dialog.
     if (m_templ.getType() == 16)    // no condition dialog for this template type
        return null;

     // The returned key comes from the template and the header read above.
     return m_conv.toTemplTypeStr (m_templ, header);
      									       
   }



   /**
    * Reads the template's condition list and compares each name with condName exactly, case
    * included. Every failure path returns true, so a new condition's save falls through to the
    * overwrite prompt in validateSettings.
    */
   protected boolean conditionExist(String condName)
   {
      try
      {
	  OvEmbCommLink lnk = m_node.createCommLink();
	  try
	  {
	       Vector condVect = lnk.getTmplCondList(m_templ.getName(),
						     m_templ.getFileName(), m_templ.getType()).getCondNameList();
	       for (int i = 0; i< condVect.size(); i++)
	       {
		    if (condName.equals((((OvEmbCondListElem)condVect.elementAt(i)).getCondName())))
			return true;
	      }

	      return false;
	  }
	  catch ( OvEmbCommException ce )
	  {
		// The static down flags show the error message only once while they stay set; a reconnect
		// is requested on every failure.
		if (!OvEmbSocketCommLink.m_ServerDown)
		{
 			String errString = OvEmbResourceBundles.ms_CommMsgBundle.getString("TMPL_ERR") + ": " +
				   ce.getReply().getErrString();
			OvEmbCommErrorDialog.getInstance().displayMessage(this,m_node, errString);
			OvEmbLogger.logError(this, ce.getReply());
		}
		OvEmbSocketCommLink.m_ServerDown = true;
		OvEmbSocketCommLink.Reconnect( m_node );

		return true;
	  }
	  catch (java.io.IOException ieo)
	  {
		if (!OvEmbSocketCommLink.m_ConnectionDown)
		{
			String errString = OvEmbResourceBundles.ms_CommMsgBundle.getString("TMPL_ERR");
			OvEmbCommErrorDialog.getInstance().displayMessage(this,m_node, errString);
			OvEmbLogger.logError(this, ieo);
		}
		OvEmbSocketCommLink.m_ConnectionDown = true;
		OvEmbSocketCommLink.Reconnect( m_node );

		return true;
	  }

      }
      catch ( OvEmbNode.CommLinkCreationException ce )
      {
	   String errString = OvEmbResourceBundles.ms_CommMsgBundle.getString("TMPL_NO_LINK");
	   OvEmbCommErrorDialog.getInstance().displayMessage(this,m_node, errString);
	   OvEmbLogger.logError(this, ce);
	   return true;
      }

   }


   /**
    * Checks the fields in a fixed order and stops at the first failure. It selects the tab holding
    * the bad field (0 general, 1 condition, 2 message attributes), shows an error dialog
    * highlighting that field, and returns false.
    */
   protected boolean validateSettings( Properties changed, Properties all )
   {
   
      if (m_NewInstance)
	     changed = all;
      
      String title = "Template Condition Error";
      String s = all.getProperty( "GENERAL_NAME" );
      // A null name or a name of only whitespace is rejected.
      if ( (s == null) || (s.trim().length() == 0) )
      {
	 m_tabPane.setSelectedIndex(0);
	 createErrorDialog( title, "Invalid condition name", "GENERAL_NAME_META" );
	 return false;
      }

      // Field Separator field validation
      s = all.getProperty( "MESGCOND_FIELD_SEP" );
      // Validation uses all properties, so every check runs even for fields the current template
      // kind does not show; the validator decides how an absent value is treated.
      if (!m_val.fieldSep(s))
      {
	  m_tabPane.setSelectedIndex(1);
	  createErrorDialog( title, "Invalid field separator length", "MESGCOND_FIELD_SEP_META" );
	  return false;
      }

      // Threshold field validation
      s = all.getProperty("MESGCOND_THRESHOLD_THRESHOLD");
      if (!m_val.threshold(s))
      {
	  m_tabPane.setSelectedIndex(1);
	  createErrorDialog( title, "Invalid threshold", "MESGCOND_THRESHOLD_THRESHOLD_META" );
	  return false;
      }

      // Reset field validation
      s = all.getProperty("MESGCOND_THRESHOLD_RESET");
      if (!m_val.threshold(s))
      {
	  m_tabPane.setSelectedIndex(1);
	  createErrorDialog( title, "Invalid reset", "MESGCOND_THRESHOLD_RESET_META" );
	  return false;
      }

      // Duration field validation
      s = all.getProperty("MESGCOND_THRESHOLD_DURATION");
      if (!m_val.duration(s))
      {
	  m_tabPane.setSelectedIndex(1);
	  createErrorDialog( title, "Invalid duration", "MESGCOND_THRESHOLD_DURATION_META" );
	  return false;
      }

    // Message Type field validation
    s = all.getProperty( "MESGATTRIB_MESSAGE_TYPE" );
    // The message type must not contain '$'. The reported position is the validator's position
    // plus one.
    if (!m_val.noInvalidChar(s,'$'))
    {
       char c = m_val.getInvalidChar();
       int i = m_val.getPositionInvalidChar()+1;	
       m_tabPane.setSelectedIndex(2);
       createErrorDialog( title, "Invalid character " + "\"" + c + "\"" + " at position " + i + " in Message Type", "MESGATTRIB_MESSAGE_TYPE_META" );
       return false;

    }


    // conditionExist runs first and reaches the node even for existing conditions, but only a new
    // condition with a taken name asks whether to overwrite.
    if ((conditionExist(all.getProperty( "GENERAL_NAME" ))) && (m_newCondition))
    {
	m_tabPane.setSelectedIndex(0);
	String msg = getMsg ("OVERWRITE_MESSAGE");
	Object[] options = {getMsg("OVERWRITE"), getMsg("CANCEL")};
	int reply = JOptionPane.showOptionDialog( OvEmbMainWindow.getInstance(),
		                                  msg, 
						  getMsg ("WARNING"),
                				  JOptionPane.YES_NO_OPTION,
				 		  JOptionPane.WARNING_MESSAGE,
						  null,     //do not use a custom Icon
				  		  options,  //the titles of buttons
				  		  options[0]); //default button title

	
	// Index 0 is the Overwrite button. Cancel, or closing the prompt (CLOSED_OPTION, -1), keeps
	// the dialog open.
	if (reply == 0)
	        return true;
	else 
	        return false;
    }


    return true;
   }


   /**
    * Rebuilds m_templCond from the properties, writes it to the node, handles instructions, cut
    * sources, renames and old instructions, then commits. It returns false on any error, after
    * pointing the user at the field the server named when it can.
    */
   protected boolean handleSettings( Properties changed, Properties all )
   {
       String        newName;
	   
       boolean       instrToModify = false;
       String 	     oldInstruction = null;

       boolean nameChanged = false;
       boolean error = true;
       
       // changed carries only the properties the user changed; a key being present is how this
       // method detects a change. With nothing changed, an existing condition is left as is, but a
       // new condition is still written.
       if (changed.size() == 0 && ! m_newCondition)  
       		return( true ); // Skip...
       
       String condType;
       
       // A type change swaps the condition object but keeps its attributes. A new match object
       // starts with blank match fields, which are then refilled from all below.
       if (( condType = changed.getProperty( "GENERAL_TYPE" )) != null)
       {
	       if (condType.equals("MATCHED"))
	       {
			OvEmbTmplCond cond = new OvEmbTmplCondMatch("","","", "",
				   	       	        "", (byte) 0, false, "",
				   	                false, false, "", false,
				   	                false, "", "", (byte) 1, "");
			cond.setCondAttrs(m_templCond.getCondAttrs());
			m_templCond = cond;
	       }
	       else
	       {
		       
		       // Save Instructions ID for later delete		
		       if (m_templCond instanceof OvEmbTmplCondMatch)
		       {
		          // Leaving a match condition remembers its instruction ID so the instructions can
		          // be deleted after the switch; an ID that fails the checks below is dropped and
		          // nothing is deleted.
		          oldInstruction = ((OvEmbTmplCondMatch) m_templCond).getInstruction();
		          if ((oldInstruction == null) || 
		              (oldInstruction.equals(OvEmbCommConst.NOINSTR)) || 
		              (oldInstruction.trim().equals("")) || 
		              (!(oldInstruction.length() == OvEmbCommConst.NOINSTR.length())))
		          oldInstruction = null;
		       }
		       
		       // The new suppress condition's type comes from m_conv.toMatchConst applied to the
		       // chosen type string.
		       OvEmbTmplCondSupp supp = new OvEmbTmplCondSupp ((byte) 0);
		       supp.setSuppType(m_conv.toMatchConst(condType));
		       supp.setCondAttrs(m_templCond.getCondAttrs());
		       m_templCond = supp;
	       }

       }

       // The attributes were carried over, so the setters below change the same attribute object
       // the condition holds.
       OvEmbTmplCondAttr attr = m_templCond.getCondAttrs();

       // Fields are copied from all, not changed, so every property present is written back even
       // if it was not edited.
       if (attr instanceof OvEmbTmplCondAttrGen)
       {
           OvEmbTmplCondAttrGen attr1 = (OvEmbTmplCondAttrGen) attr;
           String         tmp;

   	   if ((tmp = all.getProperty("MESGCOND_INFO_NODE" )) != null)
	      attr1.setCondMsgNodes(tmp);
	   if ((tmp = all.getProperty("MESGCOND_INFO_APP" )) != null)
	      attr1.setCondMsgAppl(tmp);
	   if ((tmp = all.getProperty("MESGCOND_INFO_MESSAGE_GROUP" )) != null)
	      attr1.setCondMsgGroup(tmp);
	   if ((tmp = all.getProperty("MESGCOND_INFO_OBJECT" )) != null)
	      attr1.setCondMsgObj(tmp);
	   if ((tmp = all.getProperty("MESGCOND_MESSAGE_TEXT" )) != null)
	      attr1.setCondMsgText(tmp);
	  // Use the single severity property if present, otherwise
	  // build the severity from the separate severity flags.
	   if ((tmp = all.getProperty("MESGCOND_SEVERITY" )) != null)
	      attr1.setCondMsgSeverity(m_conv.toSevConst(tmp));
          else
	  {
		// Example: with only MESGCOND_SEV_NORMAL and MESGCOND_SEV_MAJOR "true", sev becomes
		// SEV_NORMAL | SEV_MAJOR. With no flag "true", the severity stays 0.
		byte sev = (byte) 0x00;
				
		if (((tmp = all.getProperty("MESGCOND_SEV_UNKNOWN")) != null) && (tmp.equals("true")))
		    sev |= OvEmbMsgSeverity.SEV_UNKNOWN; 
		 
		if (((tmp = all.getProperty("MESGCOND_SEV_NORMAL")) != null) && (tmp.equals("true")))
		    sev |= OvEmbMsgSeverity.SEV_NORMAL; 
		 
		if (((tmp = all.getProperty("MESGCOND_SEV_WARN")) != null) && (tmp.equals("true")))
		    sev |= OvEmbMsgSeverity.SEV_WARNING; 

		if (((tmp = all.getProperty("MESGCOND_SEV_CRIT")) != null) && (tmp.equals("true")))
		    sev |= OvEmbMsgSeverity.SEV_CRITICAL; 
				 
		if (((tmp = all.getProperty("MESGCOND_SEV_MINOR")) != null) && (tmp.equals("true")))
		    sev |= OvEmbMsgSeverity.SEV_MINOR; 
		 
		if (((tmp = all.getProperty("MESGCOND_SEV_MAJOR")) != null) && (tmp.equals("true")))
		    sev |= OvEmbMsgSeverity.SEV_MAJOR; 
	
		attr1.setCondMsgSeverity(sev);				 
      }


	   // Boolean.valueOf is true only for "true" ignoring case; any other text clears the flag.
	   if ((tmp = all.getProperty("MESGCOND_CASE_SENSITIVE" )) != null)
	      attr1.setCondCaseFlag(Boolean.valueOf(tmp).booleanValue());
	   if ((tmp = all.getProperty("MESGCOND_FIELD_SEP" )) != null)
	      attr1.setCondFieldSeps(tmp);

       }
       else 
       if (attr instanceof OvEmbTmplCondAttrMon)
       {
           OvEmbTmplCondAttrMon attr1 = (OvEmbTmplCondAttrMon) attr;
           String         tmp;

	   if ((tmp = all.getProperty("MESGCOND_OBJECT_PATTERN" )) != null)
	      attr1.setCondObjectPat(tmp);
	  if ((tmp = all.getProperty("MESGCOND_THRESHOLD_THRESHOLD" )) != null)
		    attr1.setCondThreshold(tmp);
	   if ((tmp = all.getProperty("MESGCOND_THRESHOLD_RESET" )) != null)
		    attr1.setCondReset(tmp);
	   if ((tmp = all.getProperty("MESGCOND_THRESHOLD_DURATION" )) != null)
		    attr1.setCondDuration(tmp);
	   if ((tmp = all.getProperty("MESGCOND_CASE_SENSITIVE" )) != null)
	      attr1.setCondCaseFlag(Boolean.valueOf(tmp).booleanValue());
	   if ((tmp = all.getProperty("MESGCOND_FIELD_SEP" )) != null)
	      attr1.setCondFieldSeps(tmp);

       }

       // Message attributes and actions apply only to match conditions, and the severity string is
       // converted back to a constant by m_conv.
       if (m_templCond instanceof OvEmbTmplCondMatch)
       {
           String         tmp;

	   if ((tmp = all.getProperty("MESGATTRIB_INFO_NODE" )) != null)
	      ((OvEmbTmplCondMatch) m_templCond).setSetMsgNode(tmp);
	   if ((tmp = all.getProperty("MESGATTRIB_INFO_APP" )) != null)
	      ((OvEmbTmplCondMatch) m_templCond).setSetMsgAppl(tmp);
	   if ((tmp = all.getProperty("MESGATTRIB_MESSAGE_GROUP" )) != null)
	      ((OvEmbTmplCondMatch) m_templCond).setSetMsgGroup(tmp);
	   if ((tmp = all.getProperty("MESGATTRIB_INFO_OBJECT" )) != null)
	      ((OvEmbTmplCondMatch) m_templCond).setSetMsgObj(tmp);
	   if ((tmp = all.getProperty("MESGATTRIB_MESSAGE_TEXT" )) != null)
	      ((OvEmbTmplCondMatch) m_templCond).setSetMsgText(tmp);
	   if ((tmp = all.getProperty("MESGATTRIB_MESSAGE_TYPE" )) != null)
	      ((OvEmbTmplCondMatch) m_templCond).setSetMsgType(tmp);		
	   if ((tmp = all.getProperty("MESGATTRIB_SEVERITY" )) != null)	
	      ((OvEmbTmplCondMatch) m_templCond).setSetMsgSeverity(m_conv.toSevConst(tmp));
				 
	   if ((tmp = all.getProperty("PROC_AUTO_ACTION" )) != null)
	      ((OvEmbTmplCondMatch) m_templCond).setAutoActCall(tmp);
	   if ((tmp = all.getProperty("PROC_AUTO_ACTION_ANNOTATION" )) != null)
	      ((OvEmbTmplCondMatch) m_templCond).setAutoActAnno(Boolean.valueOf(tmp).booleanValue());
	   if ((tmp = all.getProperty("PROC_OPR_ACTION" )) != null)
	      ((OvEmbTmplCondMatch) m_templCond).setOpActCall(tmp);
	   if ((tmp = all.getProperty("PROC_OPR_ACTION_ANNOTATION" )) != null)
	      ((OvEmbTmplCondMatch) m_templCond).setOpActAnno(Boolean.valueOf(tmp).booleanValue());
	   if ((tmp = all.getProperty("PROC_NOTIFICATION" )) != null)
	      ((OvEmbTmplCondMatch) m_templCond).setDoNotification(Boolean.valueOf(tmp).booleanValue());
       }

       try
       	{
       		OvEmbCommLink lnk = m_node.createCommLink();
		
		
		// handleInstructions returns an instruction ID or null. Null stores NOINSTR with type 0,
		// and an ID is stored with type 1. A change is detected by the instructions key being
		// present in changed.
		if (m_templCond instanceof OvEmbTmplCondMatch)
		{

		       	// Check if instruction have been modified
		       	if (changed.getProperty("INSTRUCT_INSTRUCTIONS") != null)
		       		instrToModify = true;
		       
		       	// Handle instruction; a pasted condition gets a new one, the source's stays as it is

		       	String instr = handleInstructions(all.getProperty( "INSTRUCT_INSTRUCTIONS" ),
								        	all.getProperty( "INSTRUCT_INSTRUCTION_TEXT" ),
									        m_pasteFlag ? null : (((OvEmbTmplCondMatch) m_templCond).getInstruction()),
									        m_templ.getSubproduct(),
									        instrToModify, lnk);
		

		       	if (instr == null)
		       	{
		           ((OvEmbTmplCondMatch) m_templCond).setInstruction( OvEmbCommConst.NOINSTR );
		           ((OvEmbTmplCondMatch) m_templCond).setInstrType((byte) 0);
		       	}
		       	else
		       	{
	                  ((OvEmbTmplCondMatch) m_templCond).setInstruction( instr );
	                  ((OvEmbTmplCondMatch) m_templCond).setInstrType((byte) 1);
		       	}

		       	// Action binaries of a pasted condition are copied only when source and target
		       	// subproducts differ. Both calls are copied even if one of them is empty.
		       	if (m_pasteFlag)
		       	{
			   // The clipboard's subproduct is the source side when action binaries are copied to
			   // this template's subproduct.
			   String ConfigSubProd = "";	
			   OvEmbTreeBufferHolder clipboard = OvEmbScopingArea.getInstance().getConfigurationClipboard();


                           ConfigSubProd = clipboard.getSubproduct();
			   String opActCall = ((OvEmbTmplCondMatch) m_templCond).getOpActCall();
			   String autoActCall = ((OvEmbTmplCondMatch) m_templCond).getAutoActCall();
                           if ((!opActCall.equals("") || !autoActCall.equals("")) && (!ConfigSubProd.equals(m_templ.getSubproduct())))
                           {
			      lnk.copyBinaries(ConfigSubProd,
				   	       m_templ.getSubproduct(), opActCall);
                              lnk.copyBinaries(ConfigSubProd,
                                               m_templ.getSubproduct(), autoActCall);
                           }
		       	}

		}


		// A cut source is deleted when its pasted copy is saved, and the clipboard is cleared.
		if (m_cutItem != null)
		{
		   // The source points at this dialog, which its deletion would otherwise close.
		   ((OvEmbCondListElem) m_cutItem.getUserObject()).setPointerToPropDialog(null);
		   OvEmbTemplateHolder.getInstance().deleteTmplCond(m_cutItem, true);
		   OvEmbScopingArea.getInstance().getConfigurationClipboard().emptyTreeBufferHolder();
		   m_cutItem = null;
		}

		// Runs only after a switch away from a match condition that had a usable instruction ID.
		if (oldInstruction != null)
		{
		   lnk.deleteInstructions(oldInstruction, m_templ.getSubproduct());
		}

		// A rename of an existing condition clears the clipboard if it holds this exact condition
		// (same name, template name, type and subproduct), deletes the old name, then writes under
		// the new name. New conditions and new instances are only written.
		if ((newName = changed.getProperty("GENERAL_NAME")) != null)
		{
			nameChanged = true;

			if ( !m_newCondition && !m_NewInstance)
                        {
                           OvEmbTreeBufferHolder clipboard = OvEmbScopingArea.getInstance().getConfigurationClipboard();
			   OvEmbTreeItem item = clipboard.getTreeItem();

                           OvEmbTemplate templ = new OvEmbTemplate();

			   if ((clipboard.getParentItem() != null) &&
			       (clipboard.getParentItem().getType() == OvEmbTreeItem.TYPE_TMPL))
		              templ = ((OvEmbTemplate) clipboard.getParentItem().getUserObject());  

			   if ((item != null) && 
                               (item.getType() == OvEmbTreeItem.TYPE_TMPL_COND) &&
			       (((OvEmbCondListElem)item.getUserObject()).getCondName().equals(m_condName)) && 
			       (templ.getSubproduct().equals(m_templ.getSubproduct()))&&
                               (m_templ.getName().equals(templ.getName())) && 
			       (m_templ.getType() == templ.getType()))	
			          clipboard.emptyTreeBufferHolder();
			    
			   lnk.deleteTmplCond(m_templ.getFileName(), m_templ.getName(),
				           m_templ.getType(), m_condName);
			}	
			
			m_condName = newName;
			 
			lnk.setTmplCond(m_templ.getFileName(), m_templ.getName(),
				        m_templ.getType(), m_condName,
                                        m_templCond, m_index);
		}
		else
		{
			// Without a rename the condition is deleted and written again under the same name at
			// m_index.
			lnk.deleteTmplCond(m_templ.getFileName(), m_templ.getName(),
				           m_templ.getType(), m_condName);
			lnk.setTmplCond(m_templ.getFileName(), m_templ.getName(),
				        m_templ.getType(), m_condName,
                                        m_templCond, m_index);
		}

		// Reached only when every link call above succeeded.
		error = false;
	}
	catch(	OvEmbCommException e)
	{
                 // Maps the server's error tag to the field to highlight and picks its tab. For
                 // example, "SET_AA_CALL" highlights the automatic action on tab 4, "SET_MSG_TXT"
                 // the message text on tab 2, and "COND_OBJ_PAT" the object on tab 1. An unknown
                 // tag highlights nothing, and a null tag returns false with no dialog.
                 String errorString = e.getReply().getErrString();
	         String tag = e.getReply().getTag();
                 String meta = "";
			
		if (tag == null)
			return false;
		    
		if ( tag.equals("COND_MSG_TXT") )
               		meta = "MESGCOND_MESSAGE_TEXT_META";
		else if ( tag.equals("COND_OBJ_PAT") )
               		meta = "MESGCOND_INFO_OBJECT_META";
		else if ( tag.equals("SET_MSG_TXT") )
               		meta = "MESGATTRIB_MESSAGE_TEXT_META";
		else if ( tag.equals("SET_MSG_OBJ") )
               		meta = "MESGATTRIB_INFO_OBJECT_META";
 		else if ( tag.equals("SET_MSG_APP") )
               		meta = "MESGATTRIB_INFO_APP_META";
		else if ( tag.equals("SET_MSG_GRP") )
               		meta = "MESGATTRIB_MESSAGE_GROUP_META";
		else if ( tag.equals("SET_MSG_TYP") )
               		meta = "MESGATTRIB_MESSAGE_TYPE_META";
		else if ( tag.equals("SET_AA_CALL") )
               		meta = "PROC_AUTO_ACTION_META";
		else if ( tag.equals("SET_OA_CALL") )
               		meta = "PROC_OPR_ACTION_META";

		if ( tag.startsWith("SET")  )
		{
		 	if (tag.endsWith("CALL"))
			 	 m_tabPane.setSelectedIndex(4);
			else
			 	 m_tabPane.setSelectedIndex(2);
		}
		else m_tabPane.setSelectedIndex(1);

		createErrorDialog( "Template Condition Error", errorString, meta );

		return false;
	}
	catch (OvEmbNode.CommLinkCreationException comEx)
	{
	        // Link and I/O failures show an error and leave error true, so the method returns
	        // false.
	        doError( "TMPL_NO_LINK", "Couldn't create link" );
	}
	catch ( java.io.IOException e)
	{
		doError( "TMPL_NO_LINK", "IOException");
	}

        // After a successful write the agent is marked as needing a commit, which is either
        // prompted for or done at once. The tree is refreshed when the name or the condition is
        // new, and clearing m_newCondition stops a later apply from being treated as a new
        // condition.
        if (!error)
	{
	   OvEmbMainWindow.getInstance().setAgentNeedsCommitting();
	   if ( OvEmbParams.getPromptForActivate() )
	   {
	       OvEmbCommitTmplChanges.getInstance().verifyCommitAfterChanges( this );
	   }
           else
	   {
               OvEmbCommitTmplChanges.getInstance().commit();
	   }

	   //refreshes the tree after deletion/creation
	   if ( (nameChanged) || (m_newCondition))
	       OvEmbTemplateHolder.getInstance().refreshSubproductTree(m_templ.getSubproduct());
	    m_newCondition = false;
	}

      return !error;

   }


      /**
       * Builds ENABLE or DISABLE values for the field "_META" keys and pushes them through
       * setData. With the type matched and the checkbox off, the checkbox is editable but the
       * instruction text is not; when the type is not matched, both are disabled.
       */
      private void setFieldAccess()
      {
	 Properties props = new Properties();
	 
	 String enable;
	 
	 if ( m_matchState == true ) 					
         {
	    enable = "ENABLE";
         }
	 else
	    enable = "DISABLE";
	
	props.put( "MESGATTRIB_INFO_NODE_META", enable );
	props.put( "MESGATTRIB_INFO_APP_META", enable );
	props.put( "MESGATTRIB_MESSAGE_GROUP_META", enable );
	props.put( "MESGATTRIB_INFO_OBJECT_META", enable );
	props.put( "MESGATTRIB_MESSAGE_TEXT_META", enable );
	props.put( "MESGATTRIB_MESSAGE_TYPE_META", enable );
	props.put( "MESGATTRIB_SEVERITY_META", enable );
			 
	props.put( "PROC_AUTO_ACTION_META", enable );
	props.put( "PROC_AUTO_ACTION_ANNOTATION_META", enable );
	props.put( "PROC_OPR_ACTION_META", enable );
	props.put( "PROC_OPR_ACTION_ANNOTATION_META", enable );
	props.put( "PROC_NOTIFICATION_META", enable );

	props.put( "INSTRUCT_INSTRUCTION_TEXT_META", enable );
					
	if ( (m_matchState == true) && (m_instrState == true))
	    enable = "ENABLE";
	else
	    enable = "DISABLE";
		
	props.put( "INSTRUCT_INSTRUCTIONS_META", enable );
			 		
	setData( props );

    }

    /**
     * Reads a localized message from the template bundle.
     */
    private static String getMsg (String key)
    {
	    return OvEmbResourceBundles.ms_TmplGenBundle.getString(key);
    }


    /**
     * Writes a clipboard condition into templ at index without opening a dialog. The condition is
     * read by condName from the clipboard's source template, or taken from pasteObj when allMsg is
     * set. A match condition with instructions gets a fresh copy of them under the target
     * subproduct.
     */
    public static void pasteNewCond ( OvEmbNode node, OvEmbTemplate templ, int index, 
                                     DefaultMutableTreeNode object, String condName, boolean allMsg, OvEmbTmplCond pasteObj, 
                                     boolean currentNode, boolean skipCommit )
    {


    OvEmbTmplCond this_templCond = null;
    OvEmbInstructions ConfigInstruction = null;

    OvEmbTreeBufferHolder clipboard = OvEmbScopingArea.getInstance().getConfigurationClipboard();
    OvEmbTreeItem item = clipboard.getTreeItem();
    clipboard.getDefaultMutableTreeNode();

    try
       {
          OvEmbCommLink lnk = node.createCommLink();
	  OvEmbTemplate templ1 = ((OvEmbTemplate) (((OvEmbTemplateHolder.TemplateExtras) 
          ((OvEmbCondListElem)item.getUserObject()).getUserObject()).m_parents.elementAt(0)));		   

          if (!allMsg)
	   	this_templCond= lnk.getTmplCond(templ1.getFileName(), templ1.getName(),
				          	       templ1.getType(), condName);
          else
                this_templCond = pasteObj;

          String ConfigSubProd = "";	
          String opActCall="";
	  String autoActCall="";

          ConfigSubProd = clipboard.getSubproduct();

	  if (this_templCond instanceof OvEmbTmplCondMatch)
          {

             // When allMsg is set this is the caller's pasteObj itself, so its instruction ID is
             // replaced in place.
             OvEmbTmplCondMatch being_pasted = (OvEmbTmplCondMatch)this_templCond;

             opActCall = being_pasted.getOpActCall();
	     autoActCall = being_pasted.getAutoActCall();


             String instruction = being_pasted.getInstruction();

             if (instruction != null && !instruction.equals(OvEmbCommConst.NOINSTR))
             {
	         // The instructions are read from the clipboard's subproduct and stored under the
	         // target template's subproduct. The new ID returned is set on the condition before it
	         // is written.
	         ConfigInstruction = lnk.getInstructions (being_pasted.getInstrType(),
						      instruction, ConfigSubProd);
                 being_pasted.setInstruction((lnk.setInstruction("",templ.getSubproduct(), ConfigInstruction.getInstruction())).getInstrId());
             }

          }

          lnk.setTmplCond(templ.getFileName(), templ.getName(),
				        templ.getType(), condName,
                                        this_templCond, index);

          // As in handleSettings, both action binaries are copied when either call is non-empty
          // and the subproducts differ.
          if ( (!opActCall.equals("") || !autoActCall.equals("")) && (!ConfigSubProd.equals(templ.getSubproduct())))
          {
			lnk.copyBinaries(ConfigSubProd,
				   	       templ.getSubproduct(), opActCall);
                        lnk.copyBinaries(ConfigSubProd,
                                               templ.getSubproduct(), autoActCall);
          }

	OvEmbMainWindow.getInstance().setAgentNeedsCommitting();

        // skipCommit lets a caller paste several conditions and commit once. Otherwise the tree
        // refresh follows the commit mode: the prompt path refreshes only for the current node and
        // clears the busy cursor, and the direct commit path returns early for other nodes.
        if (!skipCommit)
	{
        if ( OvEmbParams.getPromptForActivate() )
	{
	    OvEmbCommitTmplChanges.getInstance().verifyCommitAfterChanges( OvEmbMainWindow.getInstance() );
	    if (currentNode)
	       OvEmbTemplateHolder.getInstance().refreshSubproductTree(templ.getSubproduct());
            OvEmbScopingArea.getInstance().removeBusyCursor();  
        }
        else
	{
            OvEmbCommitTmplChanges.getInstance().commit();
            if (!currentNode)
		return;
	    OvEmbTemplateHolder.getInstance().refreshSubproductTree(templ.getSubproduct());
	}
	}

    }
    catch (OvEmbCommException e)
    {
         String errorString = e.getReply().getErrString();
	 String tag = e.getReply().getTag();
			
	if (tag == null)
			return;

    }
    catch (OvEmbNode.CommLinkCreationException comEx)
    {
	// paste errors are ignored
    }
    catch ( java.io.IOException e)
    {
	// paste errors are ignored
    }


    }


  /**
   * Passes props to every dialog pane and makes this dialog their change listener. It also sets
   * the general pane's template type label from whichOne, which is non-null here because the
   * constructor stops before createDialog when it is null. Unknown keys fall back to the generic
   * template label.
   */
  protected void setData( Properties props )
   {
      for (int i = 0; i < m_tabs.length; ++i)
      {
		if ( m_tabs[i] instanceof OvEmbDialogPane )
	      {
		 m_tabs[i].getPropertyManager().changeListener = this;

		 m_tabs[i].setProperties( props );
	      }

		if (m_tabs[i] instanceof OvEmbTemplCondGenPane)
		{
	         String templType;

	         if (whichOne.equals("LOGFILE"))	
	            templType = OvEmbResourceBundles.ms_GeneralBundle.getString("LOGFILETMPL");
	         else if (whichOne.equals("MONITOR"))	
	            templType = OvEmbResourceBundles.ms_GeneralBundle.getString("MONITORTMPL");
	         else if (whichOne.equals("EVENTLOG"))	
	            templType = OvEmbResourceBundles.ms_GeneralBundle.getString("EVENTLOGTMPL");
	         else if (whichOne.equals("MESSAGE"))	
	            templType = OvEmbResourceBundles.ms_GeneralBundle.getString("MESSAGETMPL");
	         else
	            templType = OvEmbResourceBundles.ms_GeneralBundle.getString("TMPL");

		 ((OvEmbTemplCondGenPane) m_tabs[i]).setTmplTypeLabel(templType);
      	 }

      }
   }    

    /**
     * Opens the dialog for the clipboard's condition, reading it from its source template. The new
     * condition and paste flags are set after construction, so they take effect when the user
     * applies: overwrite prompt, new instructions and binary copying.
     */
    public static void pasteCond(OvEmbNode node, OvEmbTemplate templ, int index,
				 DefaultMutableTreeNode object, String condName)
    {

    OvEmbCondListElem elem;

                    
    OvEmbTreeBufferHolder clipboard = OvEmbScopingArea.getInstance().getConfigurationClipboard();
    OvEmbTreeItem item = clipboard.getTreeItem();
    clipboard.getDefaultMutableTreeNode();
    elem = (OvEmbCondListElem)item.getUserObject();
   
       
    OvEmbTemplCondPropDialog dialog = new OvEmbTemplCondPropDialog( node, elem, templ, 
                                                                    index ,object, true ); 
    dialog.setNewCondition(true);          
    dialog.setPasteFlag(true);          

  }

}
