/*
 * Request for the template group list, carrying a single subproduct pattern: write sends class id
 * 17 and then the pattern, and read takes back only the pattern.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbTmplGroupListRqst extends OvEmbCommObject {

	/**
	 * Not interpreted in this class; it is only stored, sent and read back.
	 */
	private String m_SubproductPattern;
	private static final int m_sClassId = 17;

	public OvEmbTmplGroupListRqst() {
	}

	public OvEmbTmplGroupListRqst(String SubproductPattern) {
		m_SubproductPattern = SubproductPattern;
	}

	public int getClassId() {
		return m_sClassId;
	}

	public String getSubproductPattern() {
		return m_SubproductPattern;
	}

	public void setSubproductPattern(String SubproductPattern) {
		m_SubproductPattern = SubproductPattern;
	}

	public void read(OvEmbAgentInputStream in) throws IOException {
		m_SubproductPattern = in.readString();
	}

	public void write(OvEmbAgentOutputStream out) throws IOException {
		out.writeInt(getClassId());
		out.writeString(m_SubproductPattern);
	}

	/**
	 * The only field is a String, so super.clone already yields an independent copy.
	 */
	public Object clone() throws CloneNotSupportedException {
		return (OvEmbTmplGroupListRqst) super.clone();
	}

	public String toString() {
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("OvEmbTmplGroupListRqst:\n");
		strBuf.append((new StringBuffer("  m_SubproductPattern: "))
				.append(m_SubproductPattern).append("\n").toString());
		strBuf.append("\n");
		return new String(strBuf);
	}
}
