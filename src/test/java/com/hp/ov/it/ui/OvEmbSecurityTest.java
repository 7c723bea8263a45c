/*
 * Sets the node, user and password parameters, asks the login pool to use them, and then calls
 * createNodes, which either builds the node list or throws AccessDenied. One test runs with no
 * agent. The other starts an agent and checks a correct login and then a wrong password.
 */
package com.hp.ov.it.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.hp.ov.it.comm.OvEmbNodesHolder;

import org.junit.Test;

/** Logging in to the node's agent, as OvEmbMain does it. */
public class OvEmbSecurityTest {

    private static void credentials(String user, String password) {
        OvEmbParams.setParameterForce("initial_node", ClientFixture.NODE);
        OvEmbParams.setParameterForce(OvEmbParams.USER, user);
        OvEmbParams.setParameterForce(OvEmbParams.PASSWORD, password);
        // The parameters are forced first so the pool tries exactly these values.
        OvEmbUserAndPasswordPool.getInstance().tryLoginWithParameters();
    }

    @Test
    public void noAgentListeningIsRefused() throws Exception {
        credentials("operator", "oper123");
        try {
            OvEmbNodesHolder.createNodes(ClientFixture.NODE);
            fail("nodes created with no agent listening");
        } catch (OvEmbSecurity.AccessDenied expected) {
        }
    }

    @Test
    public void sampleUserLogsInAndWrongPasswordIsRefused() throws Exception {
        ClientFixture.startAgent();
        try {
            credentials("admin", "admin123");
            OvEmbNodesHolder.createNodes(ClientFixture.NODE);
            assertEquals(1, OvEmbNodesHolder.getNodes().getNodeVector().size());

            credentials("admin", "wrong");
            try {
                OvEmbNodesHolder.createNodes(ClientFixture.NODE);
                fail("wrong password accepted");
            } catch (OvEmbSecurity.AccessDenied expected) {
            }
        } finally {
            // The finally stops the agent even when an assertion fails, so later tests find no
            // agent listening.
            ClientFixture.stopAgent();
        }
    }
}
