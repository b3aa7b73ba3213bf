package com.qualevel.stbemu.webview;

/**
 * Runnable that calls evaluateJs on its view, so the script can be posted to another thread.
 */
final class EvaluateJsTask implements Runnable {

    private final MyWebView view;
    private final String script;

    private EvaluateJsTask(MyWebView view, String script) {
        this.view = view;
        this.script = script;
    }

    /**
     * The view and script are fixed at creation; evaluateJs runs on whichever thread executes the
     * task.
     */
    public static Runnable create(MyWebView view, String script) {
        return new EvaluateJsTask(view, script);
    }

    @Override
    public void run() {
        view.evaluateJs(script);
    }
}
