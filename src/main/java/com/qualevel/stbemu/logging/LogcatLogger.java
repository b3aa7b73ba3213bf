/*
 * Sends warn, info and error messages to Logcat under the tag set at construction, each with its
 * level and the caller's line number in front; debug messages are dropped. If a Log call throws a
 * RuntimeException, the same text goes to standard output instead.
 */
package com.qualevel.stbemu.logging;

import android.util.Log;

@Deprecated
public class LogcatLogger extends Logger {

    public LogcatLogger(String tag) {
        this.tag = tag;
    }

    @Override
    public void debug(String message) {
        // Debug messages are discarded.
    }

    @Override
    public void warn(String message) {
        try {
            Log.w(tag, String.format("[%s:%s]: %s", "WARN", callerLineNumber(), message));
        } catch (RuntimeException e) {
            printFallback("WARN", message);
        }
    }

    @Override
    public void info(String message) {
        try {
            Log.i(tag, String.format("[%s:%s]: %s", "INFO", callerLineNumber(), message));
        } catch (RuntimeException e) {
            printFallback("INFO", message);
        }
    }

    @Override
    public void error(String message) {
        try {
            Log.e(tag, String.format("[%s:%s]: %s", "ERROR", callerLineNumber(), message));
        } catch (RuntimeException e) {
            printFallback("ERROR", message);
        }
    }

    private void printFallback(String level, String message) {
        // The "SYSTEM: " prefix marks lines that went to standard output and not to Logcat.
        System.out.println(String.format("SYSTEM: %s", String.format("[%s:%s]: %s", level, callerLineNumber(), message)));
    }
}
