package com.hp.ov.it.ui;

public class OvEmbCrypto {
	static private int SCRAMBLE = 16;

	/**
	 * Constructor for OvEmbCrypto.
	 */
	public OvEmbCrypto() {
		super();
	}

	/**
	 * encrypt
	 */
	public static String encryptString(String ps) {
		String res_s = "";
		if (ps != null) {
			char tmp_c, tmp_d;
			byte[] tmp = ps.getBytes();
			for (int i = 0; i < tmp.length; i++) {
				tmp_c = (char)(tmp[i] / SCRAMBLE);
				tmp_d = Character.forDigit(tmp[i] % SCRAMBLE, SCRAMBLE);
				tmp_c = Character.forDigit(tmp_c, SCRAMBLE);
				res_s = res_s + "" + tmp_c + tmp_d;
			}
		}
		// The encoded value is trivially reversible, so it is not written to the log
		OvEmbLogger.logTrace(new OvEmbCrypto(), "   ENCRYPTED password: ****"); 
		return res_s;
	}
}
