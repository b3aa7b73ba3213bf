/*
 * Appends each string it receives to the shared builder followed by a semicolon, so a template x()
 * becomes x(); inside createApiCache2's cache.
 */
package com.qualevel.stbemu.webview;

import com.b.a.a.b_2;

final class ScriptAppender implements b_2 {
    private final StringBuilder builder;

    private ScriptAppender(StringBuilder builder) {
        this.builder = builder;
    }

    public static b_2 create(StringBuilder builder) {
        return new ScriptAppender(builder);
    }

    @Override
    public void a(Object input) {
        builder.append((String) input).append(";");
    }
}
