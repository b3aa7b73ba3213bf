package com.qualevel.stbemu.logging;

/**
 * A simple logger interface.
 *
 * Implementations should be retrieved with their class as the tag.
 *
 */
@Deprecated
public abstract class Logger {

    /**
     * The tag/identifier for this logger.
     */
    protected String tag = "<!-- TAG -->";

    @Deprecated
    public static Logger forClass(Class<?> forClass) {
        // Always creates a Logcat logger tagged with the simple class name, which drops the
        // package, so classes sharing a simple name share a tag.
        return new LogcatLogger(forClass.getSimpleName());
    }

    @Deprecated
    public abstract void debug(String message);

    @Deprecated
    public abstract void warn(String message);

    @Deprecated
    public abstract void info(String message);

    @Deprecated
    public abstract void error(String message);

    /**
     * Line number of the code that called the logger, or -1 if it cannot be determined.
     */
    static int callerLineNumber() {
        int callerLineNumber = -1;
        try {
            // Index 4 skips getStackTrace, this method, the logger method and printFallback when
            // present; on a shorter stack the exception is swallowed and -1 is returned.
            callerLineNumber = Thread.currentThread().getStackTrace()[4].getLineNumber();
        } catch (Exception ignored) {
        }
        return callerLineNumber;
    }
}
