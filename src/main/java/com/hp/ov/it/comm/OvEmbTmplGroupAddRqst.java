/*
 * Request carrying one template group to add: write sends class id 90 followed by the group's own
 * record, and read rebuilds the group through the object factory.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbTmplGroupAddRqst extends OvEmbCommObject {

	private OvEmbTmplGroup m_tmplGroup;
	private static final int m_sClassId = 90;

	public OvEmbTmplGroupAddRqst() {
	}

	public OvEmbTmplGroupAddRqst(OvEmbTmplGroup tmplGroup) {
		m_tmplGroup = tmplGroup;
	}

	public int getClassId() {
		return m_sClassId;
	}

	public OvEmbTmplGroup getTmplGroup() {
		return m_tmplGroup;
	}

	public void setTmplGroup(OvEmbTmplGroup tmplGroup) {
		m_tmplGroup = tmplGroup;
	}

	public void read(OvEmbAgentInputStream in) throws IOException {
		m_tmplGroup = (OvEmbTmplGroup) OvEmbCommObjectFactory.getInstance().read(in);
	}

	public void write(OvEmbAgentOutputStream out) throws IOException {
		out.writeInt(getClassId());
		m_tmplGroup.write(out);
	}

	/**
	 * The group is cloned as well so the copy does not share it; a null group stays null.
	 */
	public Object clone() throws CloneNotSupportedException {
		OvEmbTmplGroupAddRqst obj = (OvEmbTmplGroupAddRqst) super.clone();
		if (m_tmplGroup != null)
			obj.m_tmplGroup = (OvEmbTmplGroup) m_tmplGroup.clone();
		return obj;
	}

	public String toString() {
		return String.valueOf(m_tmplGroup);
	}
}
