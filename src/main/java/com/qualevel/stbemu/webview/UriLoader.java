/*
 * RedirectListener bound to one MyWebView; each redirect URI it receives is passed with that view
 * to the static MyWebView.handleRedirect.
 */
package com.qualevel.stbemu.webview;

import java.net.URI;

import com.qualevel.stbemu.webview.HttpClientFactory.RedirectListener;

final class UriLoader implements RedirectListener {

    private final MyWebView view;

    private UriLoader(MyWebView view) {
        this.view = view;
    }

    public static RedirectListener create(MyWebView view) {
        return new UriLoader(view);
    }

    @Override
    public void onRedirect(URI uri) {
        MyWebView.handleRedirect(view, uri);
    }
}
