/*
 * Runnable that, when run, calls showNumericKeyboard on the captured view with the boolean that
 * was fixed when it was created.
 */
package com.qualevel.stbemu.webview;

final class ReloadTask implements Runnable {

    private final MyWebView view;
    private final boolean enabled;

    private ReloadTask(MyWebView view, boolean enabled) {
        this.view = view;
        this.enabled = enabled;
    }

    public static Runnable create(MyWebView view, boolean enabled) {
        return new ReloadTask(view, enabled);
    }

    @Override
    public void run() {
        view.showNumericKeyboard(enabled);
    }
}
