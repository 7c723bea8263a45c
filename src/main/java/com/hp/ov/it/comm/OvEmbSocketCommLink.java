/*
 * Sends requests to a management agent over a socket and hands back the agent's decoded replies,
 * and re-establishes the connection when it is lost. Each public operation builds a request object
 * and passes it to one of five private senders. Each sender stamps the authentication id on the
 * request, writes it, skips a leading int and decodes the reply through OvEmbCommObjectFactory. An
 * OvEmbGenericReply is turned into an OvEmbCommException. The static Reconnect1 and the instance
 * method checkServer form a polling recovery path: they rebuild a link, log in again with pooled
 * credentials, refresh the message viewers and reconnect the scoping area, and they report
 * progress through the static m_ServerDown and m_ConnectionDown flags.
 */
package com.hp.ov.it.comm;

import com.hp.ov.it.ui.OvEmbCommErrorDialog;
import com.hp.ov.it.ui.OvEmbLogger;
import com.hp.ov.it.ui.OvEmbMessageViewer;
import com.hp.ov.it.ui.OvEmbMsgViewLawyer;
import com.hp.ov.it.ui.OvEmbMsgViewerTableModel;
import com.hp.ov.it.ui.OvEmbParams;
import com.hp.ov.it.ui.OvEmbScopingArea;
import com.hp.ov.it.ui.OvEmbUserAndPasswordPool;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketException;
import java.util.Vector;

/**
 * Each instance pairs the authentication id it was built with and an OvEmbSocketNode.SocketRef
 * holder. Public methods synchronize on this link, and the senders also lock the SocketRef, so two
 * links holding the same SocketRef never interleave traffic on the shared socket.
 */
public class OvEmbSocketCommLink implements OvEmbCommLink
{
    //
    // Public methods.
    //

    synchronized public void close() throws IOException
    {
        // We may want to send a "Close Connection" request to the agent.
    }

    synchronized public OvEmbMessageDetails getMessageDetails(String msgId)
        throws IOException, OvEmbCommException
    {
        return (OvEmbMessageDetails)callAgent(new OvEmbMessageDetailsRqst(msgId));
    }

    /**
     * Builds the same request as getBrowserUpdateTable; the two differ only in how the reply is
     * decoded. This one uses the plain factory read.
     */
    synchronized public OvEmbBrowserUpdate getBrowserUpdate(int seqNum, int atMost)
                    throws IOException, OvEmbCommException
    {
        return (OvEmbBrowserUpdate)callAgent(new OvEmbBrowserUpdateRqst(0, (byte)1, atMost, OvEmbParams.getSubproduct(), seqNum));
    }

    /**
     * Passes the table model as the proxy argument of the two-argument callAgent, which hands it
     * to the factory's read so the reply is decoded with it. The request itself is identical to
     * getBrowserUpdate's.
     */
    synchronized public OvEmbBrowserUpdateTable getBrowserUpdateTable(int seqNum, int atMost, OvEmbMsgViewerTableModel model)
                    throws IOException, OvEmbCommException
    {
        return (OvEmbBrowserUpdateTable)callAgent(new OvEmbBrowserUpdateRqst(0, (byte)1, atMost, OvEmbParams.getSubproduct(), seqNum), model);
    }

    synchronized public OvEmbTmplListReply getTmplList(String subproductPattern) throws IOException, OvEmbCommException
    {
        OvEmbLogger.logTrace(this, "request getTmplList send...");
        return (OvEmbTmplListReply)callAgent(new OvEmbTmplListRqst(subproductPattern));
    }

    synchronized public OvEmbTmplGroupList getTmplGroupList(String subproductPattern) throws IOException, OvEmbCommException
    {
        OvEmbLogger.logTrace(this, "request getTmplGroupList send...");
        return (OvEmbTmplGroupList)callAgent(new OvEmbTmplGroupListRqst(subproductPattern));
    }

    synchronized public OvEmbAnnotationList getAnnotationList(String msgId) throws IOException,
                    OvEmbCommException
    {
        return (OvEmbAnnotationList)callAgent(new OvEmbAnnotationListRqst(msgId));
    }

    synchronized public OvEmbInstructions getInstructions(byte instrType, String instrId, String subproduct) throws IOException, OvEmbCommException
    {
        OvEmbLogger.logTrace(this, "request getInstructions send...");
        return (OvEmbInstructions)callAgent(new OvEmbInstructionsRqst(instrType, instrId, subproduct));
    }

    synchronized public void deleteInstructions(String instrId, String subproduct) throws IOException,
                    OvEmbCommException
    {
        // The request takes the subproduct before the instruction id, the reverse of this method's
        // parameter order.
        callAgentNoReply(new OvEmbDeleteInstrRqst(subproduct, instrId));
    }

    synchronized public OvEmbMessageSummary getMessageSummary(String subproduct)
        throws IOException, OvEmbCommException
    {
        return (OvEmbMessageSummary)callAgent(new OvEmbMessageSummaryRqst(subproduct));
    }

    /**
     * Deletes, acknowledgements and other void operations go through callAgentNoReply. There any
     * non-generic reply is dropped, and only a generic reply with a status other than 2 raises
     * OvEmbCommException.
     */
    synchronized public void deleteMessage(String msgId) throws IOException, OvEmbCommException
    {
        callAgentNoReply(new OvEmbMessageDeleteRqst(msgId));
    }

    synchronized public void deleteAllMessages(String subproduct) throws IOException,
                    OvEmbCommException
    {
        callAgentNoReply(new OvEmbAckAllRqst(subproduct));
    }

    synchronized public OvEmbNodeList getNodeList(String subproduct) throws IOException, OvEmbCommException
    {
        return (OvEmbNodeList)callAgent(new OvEmbNodeListRqst(subproduct));
    }

    synchronized public void performOpAction(String msgId, String display) throws IOException,
                    OvEmbCommException
    {
        callAgentNoReply(new OvEmbOpActionRqst(msgId, display));
    }

    synchronized public OvEmbSession getSession() throws IOException, OvEmbCommException
    {
        return (OvEmbSession)callAgent(new OvEmbSessionRqst());
    }

    /**
     * Each application group and application change logs the request's string form at trace level
     * before sending, so the exact wire request can be matched with the agent's logs.
     */
    synchronized public void addApplGroup(OvEmbApplGrp2 group) throws IOException,
                    OvEmbCommException
    {
        OvEmbApplGroupAddRqst rqst = new OvEmbApplGroupAddRqst(group);
        OvEmbLogger.logTrace(this, rqst.toString());
        callAgentNoReply(rqst);
    }

    synchronized public void linkApplGroup(String subproduct, String groupName, String parentGroupName) throws IOException,
               OvEmbCommException
    {
        OvEmbApplGroupLinkRqst rqst = new OvEmbApplGroupLinkRqst(subproduct, groupName, parentGroupName);
        OvEmbLogger.logTrace(this, rqst.toString());
        callAgentNoReply(rqst);
    }

    synchronized public void modifyApplGroup(String subproduct, String groupName, String label, String description, String oldGroupName)
        throws IOException, OvEmbCommException
    {
        OvEmbApplGroupModifyRqst rqst = new OvEmbApplGroupModifyRqst(subproduct, groupName, label, description, oldGroupName);
        OvEmbLogger.logTrace(this, rqst.toString());
        callAgentNoReply(rqst);
    }

    synchronized public void  deleteApplGroup(String subproduct, String groupName, String parentGroupName) throws IOException,
                     OvEmbCommException
    {
        OvEmbApplGroupDeleteRqst rqst = new OvEmbApplGroupDeleteRqst(subproduct, groupName, parentGroupName);
        OvEmbLogger.logTrace(this, rqst.toString());
        callAgentNoReply(rqst);
    }

    /**
     * Unlike the other application changes, adding an application waits for a typed reply, an
     * OvEmbSetAppl, through callAgent. A generic reply therefore always raises here instead of
     * being checked for status 2.
     */
    synchronized public OvEmbSetAppl addAppl(OvEmbApplGrpMember2 m, String subproduct, String parentGroupName) throws IOException, OvEmbCommException
    {
        OvEmbApplAddRqst rqst = new OvEmbApplAddRqst(m, subproduct, parentGroupName);
        OvEmbLogger.logTrace(this, rqst);
        return (OvEmbSetAppl)callAgent(rqst);
    }

    synchronized public void linkAppl(String applId, String subproduct, String parentGroupName) throws IOException,
                    OvEmbCommException
    {
        OvEmbApplLinkRqst  rqst =  new OvEmbApplLinkRqst(applId, subproduct, parentGroupName);
        OvEmbLogger.logTrace(this, rqst.toString());
        callAgentNoReply(rqst);
    }

    synchronized public void modifyAppl(OvEmbApplGrpMember2 m, String subproduct, String applId) throws IOException,
                    OvEmbCommException
    {
        OvEmbApplModifyRqst rqst = new OvEmbApplModifyRqst(m, subproduct, applId);
        OvEmbLogger.logTrace(this, rqst.toString());
        callAgentNoReply(rqst);
    }

    synchronized public void pasteApplGrpAsNewObject(String sourceGroupName, String sourceSubproduct, String targetGroupName, String parentSubproduct, String parentGroupName)
        throws IOException, OvEmbCommException
    {
        OvEmbApplGrpPasteAsNewObjectRqst rqst = new OvEmbApplGrpPasteAsNewObjectRqst(sourceGroupName, sourceSubproduct, targetGroupName, parentSubproduct, parentGroupName);
        OvEmbLogger.logTrace(this, rqst.toString());
        callAgentNoReply(rqst);
    }

    synchronized public void pasteApplAsNewObject(String sourceId, String sourceSubproduct, String targetGroupName, String targetSubproduct, OvEmbApplGrpMember2 targetAppl)
        throws IOException, OvEmbCommException
    {
        OvEmbApplPasteAsNewObjectRqst rqst = new OvEmbApplPasteAsNewObjectRqst(sourceId, sourceSubproduct, targetGroupName, targetSubproduct, targetAppl);
        OvEmbLogger.logTrace(this, rqst.toString());
        callAgentNoReply(rqst);
    }

    synchronized public void deleteAppl(String applId, String subproduct, String parentGroupName) throws IOException, OvEmbCommException
    {
        OvEmbApplDeleteRqst rqst =  new OvEmbApplDeleteRqst(applId, subproduct, parentGroupName);
        OvEmbLogger.logTrace(this, rqst.toString());
        callAgentNoReply(rqst);
    }

    /**
     * Sends the newer group request. If the agent answers with a generic reply, callAgent retries
     * once with the older OvEmbApplGrpsRqst for the same subproduct, so callers get an
     * OvEmbApplGrps either way.
     */
    synchronized public OvEmbApplGrps getApplGroups(String subProd) throws IOException, OvEmbCommException
    {
        return (OvEmbApplGrps)callAgent(new OvEmbApplGrpsRqst2(subProd));
    }

    synchronized public OvEmbTmplCondList getTmplCondList(String tmplName, String tmplFileName, int type)
        throws IOException, OvEmbCommException
    {
        OvEmbLogger.logTrace(this, "request getTmplCondList send...");
        return (OvEmbTmplCondList)callAgent(new OvEmbTmplCondListRqst(tmplName, tmplFileName, type));
    }

    /**
     * Runs on a separate, short-lived connection through callAgentNewSocket instead of the shared
     * socket, so the lock on the SocketRef is not held while the action executes.
     */
    synchronized public OvEmbExecAction execAction(String applId, String subproduct, String display, String addParms, String user, String passwd)
        throws IOException, OvEmbCommException
    {
        return (OvEmbExecAction)callAgentNewSocket(new OvEmbExecActionRqst(applId, subproduct, display, addParms, user, passwd));
    }

    synchronized public OvEmbTmplHeader getTmplHeader(String tmplFileName, String tmplName, int type)
        throws IOException, OvEmbCommException
    {
        OvEmbLogger.logTrace(this, "request getTmplHeader send...");
        // The agent's reply is an OvEmbTmplHeaderGet wrapper; only the header inside it is
        // returned to the caller.
        return ((OvEmbTmplHeaderGet)callAgent(new OvEmbTmplHeaderGetRqst(tmplFileName, tmplName, type))).getTmplHeader();
    }

    synchronized public void setTmplHeader(String tmplFileName, String tmplName, int type, OvEmbTmplHeader tmplHeader)
        throws IOException, OvEmbCommException
    {
        OvEmbLogger.logTrace(this, "request setTmplHeader send...");
        // The request takes the template name before the file name, the reverse of this method's
        // parameters; the delete and condition requests do the same.
        callAgentNoReply(new OvEmbTmplHeaderSetRqst(tmplName, tmplFileName, type, tmplHeader));
    }

    synchronized public void deleteTmplHeader(String tmplFileName, String tmplName, int type)
        throws IOException, OvEmbCommException
    {
        // TODO should we expect a reply ???
        OvEmbLogger.logTrace(this, "request deleteTmplHeader send...");
        // The OvEmbCommNullObject fills the request's payload slot, since a delete has no header
        // to send.
        callAgentNoReply(new OvEmbTmplHeaderDeleteRqst(tmplName, tmplFileName, type, new OvEmbCommNullObject()));
    }

    synchronized public void addTmplGroup(OvEmbTmplGroup tmplGroup) throws IOException,
                    OvEmbCommException
    {
        callAgentNoReply(new OvEmbTmplGroupAddRqst(tmplGroup));
    }

    synchronized public void linkTmplGroup(String subproduct, String groupName, String parentGroupName)
        throws IOException, OvEmbCommException
    {
        callAgentNoReply(new OvEmbTmplGroupLinkRqst(subproduct, groupName, parentGroupName));
    }

    synchronized public void linkTmpl(String alias, String tmpl, int type, String knownAs)
        throws IOException, OvEmbCommException
    {
        callAgentNoReply(new OvEmbTmplLinkRqst(alias, tmpl, type, knownAs));
    }

    synchronized public void modifyTmplGroup(String subproduct, String newGroupName, String oldGroupName, String description)
        throws IOException, OvEmbCommException
    {
        callAgentNoReply(new OvEmbTmplGroupModifyRqst(subproduct, newGroupName, oldGroupName, description));
    }

    synchronized public void renameTmpl(String tgrp, String node, int type, String org_label, String new_label)
        throws IOException, OvEmbCommException
    {
        callAgentNoReply(new OvEmbTmplRenameRqst(tgrp, node, type, org_label, new_label));
    }

    synchronized public void deleteTmpl(String tgrp, String node, int type, String label) throws IOException,
                    OvEmbCommException
    {
        callAgentNoReply(new OvEmbTmplDeleteRqst(tgrp, node, type, label));
    }

    synchronized public void deleteTmplGroup(String subproduct, String groupName, String parentGroupName) throws IOException,
                    OvEmbCommException
    {
        callAgentNoReply(new OvEmbTmplGroupDeleteRqst(subproduct, groupName, parentGroupName));
    }

    synchronized public void pasteNewObjTmpl(String sourceTemplateName, String sourceSubproduct, int sourceType, String targetTemplateName, String parentGroupSubproduct, String parentGroupName)
        throws IOException, OvEmbCommException
    {
        callAgentNoReply(new OvEmbTemplateNewPaste(sourceTemplateName, sourceSubproduct, sourceType, targetTemplateName, parentGroupSubproduct, parentGroupName));
    }

    synchronized public void  pasteNewObjTmplGroup(String sourceGroupName, String sourceSubproduct, String targetGroupName, String parentGroupSubproduct, String parentGroupName)
        throws IOException, OvEmbCommException
    {
        callAgentNoReply(new OvEmbTemplateGroupNewPaste(sourceGroupName,  sourceSubproduct,  targetGroupName,  parentGroupSubproduct,  parentGroupName));
    }

    synchronized public void copyBinaries(String sourceSubproduct, String targetSubproduct, String cmdLine) throws IOException,
                    OvEmbCommException
    {
        callAgentNoReply(new OvEmbCopyBinariesRqst(sourceSubproduct, targetSubproduct, cmdLine));
    }

    synchronized public OvEmbTmplCond getTmplCond(String tmplFileName, String tmplName, int type, String condName)
        throws IOException, OvEmbCommException
    {
        OvEmbLogger.logTrace(this, "request getTmplCond send...");
        // Like getTmplHeader, unwraps the OvEmbTmplCondGet reply and returns only the condition it
        // carries.
        return ((OvEmbTmplCondGet)callAgent(new OvEmbTmplCondGetRqst(tmplName, tmplFileName, type, condName))).getCond();
    }

    synchronized public void setTmplCond(String tmplFileName, String tmplName, int type, String condName,
                    OvEmbTmplCond tmplCond, int condIndex) throws IOException, OvEmbCommException
    {
        callAgentNoReply(new OvEmbTmplCondSetRqst(tmplName, tmplFileName, type, condName, tmplCond, condIndex));
    }

    synchronized public void deleteTmplCond(String tmplFileName, String tmplName, int type, String condName)
        throws IOException, OvEmbCommException
    {
        // TODO should we expect a reply ???
        callAgentNoReply(new OvEmbTmplCondDeleteRqst(tmplName, tmplFileName, type, condName, new OvEmbCommNullObject()));
    }

    synchronized public void enableTemplate(String tmplFileName, String tmplName, int type)
        throws IOException, OvEmbCommException
    {
        // Enable and disable pass the file name first, in the method's own order, unlike the
        // header and condition requests, which swap the two names.
        callAgentNoReply(new OvEmbTmplEnableRqst(tmplFileName, tmplName, type));
    }

    synchronized public void disableTemplate(String tmplFileName, String tmplName, int type)
        throws IOException, OvEmbCommException
    {
        callAgentNoReply(new OvEmbTmplDisableRqst(tmplFileName, tmplName, type));
    }

    synchronized public void commitTmplChanges(String subproduct) throws IOException, OvEmbCommException
    {
        callAgentNoReply(new OvEmbTmplCommitRqst(subproduct));
    }

    synchronized public void undoTmplChanges(String subproduct) throws IOException, OvEmbCommException
    {
        callAgentNoReply(new OvEmbTmplUndoRqst(subproduct));
    }

    synchronized public OvEmbSetInstr setInstruction(String instrId, String subproduct, String instruction)
        throws IOException, OvEmbCommException
    {
        return (OvEmbSetInstr)callAgent(new OvEmbSetInstrRqst(instrId, subproduct, instruction));
    }

    /**
     * Login and password precede the product name in the request, the reverse of this method's
     * order. The request goes through callAgentAuth, which sends authentication id 0 instead of
     * the link's stored id.
     */
    synchronized public OvEmbAuthentication getAuthentication(String productName, String login,
                    String passwd) throws IOException, OvEmbCommException
    {
        return (OvEmbAuthentication)callAgentAuth(new OvEmbAuthenticationRqst(login, passwd, productName));
    }

    // Guards against running more than one reconnect loop at a time.
    static boolean only_one = true;

    /**
     * Returns right after constructing an OvEmbReconnectThread for the node; this method does
     * nothing else with the node.
     */
    public static void Reconnect(OvEmbNode node)
    {
        new OvEmbReconnectThread(node);
    }

    /**
     * Runs one blocking recovery for the node: it retries link creation every five seconds, then
     * lets the new link poll until login succeeds. Callers that arrive while a recovery is already
     * running return at once without waiting.
     */
    public static void Reconnect1(OvEmbNode node)
    {
        // Without pooled credentials checkServer could never log in, so no recovery is attempted
        // at all.
        if (OvEmbUserAndPasswordPool.getInstance().getUserAndPassword(node) == null)
        {
            return ;
        }

        boolean first;
        // The test and the clear happen under the class lock as one step. Exactly one concurrent
        // caller sees true and runs the loop; the rest see false and fall through to the end of
        // the method.
        synchronized (OvEmbSocketCommLink.class)
        {
            first = only_one;
            only_one = false;
        }
        if (first)
        {
            boolean inloop = true;
            int loop = 0;
            OvEmbCommLink cl = null;
            while (inloop) {
                if (OvEmbParams.getTrace()) {
                    System.out.println("top looping " + loop +  "......................................" + node.getLabel());
                }
                loop++;
                try {
                    // The dialog message is shown again on every attempt, so a long outage
                    // produces one message per five-second pass.
                    OvEmbCommErrorDialog.getInstance().displayMessage("Lost connection to managed node [" + node.getLabel() + "]!\n" +
                                    "Trying to reconnect...");

                    if (OvEmbParams.getTrace())
                    {
                        System.out.println("create commLink ....");
                    }
                    // On success the loop exits after the sleep below. A CommLinkCreationException
                    // is swallowed and leaves inloop true, so creation is retried indefinitely
                    // until it works.
                    cl = node.createCommLink();
                    inloop = false;
                } catch (OvEmbNode.CommLinkCreationException ce)
                {
                }
                try {
                    // The sleep also runs after a successful creation. Together with checkServer's
                    // sleep before its first login, a recovery takes at least ten seconds even
                    // when the node is back immediately.
                    Thread.sleep(5000);
                } catch (java.lang.InterruptedException e)
                {
                }
            }
            ((OvEmbSocketCommLink)cl).checkServer(node);
            // Reached only after checkServer returned, which happens only once a login yields a
            // non-zero authentication id.
            OvEmbCommErrorDialog.getInstance().displayMessage(
                            "\nReconnection to managed node [" + node.getLabel() +
                            "] done!\n");

            // Reopens the gate so that a later connection loss can start a new recovery.
            synchronized (OvEmbSocketCommLink.class)
            {
                only_one = true;
            }
            // Clears both flags even if checkServer's final pass left m_ConnectionDown set because
            // reloading the browsers failed.
            m_ConnectionDown = false;
            m_ServerDown = false;
            return;
        }

    }

/**
 * Both flags are static, so they describe the last recovery attempt of any link, not of this
 * instance. checkServer sets them while polling and Reconnect1 clears them when it finishes.
 */
public static boolean m_ServerDown = false;
public static boolean m_ConnectionDown = false;
/**
 * Polls this link until a login with the node's pooled credentials returns a non-zero
 * authentication id, then refreshes the message viewers and reconnects the scoping area to the
 * node. It never returns while the agent keeps failing.
 */
public synchronized void checkServer(OvEmbNode node)
{
        OvEmbUserAndPasswordPool.UserAndPassword loginpool = null;
        OvEmbAuthentication auth = null;
        boolean inloop = true;
        int loop = 0;
        while (inloop) {
                // Reset at the start of every pass, so the flag reflects only the outcome of the
                // current attempt.
                m_ServerDown = false;
                if (OvEmbParams.getTrace()) {
                        System.out.println("looping " + loop +  "......................................");
                }
                loop++;

                try {
                        // The wait comes before each attempt, the first one included, which spaces
                        // out logins by at least five seconds.
                        Thread.sleep(5000);
                } catch (java.lang.InterruptedException e)
                {
                }
                try {
                        m_ServerDown = false;
                        // The credentials are fetched again on every pass, so credentials changed
                        // in the pool during an outage are used on the next attempt.
                        loginpool = OvEmbUserAndPasswordPool.getInstance().getUserAndPassword(node);
                        if (OvEmbParams.getTrace()) {
                                System.out.println("loginpool : " + loginpool);
                                System.out.println("loginpool : " + loginpool.user);
                        }
                        // getAuthentication is synchronized on this, like checkServer; Java's
                        // reentrant monitors let the call proceed. The returned id is only
                        // checked, not stored in m_authenticationId.
                        auth = getAuthentication(OvEmbParams.getSubproduct(), loginpool.user, loginpool.password);
                        if (OvEmbParams.getTrace()) {
                                System.out.println("Authentication : " + auth);
                        }
                        // A returned id of 0 ends neither the loop nor sets a flag, so the next
                        // pass simply tries again.
                        if (auth.getAuthId() != 0) {
                                // inloop is cleared before the reloads. If reloadBrowsers throws,
                                // the catch below still runs but the loop ends anyway, leaving
                                // m_ConnectionDown true for this final pass.
                                inloop = false;
                                m_ConnectionDown = false;
                                m_ServerDown = false;
                                if (OvEmbParams.getTrace()) {
                                        System.out.println("Logged in! .............................");
                                }
                                if (OvEmbParams.getTrace()) {
                                        System.out.println("Trying to reload all browsers ........");
                                }
                                reloadBrowsers();
                                if (OvEmbParams.getTrace()) {
                                        System.out.println("Trying to reload scoping area ........");
                                }
                                // The connected-node lookup's result is discarded. connectToNode
                                // then points the scoping area at the recovered node.
                                OvEmbScopingArea.getInstance().getConnectedEmbNode();
                                OvEmbScopingArea.getInstance().connectToNode(node);
                        }
                } catch (java.io.IOException me) {
                        if (OvEmbParams.getTrace()) {
                                        System.out.println("Connection down !");
                        }
                        // An IOException from the login or the reload marks the connection as
                        // down. For the login, callAgentAuth has already tried to renew the shared
                        // socket before this point.
                        m_ConnectionDown = true;
                } catch (OvEmbCommException be) {
                        if (OvEmbParams.getTrace()) {
                                        System.out.println("Server down !");
                        }
                        // An OvEmbCommException, such as a generic error reply to the login, marks
                        // the server as down while the connection itself still answered.
                        m_ServerDown = true;
                }
        }
}

    /**
     * Forces every registered message viewer to refresh after a reconnect. Any exception from a
     * refresh stops the remaining viewers and propagates to checkServer.
     */
    private void reloadBrowsers() throws OvEmbCommException, java.io.IOException {
         OvEmbMsgViewLawyer lawyer = OvEmbMsgViewLawyer.getInstance();
         // The viewer list and its size are read again on every pass, not cached, so each index is
         // looked up in the current Vector.
         for (int loop = 0; loop < lawyer.getViewers().size(); loop++) {
                if (OvEmbParams.getTrace()) {
                        System.out.println("Load view " + loop +  " .............................");
                }
                Vector viewers = lawyer.getViewers();
                if (OvEmbParams.getTrace()) {
                        System.out.println(" 1.............................");
                }
                 OvEmbMsgViewLawyer.OvEmbMsgViewerEntry viewerEntry = (OvEmbMsgViewLawyer.OvEmbMsgViewerEntry)viewers.elementAt(loop);
                if (OvEmbParams.getTrace()) {
                        System.out.println(" 2.............................");
                }
                 OvEmbMessageViewer v = viewerEntry.getViewer();
                if (OvEmbParams.getTrace()) {
                        System.out.println(" 3.............................");
                }
                 v.forceRefresh();
         }
    }

    private void reloadNodes()
    {

    }



    /**
     * The general request/reply sender. Any failure, including an error reply from the agent,
     * triggers one attempt to replace the shared socket before the original exception is rethrown.
     * The trace lines print the request, the id and the socket before I/O starts.
     */
    private OvEmbCommObject callAgent(OvEmbCommObject request)
        throws IOException, OvEmbCommException
    {
         // Holding the SocketRef lock keeps a request and its reply paired on the shared socket
         // across all links using this holder.
         synchronized (m_socketRef)
         {
            try
            {
                if (OvEmbParams.getTrace())
                    System.out.println("callAgent -> request : " + request);
                // Every request carries the id this link was built with; only callAgentAuth
                // overrides it with 0.
                request.setAuthenticationId(m_authenticationId);
                if (OvEmbParams.getTrace())
                    System.out.println("callAgent -> m_authenticationId : " + m_authenticationId);
                if (OvEmbParams.getTrace())
                    System.out.println("callAgent -> m_socketRef : " + m_socketRef);
                if (OvEmbParams.getTrace())
                    System.out.println("callAgent -> m_socketRef.socket : " + m_socketRef.socket);

                request.send(m_socketRef.socket.getOutputStream());
                if (OvEmbParams.getTrace())
                    System.out.println("callAgent -> request.send  after");
                OvEmbAgentInputStream agentIn =
                    new OvEmbAgentInputStream(m_socketRef.socket.getInputStream());
                // Every reply starts with an int that is read and discarded before the factory
                // decodes the object, keeping the stream aligned.
                agentIn.readInt();
                if (OvEmbParams.getTrace())
                    System.out.println("callAgent -> read(agentIn)  before");
                OvEmbCommObject reply = OvEmbCommObjectFactory.getInstance().read(agentIn);
                if (OvEmbParams.getTrace())
                    System.out.println("callAgent -> read(agentIn)  after");

                // A generic reply stands in for the expected typed reply and means the agent
                // refused the request.
                if (reply instanceof OvEmbGenericReply) {
                    if (request instanceof OvEmbApplGrpsRqst2)
                    {
                        // retry with the older application group request
                        OvEmbApplGrpsRqst rq =  new OvEmbApplGrpsRqst(((OvEmbApplGrpsRqst2)request).getSubProd());
                        // The recursive call runs on the same thread, so re-entering the SocketRef
                        // lock succeeds. If the older request also fails, its own catch renews the
                        // socket, and then this catch renews it a second time.
                        return callAgent(rq);
                    }
                    // Thrown inside the try, so it is caught below. An agent-side error therefore
                    // also replaces the socket before reaching the caller.
                    throw new OvEmbCommException((OvEmbGenericReply)reply);
                }
                else {
                    if (OvEmbParams.getTrace())
                        System.out.println("callAgent -> instanceof OvEmbGenericReply  after");
                    return reply;
                }
            }
            catch (Exception requestFailure)
            {
               if (OvEmbParams.getTrace())
               {
                System.out.println("BAD SOCKET : callAgent -> m_socketRef : " + m_socketRef.socket);
                System.out.println("BAD SOCKET : callAgent -> m_socketRef.socket : " + m_socketRef.socket);
               }
               try
               {
               // A failed renewal is dropped so that the caller sees the original request failure,
               // not the renewal error.
               renewSocket();
               }catch (Exception ignored)
               {
                 // failure to get a new socket is ignored
               }
                if (requestFailure instanceof IOException)
                    throw (IOException)requestFailure;
                throw (OvEmbCommException) requestFailure;
            }
        }
    }

    /**
     * Same exchange as callAgent, but the decoder receives the proxy object. Only a
     * SocketException triggers socket renewal, and error replies are thrown without touching the
     * socket.
     */
    private OvEmbCommObject callAgent(OvEmbCommObject request, Object proxy)
        throws IOException, OvEmbCommException
    {
         synchronized (m_socketRef)
         {
           try
           {
            request.setAuthenticationId(m_authenticationId);
            request.send(m_socketRef.socket.getOutputStream());

            OvEmbAgentInputStream agentIn =
                new OvEmbAgentInputStream(m_socketRef.socket.getInputStream());
            agentIn.readInt();

            OvEmbCommObject reply = OvEmbCommObjectFactory.getInstance().read(agentIn, proxy);
            if (reply instanceof OvEmbGenericReply)
                throw new OvEmbCommException((OvEmbGenericReply)reply);
            return reply;
           }
           catch (SocketException so)
           {
            //socket closed, renew socket
            renewSocket();
            // If renewSocket itself fails, its IOException escapes in place of the
            // SocketException.
            throw  so;
           }
         }
    }

    /**
     * For requests whose reply carries no data. A generic reply with status 2 is treated as
     * success and any other generic status raises. Only a SocketException renews the socket, and a
     * failed renewal replaces the original exception.
     */
    private void callAgentNoReply(OvEmbCommObject request)
        throws IOException, OvEmbCommException
    {
        synchronized (m_socketRef)
        {
         try
         {
            request.setAuthenticationId(m_authenticationId);
            request.send(m_socketRef.socket.getOutputStream());

            OvEmbAgentInputStream agentIn =
                new OvEmbAgentInputStream(m_socketRef.socket.getInputStream());
            agentIn.readInt();
            OvEmbCommObject reply = OvEmbCommObjectFactory.getInstance().read(agentIn);
            if (reply instanceof OvEmbGenericReply) {
                OvEmbGenericReply replyStatus = (OvEmbGenericReply)reply;
                // Example: a generic reply whose status is 2 returns normally, while status 1 or 3
                // throws OvEmbCommException carrying that reply.
                if (replyStatus.getStatus() != 2)
                    throw new OvEmbCommException(replyStatus);
            }
         }
         catch (SocketException so)
         {
            //socket closed, renew socket
                renewSocket();
                throw  so;
          }
        }
    }

    /**
     * Opens a new connection to the shared socket's address and port, puts it in the old one's
     * place and closes the old one. If the new connection cannot be opened, the old socket stays.
     */
    private void renewSocket() throws IOException
    {
        // The new socket is written into the shared holder, so every link holding this SocketRef
        // switches to it on its next request.
        Socket old = m_socketRef.socket;
        // Opened before the old socket is closed. If this constructor throws, the method exits
        // with the old socket still in the holder.
        m_socketRef.socket = new Socket(old.getInetAddress(), old.getPort());
        try { old.close(); } catch (IOException e) { }
    }

    /**
     * Does not lock the SocketRef, so requests from other links sharing the holder can proceed
     * while this one waits for its reply.
     */
    private OvEmbCommObject callAgentNewSocket(OvEmbCommObject request)
        throws IOException, OvEmbCommException
    {
        request.setAuthenticationId(m_authenticationId);
        // Connects by host name, so the address is resolved again, to the same port as the shared
        // socket.
        Socket newSocket = new Socket(m_socketRef.socket.getInetAddress().getHostName(),m_socketRef.socket.getPort());

        try {
            request.send(newSocket.getOutputStream());
            OvEmbAgentInputStream agent_in = new OvEmbAgentInputStream(newSocket.getInputStream());

            agent_in.readInt();
            OvEmbCommObject reply = OvEmbCommObjectFactory.getInstance().read(agent_in);
            if (reply instanceof OvEmbGenericReply)
                throw new OvEmbCommException((OvEmbGenericReply)reply);
            return reply;
        }
        finally {
            // The connection is closed on every path, whether a reply is returned or an exception
            // is thrown.
            newSocket.close();
        }
    }

    /**
     * Login exchange on the shared socket. It sends authentication id 0 because no valid id exists
     * yet. Any failure, including a generic error reply, triggers renewSocket, and a failed
     * renewal replaces the original exception.
     */
    private OvEmbCommObject callAgentAuth(OvEmbCommObject request)
        throws IOException, OvEmbCommException
    {
         synchronized (m_socketRef)
         {
          try
          {
            request.setAuthenticationId(0);
            request.send(m_socketRef.socket.getOutputStream());

            OvEmbAgentInputStream agentIn =
                new OvEmbAgentInputStream(m_socketRef.socket.getInputStream());
            agentIn.readInt();

            OvEmbCommObject reply = OvEmbCommObjectFactory.getInstance().read(agentIn);
            if (reply instanceof OvEmbGenericReply)
                throw new OvEmbCommException((OvEmbGenericReply)reply);
            return reply;
          }
          catch (java.lang.Exception so)
          {
            //request failed, renew socket
              renewSocket();
              // Only IOException and OvEmbCommException are rethrown by type; the try block's
              // declared calls raise only these.
              if (so instanceof IOException)
                  throw (IOException)so;
              throw (OvEmbCommException)so;

           }
         }
    }
    //
    // Private data members.
    //
    private int          m_authenticationId;
    /**
     * The holder is kept, not the socket itself, so a renewal made by any link is picked up here
     * at the next request.
     */
    private OvEmbSocketNode.SocketRef m_socketRef;

    //
    // Construction methods.
    //
    public OvEmbSocketCommLink(int authenticationId, OvEmbSocketNode.SocketRef socketRef)
    {
        // The id is fixed for the link's lifetime: nothing in this class reassigns it, including a
        // successful login in checkServer.
        m_authenticationId = authenticationId;
        m_socketRef        = socketRef;
    }

}
