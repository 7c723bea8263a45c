package com.hp.ov.it.comm;

import java.io.IOException;

/**
 * Carries the authentication id.
 *@see OvEmbAuthenticationRqst
 */

public class OvEmbAuthentication extends OvEmbCommObject {
	private int m_AuthId;

	private final static int m_sClassId = 209;

	public OvEmbAuthentication() {
		;
	}

	/**
	 * Construct with Parameters.
	 * @param authId (int) The Authentication ID.
	 */

	public OvEmbAuthentication(int authId) {
		m_AuthId = authId;
	}

	public int getClassId() {
		return m_sClassId;
	}

	/**
	 * Get the Authentication Id.
	 * @return int with authId.
	 */

	public int getAuthId() {
		return m_AuthId;
	}

	/**
	 * Set Authentication Id of this object.
	 * @param authId (int) The Authentication Id.
	 */

	public void setAuthId(int authId) {
		m_AuthId = authId;
	}

	/**
	 * Reads only the id. The class id that write() puts first must already have been consumed by
	 * the caller.
	 */
	public void read(OvEmbAgentInputStream in) throws IOException {
		m_AuthId = in.readInt();
	}

	public void write(OvEmbAgentOutputStream out) throws IOException {
		out.writeInt(getClassId());
		out.writeInt(m_AuthId);
	}

	/**
	 * The only field is an int, so the field copy made by super.clone() is already a full copy.
	 */
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("OvEmbAuthentication:\n");

		buf.append("  m_AuthId: " + m_AuthId + "\n");
		buf.append("\n");

		return new String(buf);
	}
}
