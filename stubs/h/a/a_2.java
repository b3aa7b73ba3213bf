// Stand-in for the name-mangled timber.log.Timber; hands on to the real Timber.
package h.a;

import timber.log.Timber;

public final class a_2 {
    private a_2() {}
    public static void a(String m, Object... args) { Timber.d(m, args); }
    public static void a(Throwable t) { Timber.d(t); }
    public static void b(String m, Object... args) { Timber.i(m, args); }
    public static void b(Throwable t) { Timber.e(t); }
    public static void c(String m, Object... args) { Timber.w(m, args); }
    public static void d(String m, Object... args) { Timber.e(m, args); }
    public static void e(String m, Object... args) { Timber.wtf(m, args); }
}
