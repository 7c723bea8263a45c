/*
 * Request naming a template group to delete by subproduct, group name and parent group name. write
 * sends class id 96 and then the three strings. read starts directly at the first string and does
 * not take the class id, so the stream must already be past it.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbTmplGroupDeleteRqst extends OvEmbCommObject {

	private String m_subproduct;
	private String m_groupName;
	private String m_parentGroupName;
	private static final int m_sClassId = 96;

	public OvEmbTmplGroupDeleteRqst() {
	}

	public OvEmbTmplGroupDeleteRqst(String subproduct, String groupName,
			String parentGroupName) {
		m_subproduct = subproduct;
		m_groupName = groupName;
		m_parentGroupName = parentGroupName;
	}

	public int getClassId() {
		return m_sClassId;
	}

	public String getSubproduct() {
		return m_subproduct;
	}

	public void getSubproduct(String subproduct) {
		m_subproduct = subproduct;
	}

	public String getGroupName() {
		return m_groupName;
	}

	public void setGroupName(String groupName) {
		m_groupName = groupName;
	}

	public String getParentGroupName() {
		return m_parentGroupName;
	}

	public void setParentGroupName(String parentGroupName) {
		m_parentGroupName = parentGroupName;
	}

	/**
	 * The order must stay subproduct, group name, parent group name to match write; swapping two
	 * lines would exchange the values without any error.
	 */
	public void read(OvEmbAgentInputStream in) throws IOException {
		m_subproduct = in.readString();
		m_groupName = in.readString();
		m_parentGroupName = in.readString();
	}

	public void write(OvEmbAgentOutputStream out) throws IOException {
		out.writeInt(getClassId());
		out.writeString(m_subproduct);
		out.writeString(m_groupName);
		out.writeString(m_parentGroupName);
	}

	/**
	 * A shallow copy is complete here because every field is an immutable String.
	 */
	public Object clone() throws CloneNotSupportedException {
		OvEmbTmplGroupDeleteRqst obj = (OvEmbTmplGroupDeleteRqst) super
				.clone();
		return obj;
	}

	public String toString() {
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("OvEmbTmplGroupDeleteRqst:\n");
		strBuf.append((new StringBuffer("  m_subproduct: "))
				.append(m_subproduct).append("\n").toString());
		strBuf.append((new StringBuffer("  m_groupName: ")).append(
				m_groupName).append("\n").toString());
		strBuf.append((new StringBuffer("  m_parentGroupName: "))
				.append(m_parentGroupName).append("\n").toString());
		strBuf.append("\n");
		return new String(strBuf);
	}
}
