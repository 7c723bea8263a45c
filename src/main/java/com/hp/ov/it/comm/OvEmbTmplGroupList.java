/*
 * Reply holding a list of template groups. read takes a count and then that many group records,
 * each built by the object factory, and passes the filled list to OvEmbSorter.sort. write sends
 * class id 138, the count, and each group's record in the list's current order. clone gives the
 * copy its own Vector of cloned groups.
 */
package com.hp.ov.it.comm;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

public class OvEmbTmplGroupList extends OvEmbCommObject {

	private Vector m_TemplateGroupList;
	private static final int m_sClassId = 138;

	public OvEmbTmplGroupList() {
		m_TemplateGroupList = new Vector();
	}

	public OvEmbTmplGroupList(Vector templateGroupList) {
		m_TemplateGroupList = new Vector();
		m_TemplateGroupList = templateGroupList;
	}

	public int getClassId() {
		return m_sClassId;
	}

	public Vector getTemplateGroupList() {
		return m_TemplateGroupList;
	}

	public void setTemplateGroupList(Vector templateGroupList) {
		m_TemplateGroupList = templateGroupList;
	}

	public void read(OvEmbAgentInputStream in) throws IOException {
		OvEmbCommObjectFactory factory = OvEmbCommObjectFactory.getInstance();
		OvEmbCommObject obj = null;
		// A count of zero or below leaves the list unchanged; each group is appended, so reading
		// into a non-empty list adds to it.
		int len = in.readInt();
		while (len > 0) {
			obj = factory.read(in);
			OvEmbTmplGroup tmplGroup = (OvEmbTmplGroup) obj;
			m_TemplateGroupList.addElement(tmplGroup);
			len--;
		}
		// Sorting happens only after a read, so a list built by hand is written in the order it
		// was given.
		OvEmbSorter.sort(m_TemplateGroupList);
	}

	public void write(OvEmbAgentOutputStream out) throws IOException {
		out.writeInt(getClassId());
		out.writeInt(m_TemplateGroupList.size());
		for (Enumeration it = m_TemplateGroupList.elements(); it
				.hasMoreElements(); ((OvEmbTmplGroup) it.nextElement()).write(out))
			;
	}

	public Object clone() throws CloneNotSupportedException {
		OvEmbTmplGroupList tmplGroupList = (OvEmbTmplGroupList) super
				.clone();
		tmplGroupList.m_TemplateGroupList = new Vector();
		for (Enumeration it = m_TemplateGroupList.elements(); it
				.hasMoreElements(); tmplGroupList.m_TemplateGroupList
				.addElement(((OvEmbCommObject) it.nextElement()).clone()))
			;
		return tmplGroupList;
	}

	public String toString() {
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("OvEmbTmplGroupList:\n");
		strBuf.append((new StringBuffer("  m_TemplateGroupList: "))
				.append(m_TemplateGroupList).append("\n").toString());
		strBuf.append("\n");
		return new String(strBuf);
	}
}
