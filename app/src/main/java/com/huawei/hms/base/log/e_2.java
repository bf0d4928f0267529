package com.huawei.hms.base.log;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Log an entry, including :
 *  1. level
 *  2. prefix
 *  3. tag
 *  4. time
 *  5. threadId(pid:threadId)
 *  6. fileName:lineNumber
 *  7. content the log content.
 */
public class e_2 {
    /**
     * Body text of the entry; both append overloads add to it, and a() and toString() print it
     * after one space.
     */
    private final StringBuilder content = new StringBuilder(); // the log content
    private String tag = null; // the log tag
    private String prefix = "HMS"; // the log prefix
    private int level = 0; // the log level
    private long time = 0; // ms
    private long threadId = 0; // the thread Id
    private int stackDepth = 0; // the caller is at which stack.

    /**
     * Stays null when the stack is shorter than the requested depth, so the header then prints
     * "null".
     */
    private String fileName; // the caller's file name
    /**
     * Stays 0 in the same case, giving "null:0" in the header.
     */
    private int lineNumber; // the caller's line number
    private int pid; // the process Id

    /**
     * Constructor
     *
     * @param stackDepth the stack depth of the caller.
     * @param tag  the log tag
     * @param level the log level
     * @param prefix the log prefix
     */
    e_2(int stackDepth, String tag, int level, String prefix) {
        // Index into Thread.getStackTrace() that is taken as the caller's frame; it must count the
        // logging wrapper frames above the real caller.
        this.stackDepth = stackDepth;
        this.tag = tag;
        this.level = level;
        // A null prefix keeps the default "HMS".
        if (prefix != null)
            this.prefix = prefix;
        // Time, thread and caller are captured once, here, so the header shows when the entry was
        // created, not when it is printed.
        this.captureCaller();
    }

    /**
     * Returns the log level name
     *
     * @param level the log level
     * @return the corresponding level character
     */
    public static String a(int level) {
        // Only the four common levels map to letters; VERBOSE (2) and ASSERT (7) fall through and
        // print as "2" and "7".
        switch (level) {
            case Log.ERROR:
                return "E";
            case Log.WARN:
                return "W";
            case Log.DEBUG:
                return "D";
            case Log.INFO:
                return "I";
            default:
                return String.valueOf(level);
        }
    }

    /**
     * Capture the caller information, such as file name, line number, pid, tid, etc.
     *
     */
    private e_2 captureCaller() {
        this.time = System.currentTimeMillis();

        final Thread currentThread = Thread.currentThread();
        this.threadId = currentThread.getId();
        this.pid = android.os.Process.myPid();

        final StackTraceElement[] stackTraceElements = currentThread.getStackTrace();
        // A depth past the end leaves file name and line number unset instead of throwing.
        if (stackTraceElements.length > this.stackDepth) {
            final StackTraceElement stackTraceElement = stackTraceElements[this.stackDepth];
            this.fileName = stackTraceElement.getFileName();
            this.lineNumber = stackTraceElement.getLineNumber();
        }

        return this;
    }

    /**
     * Returns the Log Header String
     *
     * @return the string representation of the Header
     */
    public String b() {
        final StringBuilder builder = new StringBuilder();
        this.formatHead(builder);

        return builder.toString();
    }

    /**
     * Returns the String representation
     *
     * @return the String representation of the entry.
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        this.formatHead(builder);
        this.formatContent(builder);

        return builder.toString();
    }

    /**
     * Append method
     *
     * @param args the appending content
     * @param <T> the type of the appended content
     * @return the current entry
     */
    public <T> e_2 a(T args) {
        this.content.append(args);

        return this;
    }

    /**
     * Append the stack trace when the args is Throwable.
     *
     * @param args the Throwable object.
     * @return the entry object
     */
    public e_2 a(Throwable args) {
        // A newline goes first so the trace starts on its own line; a null Throwable adds only the
        // newline, because getStackTraceString returns "" for null.
        this.a(Character.valueOf('\n')).a(Log.getStackTraceString(args));

        return this;
    }

    /**
     * Builds "[yyyy-MM-dd HH:mm:ss.SSS L/prefix/tag pid:tid file:line]", e.g. level 4, default
     * prefix, tag "X" gives " I/HMS/X" after the time.
     */
    private StringBuilder formatHead(StringBuilder builder) {
        // SimpleDateFormat is not thread-safe, so a fresh one per call keeps entries formatted on
        // different threads apart.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
        builder.append('[');
        builder.append(dateFormat.format(this.time));

        final String levelChars = a(level);
        builder.append(' ').append(levelChars).append('/').append(this.prefix).append('/').append(this.tag);

        builder.append(' ').append(this.pid).append(':').append(this.threadId);
        builder.append(' ').append(this.fileName).append(':').append(this.lineNumber);
        builder.append(']');

        return builder;
    }

    /**
     * Returns the content of a string.
     *
     * @return the content of a string.
     */
    public String a() {
        final StringBuilder builder = new StringBuilder();
        this.formatContent(builder);

        return builder.toString();
    }

    /**
     * Appends the content after one space.
     */
    private StringBuilder formatContent(StringBuilder builder) {
        builder.append(' ').append(this.content.toString());

        return builder;
    }
}
