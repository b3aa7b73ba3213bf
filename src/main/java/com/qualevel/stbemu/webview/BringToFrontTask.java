/*
 * Runnable that calls refreshView on the captured PageWebViewClient; onPageFinished posts it
 * through ActionHelper.runOnUiThread, so the view is brought forward and laid out again on the UI
 * thread.
 */
package com.qualevel.stbemu.webview;

final class BringToFrontTask implements Runnable {
    private final PageWebViewClient pageWebViewClient;

    private BringToFrontTask(PageWebViewClient pageWebViewClient) {
        this.pageWebViewClient = pageWebViewClient;
    }

    public static Runnable create(PageWebViewClient pageWebViewClient) {
        return new BringToFrontTask(pageWebViewClient);
    }

    @Override
    public void run() {
        pageWebViewClient.refreshView();
    }
}
