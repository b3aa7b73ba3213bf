/*
 * Handler callback that forwards every message to MyWebView.showSoftInputForced; that method's
 * boolean result tells the Handler whether the message counts as handled.
 */
package com.qualevel.stbemu.webview;

import android.os.Handler;
import android.os.Message;


final class MessageCallback implements Handler.Callback {
  private final MyWebView presenter;

  private MessageCallback(final MyWebView presenter) {
    this.presenter = presenter;
  }

  public static Handler.Callback create(final MyWebView presenter) {
    return new MessageCallback(presenter);
  }

  @Override
  public boolean handleMessage(final Message message) {
    return this.presenter.showSoftInputForced(message);
  }
}
