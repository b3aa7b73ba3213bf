package com.qualevel.stbemu.webview;

import com.b.a.a.c_2;

/**
 * Stateless shared function that casts its argument to String and delegates to
 * XhrRequest.trimHeaderName.
 */
final class HeaderNameTrimmer implements c_2 {

    /**
     * Has no fields, so one instance is shared by every caller.
     */
    private static final HeaderNameTrimmer instance = new HeaderNameTrimmer();

    private HeaderNameTrimmer() {
        super();
    }

    public static c_2 getInstance() {
        return instance;
    }

    @Override
    public Object a(Object o) {
        // A non-String argument throws ClassCastException.
        return XhrRequest.trimHeaderName((String) o);
    }
}
