/*
 * Bound to one WebView: a(Object) casts the item to Map.Entry and hands both the WebView and the
 * entry to the static MyWebView.injectJsInterface.
 */
package com.qualevel.stbemu.webview;

import android.webkit.WebView;

import java.util.Map;

final class WebViewEntryConsumer implements com.b.a.a.b_2 {
  private final WebView webView;

  private WebViewEntryConsumer(final WebView webView) {
    this.webView = webView;
  }

  public static com.b.a.a.b_2 create(final WebView webView) {
    return new WebViewEntryConsumer(webView);
  }

  @Override
  public void a(final Object object) {
    MyWebView.injectJsInterface(this.webView, (Map.Entry) object);
  }
}
