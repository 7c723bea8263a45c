package com.hp.ov.it.comm;

import com.hp.ov.it.ui.OvEmbMsgViewerTableModel;

import java.io.IOException;

/**
 * Every request declares IOException for transport failures and OvEmbCommException for error or
 * status replies from the agent. The exception carries an OvEmbGenericReply. getBrowserUpdateTable
 * hands its table model on so that OvEmbBrowserUpdateTable.read() can fill it in place. The caller
 * must therefore pass a non-null OvEmbMsgViewerTableModel. Template requests name a template by
 * file name and name together with its int type, so all three values travel with each call. Where a parent or group
 * argument is documented as 0, the choice is between removing every link and removing just one.
 */
public interface OvEmbCommLink
{
	///////////////////////////////////////////////////////////////
	// methods
	
	/**
	 * <p>
     * close the communication interface to the agent
	 */	
	void close() throws IOException;

	///////////////////////////////////////////////////////////////
	// Communication Requests 

	/**
	 * <p>
	 * get message details for a selected message
	 */	
    OvEmbMessageDetails getMessageDetails(String msgId) 
		throws IOException, OvEmbCommException;

	/** 
	 * <P>
	 * is called to get the message update after sequence number seqNum, at most atMost messages
	 */
    OvEmbBrowserUpdate getBrowserUpdate(int seqNum, int atMost)
		throws IOException, OvEmbCommException;

	/** 
	 * <P>
	 * is called to get the message update information after sequence number seqNum
	 * the information will be put into the given table model
	 */
    OvEmbBrowserUpdateTable getBrowserUpdateTable(int seqNum, int atMost, OvEmbMsgViewerTableModel model)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * load a list of all templates of the subproducts matching subproductPattern from the agent
	 */
    OvEmbTmplListReply getTmplList(String subproductPattern)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * load a list of all template groups of the subproducts matching subproductPattern from the agent
	 */
    OvEmbTmplGroupList getTmplGroupList(String subproductPattern)
		throws IOException, OvEmbCommException;

	/** 
	 * <p>
	 * does an annotation list request for a message
	 */
	OvEmbAnnotationList getAnnotationList(String msgId)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * does a selective node/message/template/... instruction request
	 */
    OvEmbInstructions getInstructions(byte instrType, String instrId, String subproduct)
		throws IOException, OvEmbCommException;

	/** 
	 * <p>
	 * remove the instructions instrId of subproduct
	 */
    void deleteInstructions(String instrId, String subproduct)
		throws IOException, OvEmbCommException;

	/**
	 *<p>
	 * does a message summary request for a subproduct
	 */
    OvEmbMessageSummary getMessageSummary(String subproduct)
		throws IOException, OvEmbCommException;

	/**
	 *<p>
	 * delete the given message
	 */
    void deleteMessage(String msgId)
		throws IOException, OvEmbCommException;

	/**
	 *<p>
	 * delete all messages of a subproduct
	 */
    void deleteAllMessages(String subproduct)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * get(or update) the node list from the agent
	 */
    OvEmbNodeList getNodeList(String subproduct)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * perform an operator initiated action for msgId, shown on display
	 */
    void performOpAction(String msgId, String display)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * get session info from the agent
	 */
    OvEmbSession getSession()
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * Add a new application group
	 */
	void addApplGroup(OvEmbApplGrp2 group)
    	throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * Link an existing group to a parent group as member
	 */
	void linkApplGroup(String subproduct, String groupName, String parentGroupName)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * Modify an application group.
	 *
	 * @param   subproduct      subproduct of the group
	 * @param   groupName       new name of the group
	 * @param   label           new label for the group
	 * @param   description     new description for the group
	 * @param   oldGroupName    this group gets modified
	 */
	void modifyApplGroup(String subproduct, String groupName, 
									  String label, String description,
									  String oldGroupName)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * Delete an application group.
	 *
	 * @param   subproduct      subproduct of the group
	 * @param   groupName       this group gets deleted
	 * @param   parentGroupName
	 *             if 0, delete all references to this group
	 *			   else delete only link pointed out by parentGroupName
	 */
	void deleteApplGroup(String subproduct, String groupName, 
									  String parentGroupName)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * Add a new application and link it
	 */
	OvEmbSetAppl addAppl(OvEmbApplGrpMember2 appl, String subproduct, String parentGroupName)
    	throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * Link an existing application to an application group
	 */
	void linkAppl(String applId, String subproduct, String parentGroupName)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * Modify an application.
	 *
	 * @param appl	structure containing all required information
	 *				for this function
	 */
	void modifyAppl(OvEmbApplGrpMember2 appl, String subproduct, String applId)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * Delete application(s). If the application is linked to more than one
	 * group, delete only link. Delete application object if last link is deleted
	 *
	 * @param	applId		id of the application to delete
	 * @param   subproduct	subproduct of the application
	 * @param	parentGroupName	if 0, delete all links
	 *						else delete only link to give group
	 */
	void deleteAppl(String applId, String subproduct, 
								 String parentGroupName)
		throws IOException, OvEmbCommException;

	/**
	 *<p>
	 * paste a copied applGrp as new object with new name and description
	 */
	void pasteApplGrpAsNewObject( String sourceGroupName, String sourceSubproduct,
											   String targetGroupName, String parentSubproduct, String parentGroupName)
		throws IOException, OvEmbCommException;

	/**
	 *<p>
	 * paste a copied applGrpMember as new object with new name
	 */
	void pasteApplAsNewObject( String sourceId, String sourceSubproduct,
											String targetGroupName, String targetSubproduct,
											OvEmbApplGrpMember2 targetAppl )
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * load all application groups of subproduct
	 *
	 * @param   subproduct subproduct of the groups
	 * @return OvEmbApplGrps contains the Messages Groups or the reply
	 */
	OvEmbApplGrps getApplGroups(String subproduct)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * Get the condition list of a template
	 */
	OvEmbTmplCondList getTmplCondList(String tmplName, String tmplFileName, int type)
    	throws IOException, OvEmbCommException;

	/**
	 *<p>
	 * start an action in the agent
	 */
	OvEmbExecAction execAction(String applId, String subproduct,
							   String display, String addParms,
							   String user, String passwd)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * delete old and insert new header of the template of the given type
	 */
	void setTmplHeader(String tmplFileName, String tmplName, int type, 
									OvEmbTmplHeader tmplHeader)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * get the template header
	 */
	OvEmbTmplHeader getTmplHeader(String tmplFileName, String tmplName, int type)
    	throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * delete old header
	**/
	void deleteTmplHeader(String tmplFileName, String tmplName, int type)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * add a new template group
	**/
	void addTmplGroup(OvEmbTmplGroup tmplGrp)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * link a template group into another template group
	**/
	void linkTmplGroup(String subproduct, String groupName, String parentGroupName)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * link a template into a template group
	 **/
	void linkTmpl(String nodeName, String templName, int type, String tmplGrpName)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * modify Template group name and description
	**/
	void modifyTmplGroup(String subproduct, String newGroupName, String oldGroupName, String description)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * rename a template
	**/
	void renameTmpl(String nodeName, String name, int type, String oldName, String newName)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * delete the template with all references to groups
	**/
	void deleteTmpl(String nodeName, String groupName, int type, String name)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * if parentGroupName == 0, delete all references
	 * else delete just the one linked to parentGroupName
	**/
	void deleteTmplGroup(String subproduct, String groupName, String parentGroupName)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * paste a copied template as new object
	**/
	void pasteNewObjTmpl(String sourceTemplateName, String sourceSubproduct, int sourceType, String targetTemplateName, String parentGroupSubproduct, String parentGroupName)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * paste a copied template group as new object
	**/
	void pasteNewObjTmplGroup(String sourceGroupName, String sourceSubproduct, String targetGroupName, String parentGroupSubproduct, String parentGroupName)
		throws IOException, OvEmbCommException;

	/** 
	 * <p>
	 * copy the binaries that cmdLine calls from sourceSubproduct to targetSubproduct
	**/
	void copyBinaries(String sourceSubproduct, String targetSubproduct, String cmdLine)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * get template condition properties
	 **/
	OvEmbTmplCond getTmplCond(String tmplFileName, String tmplName, int type, String condName)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * set new template condition parameters
	**/
	void setTmplCond(String tmplFileName, String tmplName, int type, String condName, OvEmbTmplCond tmplCond, int condIndex)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * delete the cond from the list
	 **/
	void deleteTmplCond(String tmplFileName, String tmplName, int type, String condName)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * delete OPC_TMPL_DISABLED bit flag
	**/
	void enableTemplate(String tmplFileName, String tmplName, int type)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * set OPC_TMPL_DISABLED bit flag
	**/
	void disableTemplate(String tmplFileName, String tmplName, int type)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * commit the template changes to database
	**/
	void commitTmplChanges(String subproduct)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * undo the template changes
	**/
	void undoTmplChanges(String subproduct)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * sets instruction as new instruction text
	 **/
	OvEmbSetInstr setInstruction(String instrId, String subproduct, String instruction)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * get OvEmbAuthentication for login into productName
	 */
    OvEmbAuthentication getAuthentication(String productName, String login, String passwd)
		throws IOException, OvEmbCommException;

}
