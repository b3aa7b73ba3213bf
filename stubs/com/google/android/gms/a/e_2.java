// Stand-in for Google Analytics' GoogleAnalytics (name-mangled): a(ctx) = getInstance, a(activity) = reportActivityStart,
// c(activity) = reportActivityStop. Not served: reports nothing.
package com.google.android.gms.a;

import android.app.Activity;
import android.content.Context;

public final class e_2 {
    private static final e_2 INSTANCE = new e_2();
    private e_2() {}
    public static e_2 a(Context context) { return INSTANCE; }
    public void a(Activity activity) {}
    public void c(Activity activity) {}
}
