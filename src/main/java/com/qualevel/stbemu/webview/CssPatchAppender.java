/*
 * Binds a PageWebViewClient to the StringBuilder of one createCssPatches2 call, so each patch name
 * it receives is appended through appendCssPatch as that asset's CSS inside the same style block.
 * create makes a new instance for each call because each instance holds its own builder.
 */
package com.qualevel.stbemu.webview;

import com.b.a.a.b_2;

final class CssPatchAppender implements b_2 {
    private final StringBuilder builder;
    private final PageWebViewClient pageWebViewClient;

    private CssPatchAppender(PageWebViewClient pageWebViewClient, StringBuilder builder) {
        this.pageWebViewClient = pageWebViewClient;
        this.builder = builder;
    }

    public static b_2 create(PageWebViewClient pageWebViewClient, StringBuilder builder) {
        return new CssPatchAppender(pageWebViewClient, builder);
    }

    @Override
    public void a(Object input) {
        pageWebViewClient.appendCssPatch(builder, (String) input);
    }
}
