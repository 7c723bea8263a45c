package com.hp.ov.it.comm;

import java.io.IOException;

/**
 * Authentication request carrying a login name, a password and a
 * subproduct.
 *@see OvEmbAuthentication
 */

public class OvEmbAuthenticationRqst extends OvEmbCommObject {
	private String m_Login;
	private String m_Password;
	private String m_Subproduct;

	private final static int m_sClassId = 81;

	/**
	 * Leaves all three fields null until read() or the setters fill them.
	 */
	public OvEmbAuthenticationRqst() {
		;
	}

	/**
	 * Constructor with parameters (full length).
	 * @param login (String) The user's login name.
	 * @param password (String) The user's password
	 * @param subproduct (String) The subproduct.
	 */

	public OvEmbAuthenticationRqst(String login, String password,
							String subproduct) {
		m_Login = login;
		m_Password = password;
		m_Subproduct = subproduct;
	}

	public int getClassId() {
		return m_sClassId;
	}

	/**
	 * Get user's login name.
	 * @return String with login name.
	 */

	public String getLogin() {
		return m_Login;
	}

	/**
	 * Set login name value.
	 * @param login (String) The user's login name.
	 */

	public void setLogin(String login) {
		m_Login = login;
	}

	/**
	 * Get user's password.
	 * @return String with password.
	 */

	public String getPassword() {
		return m_Password;
	}

	/**
	 * Set password.
	 * @param passw (String) The user's password.
	 */

	public void setPassword(String passw) {
		m_Password = passw;
	}

	/**
	 * Get name of subproduct.
	 * @return String with subproduct.
	 */

	public String getSubproduct() {
		return m_Subproduct;
	}

	/**
	 * Set name of subproduct.
	 * @param sub (String) The subproduct.
	 */

	public void SetSubproduct(String sub) {
		m_Subproduct = sub;
	}

	/**
	 * The order must match write(): login, password, subproduct. The class id that write() puts
	 * first is not read here, so the stream must already be past it.
	 */
	public void read(OvEmbAgentInputStream in) throws IOException {
		m_Login = in.readString();
		m_Password = in.readString();
		m_Subproduct = in.readString();
	}

	public void write(OvEmbAgentOutputStream out) throws IOException {
		out.writeInt(getClassId());
		out.writeString(m_Login);
		out.writeString(m_Password);
		out.writeString(m_Subproduct);
	}

	/**
	 * All three fields are immutable strings, so sharing them between the original and the copy is
	 * enough and no deeper copy is needed.
	 */
	public Object clone() throws CloneNotSupportedException {
		OvEmbAuthenticationRqst cloneObject =
			(OvEmbAuthenticationRqst) super.clone();
		return cloneObject;
	}

	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("OvEmbAuthenticationRqst:\n");

		buf.append("  m_Login: " + m_Login + "\n");
		// The password is masked so it does not end up in trace output.
		buf.append("  m_Password: " + (m_Password == null ? null : "****") + "\n");
		buf.append("  m_Subproduct: " + m_Subproduct + "\n");
		buf.append("\n");

		return new String(buf);
	}
}
