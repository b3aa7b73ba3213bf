/*
 * Runnable that captures a MyWebView and a rectangle given as x, y, width and height. When run, it
 * passes those four values to the view's applyResize in that order. The values are fixed when
 * create is called, so a later run uses the rectangle known at that time rather than any newer
 * one.
 */
package com.qualevel.stbemu.webview;

final class RectRunnable implements Runnable {

    private final MyWebView target;
    private final int x;

    private final int y;
    private final int width;
    private final int height;

    private RectRunnable(MyWebView target,
                        int x,
                        int y,
                        int width,
                        int height) {
        this.target = target;
        this.x      = x;
        this.y      = y;
        this.width  = width;
        this.height = height;
    }

    public static Runnable create(MyWebView target,
                                  int x,
                                  int y,
                                  int width,
                                  int height) {
        return new RectRunnable(target, x, y, width, height);
    }

    @Override
    public void run() {
        target.applyResize(x, y, width, height);
    }
}
