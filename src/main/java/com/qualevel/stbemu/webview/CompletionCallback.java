/*
 * A job that, when run, makes the given MyWebView call reinjectJsBridge; it keeps a strong
 * reference to the view for as long as the job exists.
 */
package com.qualevel.stbemu.webview;

import com.qualevel.stbemu.actions2.ActionHelper;


final class CompletionCallback implements ActionHelper.Job {
  private final MyWebView presenter;

  private CompletionCallback(final MyWebView presenter) {
    this.presenter = presenter;
  }

  public static ActionHelper.Job create(final MyWebView presenter) {
    return new CompletionCallback(presenter);
  }

  @Override
  public void run() {
    this.presenter.reinjectJsBridge();
  }
}
