package com.hp.ov.it.comm;

import com.hp.ov.it.ui.OvEmbMsgViewerTableModel;

import java.io.IOException;

/**
 * Every request declares IOException for transport failures and OvEmbCommException for error or
 * status replies from the agent. The exception carries an OvEmbGenericReply. getBrowserUpdateTable
 * hands its table model on so that OvEmbBrowserUpdateTable.read() can fill it in place. The caller
 * must therefore pass a non-null OvEmbMsgViewerTableModel. Template requests name a template by
 * name together with an int chksum, so both values travel with each call. Where a parent or group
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
    OvEmbMessageDetails getMessageDetails(String messageID) 
		throws IOException, OvEmbCommException;

	/** 
	 * <P>
	 * is called to get the message update for a given list ID
	 */
    OvEmbBrowserUpdate getBrowserUpdate(int listID, int seqNum)
		throws IOException, OvEmbCommException;

	/** 
	 * <P>
	 * is called to get the message update information for a given list ID
	 * the information will be put into the given table model
	 */
    OvEmbBrowserUpdateTable getBrowserUpdateTable(int listID, int seqNum, OvEmbMsgViewerTableModel listData)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * load a list of all templates belonging to nodeName from the agent
	 */
    OvEmbTmplListReply getTmplList(String nodeName)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * load a list of all template groups belonging to nodeName from the agent
	 */
    OvEmbTmplGroupList getTmplGroupList(String nodeName)
		throws IOException, OvEmbCommException;

	/** 
	 * <p>
	 * does a selective annotation list request for a node
	 */
	OvEmbAnnotationList getAnnotationList(String nodeName)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * does a selective node/message/template/... instruction request
	 */
    OvEmbInstructions getInstructions(byte type, String nodeName, String childName)
		throws IOException, OvEmbCommException;

	/** 
	 * <p>
	 * remove the instructions from nodeName
	 */
    void deleteInstructions(String nodeName, String instruction)
		throws IOException, OvEmbCommException;

	/**
	 *<p>
	 * does a message summary request for a node
	 */
    OvEmbMessageSummary getMessageSummary(String nodeName)
		throws IOException, OvEmbCommException;

	/**
	 *<p>
	 * delete the given message
	 */
    void deleteMessage(String msgID)
		throws IOException, OvEmbCommException;

	/**
	 *<p>
	 * delete all messages of a node
	 */
    void deleteAllMessages(String nodeName)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * get(or update) the node list from the agent
	 */
    OvEmbNodeList getNodeList(String listName)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * perform an operator initiated action for messageId
	 */
    void performOpAction(String messageId, String act)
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
	void linkApplGroup(String nodeName, String groupName, String parentGroupName)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * Modify an application group.
	 *
	 * @param   nodeName        agent to connect to
	 * @param   groupName       this group gets modified
	 * @param   newName         new name of the group
	 * @param   parentGroupName new parent name for the group
	 * @param   description     new description for the group
	 */
	void modifyApplGroup(String nodeName, String groupName, 
									  String newName, String parentGroupName,
									  String description)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * Delete an application group.
	 *
	 * @param   nodeName        agent to connect to
	 * @param   groupName       this group gets deleted
	 * @param   parentGroupName
	 *             if 0, delete all references to this group
	 *			   else delete only link pointed out by parentGroupName
	 */
	void deleteApplGroup(String nodeName, String groupName, 
									  String parentGroupName)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * Add a new application and link it
	 */
	OvEmbSetAppl addAppl(OvEmbApplGrpMember2 appl, String nodeName, String grpName)
    	throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * Link an existing application to an application group
	 */
	void linkAppl(String nodeName, String applName, String groupName)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * Modify an application.
	 *
	 * @param appl	structure containing all required information
	 *				for this function
	 */
	void modifyAppl(OvEmbApplGrpMember2 appl, String nodeName, String grpName)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * Delete application(s). If the application is linked to more than one
	 * group, delete only link. Delete application object if last link is deleted
	 *
	 * @param   nodeName	name of the node connected to
	 * @param	applicationName		application name to delete
	 * @param	groupName	if 0, delete all links
	 *						else delete only link to give group
	 */
	void deleteAppl(String nodeName, String applicationName, 
								 String groupName)
		throws IOException, OvEmbCommException;

	/**
	 *<p>
	 * paste a copied applGrp as new object with new name and description
	 */
	void pasteApplGrpAsNewObject( String agentNodeName, String sourceA000NodeName,
											   String sourceApplGrpName, String newName, String description)
		throws IOException, OvEmbCommException;

	/**
	 *<p>
	 * paste a copied applGrpMember as new object with new name
	 */
	void pasteApplAsNewObject( String agentNodeName, String sourceA000NodeName,
											String sourceApplGrpName, String sourceApplName,
											OvEmbApplGrpMember2 destinationAppl )
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * load all application groups from nodeName
	 *
	 * @param   nodeName agent to connect to
	 * @return OvEmbApplGrps contains the Messages Groups or the reply
	 */
	OvEmbApplGrps getApplGroups(String nodeName)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * Get the condition list of a template
	 */
	OvEmbTmplCondList getTmplCondList(String nodeName, String templateName, int type)
    	throws IOException, OvEmbCommException;

	/**
	 *<p>
	 * start an action in the agent
	 */
	OvEmbExecAction execAction(String agentNodeName, String nodeName,
							   String messageID, String actionID,
							   String userID, String password)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * delete old and insert new header with chksum ckssum
	 */
	void setTmplHeader(String nodeName, String name, int chksum, 
									OvEmbTmplHeader tmplHead)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * get the template header
	 */
	OvEmbTmplHeader getTmplHeader(String nodeName, String name, int chksum)
    	throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * delete old header
	**/
	void deleteTmplHeader(String nodeName, String name, int chksum)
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
	void linkTmplGroup(String nodeName, String childName, String parentName)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * link a template into a template group
	 **/
	void linkTmpl(String nodeName, String templName, int chksum, String tmplGrpName)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * modify Template group name and description
	**/
	void modifyTmplGroup(String nodeName, String name, String newName, String description)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * rename a template
	**/
	void renameTmpl(String nodeName, String name, int chksum, String oldName, String newName)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * delete the template with all references to groups
	**/
	void deleteTmpl(String nodeName, String groupName, int chksum, String name)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * if parentName == 0, delete all references
	 * else delete just the one linked to parentName
	**/
	void deleteTmplGroup(String nodeName, String tmplGrpName, String parentName)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * paste a copied template as new object
	**/
	void pasteNewObjTmpl(String nodeName, String parentName, int chksum, String name, String srcNode, String newName)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * paste a copied template group as new object
	**/
	void pasteNewObjTmplGroup(String nodeName, String tmplGrpName, String parentName, String srcNode, String newName)
		throws IOException, OvEmbCommException;

	/** 
	 * <p>
	 * copy binaries from source to nodeName
	**/
	void copyBinaries(String nodeName, String binariesFileURL, String instrURL)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * get template condition properties
	 **/
	OvEmbTmplCond getTmplCond(String nodeName, String tmplName, int chksum, String condName)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * set new template condition parameters
	**/
	void setTmplCond(String nodeName, String tmplName, int chksum, String condName, OvEmbTmplCond cond, int mask)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * delete the cond from the list
	 **/
	void deleteTmplCond(String nodeName, String tmplName, int chksum, String condName)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * delete OPC_TMPL_DISABLED bit flag
	**/
	void enableTemplate(String nodeName, String tmplName, int chksum)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * set OPC_TMPL_DISABLED bit flag
	**/
	void disableTemplate(String nodeName, String tmplName, int chksum)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * commit the template changes to database
	**/
	void commitTmplChanges(String nodeName)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * undo the template changes
	**/
	void undoTmplChanges(String nodeName)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * sets instruction as new instruction text
	 **/
	OvEmbSetInstr setInstruction(String pAgentNodeName, String pNodeName, String msgId)
		throws IOException, OvEmbCommException;

	/**
	 * <p>
	 * get OvEmbAuthentication for nodeName
	 */
    OvEmbAuthentication getAuthentication(String agentName, String userName, String userPwd)
		throws IOException, OvEmbCommException;

}
