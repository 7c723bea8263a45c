/*
 * Shows and edits the header of one logfile or monitor message template stored on a managed node.
 * The constructor reads the header and any instructions over a comm link in fillInfo and flattens
 * them into the inherited property set p, then builds and shows the dialog. If that read fails, no
 * dialog is created. On submit, validateSettings checks the entries and works out newName, which
 * handleSettings then uses to rename, update, paste or create the template, store instructions and
 * commit. m_instrState mirrors the instruction-text flag, and setFieldAccess uses it to enable or
 * disable the instruction field.
 */
package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbCommConst;
import com.hp.ov.it.comm.OvEmbCommException;
import com.hp.ov.it.comm.OvEmbCommLink;
import com.hp.ov.it.comm.OvEmbInstructions;
import com.hp.ov.it.comm.OvEmbNode;
import com.hp.ov.it.comm.OvEmbSocketNode;
import com.hp.ov.it.comm.OvEmbTemplate;
import com.hp.ov.it.comm.OvEmbTmplHeader;
import com.hp.ov.it.comm.OvEmbTmplHeaderLogfile;
import com.hp.ov.it.comm.OvEmbTmplHeaderMonitor;

import java.io.IOException;
import java.util.Properties;

import javax.swing.JOptionPane;

public class OvEmbMesgTemplPropDialog extends OvEmbPropDialog implements OvEmbCommConst {
	/**
	 * Header fetched in fillInfo. handleSettings edits it in place and sends it back to the node;
	 * the constructor stops before createDialog when the fetch fails.
	 */
	protected OvEmbTmplHeader m_templHeader;
	protected OvEmbNode       m_node;
	protected OvEmbTemplate   m_templ;
	/**
	 * Instructions loaded with the header. They stay null when the header carries no instruction
	 * id or fetching them failed, and fillInfo then marks instruction text as off.
	 */
	private   OvEmbInstructions m_instr;
	/**
	 * Mirrors the INSTRUCT_INSTRUCTION_TEXT value; setFieldAccess reads it to choose ENABLE or
	 * DISABLE for the instruction field.
	 */
	private     boolean m_instrState;
	/**
	 * True while saving must paste from a source template instead of writing the header;
	 * handleSettings clears it after a save that was not discarded.
	 */
	protected  boolean m_pasting = false;
	/**
	 * Name and subproduct of the template being pasted, passed to pasteNewObjTmpl by
	 * handleSettings.
	 */
	private    String m_sourceTmplName;
	private    String m_sourceSubproduct;

	/**
	 * Edits an existing template with the default resource bundle, with neither new-instance nor
	 * paste mode.
	 */
	public OvEmbMesgTemplPropDialog(OvEmbNode node, OvEmbTemplate tmpl
	                         			 , String parentGroupName) {
		this(node,tmpl,"OvEmbMesgTemplPropBundle",parentGroupName,false,false);		
	}

	public OvEmbMesgTemplPropDialog(OvEmbNode node, OvEmbTemplate tmpl, String resName,
											  String parentGroupName,boolean NewInstance,boolean paste) {
	   super(resName);
	   m_pasting = paste;
	   m_templType = tmpl.getType();
	   m_instrState = false;
	   m_templ = tmpl;
      m_node = node;
      m_parentGroupName = parentGroupName;
      m_NewInstance = NewInstance;
      m_Subproduct = tmpl.getSubproduct();

		
		// fillInfo returns null only after it has already reported a link or node error; the
		// constructor then stops, so no dialog is built or shown.
		String templTypeStr = fillInfo();
		if ( templTypeStr == null )
			return;

		createDialog(templTypeStr,node.getLabel(),tmpl.getName());
		// Loads the values fillInfo gathered into the fields; setFieldAccess then applies the
		// instruction-field state fillInfo set.
		setData(p);
		setFieldAccess();
		m_apply.setEnabled(false);
		
		displayDialog();
	}

	/**
	 * Used for paste: delegates to the main constructor, then records the source template's name
	 * and subproduct.
	 */
	public OvEmbMesgTemplPropDialog(OvEmbNode node, OvEmbTemplate tmpl, String resName,
											  String parentGroupName,boolean NewInstance,boolean paste
											  ,String SourceTemplateName,String SourceSUbproduct
											  ) {
		 this(node,tmpl,resName,parentGroupName,NewInstance,paste);
		 m_sourceTmplName = SourceTemplateName;
		 m_sourceSubproduct = SourceSUbproduct;
	}


	/**
	 * Fields are editable when the template is user-changeable; otherwise only a superuser on the
	 * connected node's host may edit them. Each tab receives 1 to enable or 0 to disable, and in
	 * one-pane layout only tab 0 is updated.
	 */
	protected void enableDisableDataFields() {
		boolean enable = false;
		if (m_templ.IsUserChangable())
			enable = true;
		else {
			// The connected node must be a socket node here; any other node type makes this cast
			// throw ClassCastException.
			OvEmbSocketNode socketNode = (OvEmbSocketNode)OvEmbScopingArea.getInstance().getConnectedEmbNode();
			enable = OvEmbApplet.getInstance().superuser(socketNode.getHost());
			// Only a non-superuser loses the ability to edit the name
			if (!enable) {
				m_name.setEditable(enable);
				m_name.setEnabled(enable);
			}
		}

		if (!m_onePane)
			for (int i=0; i < m_tabs.length; i++)
				m_tabs[i].enableDiasableDataFields(enable ? 1 : 0);
		else
			m_tabs[0].enableDiasableDataFields(enable ? 1 : 0);
	}

	/**
	 * A change of INSTRUCT_INSTRUCTION_TEXT to "true" in any letter case enables the instruction
	 * field, and any other value disables it. Other properties only reach the superclass.
	 */
	public void stateChanged(String propertyName, String propertyValue) {
		super.stateChanged(propertyName,propertyValue);
		// A null name or value is ignored only after the superclass has already seen it.
		if(propertyName == null || propertyValue == null)
			return;
		if(propertyName.equals("INSTRUCT_INSTRUCTION_TEXT")){
			m_instrState = (propertyValue.equalsIgnoreCase("true"));
			setFieldAccess();
		}
	}

	/**
	 * Reacts to value changes of the instruction-text flag the same way stateChanged does.
	 */
	public void valueChanged(String propertyName, String propertyValue) {
		super.valueChanged(propertyName,propertyValue);
		if(propertyName == null)
			return;
		if(propertyName.equals("INSTRUCT_INSTRUCTION_TEXT")){
			m_instrState = (propertyValue.equalsIgnoreCase("true"));
			setFieldAccess();
		}
	}


	/**
	 * Returns the template type string passed to createDialog, or null after showing an error when
	 * the link cannot be made or the header read fails.
	 */
	protected String fillInfo() {

		try {
			OvEmbCommLink l = m_node.createCommLink();

			// The inner try/finally closes the link whether or not reading succeeds; failures then
			// reach the outer handlers.
			try {
				m_templHeader = l.getTmplHeader(m_templ.getFileName(), m_templ.getName(), m_templ.getType());
				String instr = m_templHeader.getInstruction();
				// An all-zero id means the template has no instructions
				if ( instr != null && !instr.equals (NOINSTR)) {
					try {
						m_instr = l.getInstructions(m_templHeader.getInstrType(), instr, m_templ.getSubproduct());
					} catch ( OvEmbCommException e ) {
						OvEmbLogger.logError (this, "Couldn't retrieve template instructions");
				   }
				}
			} finally {
				l.close();
			}
		} catch (OvEmbCommException e) {
			doErrorString("TMPL_COND_ERR", ": " + e.getReply().getErrString());
			return null;
		} catch (OvEmbNode.CommLinkCreationException e) {
			doError("TMPL_NO_LINK","Couldn't create link");
			return null;
		} catch (IOException e) {
			doError("TMPL_COND_ERR","IOException");
			return null;
		}

		// Every value is stored in p as a string: booleans through String.valueOf, so "true" or
		// "false", and enumerated codes through the converter m_conv.
		p.put("GENERAL_NAME",m_templHeader.getTmplName());
		// oldName keeps the name as loaded; validateSettings and handleSettings compare against it
		// to detect a rename.
		oldName = m_templHeader.getTmplName();
		p.put("GENERAL_DESCRIPTION",m_templHeader.getTmplDescr());
		p.put("GENERAL_LOG_MATCH_MESSAGE_COND",String.valueOf(m_templHeader.getLogMatch()));
		p.put("GENERAL_LOG_MATCH_SUPPRESS_COND",String.valueOf(m_templHeader.getLogSupp()));
		p.put("GENERAL_LOG_UNMATCH",String.valueOf(m_templHeader.getLogUnmatch()));
		p.put("GENERAL_FORWARD_GUI",String.valueOf(m_templHeader.getForwUnmatch()));
		p.put("COND_SEVERITY",m_conv.toSevStr(m_templHeader.getDefaultMsgSeverity()));
		p.put("COND_INFO_NODE",m_templHeader.getDefaultMsgNode());
		p.put("COND_INFO_MESSAGE_GROUP",m_templHeader.getDefaultMsgGrp());
		p.put("COND_INFO_APP",m_templHeader.getDefaultMsgAppl());
		p.put("COND_INFO_OBJECT",m_templHeader.getDefaultMsgObj());


		OvEmbTmplHeaderLogfile logfTmpl;
		OvEmbTmplHeaderMonitor oemonTmpl;

		if (m_templHeader instanceof OvEmbTmplHeaderLogfile) {
			logfTmpl = (OvEmbTmplHeaderLogfile)m_templHeader;
			p.put("SRCOPTION_LOGFILE",logfTmpl.getLogfilePath());
			p.put("SRCOPTION_FILE_EXECUTE",logfTmpl.getExecFile());
			p.put("SRCOPTION_FILE_READ",logfTmpl.getReadFile());
			p.put("SRCOPTION_POLL_INTERVAL",logfTmpl.getInterval());
			p.put("SRCOPTION_MESSAGE_ON_NO_LOG",String.valueOf(logfTmpl.getMsgOnNoLogfile()));
			p.put("SRCOPTION_CLOSE_AFTER_READ",String.valueOf(logfTmpl.getCloseAfterRead()));
			p.put("SRCOPTION_CHARSET",logfTmpl.getChSet());
			p.put("SRCOPTION_READ_FROM",m_conv.toReadStr(logfTmpl.getReadMode()));
		}
		else if (m_templHeader instanceof OvEmbTmplHeaderMonitor) {
			oemonTmpl = (OvEmbTmplHeaderMonitor)m_templHeader;
			p.put("SRCOPTION_MONITOR_SOURCE",m_conv.toMonSrcStr(oemonTmpl.getMonType()));
			// Type 0 is the program source and 1 the MIB object, the same codes handleSettings
			// writes. The other source's interval field is disabled through its META key, and for
			// any other type both interval fields are disabled.
			if (oemonTmpl.getMonType() == 0) {
				p.put("SRCOPTION_MONITOR_PROGRAM_PROGRAM_NAME", oemonTmpl.getMonObject());
				p.put("SRCOPTION_MONITOR_PROGRAM_POLLING_INTERVAL",oemonTmpl.getInterval());
				p.put("SRCOPTION_MONITOR_MIB_OBJECT_POLLING_INTERVAL_META", "DISABLE");
			}
			else if ( oemonTmpl.getMonType() == 1 ) {
				p.put("SRCOPTION_MONITOR_MIB_OBJECT_ID", oemonTmpl.getMonObject());
				p.put("SRCOPTION_MONITOR_MIB_OBJECT_ON_NODE", oemonTmpl.getRemoteNode());
				p.put("SRCOPTION_MONITOR_MIB_OBJECT_POLLING_INTERVAL",oemonTmpl.getInterval());
				p.put("SRCOPTION_MONITOR_PROGRAM_POLLING_INTERVAL_META", "DISABLE");
			} else {
				p.put("SRCOPTION_MONITOR_PROGRAM_POLLING_INTERVAL_META", "DISABLE");
				p.put("SRCOPTION_MONITOR_MIB_OBJECT_POLLING_INTERVAL_META", "DISABLE");
		   }
			// The remote node is stored for every monitor type, not only for MIB objects.
			p.put("SRCOPTION_MONITOR_MIB_OBJECT_ON_NODE",oemonTmpl.getRemoteNode());
			p.put("SRCOPTION_THRESHOLD",m_conv.toMonThreshStr(oemonTmpl.getMonThrsCheck()));
			// Check code 0 is the THRESHOLD_MAX case that handleSettings writes; it selects the
			// max-style icons, and every other code selects the other set.
			if (oemonTmpl.getMonThrsCheck() == 0) {
				p.put("SRCOPTION_MONITOR_MSG_GEN_RESET","I_maxmsgreset.gif");
				p.put("SRCOPTION_MONITOR_MSG_GEN_NORESET","I_maxmsgnoreset.gif");
				p.put("SRCOPTION_MONITOR_MSG_GEN_CONT","I_maxmsgcont.gif");
			} else {
				p.put("SRCOPTION_MONITOR_MSG_GEN_RESET","I_msgreset.gif");
				p.put("SRCOPTION_MONITOR_MSG_GEN_NORESET","I_msgnoreset.gif");
				p.put("SRCOPTION_MONITOR_MSG_GEN_CONT","I_msgcontinuous.gif");
			}
			p.put("SRCOPTION_MESSAGE_GEN",m_conv.toMsgGenStr(oemonTmpl.getMonMsgGen()));
		}
		if (m_instr != null) {
                // m_instrState is set here so that the constructor's setFieldAccess call enables
                // the instruction field.
                p.put("INSTRUCT_INSTRUCTIONS", m_instr.getInstruction());
					 p.put("INSTRUCT_INSTRUCTION_TEXT","true");
					 m_instrState = true;
       } else
				 p.put("INSTRUCT_INSTRUCTION_TEXT","false");

		return(m_conv.toTemplTypeStr(m_templ,m_templHeader));
	}

	/**
	 * Checks entries before saving and returns false after showing an error, selecting tab 0 for
	 * general problems and tab 1 for source-option problems. It also sets newName, which
	 * handleSettings relies on, so it has to run first.
	 */
	protected boolean validateSettings(Properties changed, Properties entered) {
		// For a new template, every entered value counts as changed.
		if(m_NewInstance)
			changed = entered;
		String title = "Message Template Error";
		String name = entered.getProperty("GENERAL_NAME");
		if(name == null || name.length() == 0) {
			m_tabPane.setSelectedIndex(0);
			createErrorDialog(title,getMsg("EMPTY_NAME"),"GENERAL_NAME_META");
			return false;
		}

		if(m_templ.getType() == OvEmbTreeItem.TREE_TMPL_TYPE_LOGFILE) {

			// When entered lacks the interval, the loaded value in p is checked instead; a missing
			// or empty value, or one rejected by m_val.interval, fails.
			String interval = entered.getProperty("SRCOPTION_POLL_INTERVAL");
			if(interval == null)
				interval = p.getProperty("SRCOPTION_POLL_INTERVAL");

			if(interval == null || interval.length() == 0 || !m_val.interval(interval)) {
				m_tabPane.setSelectedIndex(1);
				createErrorDialog(title,getMsg("INVALID_POLL_INTERVAL"),"SRCOPTION_POLL_INTERVAL_META");
				return false;
			}
			String logfile = entered.getProperty("SRCOPTION_LOGFILE");
			if(logfile == null || logfile.length() == 0) {
				 m_tabPane.setSelectedIndex(1);
				 createErrorDialog(title,getMsg("EMPTY_LOGFILE"),"SRCOPTION_LOGFILE_META");
				 return false;
			}
		}

		if(m_templ.getType() == OvEmbTreeItem.TREE_TMPL_TYPE_MONITOR) {
			// Monitor names may not contain a space: "disk usage" is rejected, "disk_usage"
			// passes. GENERAL_NAME is non-null here because the empty-name check above already
			// returned otherwise.
			if (entered.getProperty("GENERAL_NAME").indexOf(" ") > -1) {
				m_tabPane.setSelectedIndex(0);
				createErrorDialog(title,getMsg("MON_BLANK_CHR"),"GENERAL_NAME_META");
				return false;
			}
			String monSrc = entered.getProperty("SRCOPTION_MONITOR_SOURCE");



			// Only the interval of the selected source is checked; sources other than program and
			// MIB object get no interval check.
			if(monSrc != null && monSrc.equals("SRC_MONITOR_PROGRAM")) {
				String pollInterval = entered.getProperty("SRCOPTION_MONITOR_PROGRAM_POLLING_INTERVAL");

				if(pollInterval == null)
					pollInterval = p.getProperty("SRCOPTION_MONITOR_PROGRAM_POLLING_INTERVAL");

				if(pollInterval == null || pollInterval.length() == 0 || !m_val.interval(pollInterval)) {
					m_tabPane.setSelectedIndex(1);
					createErrorDialog(title,getMsg("INVALID_POLL_INTERVAL"),"SRCOPTION_MONITOR_PROGRAM_POLLING_INTERVAL_META");
					return false;
				}
			}
			if(monSrc != null && monSrc.equals("SRC_MIB_OBJECT")) {
				String pollInterval = entered.getProperty("SRCOPTION_MONITOR_MIB_OBJECT_POLLING_INTERVAL");

				if(pollInterval == null)
					pollInterval = p.getProperty("SRCOPTION_MONITOR_MIB_OBJECT_POLLING_INTERVAL");

				if(pollInterval == null || pollInterval.length() == 0 || !m_val.interval(pollInterval)) {
					m_tabPane.setSelectedIndex(1);
					createErrorDialog(title,"Invalid poll interval","SRCOPTION_MONITOR_MIB_OBJECT_POLLING_INTERVAL_META");
					return false;
				}
			}
		}

		// Example: with "cpu" loaded and GENERAL_NAME changed to "cpu2", newName becomes "cpu2";
		// without a name change, newName stays "cpu".
		newName = oldName;
		String name1;
		if((name1 = changed.getProperty("GENERAL_NAME")) != null)
			newName = name1;

		// Reject a name already used by another message template in the subproduct
		if(OvEmbTemplateHolder.getInstance().existDuplicateNameInSubproduct(m_Subproduct,newName,OvEmbTreeItem.TYPE_TMPL))
			if(m_NewInstance || (!m_NewInstance && !oldName.equals(newName)))
			{
				// A match is ignored for an existing template whose name is unchanged, so saving
				// "cpu" as "cpu" passes. A new template, or a rename to a name already in the
				// subproduct, gets this warning.
				String msg =  this.getMsg("DUPLICATE_TEMPLATE_MESSAGE");
				JOptionPane.showMessageDialog(OvEmbMainWindow.getInstance(), msg, this.getMsg("WARNING"), JOptionPane.WARNING_MESSAGE);
				return false;
			}
		return true;
	}

	private static String getMsg(String key) {
		// Looks up the message text by key in ms_TmplGenBundle.
		return OvEmbResourceBundles.ms_TmplGenBundle.getString(key);
	}

	/**
	 * Clears the clipboard if it holds this template under its old name, subproduct and type, so
	 * the clipboard does not keep the old name. Errors are reported here, and the result is true
	 * only if the node accepted the rename.
	 */
	private boolean renameTemplate(String newName, String oldName, String tmplDescr) {
		OvEmbTreeBufferHolder buffer = OvEmbScopingArea.getInstance().getConfigurationClipboard();
		OvEmbTreeItem treeItem = buffer.getTreeItem();
		if (treeItem != null && treeItem.getType() == OvEmbTreeItem.TYPE_TMPL) {
			OvEmbTemplate tmpl = (OvEmbTemplate)treeItem.getUserObject();
			// Only an actual rename clears the clipboard; a description-only change leaves it as
			// is.
			if (!newName.equals(oldName)) {
				if (tmpl.getName().equals(oldName) &&
						tmpl.getSubproduct().equals(m_Subproduct) &&
						tmpl.getType() == m_templType) {
					 buffer.emptyTreeBufferHolder();
				}
			}
		}
		try {
			OvEmbCommLink l = m_node.createCommLink();

			try {
				// The node receives both the new and the old name, so one call covers a name
				// change, a description change or both.
				l.renameTmpl(newName, m_Subproduct, m_templType, tmplDescr, oldName);
			} finally {
				l.close();
			}
		} catch (OvEmbCommException e) {
			doErrorString("TMPL_COND_ERR", ": " + e.getReply().getErrString());
			return false;
		} catch (OvEmbNode.CommLinkCreationException e) {
			doError("TMPL_NO_LINK","Couldn't create link");
			return false;
		} catch (IOException e) {
			doError("TMPL_COND_ERR","IOException");
			return false;
		}
		return true;
	}

	/**
	 * Applies the changed properties to the header and saves it on the node, either by paste or by
	 * header write plus link, then commits. Returns true when nothing changed or the save
	 * succeeded, and false after an error was shown.
	 */
	protected boolean handleSettings(Properties changed, Properties entered) {
		if(!m_NewInstance) {
			m_Subproduct = m_templ.getSubproduct();
			m_templType = m_templ.getType();
		}
		else
			changed = entered;

		// With no changes, it returns without contacting the node or committing.
		if(changed.size() == 0)
			return true;

		String tmpDescr, descrOld;
		// descrOld falls back to an empty string, so a template loaded without a description can
		// be compared with descrNew without a null check.
		if((tmpDescr = p.getProperty("GENERAL_DESCRIPTION")) != null)
		   descrOld = tmpDescr;
		else
			descrOld = new String();
		String descrNew = descrOld;
		if((tmpDescr = changed.getProperty("GENERAL_DESCRIPTION")) != null)
		    descrNew = tmpDescr;
		// One-element flag, set when the name or description changed; together with m_NewInstance
		// it decides whether the subproduct tree is refreshed.
		boolean updated[] = new boolean[1];
		updated[0] = false;

			// Rename runs only for existing templates outside paste mode; a failed rename returns
			// before any header field is set.
			if (!m_NewInstance && !m_pasting && (!oldName.equals(newName) || !descrOld.equals(descrNew)))
			{
				if (!renameTemplate(newName, oldName, descrNew))
					return false;
				updated[0] = true;
			}

			if((tmpDescr = changed.getProperty("GENERAL_DESCRIPTION")) != null) {
				m_templHeader.setTmplDescr(tmpDescr);
				updated[0] = true;
			}

			// Boolean.valueOf yields true only for "true" in any letter case; any other text
			// stores false.
			if((tmpDescr = changed.getProperty("GENERAL_LOG_MATCH_MESSAGE_COND")) != null)
				m_templHeader.setLogMatch(Boolean.valueOf(tmpDescr));

			if((tmpDescr = changed.getProperty("GENERAL_LOG_MATCH_SUPPRESS_COND")) != null)
				m_templHeader.setLogSupp(Boolean.valueOf(tmpDescr));

			if((tmpDescr = changed.getProperty("GENERAL_LOG_UNMATCH")) != null)
				m_templHeader.setLogUnmatch(Boolean.valueOf(tmpDescr));

			if((tmpDescr = changed.getProperty("GENERAL_FORWARD_GUI")) != null)
				m_templHeader.setForwUnmatch(Boolean.valueOf(tmpDescr));

			if((tmpDescr = changed.getProperty("COND_SEVERITY")) != null)
				m_templHeader.setDefaultMsgSeverity(m_conv.toSevConst(tmpDescr));

			if((tmpDescr = changed.getProperty("COND_INFO_NODE")) != null)
				m_templHeader.setDefaultMsgNode(tmpDescr);

			if((tmpDescr = changed.getProperty("COND_INFO_MESSAGE_GROUP")) != null)
				m_templHeader.setDefaultMsgGrp(tmpDescr);

			if((tmpDescr = changed.getProperty("COND_INFO_APP")) != null)
				m_templHeader.setDefaultMsgAppl(tmpDescr);

			if((tmpDescr = changed.getProperty("COND_INFO_OBJECT")) != null)
				m_templHeader.setDefaultMsgObj(tmpDescr);



			OvEmbTmplHeaderLogfile logfTmpl;
			OvEmbTmplHeaderMonitor oemonTmpl;

			// Logfile and monitor headers take different keys; any other header kind keeps only
			// the general fields set above.
			if (m_templHeader instanceof OvEmbTmplHeaderLogfile) {
				logfTmpl = (OvEmbTmplHeaderLogfile)m_templHeader;
				if((tmpDescr = changed.getProperty("SRCOPTION_LOGFILE")) != null)
					logfTmpl.setLogfilePath(tmpDescr);

				if((tmpDescr = changed.getProperty("SRCOPTION_FILE_EXECUTE")) != null)
					logfTmpl.setExecFile(tmpDescr);

				if((tmpDescr = changed.getProperty("SRCOPTION_FILE_READ")) != null)
					logfTmpl.setReadFile(tmpDescr);

				if((tmpDescr = changed.getProperty("SRCOPTION_POLL_INTERVAL")) != null)
					logfTmpl.setInterval(tmpDescr);

				if((tmpDescr = changed.getProperty("SRCOPTION_CHARSET")) != null)
					logfTmpl.setChSet(tmpDescr);

				if((tmpDescr = changed.getProperty("SRCOPTION_READ_FROM")) != null)
					logfTmpl.setReadMode(m_conv.toReadByte(tmpDescr));

				if((tmpDescr = changed.getProperty("SRCOPTION_CLOSE_AFTER_READ")) != null)
					logfTmpl.setCloseAfterRead(Boolean.valueOf(tmpDescr));

				if((tmpDescr = changed.getProperty("SRCOPTION_MESSAGE_ON_NO_LOG")) != null)
					logfTmpl.setMsgOnNoLogfile(Boolean.valueOf(tmpDescr));
			}
			else if (m_templHeader instanceof OvEmbTmplHeaderMonitor) {
				oemonTmpl = (OvEmbTmplHeaderMonitor)m_templHeader;

				// Source names map to type codes 0 to 3; an unrecognised name leaves the type as
				// it was.
				if((tmpDescr = changed.getProperty("SRCOPTION_MONITOR_SOURCE")) != null) {
					if( tmpDescr.equals("SRC_MONITOR_PROGRAM"))
						oemonTmpl.setMonType((byte)0);
					if( tmpDescr.equals("SRC_MIB_OBJECT"))
						oemonTmpl.setMonType((byte)1);
					if( tmpDescr.equals("SRC_EXTERNAL"))
						oemonTmpl.setMonType((byte)2);
					if( tmpDescr.equals("SRC_NTPERF"))
						oemonTmpl.setMonType((byte)3);
				}
				// The type as just set decides which source fields are copied; types 2 and 3 copy
				// none of them.
				if ( oemonTmpl.getMonType() == 0 ) {
					if((tmpDescr = changed.getProperty("SRCOPTION_MONITOR_PROGRAM_PROGRAM_NAME")) != null)
						oemonTmpl.setMonObject(tmpDescr);

					if((tmpDescr = changed.getProperty("SRCOPTION_MONITOR_PROGRAM_POLLING_INTERVAL")) != null)
						oemonTmpl.setInterval(tmpDescr);
				} else if ( oemonTmpl.getMonType() == 1 ) {
						if((tmpDescr = changed.getProperty("SRCOPTION_MONITOR_MIB_OBJECT_ID")) != null)
							oemonTmpl.setMonObject(tmpDescr);

						if((tmpDescr = changed.getProperty("SRCOPTION_MONITOR_MIB_OBJECT_POLLING_INTERVAL")) != null)
							oemonTmpl.setInterval(tmpDescr);

						if((tmpDescr = changed.getProperty("SRCOPTION_MONITOR_MIB_OBJECT_ON_NODE")) != null)
							oemonTmpl.setRemoteNode(tmpDescr);
				}



				// THRESHOLD_MAX is stored as 0 and THRESHOLD_MIN as 1; fillInfo reads 0 back as
				// the max case.
				if((tmpDescr = changed.getProperty("SRCOPTION_THRESHOLD")) != null) {
					if( tmpDescr.equals("THRESHOLD_MAX")) oemonTmpl.setMonThrsCheck((byte)0);
					if( tmpDescr.equals("THRESHOLD_MIN")) oemonTmpl.setMonThrsCheck((byte)1);
				}

				if((tmpDescr = changed.getProperty("SRCOPTION_MESSAGE_GEN")) != null)
					oemonTmpl.setMonMsgGen(m_conv.toMsgGenConst(tmpDescr));
			}

            // One link serves the instruction update, the header write or paste, and the linking;
            // the finally block closes it.
            try {
				OvEmbCommLink l = m_node.createCommLink();

				try {
					// handleInstructions receives the entered text and flag, the current
					// instruction id, and whether the text changed. It returns the id to store, or
					// null for no instructions.
					boolean instrChanged = changed.getProperty("INSTRUCT_INSTRUCTIONS") != null;
					String instrId = handleInstructions(entered.getProperty("INSTRUCT_INSTRUCTIONS")
																	, entered.getProperty("INSTRUCT_INSTRUCTION_TEXT")
																	, m_templHeader.getInstruction()
																	, m_Subproduct
																	, instrChanged, l);
					if (instrId == null) {
						// With no id, NOINSTR is stored with instruction type 0; otherwise the
						// returned id is stored with type 1.
						m_templHeader.setInstruction(NOINSTR);
						m_templHeader.setInstrType((byte)0);
					} else {
						m_templHeader.setInstruction(instrId);
						m_templHeader.setInstrType((byte)1);
					}

					String fileName ;
					// A new template gets the file name "@" plus its subproduct, so subproduct
					// "Sub1" gives "@Sub1"; an existing template keeps its own file.
					fileName = new String("@" + m_Subproduct).intern();
					String templName = newName;
					m_templHeader.setTmplName(templName);
					if (!m_NewInstance) {
					  fileName = m_templ.getFileName();
					  m_templType = m_templ.getType();
					}
					if (m_pasting) {
						// In paste mode, setTmplHeader is not called, so the header edits above
						// are not sent; the source is copied under templName into the parent
						// group.
						l.pasteNewObjTmpl (m_sourceTmplName, m_sourceSubproduct, m_templType, templName, m_Subproduct, m_parentGroupName);
						// A cut source is deleted once it has been pasted
						OvEmbTreeBufferHolder buffer = OvEmbScopingArea.getInstance().getConfigurationClipboard();
						if (buffer.isObjectCuted()) {
							OvEmbTemplateHolder.getInstance().deleteTemplate (buffer.getTreeItem(), false, true);
							buffer.emptyTreeBufferHolder();
						}
					} else {
						// The header is written before the template is linked into the parent
						// group.
						l.setTmplHeader(fileName, templName, m_templType, m_templHeader);
						l.linkTmpl(templName, m_Subproduct, m_templType, m_parentGroupName);
					}
					// A later change in this dialog changes the template just saved.
					if (m_NewInstance)
						m_templ = new OvEmbTemplate(templName, fileName, m_templType, m_Subproduct, m_templ.getStatus());
				} finally {
					// The finally block runs after failure too, so the agent is marked as needing
					// commit, and the commit or its prompt happens even when a call above threw.
					l.close();
					OvEmbMainWindow.setAgentNeedsCommitting();
					if(OvEmbParams.getPromptForActivate())
						m_discarded = !OvEmbCommitTmplChanges.getInstance().verifyCommitAfterChangesFix(this);
					else
						OvEmbCommitTmplChanges.getInstance().commit();
					// The tree is refreshed only for a new template or after a name or description
					// change.
					if (m_NewInstance || updated[0])
						OvEmbTemplateHolder.getInstance().refreshSubproductTree(m_Subproduct);
				}
			} catch (OvEmbCommException e) {
				doErrorString("TMPL_COND_ERR", ": " + e.getReply().getErrString());
				return false;
			} catch (OvEmbNode.CommLinkCreationException e) {
				doError("TMPL_NO_LINK","Couldn't create link");
				return false;
			} catch (IOException e) {
				doError("TMPL_COND_ERR","IOException");
				return false;
			}
			// A discarded paste is pasted again by the next Apply or OK.
			if (!m_discarded)
				m_pasting = false;
			return true;
	}

	/**
	 * Builds a fresh Properties holding only the instruction field's META key, so the field p with
	 * the loaded values is left unchanged; m_instrState picks ENABLE or DISABLE.
	 */
	private void setFieldAccess(){
		Properties p = new Properties();
		if(m_instrState)
			p.put("INSTRUCT_INSTRUCTIONS_META","ENABLE");
		else
			p.put("INSTRUCT_INSTRUCTIONS_META","DISABLE");

		setData(p);
	}


}
