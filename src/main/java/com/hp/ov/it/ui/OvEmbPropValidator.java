package com.hp.ov.it.ui;

/**
 * Checks the values typed into the template and condition dialogs. The checks that a pane may
 * lack a field for accept null. noInvalidChar keeps the character and position it found, for the
 * error message.
 */
class OvEmbPropValidator
{
	/**
	 * The field separator field is ten columns wide (OvEmbMesgCondMesgPane, OvEmbMesgCondMonPane).
	 */
	private static final int MAX_FIELD_SEPS = 10;

	private char m_invalidChar;
	private int  m_invalidPos = -1;

	/**
	 * A time interval: a number of seconds, or numbers each followed by a unit d, h, m or s, e.g.
	 * "30", "5m", "1h30m".
	 */
	boolean interval(String s)
	{
		return s != null && s.matches("\\d+|(\\d+[dhms])+");
	}

	boolean fieldSep(String s)
	{
		return s == null || s.length() <= MAX_FIELD_SEPS;
	}

	/**
	 * Empty or a number. Also used for the reset value.
	 */
	boolean threshold(String s)
	{
		if (s == null || s.trim().length() == 0)
			return true;
		try {
			Double.parseDouble(s.trim());
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * Empty or an interval.
	 */
	boolean duration(String s)
	{
		return s == null || s.trim().length() == 0 || interval(s.trim());
	}

	/**
	 * False when s holds c; the first place (from 0) is kept for getPositionInvalidChar.
	 */
	boolean noInvalidChar(String s, char c)
	{
		int i = (s == null) ? -1 : s.indexOf(c);
		if (i < 0)
			return true;
		m_invalidChar = c;
		m_invalidPos = i;
		return false;
	}

	char getInvalidChar()
	{
		return m_invalidChar;
	}

	int getPositionInvalidChar()
	{
		return m_invalidPos;
	}
}
