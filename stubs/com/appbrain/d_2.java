// Stand-in for the AppBrain ad SDK's start call (name-mangled, called as d_2.a(context)); not served: shows no ads, does nothing.
package com.appbrain;

import android.content.Context;

public final class d_2 {
    private d_2() {}
    public static void a(Context context) {}
}
