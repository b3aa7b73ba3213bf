/*
 * Runnable that captures a MyWebView and a string, and when run passes that string to the view's
 * fireEvent.
 */
package com.qualevel.stbemu.webview;

final class NamedRunnable implements Runnable {


    private final MyWebView target;
    private final String value;

    private NamedRunnable(MyWebView target, String value) {
        this.target = target;
        this.value = value;
    }

    public static Runnable create(MyWebView target, String value) {
        return new NamedRunnable(target, value);
    }

    @Override
    public void run() {
        target.fireEvent(value);
    }
}
