/*
 * Runnable that holds a MyWebView and a URI fixed at creation and, when run, calls stopAndLoad
 * with that URI.
 */
package com.qualevel.stbemu.webview;

import java.net.URI;

final class UriTask implements Runnable {
  private final MyWebView presenter;
  private final URI uri;

  private UriTask(final MyWebView presenter, final URI uri) {
    this.presenter = presenter;
    this.uri = uri;
  }

  public static Runnable create(final MyWebView presenter, final URI uri) {
    return new UriTask(presenter, uri);
  }

  @Override
  public void run() {
    this.presenter.stopAndLoad(this.uri);
  }
}
