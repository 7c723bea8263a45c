/*
 * Holds a template group, which is the base group fields plus a description and a list of
 * OvEmbTmplGroupMember entries, and moves it over the agent streams. write sends the superclass
 * fields, then the description, a member count and each member's own record, and read takes the
 * same sequence back in the same order. Each member is read through OvEmbCommObjectFactory. clone
 * gives the copy its own member list.
 */
package com.hp.ov.it.comm;

import com.hp.ov.it.ui.OvEmbScopingArea;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

public class OvEmbTmplGroup extends OvEmbGroup {

	private String m_Description;
	private Vector m_GroupMemberList;

	public OvEmbTmplGroup() {
		super(new String(), new String());
		m_GroupMemberList = new Vector();
		m_Description = new String();
		// Sets the inherited class id to 271, the same value the full constructor uses.
		m_sClassId = 271;
	}

	public OvEmbTmplGroup(String subproduct, String groupName,
			String description, Vector groupMemberList) {
		super(subproduct, groupName);
		m_GroupMemberList = new Vector();
		m_Description = description;
		// The caller's Vector itself is kept, so later changes through either reference show in
		// both; a null list makes read, write and clone fail.
		m_GroupMemberList = groupMemberList;
		m_sClassId = 271;
	}

	public String getDescription() {
		return m_Description;
	}

	public void setDescription(String description) {
		m_Description = description;
	}

	public Vector getGroupMemberList() {
		return m_GroupMemberList;
	}

	public void setGroupMemberList(Vector groupMemberList) {
		m_GroupMemberList = groupMemberList;
	}

	public boolean IsUserChangable() {
		// makes sure the scoping area has been set up before its subproducts are read
		OvEmbScopingArea.getInstance();
		String userSubproducts[] = OvEmbScopingArea.userSubproducts;
		int i = 0;
		// Linear scan: an empty subproduct array gives false, and a null m_Subproduct never
		// matches because String.equals(null) is false.
		while (i < userSubproducts.length) {
			if (userSubproducts[i].equals(m_Subproduct)) {
				return true;
			}
			i++;
		}
		return false;
	}

	public void read(OvEmbAgentInputStream in) throws IOException {
		super.read(in);
		m_Description = in.readString();
		OvEmbCommObjectFactory factory = OvEmbCommObjectFactory.getInstance();
		OvEmbCommObject obj = null;
		// A count of zero or below reads no members; members are appended, so reading into an
		// object that already has members adds to them.
		int len = in.readInt();
		while (len > 0) {
			obj = factory.read(in);
			m_GroupMemberList.addElement((OvEmbTmplGroupMember) obj);
			len--;
		}
	}

	public void write(OvEmbAgentOutputStream out) throws IOException {
		super.write(out);
		out.writeString(m_Description);
		out.writeInt(m_GroupMemberList.size());
		for (Enumeration it = m_GroupMemberList.elements(); it
				.hasMoreElements(); ((OvEmbTmplGroupMember) it.nextElement()).write(out))
			;
	}

	public Object clone() throws CloneNotSupportedException {
		OvEmbTmplGroup obj = (OvEmbTmplGroup) super.clone();
		// A new Vector filled with a clone of each member keeps the copy's list independent, where
		// super.clone alone would share it.
		obj.m_GroupMemberList = new Vector();
		for (Enumeration it = m_GroupMemberList.elements(); it.hasMoreElements(); obj.m_GroupMemberList
				.addElement(((OvEmbCommObject) it.nextElement()).clone()))
			;
		return obj;
	}

	public String toString() {
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("OvEmbTmplGroup:\n");
		strBuf.append((new StringBuffer("  super class: ")).append(
				super.toString()).append("\n").toString());
		strBuf.append((new StringBuffer("  m_Description: ")).append(
				m_Description).append("\n").toString());
		strBuf.append((new StringBuffer("  m_GroupMemberList: ")).append(
				m_GroupMemberList).append("\n").toString());
		strBuf.append("\n");
		return new String(strBuf);
	}
}
