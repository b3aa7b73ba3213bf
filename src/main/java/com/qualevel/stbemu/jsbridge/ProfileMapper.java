package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.webview.MyWebView;

/**
 * Stateless function mapping a MyWebView to firmwareOf's result for it.
 */
final class ProfileMapper implements com.b.a.a.c_2 {
    private static final ProfileMapper INSTANCE = new ProfileMapper();

    private ProfileMapper() {
    }

    public static com.b.a.a.c_2 instance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object value) {
        return StbJavascriptApi.firmwareOf((MyWebView) value);
    }
}
