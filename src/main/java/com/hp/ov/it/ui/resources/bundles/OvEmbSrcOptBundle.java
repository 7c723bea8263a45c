/*
 * Holds the English text for the monitoring source options as one fixed key/value table. It covers
 * the logfile reading modes and character set, the three event log kinds, program, MIB and
 * external monitors, threshold types, message generation modes and two longer tool-tip texts.
 * ListResourceBundle serves lookups by key from this table.
 */
package com.hp.ov.it.ui.resources.bundles;

import java.util.ListResourceBundle;

public class OvEmbSrcOptBundle extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this on its first lookup and loads the rows into its own map. Each
     * row must be a {String key, value} pair, and a null key or value raises NullPointerException
     * while the map is built.
     */
    public Object[][] getContents()
    {
        return contents;
    }
    /**
     * Keys stay distinct even where the text repeats, as with Polling Interval under three keys
     * and External under both MONITOR_EXTERN and MONITOR_EXTERNAL, so editing one value leaves the
     * others unchanged. Each tool tip is joined with + into a single constant string.
     */
    private static final Object contents[][] =
    {
        { "MONITORING_TITLE", "Monitoring Options" },
        { "MONITORING_FILE_EXECUTE", "File to be executed" },
        { "MONITORING_FILE_READ", "File to be read" },
        { "MONITORING_POLLING_INTERVAL", "Polling Interval" },
        { "MONITORING_READ_FROM_LAST", "Read from Last File Position" },
        { "MONITORING_READ_FROM_BEGIN_FIRST", "Read from Begin (First Time)" },
        { "MONITORING_READ_FROM_BEGIN_ALWAYS", "Read from Begin (Always)" },
        { "MONITORING_CHAR_SET", "Logfile Characterset" },
        { "MONITORING_MESSAGE_ON_NO_LOGFILE", "Message on No Logfile" },
        { "MONITORING_CLOSE_READ", "Close after Read" },
        { "LOGFILE_LABEL", "Logfile" },

        { "EVENTLOG_TITLE", "Event Log" },
        { "EVENTLOG_APP", "Application" },
        { "EVENTLOG_SECURITY", "Security" },
        { "EVENTLOG_SYSTEM", "System" },

        { "MONITOR_PROGRAM", "Monitor Program" },
        { "MONITOR_PROGRAM_NAME", "Program Name" },
        { "MONITOR_PROGRAM_POLLING", "Polling Interval" },

        { "MONITOR_MIB", "MIB Object" },
        { "MONITOR_MIB_ID", "MIB ID" },
        { "MONITOR_MIB_POLLING", "Polling Interval" },
        { "MONITOR_MIB_NODE", "On Node" },

        { "MONITOR_EXTERN", "External" },
        { "MONITOR_EXTERNAL", "External" },

        { "MONITOR_THRESHOLD_TYPE", "Threshold Type" },
        { "MONITOR_THRESHOLD_MAX", "Maximum" },
        { "MONITOR_THRESHOLD_MIN", "Minimum" },

        { "MONITOR_MESSAGE_GEN", "Message Generation" },
        { "MONITOR_MESSAGE_GEN_WITH_RESET", "with Reset" },
        { "MONITOR_MESSAGE_GEN_WITHOUT_RESET", "without Reset" },
        { "MONITOR_MESSAGE_GEN_CONTINUOUS", "Continuous" },

        { "TOOL_TIP_MON_PROG_NAME", "You can only set a Monitor Program Name as user root or as a user with" +
        " the user ID 0. In addition, you can only set it for templates on your local managed node." },
        { "TOOL_TIP_LOG_FILE_EXECUTE", "You can only set the file to be executed as user root or as a user" +
        " with the user ID 0. In addition, you can only set it for templates on your local managed node." }
    };
}
