/*
 * Runnable that captures a width and height when it is created and passes them to
 * MyWebView.applyLayout when run, so later changes made by the caller do not affect the layout
 * applied.
 */
package com.qualevel.stbemu.webview;


final class ResizeTask implements Runnable {
  private final MyWebView presenter;

  private final int width, height;

  private ResizeTask(final MyWebView presenter, final int width, final int height) {
    this.presenter = presenter;

    this.width = width;
    this.height = height;
  }

  public static Runnable create(final MyWebView presenter, final int width, final int height) {
    return new ResizeTask(presenter, width, height);
  }

  @Override
  public void run() {
    this.presenter.applyLayout(this.width, this.height);
  }
}
