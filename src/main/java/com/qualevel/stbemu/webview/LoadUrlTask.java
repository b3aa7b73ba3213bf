package com.qualevel.stbemu.webview;

/**
 * Runnable that calls doLoadUrl on its view, so the load can be posted to another thread.
 */
final class LoadUrlTask implements Runnable {

    private final MyWebView view;
    private final String url;

    private LoadUrlTask(MyWebView view, String url) {
        this.view = view;
        this.url = url;
    }

    public static Runnable create(MyWebView view, String url) {
        return new LoadUrlTask(view, url);
    }

    @Override
    public void run() {
        view.evaluateJs(url);
    }
}
