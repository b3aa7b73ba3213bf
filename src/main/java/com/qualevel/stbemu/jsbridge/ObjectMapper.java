package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.browser.api.HostContext;

/**
 * Stateless function mapping a HostContext to asWebView's result for it.
 */
final class ObjectMapper implements com.b.a.a.c_2 {
    private static final ObjectMapper INSTANCE = new ObjectMapper();

    private ObjectMapper() {
    }

    public static com.b.a.a.c_2 instance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object value) {
        return StbJavascriptApi.asWebView((HostContext) value);
    }
}
