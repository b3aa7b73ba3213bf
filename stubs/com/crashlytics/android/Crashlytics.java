// Stand-in for Crashlytics (com.crashlytics.android.Crashlytics and its CrashlyticsCore); not served: reports nothing.
package com.crashlytics.android;

public class Crashlytics {
    private static final Crashlytics INSTANCE = new Crashlytics();
    public final Core core = new Core();
    public static Crashlytics getInstance() { return INSTANCE; }
    /**
     * Discards the throwable; the library reports it as a non-fatal.
     */
    public static void logException(Throwable throwable) {}
    public static void setString(String key, String value) {}

    public static final class Core {
        public void logException(Throwable throwable) {}
    }
}
