package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbTemplate;
import com.hp.ov.it.comm.OvEmbTmplHeader;
import com.hp.ov.it.comm.OvEmbTmplHeaderLogfile;

/**
 * Maps the byte values of templates and conditions to the names the dialog panes register for
 * their radio buttons, and back. The results go into Properties, so no name comes back null
 * except from toMatchStr.
 */
class OvEmbPropConverter
{
	/**
	 * Severity names, index-aligned with their values (OvEmbMsgSeverity).
	 */
	private static final String[] SEV_NAMES = { "SEV_UNCHANGED", "SEV_UNKNOWN", "SEV_NORMAL",
		"SEV_WARNING", "SEV_CRITICAL", "SEV_MINOR", "SEV_MAJOR" };
	private static final byte[] SEV_VALUES = { OvEmbMsgSeverity.SEV_UNCHANGED,
		OvEmbMsgSeverity.SEV_UNKNOWN, OvEmbMsgSeverity.SEV_NORMAL, OvEmbMsgSeverity.SEV_WARNING,
		OvEmbMsgSeverity.SEV_CRITICAL, OvEmbMsgSeverity.SEV_MINOR, OvEmbMsgSeverity.SEV_MAJOR };

	/**
	 * In the next tables the value is the index of the name.
	 */
	private static final String[] READ_NAMES = { "READ_FROM_LAST", "READ_FROM_BEGIN_FIRST",
		"READ_FROM_BEGIN_ALWAYS" };
	private static final String[] MON_SRC_NAMES = { "SRC_MONITOR_PROGRAM", "SRC_MIB_OBJECT",
		"SRC_EXTERNAL", "SRC_NTPERF" };
	private static final String[] MON_THRESH_NAMES = { "THRESHOLD_MAX", "THRESHOLD_MIN" };
	// Spelled as the monitor source pane registers it.
	private static final String[] MSG_GEN_NAMES = { "MESSAGE_GEN_WITH_RESET",
		"MESSAGE_GEN_WITHOUT_RESET", "MESSAGE_GEN_CONTINOUS" };
	private static final String[] MATCH_NAMES = { "SUPPRESS_MATCHED", "SUPPRESS_UNMATCHED" };

	/**
	 * An unknown severity, or a mask of several, shows as SEV_UNKNOWN.
	 */
	String toSevStr(byte sev)
	{
		for (int i = 0; i < SEV_VALUES.length; i++)
			if (SEV_VALUES[i] == sev)
				return SEV_NAMES[i];
		return "SEV_UNKNOWN";
	}

	/**
	 * "" (no radio selected) and unknown names give SEV_UNCHANGED.
	 */
	byte toSevConst(String sev)
	{
		int i = indexOf(SEV_NAMES, sev);
		return i < 0 ? OvEmbMsgSeverity.SEV_UNCHANGED : SEV_VALUES[i];
	}

	String toReadStr(byte mode)
	{
		return nameOf(READ_NAMES, mode);
	}

	byte toReadByte(String mode)
	{
		return valueOf(READ_NAMES, mode);
	}

	String toMonSrcStr(byte type)
	{
		return nameOf(MON_SRC_NAMES, type);
	}

	String toMonThreshStr(byte check)
	{
		return nameOf(MON_THRESH_NAMES, check);
	}

	String toMsgGenStr(byte gen)
	{
		return nameOf(MSG_GEN_NAMES, gen);
	}

	byte toMsgGenConst(String gen)
	{
		return valueOf(MSG_GEN_NAMES, gen);
	}

	/**
	 * Returns null for a suppress type it does not know.
	 */
	String toMatchStr(byte suppType)
	{
		return (suppType >= 0 && suppType < MATCH_NAMES.length) ? MATCH_NAMES[suppType] : null;
	}

	byte toMatchConst(String type)
	{
		return valueOf(MATCH_NAMES, type);
	}

	/**
	 * The frames key of the dialog bundles: MESSAGE (type 2), MONITOR (type 8), else EVENTLOG for an
	 * NT logfile template and LOGFILE. header may be null.
	 */
	String toTemplTypeStr(OvEmbTemplate templ, OvEmbTmplHeader header)
	{
		if (templ.getType() == OvEmbTreeItem.TREE_TMPL_TYPE_MESSAGE)
			return "MESSAGE";
		if (templ.getType() == OvEmbTreeItem.TREE_TMPL_TYPE_MONITOR)
			return "MONITOR";
		if (templ.IsNTLogfile() || (header instanceof OvEmbTmplHeaderLogfile
				&& ((OvEmbTmplHeaderLogfile) header).getNTLogfile()))
			return "EVENTLOG";
		return "LOGFILE";
	}

	/**
	 * A value outside the table gives "", which selects no radio button.
	 */
	private static String nameOf(String[] names, byte value)
	{
		return (value >= 0 && value < names.length) ? names[value] : "";
	}

	/**
	 * An unknown name gives 0, the value of the panes' default button.
	 */
	private static byte valueOf(String[] names, String name)
	{
		int i = indexOf(names, name);
		return (byte) (i < 0 ? 0 : i);
	}

	private static int indexOf(String[] names, String name)
	{
		for (int i = 0; i < names.length; i++)
			if (names[i].equals(name))
				return i;
		return -1;
	}
}
