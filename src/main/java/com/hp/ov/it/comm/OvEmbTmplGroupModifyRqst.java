/*
 * Request to change a template group, found by subproduct and current name, giving it a new name
 * and description. write sends class id 93 and four strings in the order subproduct, new name, old
 * name, description. read takes the same four strings in that order, starting after the class id.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbTmplGroupModifyRqst extends OvEmbCommObject {

	private String m_subproduct;
	private String m_newGroupName;
	private String m_oldGroupName;
	private String m_description;
	private static final int m_sClassId = 93;

	public OvEmbTmplGroupModifyRqst() {
	}

	/**
	 * The new name comes before the old name both here and on the wire; passing them the other way
	 * round would ask to rename the new name back to the old one.
	 */
	public OvEmbTmplGroupModifyRqst(String subproduct, String newGroupName,
			String oldGroupName, String description) {
		m_subproduct = subproduct;
		m_newGroupName = newGroupName;
		m_oldGroupName = oldGroupName;
		m_description = description;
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

	public String getnewGroupName() {
		return m_newGroupName;
	}

	public void setnewGroupName(String newGroupName) {
		m_newGroupName = newGroupName;
	}

	public String getoldGroupName() {
		return m_oldGroupName;
	}

	public void setoldGroupName(String oldGroupName) {
		m_oldGroupName = oldGroupName;
	}

	public String getdescription() {
		return m_description;
	}

	public void setdescription(String description) {
		m_description = description;
	}

	/**
	 * This must keep the same order as write, so any reordering here must also be made there.
	 */
	public void read(OvEmbAgentInputStream in) throws IOException {
		m_subproduct = in.readString();
		m_newGroupName = in.readString();
		m_oldGroupName = in.readString();
		m_description = in.readString();
	}

	public void write(OvEmbAgentOutputStream out) throws IOException {
		out.writeInt(getClassId());
		out.writeString(m_subproduct);
		out.writeString(m_newGroupName);
		out.writeString(m_oldGroupName);
		out.writeString(m_description);
	}

	/**
	 * All four fields are Strings, so the shallow copy from super.clone is complete.
	 */
	public Object clone() throws CloneNotSupportedException {
		OvEmbTmplGroupModifyRqst obj = (OvEmbTmplGroupModifyRqst) super
				.clone();
		return obj;
	}

	public String toString() {
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("OvEmbTmplGroupModifyRqst:\n");
		strBuf.append((new StringBuffer("  m_subproduct: "))
				.append(m_subproduct).append("\n").toString());
		strBuf.append((new StringBuffer("  m_newGroupName: ")).append(
				m_newGroupName).append("\n").toString());
		strBuf.append((new StringBuffer("  m_oldGroupName: ")).append(
				m_oldGroupName).append("\n").toString());
		strBuf.append((new StringBuffer("  m_description: "))
				.append(m_description).append("\n").toString());
		strBuf.append("\n");
		return new String(strBuf);
	}
}
