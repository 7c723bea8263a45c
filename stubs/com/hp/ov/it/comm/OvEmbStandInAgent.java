package com.hp.ov.it.comm;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.UUID;
import java.util.Vector;

/**
 * A stand-in for the node's agent. The real agent is a server that commands other machines; it is
 * not rebuilt here. This one speaks the client's wire protocol on one TCP port, reading requests
 * with the client's own OvEmbAgentInputStream and OvEmbCommObjectFactory and answering with the
 * reply classes' own write(). Its state comes from a plain text data file (see
 * stubs/agent-data.txt), is kept in memory and changes as the requests ask; the file is never
 * written.
 *
 * Arguments: [data-file [port [address]]], by default stubs/agent-data.txt, ITO_PORT and
 * 127.0.0.1.
 */
public class OvEmbStandInAgent {
	// Severity words of the data file; the severity byte of word i is 1 << i.
	private static final String[] SEVERITIES = { "unknown", "normal", "warning", "critical", "minor", "major" };

	// The factory registers what the client reads; the requests it does not register are added
	// here, with the null object that header and condition deletes carry.
	static {
		OvEmbCommObject[] requests = { new OvEmbCommNullObject(), new OvEmbMessageSummaryRqst(),
			new OvEmbMessageDetailsRqst(), new OvEmbMessageDeleteRqst(), new OvEmbBrowserUpdateRqst(),
			new OvEmbTmplHeaderGetRqst(), new OvEmbTmplCondGetRqst(), new OvEmbTmplCondSetRqst(),
			new OvEmbTmplCommitRqst(), new OvEmbTmplCondDeleteRqst(), new OvEmbTmplEnableRqst(),
			new OvEmbTmplDisableRqst(), new OvEmbTmplUndoRqst(), new OvEmbInstructionsRqst(),
			new OvEmbSetInstrRqst(), new OvEmbDeleteInstrRqst(), new OvEmbOpActionRqst(), new OvEmbAckAllRqst() };
		for (int i = 0; i < requests.length; i++)
			OvEmbCommObjectFactory.getInstance().addPrototype(requests[i]);
	}

	/** The configuration, which commitTmplChanges keeps a copy of and undoTmplChanges restores. */
	static class Config {
		Vector m_tmpls = new Vector();      // Tmpl
		Vector m_tmplGroups = new Vector(); // OvEmbTmplGroup
		Vector m_applGroups = new Vector(); // OvEmbApplGrp2, the first is the root
		Hashtable m_instr = new Hashtable(); // instruction id -> text

		Config copy() throws CloneNotSupportedException {
			Config c = new Config();
			for (int i = 0; i < m_tmpls.size(); i++)
				c.m_tmpls.addElement(((Tmpl) m_tmpls.elementAt(i)).copy());
			c.m_tmplGroups = cloneAll(m_tmplGroups);
			c.m_applGroups = cloneAll(m_applGroups);
			c.m_instr = (Hashtable) m_instr.clone();
			return c;
		}
	}

	/** A template: its list entry, its header and its conditions in order. */
	static class Tmpl {
		OvEmbTemplate m_tmpl;
		OvEmbTmplHeader m_header;
		Vector m_condNames = new Vector(); // String
		Vector m_conds = new Vector();     // OvEmbTmplCond

		Tmpl(OvEmbTemplate tmpl, OvEmbTmplHeader header) {
			m_tmpl = tmpl;
			m_header = header;
		}

		Tmpl copy() throws CloneNotSupportedException {
			Tmpl t = new Tmpl((OvEmbTemplate) m_tmpl.clone(), (OvEmbTmplHeader) m_header.clone());
			t.m_condNames = new Vector(m_condNames);
			t.m_conds = cloneAll(m_conds);
			return t;
		}
	}

	private Vector m_users = new Vector();            // String[] { name, password }
	private Vector m_messages = new Vector();         // OvEmbMessageDetails
	private Hashtable m_annotations = new Hashtable(); // message id -> Vector of OvEmbAnnotation
	private Vector m_clusters = new Vector();         // OvEmbClusterInfo
	private int m_seqNum = 1;
	private Config m_config = new Config();
	private Config m_committed;

	public static void main(String[] args) throws Exception {
		String file = args.length > 0 ? args[0] : "stubs/agent-data.txt";
		int port = args.length > 1 ? Integer.parseInt(args[1]) : OvEmbSocketNodes.ITO_PORT;
		String address = args.length > 2 ? args[2] : "127.0.0.1";
		OvEmbStandInAgent agent = new OvEmbStandInAgent(file);
		ServerSocket server = new ServerSocket(port, 50, InetAddress.getByName(address));
		System.out.println("Stand-in agent serving " + file + " on " + address + ":" + port);
		agent.serve(server);
	}

	// ---------------------------------------------------------------- data file

	public OvEmbStandInAgent(String dataFile) throws IOException, CloneNotSupportedException {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(dataFile), "UTF-8"))) {
			String line;
			for (int lineNo = 1; (line = in.readLine()) != null; lineNo++) {
				if (line.trim().length() == 0 || line.startsWith("#"))
					continue;
				String[] fields = line.split("\t", -1);
				String[] c = new String[16];
				Arrays.fill(c, "");
				System.arraycopy(fields, 0, c, 0, Math.min(fields.length, c.length));
				try {
					load(c);
				} catch (RuntimeException e) {
					throw new IOException(dataFile + ":" + lineNo + ": " + e.getMessage());
				}
			}
		}
		m_committed = m_config.copy();
	}

	private void load(String[] c) {
		String kind = c[0];
		if (kind.equals("user"))
			m_users.addElement(new String[] { c[1], c[2] });
		else if (kind.equals("cluster"))
			m_clusters.addElement(new OvEmbClusterInfo("", c[1], list(c[2])));
		else if (kind.equals("message")) {
			// id severity time node application msggroup object msgtype text opaction instruction
			OvEmbMessageDetails m = new OvEmbMessageDetails();
			m.setId(c[1]);
			m.setOriginalMsgId(c[1]);
			m.setSev(severity(c[2]));
			m.setTimeCreated(time(c[3]));
			m.setTimeReceived(time(c[3]));
			m.setNodeName(c[4]);
			m.setAppl(c[5]);
			m.setGroup(c[6]);
			m.setObject(c[7]);
			m.setMsgType(c[8]);
			m.setText(c[9]);
			m.setOrgMsgText(c[9]);
			m.setOperActionCall(c[10]);
			m.setOperActionNodeName(c[10].length() > 0 ? c[4] : "");
			// the text goes under an instruction id, which getInstructions answers
			m.setInstruction(c[11].length() > 0 ? instruction(c[11]) : "");
			m.setInstructionType((byte) (c[11].length() > 0 ? 1 : 0));
			m_messages.addElement(m);
		} else if (kind.equals("annotation"))
			annotate(message(c[1]), new OvEmbAnnotation(0, false, true, 0, 0, c[4], c[2], time(c[3])));
		else if (kind.equals("applgroup")) {
			// subproduct name label description parents
			m_config.m_applGroups.addElement(new OvEmbApplGrp2(c[1], c[2], new Vector(), c[3], c[4], new Vector()));
			Vector parents = list(c[5]);
			for (int i = 0; i < parents.size(); i++)
				((OvEmbApplGrp2) group(m_config.m_applGroups, c[1], (String) parents.elementAt(i), true))
					.getGroupList().addElement(new OvEmbGroup(c[1], c[2]));
		} else if (kind.equals("application")) {
			// id name label description command parameters user presentation groups
			Vector groups = list(c[9]);
			for (int i = 0; i < groups.size(); i++)
				((OvEmbApplGrp2) group(m_config.m_applGroups, "", (String) groups.elementAt(i), true))
					.getGroupMemberList().addElement(new OvEmbApplGrpMember2(c[2], 1, c[1], c[4], c[5], c[6], c[7],
						Byte.parseByte(c[8].length() > 0 ? c[8] : "0"), c[3], ""));
		} else if (kind.equals("tmplgroup")) {
			// subproduct name description parents
			m_config.m_tmplGroups.addElement(new OvEmbTmplGroup(c[1], c[2], c[3], new Vector()));
			Vector parents = list(c[4]);
			for (int i = 0; i < parents.size(); i++)
				link((OvEmbTmplGroup) group(m_config.m_tmplGroups, c[1], (String) parents.elementAt(i), true),
					c[2], OvEmbTmplGroupMember.TEMPLATE_TYPE_GROUP);
		} else if (kind.equals("template")) {
			// type subproduct name groups description severity msggroup application object node
			// instruction source interval
			int type = tmplType(c[1]);
			OvEmbTmplHeader h = new OvEmbTmplHeader(c[3], c[5], c[7], c[9], c[8], severity(c[6]), "", false,
				false, false, false, false, c[10], instruction(c[11]), (byte) (c[11].length() > 0 ? 1 : 0), "");
			if (type == OvEmbCommConst.LOGSRC)
				h = new OvEmbTmplHeaderLogfile(h, c[12], "", "", c[13], (byte) 0, false, false, "iso88591", false);
			else if (type == OvEmbCommConst.MONSRC)
				h = new OvEmbTmplHeaderMonitor(h, (byte) 0, c[12], (byte) 0, (byte) 0, "", c[13]);
			m_config.m_tmpls.addElement(new Tmpl(new OvEmbTemplate(c[3], "@" + c[2], type, c[2], (byte) 0), h));
			Vector groups = list(c[4]);
			for (int i = 0; i < groups.size(); i++)
				link((OvEmbTmplGroup) group(m_config.m_tmplGroups, c[2], (String) groups.elementAt(i), true), c[3], type);
		} else if (kind.equals("condition") || kind.equals("moncondition")) {
			// condition: type subproduct template name textpattern objectpattern, moncondition:
			// subproduct template name objectpattern threshold reset; then both: severity text
			// msggroup object opaction instruction
			boolean mon = kind.equals("moncondition");
			OvEmbTmplCondMatch cond = new OvEmbTmplCondMatch(c[8], c[10], "", c[9], "", severity(c[7]), false, "",
				false, false, "", false, false, c[11], instruction(c[12]), (byte) (c[12].length() > 0 ? 1 : 0), "");
			cond.setCondAttrs(mon ? (OvEmbTmplCondAttr) new OvEmbTmplCondAttrMon(c[4], c[5], c[6], "", "", false)
				: new OvEmbTmplCondAttrGen(c[5], c[6], "", "", (byte) 0, "", "", false));
			Tmpl t = mon ? tmpl(c[2], OvEmbCommConst.MONSRC, null, c[1], true) : tmpl(c[3], tmplType(c[1]), null, c[2], true);
			t.m_condNames.addElement(mon ? c[3] : c[4]);
			t.m_conds.addElement(cond);
		} else
			throw new IllegalArgumentException("unknown record " + kind);
	}

	// ---------------------------------------------------------------- connections

	/** Serves every connection in a thread of its own until the server socket is closed. */
	public void serve(ServerSocket server) throws IOException {
		while (true) {
			final Socket socket = server.accept();
			Thread t = new Thread(() -> talk(socket), "agent " + socket.getRemoteSocketAddress());
			t.setDaemon(true);
			t.start();
		}
	}

	/** One request, then one reply, until the client closes or drops the connection. */
	private void talk(Socket socket) {
		try (Socket s = socket) {
			DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
			while (true) {
				// header: payload length, 0, authentication id, 0
				byte[] payload = new byte[in.readInt()];
				in.readInt();
				int auth = in.readInt();
				in.readInt();
				in.readFully(payload);
				s.getOutputStream().write(answer(payload, auth));
			}
		} catch (IOException e) {
			// the client closed the connection or went away
		}
	}

	/** The framed reply: its length, then the reply object as its own write() encodes it. */
	private static byte[] frame(OvEmbCommObject reply) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		(reply != null ? reply : new OvEmbGenericReply("", 2, "")).write(new OvEmbAgentOutputStream(b));
		return ByteBuffer.allocate(4 + b.size()).putInt(b.size()).put(b.toByteArray()).array();
	}

	private byte[] answer(byte[] payload, int auth) throws IOException {
		OvEmbCommObject reply;
		try {
			OvEmbCommObject rq = request(payload);
			if (rq instanceof OvEmbExecActionRqst || rq instanceof OvEmbOpActionRqst)
				reply = runAction(rq, auth);
			else
				synchronized (this) {
					reply = reply(rq);
					// encoded under the lock, as it may hold parts of the state
					return frame(reply);
				}
		} catch (Exception e) {
			reply = new OvEmbGenericReply(e.getMessage() != null ? e.getMessage() : e.toString(), 1, "");
		}
		return frame(reply);
	}

	private static OvEmbCommObject request(byte[] payload) throws IOException {
		OvEmbAgentInputStream in = new OvEmbAgentInputStream(new ByteArrayInputStream(payload));
		OvEmbCommObjectFactory factory = OvEmbCommObjectFactory.getInstance();
		if (payload.length < 4 || ByteBuffer.wrap(payload).getInt() != 10)
			return factory.read(in);
		// Header set and delete share id 10; the nested object tells them apart.
		in.readInt();
		String name = in.readString();
		String file = in.readString();
		int type = in.readInt();
		OvEmbCommObject header = factory.read(in);
		if (header instanceof OvEmbTmplHeader)
			return new OvEmbTmplHeaderSetRqst(name, file, type, (OvEmbTmplHeader) header);
		return new OvEmbTmplHeaderDeleteRqst(name, file, type, (OvEmbCommNullObject) header);
	}

	// ---------------------------------------------------------------- requests

	/** Answers a request from the state; null stands for success (generic reply, status 2). */
	private OvEmbCommObject reply(OvEmbCommObject rq) throws CloneNotSupportedException {
		Config cfg = m_config;
		switch (rq.getClassId()) {
		case 81: { // getAuthentication: a stable id per user, 0 when refused
			OvEmbAuthenticationRqst r = (OvEmbAuthenticationRqst) rq;
			for (int i = 0; i < m_users.size(); i++) {
				String[] u = (String[]) m_users.elementAt(i);
				if (u[0].equals(r.getLogin()) && u[1].equals(r.getPassword()))
					return new OvEmbAuthentication(i + 1);
			}
			return new OvEmbAuthentication(0);
		}
		case 40: // getNodeList
			return new OvEmbNodeList(m_clusters);
		case 60: // getSession
			return new OvEmbSession(m_seqNum);

		// ---- messages
		case 1: { // getMessageSummary
			int[] n = new int[64];
			for (int i = 0; i < m_messages.size(); i++)
				n[((OvEmbMessageDetails) m_messages.elementAt(i)).getSev() & 63]++;
			return new OvEmbMessageSummary(n[1], n[2], n[4], n[16], n[32], n[8]);
		}
		case 7: { // getBrowserUpdateTable: the newest AtMost messages (all for 0), oldest first
			Vector v = new Vector(m_messages);
			v.sort((a, b) -> ((OvEmbMessageDetails) a).getTimeCreated() - ((OvEmbMessageDetails) b).getTimeCreated());
			int atMost = ((OvEmbBrowserUpdateRqst) rq).getAtMost();
			Vector lines = new Vector();
			for (int i = atMost > 0 ? Math.max(0, v.size() - atMost) : 0; i < v.size(); i++) {
				OvEmbMessageDetails d = (OvEmbMessageDetails) v.elementAt(i);
				lines.addElement(new OvEmbBrowserLine(d.getId(), d.getText(), d.getObject(), d.getAppl(), d.getGroup(),
					d.getSev(), d.getTimeCreated(), d.getAutoActionAnnotation(), d.getOperActionAnnotation(),
					d.getInstructionType(), d.getInstruction(), (byte) 0, d.getNodeName(), d.getAutoActionStatus(),
					d.getOperActionStatus(), "", d.getOperActionCall().length() > 0, false, (byte) 0, (byte) 0));
			}
			return new OvEmbBrowserUpdate(lines, m_seqNum);
		}
		case 2: // getMessageDetails
			return message(((OvEmbMessageDetailsRqst) rq).getMsgId());
		case 50: // getAnnotationList
			return new OvEmbAnnotationList(annotations(((OvEmbAnnotationListRqst) rq).getMsgId()));
		case 3: { // deleteMessage (acknowledge)
			String id = ((OvEmbMessageDeleteRqst) rq).getMsgId();
			m_messages.removeElement(message(id));
			m_annotations.remove(id);
			m_seqNum++;
			return null;
		}
		case 80: // deleteAllMessages
			m_messages.removeAllElements();
			m_annotations.clear();
			m_seqNum++;
			return null;

		// ---- instructions
		case 25: { // getInstructions
			String id = ((OvEmbInstructionsRqst) rq).getInstrId();
			// the all-zero id stands for none: its text is that id, which a condition paste checks for
			if (id.equals(OvEmbCommConst.NOINSTR))
				return new OvEmbInstructions(id);
			return new OvEmbInstructions((String) must(cfg.m_instr.get(id), "instruction " + id));
		}
		case 26: { // setInstruction: a new id when none is given
			OvEmbSetInstrRqst r = (OvEmbSetInstrRqst) rq;
			String id = r.getInstrId();
			if (id.length() == 0 || id.equals(OvEmbCommConst.NOINSTR))
				id = UUID.randomUUID().toString();
			cfg.m_instr.put(id, r.getInstruction());
			return new OvEmbSetInstr(id);
		}
		case 27: // deleteInstructions
			cfg.m_instr.remove(((OvEmbDeleteInstrRqst) rq).getInstrId());
			return null;

		// ---- templates
		case 8: { // getTmplList
			Vector v = new Vector();
			for (int i = 0; i < cfg.m_tmpls.size(); i++) {
				OvEmbTemplate t = ((Tmpl) cfg.m_tmpls.elementAt(i)).m_tmpl;
				if (matches(((OvEmbTmplListRqst) rq).getSubproductPattern(), t.getSubproduct()))
					v.addElement(t);
			}
			return new OvEmbTmplListReply(v);
		}
		case 17: { // getTmplGroupList
			Vector v = new Vector();
			for (int i = 0; i < cfg.m_tmplGroups.size(); i++) {
				OvEmbTmplGroup g = (OvEmbTmplGroup) cfg.m_tmplGroups.elementAt(i);
				if (matches(((OvEmbTmplGroupListRqst) rq).getSubproductPattern(), g.getSubproduct()))
					v.addElement(g);
			}
			return new OvEmbTmplGroupList(v);
		}
		case 9: { // getTmplHeader
			OvEmbTmplHeaderGetRqst r = (OvEmbTmplHeaderGetRqst) rq;
			return new OvEmbTmplHeaderGet(tmpl(r.getTmplName(), r.getType(), r.getTmplFileName(), null, true).m_header);
		}
		case 10: // setTmplHeader (creates the template) or deleteTmplHeader (drops it)
			if (rq instanceof OvEmbTmplHeaderSetRqst) {
				OvEmbTmplHeaderSetRqst r = (OvEmbTmplHeaderSetRqst) rq;
				Tmpl t = tmpl(r.getTmplName(), r.getType(), r.getTmplFileName(), null, false);
				if (t == null) {
					// new templates are kept in the file "@" + subproduct
					String file = r.getTmplFileName();
					t = new Tmpl(new OvEmbTemplate(r.getTmplName(), file, r.getType(),
						file.startsWith("@") ? file.substring(1) : file, (byte) 0), null);
					cfg.m_tmpls.addElement(t);
				}
				t.m_header = r.getTmplHeader();
			} else {
				OvEmbTmplHeaderDeleteRqst r = (OvEmbTmplHeaderDeleteRqst) rq;
				cfg.m_tmpls.removeElement(tmpl(r.getTmplName(), r.getType(), r.getTmplFileName(), null, true));
			}
			return null;
		case 18: { // enableTemplate: clear the disabled bit
			OvEmbTmplEnableRqst r = (OvEmbTmplEnableRqst) rq;
			OvEmbTemplate t = tmpl(r.getTmplName(), r.getType(), r.getTmplFileName(), null, true).m_tmpl;
			t.setStatus((byte) (t.getStatus() & ~OvEmbCommConst.OPC_C_TMPL_DISABLED));
			return null;
		}
		case 19: { // disableTemplate: set it
			OvEmbTmplDisableRqst r = (OvEmbTmplDisableRqst) rq;
			OvEmbTemplate t = tmpl(r.getTmplName(), r.getType(), r.getTmplFileName(), null, true).m_tmpl;
			t.setStatus((byte) (t.getStatus() | OvEmbCommConst.OPC_C_TMPL_DISABLED));
			return null;
		}
		case 11: { // getTmplCondList
			OvEmbTmplCondListRqst r = (OvEmbTmplCondListRqst) rq;
			Tmpl t = tmpl(r.getTmplName(), r.getType(), r.getTmplFileName(), null, true);
			Vector v = new Vector();
			for (int i = 0; i < t.m_conds.size(); i++)
				v.addElement(new OvEmbCondListElem((String) t.m_condNames.elementAt(i),
					t.m_conds.elementAt(i) instanceof OvEmbTmplCondSupp ? OvEmbCommConst.CSM_SUPP_COND : OvEmbCommConst.CSM_MSG_COND));
			return new OvEmbTmplCondList(v);
		}
		case 12: { // getTmplCond
			OvEmbTmplCondGetRqst r = (OvEmbTmplCondGetRqst) rq;
			Tmpl t = tmpl(r.getTmplName(), r.getType(), r.getTmplFileName(), null, true);
			int i = t.m_condNames.indexOf(r.getCondName());
			if (i < 0)
				throw new IllegalArgumentException("No condition " + r.getCondName());
			return new OvEmbTmplCondGet((OvEmbTmplCond) t.m_conds.elementAt(i));
		}
		case 13: { // setTmplCond: insert at Index, append for -1 or past the end
			OvEmbTmplCondSetRqst r = (OvEmbTmplCondSetRqst) rq;
			Tmpl t = tmpl(r.getTmplName(), r.getType(), r.getTmplFileName(), null, true);
			removeCond(t, r.getCondName());
			int i = r.getIndex() < 0 || r.getIndex() > t.m_conds.size() ? t.m_conds.size() : r.getIndex();
			t.m_condNames.insertElementAt(r.getCondName(), i);
			t.m_conds.insertElementAt(r.getCond(), i);
			return null;
		}
		case 15: { // deleteTmplCond
			OvEmbTmplCondDeleteRqst r = (OvEmbTmplCondDeleteRqst) rq;
			removeCond(tmpl(r.getTmplName(), r.getType(), r.getTmplFileName(), null, true), r.getCondName());
			return null;
		}
		case 90: { // addTmplGroup
			OvEmbTmplGroup g = ((OvEmbTmplGroupAddRqst) rq).getTmplGroup();
			if (exact(cfg.m_tmplGroups, g.getSubproduct(), g.getGroupName()) != null)
				throw new IllegalArgumentException("Template group " + g.getGroupName() + " exists");
			cfg.m_tmplGroups.addElement(g);
			return null;
		}
		case 91: { // linkTmplGroup
			OvEmbTmplGroupLinkRqst r = (OvEmbTmplGroupLinkRqst) rq;
			group(cfg.m_tmplGroups, r.getSubproduct(), r.getGroupName(), true);
			link((OvEmbTmplGroup) group(cfg.m_tmplGroups, r.getSubproduct(), r.getParentGroupName(), true),
				r.getGroupName(), OvEmbTmplGroupMember.TEMPLATE_TYPE_GROUP);
			return null;
		}
		case 92: { // linkTmpl: the first string is the template name, the second the subproduct
			OvEmbTmplLinkRqst r = (OvEmbTmplLinkRqst) rq;
			tmpl(r.getSubproduct(), r.getType(), null, r.getTemplateName(), true);
			link((OvEmbTmplGroup) group(cfg.m_tmplGroups, r.getTemplateName(), r.getParentGroupName(), true),
				r.getSubproduct(), r.getType());
			return null;
		}
		case 93: { // modifyTmplGroup
			OvEmbTmplGroupModifyRqst r = (OvEmbTmplGroupModifyRqst) rq;
			OvEmbTmplGroup g = (OvEmbTmplGroup) group(cfg.m_tmplGroups, r.getSubproduct(), r.getoldGroupName(), true);
			renameMembers(g.getSubproduct(), r.getoldGroupName(), r.getnewGroupName(), OvEmbTmplGroupMember.TEMPLATE_TYPE_GROUP);
			g.setGroupName(r.getnewGroupName());
			g.setDescription(r.getdescription());
			return null;
		}
		case 94: { // renameTmpl: new name, subproduct, type, description, old name
			OvEmbTmplRenameRqst r = (OvEmbTmplRenameRqst) rq;
			Tmpl t = tmpl(r.getOldTemplateName(), r.getType(), null, r.getTemplateName(), true);
			renameMembers(r.getTemplateName(), r.getOldTemplateName(), r.getSubproduct(), r.getType());
			t.m_tmpl.setName(r.getSubproduct());
			t.m_header.setTmplName(r.getSubproduct());
			t.m_header.setTmplDescr(r.getdescription());
			return null;
		}
		case 95: { // deleteTmpl: name, subproduct, type, parent group ("" = every group)
			OvEmbTmplDeleteRqst r = (OvEmbTmplDeleteRqst) rq;
			unlink(r.getTemplateName(), r.getParentGroupName(), r.getSubproduct(), r.getType());
			dropIfUnlinked(r.getTemplateName(), r.getSubproduct(), r.getType());
			return null;
		}
		case 96: { // deleteTmplGroup: parent "" drops the group, every link to it and the templates only it held;
			// parent <PSEUDO_GROUP>, the client's top level, drops it so only when no group links it
			OvEmbTmplGroupDeleteRqst r = (OvEmbTmplGroupDeleteRqst) rq;
			OvEmbGroup g = group(cfg.m_tmplGroups, r.getSubproduct(), r.getGroupName(), true);
			boolean top = r.getParentGroupName().equals("<PSEUDO_GROUP>");
			if (!top)
				unlink(g.getSubproduct(), r.getParentGroupName(), g.getGroupName(), OvEmbTmplGroupMember.TEMPLATE_TYPE_GROUP);
			if (r.getParentGroupName().length() == 0
				|| top && !linked(g.getSubproduct(), g.getGroupName(), OvEmbTmplGroupMember.TEMPLATE_TYPE_GROUP)) {
				cfg.m_tmplGroups.removeElement(g);
				Vector members = ((OvEmbTmplGroup) g).getGroupMemberList();
				for (int i = 0; i < members.size(); i++) {
					OvEmbTmplGroupMember m = (OvEmbTmplGroupMember) members.elementAt(i);
					dropIfUnlinked(g.getSubproduct(), m.getMemberName(), m.gettype());
				}
			}
			return null;
		}
		case 97: { // pasteNewObjTmpl
			OvEmbTemplateNewPaste r = (OvEmbTemplateNewPaste) rq;
			copyTmpl(tmpl(r.getSourceTemplateName(), r.getSourceType(), null, r.getSourceSubproduct(), true),
				r.getTargetTemplateName(), r.getGroupSubproductName());
			link((OvEmbTmplGroup) group(cfg.m_tmplGroups, r.getGroupSubproductName(), r.getParentGroupName(), true),
				r.getTargetTemplateName(), r.getSourceType());
			return null;
		}
		case 98: { // pasteNewObjTmplGroup
			OvEmbTemplateGroupNewPaste r = (OvEmbTemplateGroupNewPaste) rq;
			copyTmplGroup((OvEmbTmplGroup) group(cfg.m_tmplGroups, r.getSourceSubproduct(), r.getSourceGroupName(), true),
				r.getTargetGroupName(), r.getGroupSubproductName());
			link((OvEmbTmplGroup) group(cfg.m_tmplGroups, r.getGroupSubproductName(), r.getParentGroupName(), true),
				r.getTargetGroupName(), OvEmbTmplGroupMember.TEMPLATE_TYPE_GROUP);
			return null;
		}
		case 14: // commitTmplChanges: keep a copy of the configuration
			m_committed = cfg.copy();
			return null;
		case 20: // undoTmplChanges: back to the last kept copy
			m_config = m_committed.copy();
			return null;
		case 110: { // copyBinaries: there are no binaries to copy here; the request is logged
			OvEmbCopyBinariesRqst r = (OvEmbCopyBinariesRqst) rq;
			System.out.println("copyBinaries " + r.getSourceSubproduct() + " " + r.getTargetSubproduct() + " " + r.getCmdLine());
			return null;
		}

		// ---- applications
		case 70: // getApplGroups (old style request, answered the same way)
		case 71: { // getApplGroups: the root group first
			Vector v = new Vector();
			for (int i = 0; i < cfg.m_applGroups.size(); i++) {
				OvEmbGroup g = (OvEmbGroup) cfg.m_applGroups.elementAt(i);
				if (i == 0 || matches(((OvEmbApplGrpsRqst) rq).getSubProd(), g.getSubproduct()))
					v.addElement(g);
			}
			return new OvEmbApplGrps(v);
		}
		case 100: { // addApplGroup
			OvEmbApplGrp2 g = ((OvEmbApplGroupAddRqst) rq).getApplGroup();
			if (exact(cfg.m_applGroups, g.getSubproduct(), g.getGroupName()) != null)
				throw new IllegalArgumentException("Application group " + g.getGroupName() + " exists");
			cfg.m_applGroups.addElement(g);
			return null;
		}
		case 102: { // linkApplGroup
			OvEmbApplGroupLinkRqst r = (OvEmbApplGroupLinkRqst) rq;
			OvEmbGroup g = group(cfg.m_applGroups, r.getSubproduct(), r.getGroupName(), true);
			Vector refs = ((OvEmbApplGrp2) group(cfg.m_applGroups, r.getSubproduct(), r.getParentGroupName(), true)).getGroupList();
			if (exact(refs, g.getSubproduct(), g.getGroupName()) == null)
				refs.addElement(new OvEmbGroup(g.getSubproduct(), g.getGroupName()));
			return null;
		}
		case 105: { // modifyApplGroup
			OvEmbApplGroupModifyRqst r = (OvEmbApplGroupModifyRqst) rq;
			OvEmbApplGrp2 g = (OvEmbApplGrp2) group(cfg.m_applGroups, r.getSubproduct(), r.getoldGroupName(), true);
			for (int i = 0; i < cfg.m_applGroups.size(); i++) {
				Vector refs = ((OvEmbApplGrp2) cfg.m_applGroups.elementAt(i)).getGroupList();
				OvEmbGroup ref = exact(refs, g.getSubproduct(), g.getGroupName());
				if (ref != null)
					refs.setElementAt(new OvEmbGroup(g.getSubproduct(), r.getGroupName()), refs.indexOf(ref));
			}
			g.setGroupName(r.getGroupName());
			g.setLabel(r.getLabel());
			g.setDescription(r.getDescription());
			return null;
		}
		case 107: { // deleteApplGroup: parent "" drops the group and every link to it
			OvEmbApplGroupDeleteRqst r = (OvEmbApplGroupDeleteRqst) rq;
			OvEmbGroup g = group(cfg.m_applGroups, r.getSubproduct(), r.getGroupName(), true);
			boolean all = r.getParentGroupName().length() == 0;
			OvEmbGroup parent = all ? null : group(cfg.m_applGroups, r.getSubproduct(), r.getParentGroupName(), true);
			for (int i = 0; i < cfg.m_applGroups.size(); i++) {
				OvEmbApplGrp2 p = (OvEmbApplGrp2) cfg.m_applGroups.elementAt(i);
				if (all || p == parent)
					p.getGroupList().removeElement(exact(p.getGroupList(), g.getSubproduct(), g.getGroupName()));
			}
			if (all)
				cfg.m_applGroups.removeElement(g);
			return null;
		}
		case 101: { // addAppl: stored under a new id
			OvEmbApplAddRqst r = (OvEmbApplAddRqst) rq;
			OvEmbApplGrpMember2 a = r.getApplGroupMember();
			a.setId(UUID.randomUUID().toString());
			((OvEmbApplGrp2) group(cfg.m_applGroups, r.getSubproduct(), r.getParentGroupName(), true))
				.getGroupMemberList().addElement(a);
			return new OvEmbSetAppl(a.getId());
		}
		case 103: { // linkAppl
			OvEmbApplLinkRqst r = (OvEmbApplLinkRqst) rq;
			((OvEmbApplGrp2) group(cfg.m_applGroups, r.getSubproduct(), r.getParentGroupName(), true))
				.getGroupMemberList().addElement(appl(r.getId()).clone());
			return null;
		}
		case 104: { // modifyAppl: every link to the id gets the new attributes
			OvEmbApplModifyRqst r = (OvEmbApplModifyRqst) rq;
			appl(r.getId());
			for (int i = 0; i < cfg.m_applGroups.size(); i++) {
				Vector members = ((OvEmbApplGrp2) cfg.m_applGroups.elementAt(i)).getGroupMemberList();
				for (int j = 0; j < members.size(); j++)
					if (((OvEmbApplGrpMember) members.elementAt(j)).getId().equals(r.getId())) {
						OvEmbApplGrpMember2 a = (OvEmbApplGrpMember2) r.getApplGrpMember().clone();
						a.setId(r.getId());
						members.setElementAt(a, j);
					}
			}
			return null;
		}
		case 106: { // deleteAppl: parent "" removes every link; the application goes with its last link
			OvEmbApplDeleteRqst r = (OvEmbApplDeleteRqst) rq;
			appl(r.getId());
			boolean all = r.getParentGroupName().length() == 0;
			OvEmbGroup parent = all ? null : group(cfg.m_applGroups, r.getSubproduct(), r.getParentGroupName(), true);
			for (int i = 0; i < cfg.m_applGroups.size(); i++) {
				OvEmbApplGrp2 p = (OvEmbApplGrp2) cfg.m_applGroups.elementAt(i);
				if (all || p == parent)
					for (int j = p.getGroupMemberList().size() - 1; j >= 0; j--)
						if (((OvEmbApplGrpMember) p.getGroupMemberList().elementAt(j)).getId().equals(r.getId()))
							p.getGroupMemberList().removeElementAt(j);
			}
			return null;
		}
		case 108: { // pasteApplGrpAsNewObject: a deep copy into the parent's subproduct
			OvEmbApplGrpPasteAsNewObjectRqst r = (OvEmbApplGrpPasteAsNewObjectRqst) rq;
			copyApplGroup((OvEmbApplGrp2) group(cfg.m_applGroups, r.getSourceSubproduct(), r.getSourceGroupName(), true),
				r.getTargetGroupName(), r.getParentSubproduct());
			((OvEmbApplGrp2) group(cfg.m_applGroups, r.getParentSubproduct(), r.getParentGroupName(), true))
				.getGroupList().addElement(new OvEmbGroup(r.getParentSubproduct(), r.getTargetGroupName()));
			return null;
		}
		case 109: { // pasteApplAsNewObject: a new application from the one given
			OvEmbApplPasteAsNewObjectRqst r = (OvEmbApplPasteAsNewObjectRqst) rq;
			OvEmbApplGrpMember2 a = r.getTargetAppl();
			a.setId(UUID.randomUUID().toString());
			((OvEmbApplGrp2) group(cfg.m_applGroups, r.getTargetSubproduct(), r.getTargetGroupName(), true))
				.getGroupMemberList().addElement(a);
			return null;
		}
		default:
			throw new IllegalArgumentException("Request " + rq.getClassId() + " is not served by this agent");
		}
	}

	/**
	 * execAction runs the application's command with its parameters; performOpAction runs the
	 * message's operator action and records the outcome on the message. The command runs outside
	 * the lock, so that other connections are served meanwhile.
	 */
	private OvEmbCommObject runAction(OvEmbCommObject rq, int auth) {
		String cmd;
		OvEmbMessageDetails m = null;
		synchronized (this) {
			if (rq instanceof OvEmbExecActionRqst) {
				OvEmbExecActionRqst r = (OvEmbExecActionRqst) rq;
				cmd = appl(r.getApplId()).getCmd() + (r.getAddParms().length() > 0 ? " " + r.getAddParms() : "");
			} else {
				m = message(((OvEmbOpActionRqst) rq).getMessageId());
				cmd = (String) must(m.getOperActionCall().length() > 0 ? m.getOperActionCall() : null, "operator action");
			}
		}
		String output;
		int rc;
		try {
			Process p = new ProcessBuilder("/bin/sh", "-c", cmd).redirectErrorStream(true).start();
			p.getOutputStream().close();
			output = new String(p.getInputStream().readAllBytes());
			rc = p.waitFor();
		} catch (IOException | InterruptedException e) {
			output = e.toString();
			rc = -1;
		}
		int status = rc == 0 ? 9 : 2;
		if (m == null)
			return new OvEmbExecAction(output, status);
		synchronized (this) {
			m.setOperActionStatus((byte) status);
			annotate(m, new OvEmbAnnotation(0, false, true, status, rc, output,
				auth > 0 && auth <= m_users.size() ? ((String[]) m_users.elementAt(auth - 1))[0] : "", (int) (System.currentTimeMillis() / 1000)));
			m_seqNum++;
		}
		return null;
	}

	// ---------------------------------------------------------------- helpers

	private static Object must(Object o, String what) {
		if (o == null)
			throw new IllegalArgumentException("No " + what);
		return o;
	}

	private OvEmbMessageDetails message(String id) {
		for (int i = 0; i < m_messages.size(); i++)
			if (((OvEmbMessageDetails) m_messages.elementAt(i)).getId().equals(id))
				return (OvEmbMessageDetails) m_messages.elementAt(i);
		throw new IllegalArgumentException("No message " + id);
	}

	private Vector annotations(String id) {
		Vector v = (Vector) m_annotations.get(id);
		if (v == null)
			m_annotations.put(id, v = new Vector());
		return v;
	}

	private void annotate(OvEmbMessageDetails m, OvEmbAnnotation a) {
		annotations(m.getId()).addElement(a);
		m.setOperActionAnnotation((byte) 1);
	}

	/** The template of that name and type, in that file and/or subproduct (null: any). */
	private Tmpl tmpl(String name, int type, String file, String sub, boolean must) {
		for (int i = 0; i < m_config.m_tmpls.size(); i++) {
			Tmpl t = (Tmpl) m_config.m_tmpls.elementAt(i);
			if (t.m_tmpl.getName().equals(name) && t.m_tmpl.getType() == type
				&& (file == null || file.equals(t.m_tmpl.getFileName())) && (sub == null || sub.equals(t.m_tmpl.getSubproduct())))
				return t;
		}
		if (must)
			throw new IllegalArgumentException("No template " + name);
		return null;
	}

	/** The group of that name, in the subproduct if there is one there. */
	private static OvEmbGroup group(Vector groups, String sub, String name, boolean must) {
		OvEmbGroup found = exact(groups, sub, name);
		for (int i = 0; found == null && i < groups.size(); i++)
			if (((OvEmbGroup) groups.elementAt(i)).getGroupName().equals(name))
				found = (OvEmbGroup) groups.elementAt(i);
		if (found == null && must)
			throw new IllegalArgumentException("No group " + name);
		return found;
	}

	private static OvEmbGroup exact(Vector groups, String sub, String name) {
		for (int i = 0; i < groups.size(); i++) {
			OvEmbGroup g = (OvEmbGroup) groups.elementAt(i);
			if (g.getGroupName().equals(name) && g.getSubproduct().equals(sub))
				return g;
		}
		return null;
	}

	/** The application with that id, from whichever group links it. */
	private OvEmbApplGrpMember2 appl(String id) {
		for (int i = 0; i < m_config.m_applGroups.size(); i++) {
			Vector members = ((OvEmbApplGrp2) m_config.m_applGroups.elementAt(i)).getGroupMemberList();
			for (int j = 0; j < members.size(); j++)
				if (((OvEmbApplGrpMember) members.elementAt(j)).getId().equals(id))
					return (OvEmbApplGrpMember2) members.elementAt(j);
		}
		throw new IllegalArgumentException("No application " + id);
	}

	private static void link(OvEmbTmplGroup g, String name, int type) {
		Vector members = g.getGroupMemberList();
		for (int i = 0; i < members.size(); i++)
			if (((OvEmbTmplGroupMember) members.elementAt(i)).getMemberName().equals(name)
				&& ((OvEmbTmplGroupMember) members.elementAt(i)).gettype() == type)
				return;
		members.addElement(new OvEmbTmplGroupMember(name, type));
	}

	/** Removes the member from the parent group, or from every group of the subproduct for "". */
	private void unlink(String sub, String parent, String name, int type) {
		OvEmbGroup only = parent.length() == 0 ? null : group(m_config.m_tmplGroups, sub, parent, true);
		for (int i = 0; i < m_config.m_tmplGroups.size(); i++) {
			OvEmbTmplGroup g = (OvEmbTmplGroup) m_config.m_tmplGroups.elementAt(i);
			if (only == null ? !g.getSubproduct().equals(sub) : g != only)
				continue;
			Vector members = g.getGroupMemberList();
			for (int j = members.size() - 1; j >= 0; j--)
				if (((OvEmbTmplGroupMember) members.elementAt(j)).getMemberName().equals(name)
					&& ((OvEmbTmplGroupMember) members.elementAt(j)).gettype() == type)
					members.removeElementAt(j);
		}
	}

	/** Deleting a template's last link deletes the template: no group of its subproduct holds it any more. */
	private void dropIfUnlinked(String sub, String name, int type) {
		if (!linked(sub, name, type))
			m_config.m_tmpls.removeElement(tmpl(name, type, null, sub, false));
	}

	/** Whether a group of the subproduct holds the member. */
	private boolean linked(String sub, String name, int type) {
		for (int i = 0; i < m_config.m_tmplGroups.size(); i++) {
			OvEmbTmplGroup g = (OvEmbTmplGroup) m_config.m_tmplGroups.elementAt(i);
			for (int j = 0; g.getSubproduct().equals(sub) && j < g.getGroupMemberList().size(); j++) {
				OvEmbTmplGroupMember m = (OvEmbTmplGroupMember) g.getGroupMemberList().elementAt(j);
				if (m.getMemberName().equals(name) && m.gettype() == type)
					return true;
			}
		}
		return false;
	}

	private void renameMembers(String sub, String oldName, String newName, int type) {
		for (int i = 0; i < m_config.m_tmplGroups.size(); i++) {
			OvEmbTmplGroup g = (OvEmbTmplGroup) m_config.m_tmplGroups.elementAt(i);
			for (int j = 0; g.getSubproduct().equals(sub) && j < g.getGroupMemberList().size(); j++) {
				OvEmbTmplGroupMember member = (OvEmbTmplGroupMember) g.getGroupMemberList().elementAt(j);
				if (member.getMemberName().equals(oldName) && member.gettype() == type)
					member.setMemberName(newName);
			}
		}
	}

	private static void removeCond(Tmpl t, String name) {
		int i = t.m_condNames.indexOf(name);
		if (i >= 0) {
			t.m_condNames.removeElementAt(i);
			t.m_conds.removeElementAt(i);
		}
	}

	private void copyTmpl(Tmpl src, String name, String sub) throws CloneNotSupportedException {
		Tmpl t = src.copy();
		t.m_tmpl.setName(name);
		t.m_tmpl.setSubproduct(sub);
		t.m_tmpl.setFileName("@" + sub);
		t.m_header.setTmplName(name);
		// the copy gets its own instruction texts, so that changing them leaves the source's
		t.m_header.setInstruction(copyInstruction(t.m_header.getInstruction()));
		for (int i = 0; i < t.m_conds.size(); i++)
			if (t.m_conds.elementAt(i) instanceof OvEmbTmplCondMatch) {
				OvEmbTmplCondMatch c = (OvEmbTmplCondMatch) t.m_conds.elementAt(i);
				c.setInstruction(copyInstruction(c.getInstruction()));
			}
		m_config.m_tmpls.addElement(t);
	}

	private String copyInstruction(String id) {
		String text = (String) m_config.m_instr.get(id);
		return text == null ? id : instruction(text);
	}

	/** Copies the group under a new name into the subproduct, with what it holds that is not there yet. */
	private void copyTmplGroup(OvEmbTmplGroup src, String name, String sub) throws CloneNotSupportedException {
		OvEmbTmplGroup g = (OvEmbTmplGroup) src.clone();
		g.setGroupName(name);
		g.setSubproduct(sub);
		m_config.m_tmplGroups.addElement(g);
		for (int i = 0; i < g.getGroupMemberList().size(); i++) {
			OvEmbTmplGroupMember member = (OvEmbTmplGroupMember) g.getGroupMemberList().elementAt(i);
			if (member.gettype() == OvEmbTmplGroupMember.TEMPLATE_TYPE_GROUP) {
				if (exact(m_config.m_tmplGroups, sub, member.getMemberName()) == null)
					copyTmplGroup((OvEmbTmplGroup) group(m_config.m_tmplGroups, src.getSubproduct(), member.getMemberName(), true),
						member.getMemberName(), sub);
			} else if (tmpl(member.getMemberName(), member.gettype(), null, sub, false) == null)
				copyTmpl(tmpl(member.getMemberName(), member.gettype(), null, src.getSubproduct(), true), member.getMemberName(), sub);
		}
	}

	/** Copies the group under a new name into the subproduct; its applications get new ids. */
	private void copyApplGroup(OvEmbApplGrp2 src, String name, String sub) throws CloneNotSupportedException {
		OvEmbApplGrp2 g = (OvEmbApplGrp2) src.clone();
		g.setGroupName(name);
		g.setSubproduct(sub);
		for (int i = 0; i < g.getGroupMemberList().size(); i++)
			((OvEmbApplGrpMember) g.getGroupMemberList().elementAt(i)).setId(UUID.randomUUID().toString());
		Vector refs = new Vector();
		for (int i = 0; i < src.getGroupList().size(); i++) {
			OvEmbGroup ref = (OvEmbGroup) src.getGroupList().elementAt(i);
			if (exact(m_config.m_applGroups, sub, ref.getGroupName()) == null)
				copyApplGroup((OvEmbApplGrp2) group(m_config.m_applGroups, ref.getSubproduct(), ref.getGroupName(), true),
					ref.getGroupName(), sub);
			refs.addElement(new OvEmbGroup(sub, ref.getGroupName()));
		}
		g.setGroupList(refs);
		m_config.m_applGroups.addElement(g);
	}

	private static Vector cloneAll(Vector v) throws CloneNotSupportedException {
		Vector copy = new Vector();
		for (int i = 0; i < v.size(); i++)
			copy.addElement(((OvEmbCommObject) v.elementAt(i)).clone());
		return copy;
	}

	/** A subproduct pattern: empty or "<*>" for every subproduct, else the subproduct's name. */
	private static boolean matches(String pattern, String sub) {
		return pattern.length() == 0 || pattern.equals("<*>") || pattern.equals(sub);
	}

	private String instruction(String text) {
		if (text.length() == 0)
			return OvEmbCommConst.NOINSTR;
		String id = UUID.randomUUID().toString();
		m_config.m_instr.put(id, text);
		return id;
	}

	private static Vector list(String s) {
		Vector v = new Vector();
		String[] items = s.split(",");
		for (int i = 0; i < items.length; i++)
			if (items[i].trim().length() > 0)
				v.addElement(items[i].trim());
		return v;
	}

	private static byte severity(String word) {
		int i = Arrays.asList(SEVERITIES).indexOf(word);
		if (i < 0 && word.length() > 0)
			throw new IllegalArgumentException("unknown severity " + word);
		return (byte) (i < 0 ? 0 : 1 << i);
	}

	private static int tmplType(String word) {
		int i = Arrays.asList("message", "logfile", "monitor").indexOf(word);
		if (i < 0)
			throw new IllegalArgumentException("unknown template type " + word);
		return 2 << i;
	}

	private static int time(String s) {
		try {
			return (int) (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s).getTime() / 1000);
		} catch (ParseException e) {
			throw new IllegalArgumentException("bad time " + s);
		}
	}
}
