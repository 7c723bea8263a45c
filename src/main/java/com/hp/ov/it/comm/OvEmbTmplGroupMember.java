/*
 * One entry of a template group, made of a member name and an integer type. write sends class id
 * 270, the name and the type, while read takes only the name and the type. OvEmbTmplGroup writes
 * its members with this write and reads them back through the object factory.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbTmplGroupMember extends OvEmbCommObject {

	private String m_MemberName;
	private int m_type;
	private static final int m_sClassId = 270;
	/**
	 * Member type of a member that is itself a template group; templates use their template type
	 * (2, 4, 8 or 16).
	 */
	public static final int TEMPLATE_TYPE_GROUP = OvEmbCommConst.GRPSRC;

	public OvEmbTmplGroupMember() {
	}

	public OvEmbTmplGroupMember(String MemberName, int type) {
		m_MemberName = MemberName;
		m_type = type;
	}

	public int getClassId() {
		return m_sClassId;
	}

	public String getMemberName() {
		return m_MemberName;
	}

	public void setMemberName(String MemberName) {
		m_MemberName = MemberName;
	}

	/**
	 * Returns the raw type value; compare it with TEMPLATE_TYPE_GROUP to tell a nested group from
	 * a template.
	 */
	public int gettype() {
		return m_type;
	}

	public void settype(int type) {
		m_type = type;
	}

	/**
	 * The name comes before the type, matching write; reading the type first would misalign
	 * everything after it in the stream.
	 */
	public void read(OvEmbAgentInputStream in) throws IOException {
		m_MemberName = in.readString();
		m_type = in.readInt();
	}

	public void write(OvEmbAgentOutputStream out) throws IOException {
		out.writeInt(getClassId());
		out.writeString(m_MemberName);
		out.writeInt(m_type);
	}

	public Object clone() throws CloneNotSupportedException {
		OvEmbTmplGroupMember obj = (OvEmbTmplGroupMember) super.clone();
		return obj;
	}

	public String toString() {
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("OvEmbTmplGroupMember:\n");
		strBuf.append((new StringBuffer("  m_MemberName: ")).append(
				m_MemberName).append("\n").toString());
		strBuf.append((new StringBuffer("  m_type: ")).append(m_type)
				.append("\n").toString());
		strBuf.append("\n");
		return new String(strBuf);
	}
}
