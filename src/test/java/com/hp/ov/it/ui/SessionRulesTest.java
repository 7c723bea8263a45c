package com.hp.ov.it.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

/** The rules the session jobs rest on: the settings file and command line, the time deflection. */
public class SessionRulesTest {

    private static File settings(String... lines) throws Exception {
        File f = Files.createTempFile("itoserc", "").toFile();
        Files.write(f.toPath(), Arrays.asList(lines));
        return f;
    }

    /** A name ends at the first space or '='; the rest is the value, and a bad value keeps the default. */
    @Test
    public void settingsFileSplitsAtTheFirstSeparatorAndDropsBadValues() throws Exception {
        int refresh = OvEmbParams.getRefreshInterval(), max = OvEmbParams.getMaxLimitedMessages();
        boolean trace = OvEmbParams.getTrace();
        OvEmbParams.initFile(settings("title_suffix=a b", "refresh_interval = 5", "max_limited_messages 0",
            "trace maybe", "prompt_for_activate no"));
        assertEquals("a b", OvEmbParams.getTitleSuffix());
        assertEquals(refresh, OvEmbParams.getRefreshInterval());
        assertEquals(max, OvEmbParams.getMaxLimitedMessages());
        assertEquals(trace, OvEmbParams.getTrace());
        assertFalse(OvEmbParams.getPromptForActivate());
    }

    /** The command line comes after the settings file; a name=value takes the first two tokens. */
    @Test
    public void commandLineWinsOverTheSettingsFile() throws Exception {
        OvEmbParams.initFile(settings("severity_label icon", "subproduct Mine"));
        OvEmbParams.initCmdLine(new String[] { "severity_label=both", "subproduct=x=y", "exit_mode" });
        assertEquals(OvEmbParams.SEV_LABEL_BOTH, OvEmbParams.getSeverityLabel());
        assertEquals("x", OvEmbParams.getSubproduct());
        assertEquals(null, OvEmbParams.getExitMode());
    }

    /** Saving rewrites the keys the file has in place and appends the others; the next start reads them. */
    @Test
    public void savedSettingsAreReadBackAtTheNextStart() throws Exception {
        File f = settings("trace true", "max_limited_messages 20");
        OvEmbApplet.files[0] = f.getPath();
        Vector<String> keys = new Vector<String>(Arrays.asList("max_limited_messages", "time_deflection"));
        Vector<String> values = new Vector<String>(Arrays.asList("30", "-1h"));
        OvEmbParams.setAndSaveInFiles(keys, values);
        assertEquals(Arrays.asList("trace true", "max_limited_messages 30", "time_deflection -1h"),
            Files.readAllLines(f.toPath()));

        OvEmbParams.setParameterForce("max_limited_messages", "50");
        OvEmbParams.initFile(f);
        assertEquals(30, OvEmbParams.getMaxLimitedMessages());
    }

    @Test
    public void timeDeflectionIsReadInSeconds() {
        assertEquals(-(3600 + 16 * 60 + 29), OvEmbPreferences.StringToTime("-1h16m29sec"));
        assertEquals(-(4 * 3600 + 40 * 60 + 10), OvEmbPreferences.StringToTime("-4h40m10s"));
        assertEquals(120, OvEmbPreferences.StringToTime("+2m"));
        assertEquals(90, OvEmbPreferences.StringToTime("90"));
        assertEquals(0, OvEmbPreferences.StringToTime("1x"));
        assertEquals(0, OvEmbPreferences.StringToTime(""));
        assertEquals(0, OvEmbPreferences.StringToTime(null));
    }

    /** The Preferences dialog takes only a deflection StringToTime can read. */
    @Test
    public void preferencesCheckTheTimeDeflection() {
        assertTrue(OvEmbPreferences.isValidTime("-1h30m"));
        assertFalse(OvEmbPreferences.isValidTime("-"));
        assertFalse(OvEmbPreferences.isValidTime("1h 30m"));
        assertFalse(OvEmbPreferences.isValidTime("xyz"));
    }
}
