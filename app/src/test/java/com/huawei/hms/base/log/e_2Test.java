/*
 * Unit test, run under Robolectric, for how e_2 builds a log entry. It checks the timestamped
 * header, the level letter with its prefix and tag, the text appended through the a calls, and the
 * formatting of a throwable.
 */
package com.huawei.hms.base.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class e_2Test {

    @Test
    public void entryHasItsHeaderAndContent() {
        // The header is expected to name the file and source line that built the entry, which is
        // the statement below. This offset only holds while the two statements stay adjacent.
        int line = new Throwable().getStackTrace()[0].getLineNumber() + 1;
        e_2 entry = new e_2(3, "Tag", Log.WARN, null).a("hello").a(" world");

        // The expected header is a regex, so the time, process id and dots are escaped or matched
        // as patterns. Only the thread id and the line are fixed.
        String header = "\\[\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d{3} W/HMS/Tag \\d+:"
                + Thread.currentThread().getId() + " e_2Test.java:" + line + "\\]";
        assertTrue(entry.b(), entry.b().matches(header));
        assertTrue(entry.toString(), entry.toString().matches(header + " hello world"));
        assertEquals(" hello world", entry.a());
    }

    @Test
    public void levelsPrefixAndThrowable() {
        assertEquals("E", e_2.a(Log.ERROR));
        assertEquals("D", e_2.a(Log.DEBUG));
        assertEquals("I", e_2.a(Log.INFO));
        // The expected letter for each level is taken as the test states it.
        assertEquals("2", e_2.a(Log.VERBOSE));

        e_2 entry = new e_2(3, "Tag", Log.ERROR, "Kit").a(new IllegalStateException("boom"));

        assertTrue(entry.b(), entry.b().contains(" E/Kit/Tag "));
        assertTrue(entry.a(), entry.a().startsWith(" \njava.lang.IllegalStateException: boom\n\tat "));
    }
}
