package com.hp.ov.it.comm;

import java.io.IOException;

/**
 * Request from a client for an update of the message browser.
 * @see OvEmbAuthenticationRqst
 * @see OvEmbAuthentication
 * @see OvEmbBrowserUpdate
 */

public class OvEmbBrowserUpdateRqst extends OvEmbCommObject {
	/**
	 * Sent as the first int after the class id.
	 */
	private int m_RefTime;
	private byte m_Mode;
	/**
	 * Upper bound on the lines to fetch. This class does not check its range, so zero or negative
	 * values are sent as given.
	 */
	private int m_AtMost;
	private String m_Subproduct;
	private int m_SeqNum;

	/**
	 * write() puts this value ahead of the five fields, and read() does not read it back.
	 */
	private final static int m_sClassId = 7;

	public OvEmbBrowserUpdateRqst() {}

	/**
	 * Constructor with parameters
	 * @param refTime (int) The reference time.
	 * @param mode (byte) The browser mode.
	 * @param atMost (int) Set the maximum number of lines to be fetched.
	 * @param subprod (String) The subproduct.
	 * @param seqnum (int) The sequence number.
	 */

	public OvEmbBrowserUpdateRqst(int refTime, byte mode, int atMost,
							String subprod, int seqnum) {
		m_RefTime = refTime;
		m_Mode = mode;
		m_AtMost = atMost;
		m_Subproduct = subprod;
		m_SeqNum = seqnum;
	}

	public int getClassId() {
		return m_sClassId;
	}

	/**
	 * Get reference time.
	 * @return int with reference time.
	 */
	public int getRefTime() {
		return m_RefTime;
	}

	/**
	 * Set reference time.
	 * @param refTime (int) The reference time.
	 */
	public void setRefTime(int refTime) {
		m_RefTime = refTime;
	}

	/**
	 * Get mode.
	 * @return byte with mode.
	 */

	public byte getMode() {
		return m_Mode;
	}

	/**
	 * Set Mode.
	 * @param mode (byte) The browser mode.
	 */
	public void setMode(byte mode) {
		m_Mode = mode;
	}

	/**
	 * Get the maximum number of lines to fetch.
	 * @return int with the maximum number of lines.
	 */
	public int getAtMost() {
		return m_AtMost;
	}

	/**
	 * Set the maximum number of lines to fetch.
	 * @param fetches (int) The maximum number of lines.
	 */
	public void setAtMost(int fetches) {
		m_AtMost = fetches;
	}

	/**
	 * Get subproduct name.
	 * @return String with subproduct name.
	 */
	public String getSubproduct() {
		return m_Subproduct;
	}

	/**
	 * Set subproduct name.
	 * @param subproduct The subproduct name.
	 */
	public void setSubproduct(String subproduct) {
		m_Subproduct = subproduct;
	}

	/**
	 * Get the sequence number
	 * @return int with sequence number.
	 */
	public int getSeqNum() {
		return m_SeqNum;
	}

	/**
	 * Set the sequence num to this object.
	 * @param seqnum (int) The sequence number.
	 */
	public void setSeqNum(int seqnum) {
		m_SeqNum = seqnum;
	}

	/**
	 * The wire order is reference time, mode, maximum lines, subproduct, sequence number. write()
	 * must keep the same order and the same int, byte and string types.
	 */
	public void read(OvEmbAgentInputStream in) throws IOException {
		m_RefTime = in.readInt();
		m_Mode = in.readByte();
		m_AtMost = in.readInt();
		m_Subproduct = in.readString();
		m_SeqNum = in.readInt();
	}

	public void write(OvEmbAgentOutputStream out) throws IOException {
		out.writeInt(getClassId());
		out.writeInt(m_RefTime);
		out.writeByte(m_Mode);
		out.writeInt(m_AtMost);
		out.writeString(m_Subproduct);
		out.writeInt(m_SeqNum);
	}

	/**
	 * Every field is a primitive or an immutable String, so the field copy from super.clone() is
	 * complete.
	 */
	public Object clone() throws CloneNotSupportedException {
		OvEmbBrowserUpdateRqst cloneObject =
			(OvEmbBrowserUpdateRqst) super.clone();
		return cloneObject;
	}

	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("OvEmbBrowserUpdateRqst:\n");

		buf.append("  m_RefTime: " + m_RefTime + "\n");
		buf.append("  m_Mode: " + m_Mode + "\n");
		buf.append("  m_AtMost: " + m_AtMost + "\n");
		buf.append("  m_Subproduct: " + m_Subproduct + "\n");
		buf.append("  m_SeqNum: " + m_SeqNum + "\n");
		buf.append("\n");

		return new String(buf);
	}
}
