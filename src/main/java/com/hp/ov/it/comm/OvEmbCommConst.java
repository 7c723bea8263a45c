package com.hp.ov.it.comm;

/**
 * <p>
 * This module contains constant definitions for the communication layer.
 */
public interface OvEmbCommConst
{
	// MsgBrowser
	
	// begin of message printing
	public static final int FROM_LAST_POS					= 0;
	/**
	 * Together with FROM_LAST_POS these select where message printing begins.
	 */
	public static final int ALWAYS_FROM_BEGIN			= 1;
	public static final int FIRST_FROM_BEGIN			= 2;
			
	//CondList
	public static final int CSM_MSG_COND			= 1;
	/**
	 * Condition list types start at 1, not 0.
	 */
	public static final int CSM_SUPP_COND			= 2;
	public static final int CSM_SUPP_UNM_COND		= 3;
			//Originator
	public static final int MON_PROG			= 0;
	public static final int MON_MIB				= 1;
	public static final int MON_EXT				= 2;	 
	public static final int MON_NTPERF			= 3;
			//ReturnType
	public static final int MON_MAX				= 0;
	public static final int MON_MIN				= 1;
			//ReArmCondition
	public static final int BELOW_RESET				= 0;
	public static final int BELOW_THRESHOLD	= 1;
	public static final int ALWAYS						= 2;
			//
	public static final int CSM_C_SEV_UNCHANGED	= 0x00;	/* Assume no change in severity */
	public static final int CSM_C_SEV_UNKNOWN	= 0x01;	/* Vendor status mapped to the unknown CA status */
	public static final int CSM_C_SEV_NORMAL	= 0x02;	/* Vendor status mapped to the normal CA status */
	public static final int CSM_C_SEV_WARN		= 0x04;	/* Vendor status mapped to the warning CA status */
	public static final int CSM_C_SEV_CRIT		= 0x08;	/* Vendor status mapped to the critical CA status */
	public static final int CSM_C_SEV_MINOR		= 0x10;	/* Vendor status mapped to the minor CA status */
	public static final int CSM_C_SEV_MAJOR		= 0x20;	/* Vendor status mapped to the major CA status */
			//CsConst
			//String Charset
	public static final String CSM_C_CSSTR_ISO88591			= "iso88591";
	public static final String CSM_C_CSSTR_ROMAN8			= "roman8";
	public static final String CSM_C_CSSTR_EBCDIC				= "ebcdic";
	public static final String CSM_C_CSSTR_SJIS					= "sjis";
	public static final String CSM_C_CSSTR_EUC					= "euc";
	public static final String CSM_C_CSSTR_ASCII				= "ascii";        
	public static final String CSM_C_CSSTR_ACP1252			= "acp1252";      
	public static final String CSM_C_CSSTR_ACP932				= "acp932";       
	public static final String CSM_C_CSSTR_OEMCP850			= "oemcp850";    
	public static final String CSM_C_CSSTR_OEMCP437			= "oemcp437";     
	public static final String CSM_C_CSSTR_OEMCP932			= "oemcp932";     
	public static final String CSM_C_CSSTR_UNICODE			= "unicode";      
	public static final String CSM_C_CSSTR_NT_ANSI_L1		= "NT_ANSI_L1";   
	public static final String CSM_C_CSSTR_NT_UNICODE		= "NT_UNICODE";   
	public static final String CSM_C_CSSTR_NT_OEM_L1		= "NT_OEM_L1";    
	public static final String CSM_C_CSSTR_NT_OEM_US		= "NT_OEM_US";    
	public static final String CSM_C_CSSTR_NT_ANSI_JP		= "NT_ANSI_JP";   
	public static final String CSM_C_CSSTR_NT_OEM_JP		= "NT_OEM_JP";     
	//Action Parameter
	public static final String WINDOW									= "Window (Output Only)";
	public static final String NOWINDOW								= "No Window (eg X Application)";
	/**
	 * A string of 36 '0' characters.
	 */
	public static final String NOINSTR								= "000000000000000000000000000000000000";
	/**
	 * A bit flag, tested and set with bit operations rather than compared as a whole value.
	 */
	public static final byte OPC_C_TMPL_DISABLED  = 0x2;
	/**
	 * Source kinds are distinct single bits (2 to 32), so several can share one byte. The largest,
	 * 32, still fits a signed byte.
	 */
	public static final byte CSMSRC = 2;					/* Event was sent from a message source */
	public static final byte LOGSRC = 4;					/* Event was sent from a log file */
	public static final byte MONSRC = 8;					/* Event was sent from a monitor template */
	public static final byte SNMPSRC = 16;					/* Event was sent from a snmp SNMP trap */
	public static final byte GRPSRC = 32;					/* Event was sent from OPC object / VP / group */
}
