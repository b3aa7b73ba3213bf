/*
 * Keeps one process-wide registry of the app's web views, created on first use with the
 * application context. The views live in a stack whose top entry is the view in front and the one
 * receiving input. createWebView numbers each new view from a counter, adds it to the container
 * given to setContainer and pushes it, while bringWebViewToFront moves an existing entry to the
 * top. Removal takes the entry off the stack, then on the UI thread raises the new top and tears
 * the old view down; destroyAll releases every view and restarts numbering.
 */
package com.qualevel.stbemu.webview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.qualevel.stbemu.App;
import com.qualevel.stbemu.actions2.ActionHelper;
import com.qualevel.stbemu.browser.api.HostContext;
import com.qualevel.stbemu.browser.api.InputController;
import com.qualevel.stbemu.callbacks.di.Injector;
import com.b.a.h_2;
import com.b.a.i;

import timber.log.Timber;

import java.net.URI;
import java.util.List;
import java.util.Stack;

public final class WebViewManager implements RequestHandlerHolder {
    /**
     * Marked volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile WebViewManager instance;
    private Context context;
    private FrameLayout container;
    /**
     * Holds the last id handed out, where 0 means none yet.
     */
    private int webViewCounter = 0;
    /**
     * Stack order is the front-to-back order: the last context pushed or brought to front is the
     * top.
     */
    private final Stack<HostContext> webViewStack = new Stack<>();
    private Injector inputHandler;

    private WebViewManager(Context context) {
        this.context = context;
    }

    public static WebViewManager getInstance() {
        // The field is read once into a local for the fast path; the second check inside the lock
        // stops two threads from both creating an instance.
        WebViewManager localInstance = instance;
        if (localInstance == null) {
            synchronized (WebViewManager.class) {
                localInstance = instance;
                if (localInstance == null) {
                    instance = localInstance = new WebViewManager(App.getInstance());
                }
            }
        }
        return localInstance;
    }

    @Override
    public void setContainer(FrameLayout container) {
        this.container = container;
    }

    private void resetCounter() {
        this.webViewCounter = 0;
    }

    /**
     * Ids don't follow the stack size and a removed view frees none: after views 1 and 2 and
     * removal of 1, the next view still gets 3.
     */
    private int nextWebViewId() {
        this.webViewCounter++;
        return webViewCounter;
    }

    @Override
    public h_2<HostContext> getPortalWebView() {
        // Ids start at 1 because nextWebViewId increments before it returns, so the portal, the
        // first view, has id 1.
        return getWebViewsById(1);
    }

    @Override
    public h_2<HostContext> getWebViewsById(int webViewId) {
        // Scans the stack for the entry whose getWebViewId equals webViewId.
        return i.a(webViewStack)
            .a((HostContext self) -> self)
            .a((HostContext context) -> context.getWebViewId() == webViewId)
            .b();
    }

    private void pushWebView(HostContext webViewContext) {
        webViewStack.push(webViewContext);
    }

    public void removeWebView(HostContext programContext) {
        removeWebView(programContext.getWebViewId());
    }

    @Override
    public void removeWebView(int webViewId) {
        getWebViewsById(webViewId).a(this::detachWebView);
    }

    void detachWebView(HostContext context) {
        // The entry leaves the stack before the UI-thread work runs, so the peek in destroyWebView
        // sees the next view instead of the one being torn down.
        webViewStack.remove(context);
        ActionHelper.runOnUiThread(this.context,
            () -> destroyWebView(context));
    }

    void destroyWebView(final HostContext webViewContext) {
        // With the stack empty no view is raised, but the removed one is still cleaned up and
        // destroyed.
        if (!webViewStack.empty()) {
            setTopWebView(webViewStack.peek());
        }

        webViewContext.cleanup();
        Timber.d("Removing WebView from activity");
        container.removeView((View) webViewContext);
        Timber.d("Destroying WebView...");
        webViewContext.destroy();
    }

    @Override
    public h_2<HostContext> getTopWebView() {
        return webViewStack.empty() ? h_2.a() : h_2.b(webViewStack.peek());
    }

    @Override
    public void setTopWebView(HostContext webViewContext) {
        setTopWebViewById(webViewContext.getWebViewId());
    }

    @Override
    public void setJavaScriptEnabled(boolean enable)
    {
        i.a(webViewStack)
                .b((com.b.a.a.b_2<HostContext>) programContext -> programContext.getSettings().setJavaScriptEnabled(enable));
    }

    @Override
    public h_2<InputController> getTopInputHandler() {
        return getTopWebView()
                .a(HostContext::getInputHandler);
    }

    private void setTopWebViewById(int webViewId) {
        Timber.d("setTopWebView: %d", webViewId);
        getWebViewsById(webViewId)
                .a(this::bringWebViewToFront);
    }

    void bringWebViewToFront(HostContext webViewContext) {
        // Removing before pushing keeps each context in the stack at most once while it moves to
        // the top.
        synchronized (webViewStack) {
            if (webViewStack.contains(webViewContext)) {
                webViewStack.remove(webViewContext);
            }

            webViewStack.push(webViewContext);
        }

        // The view calls follow the stack update so that the raised view also gets focus and a
        // fresh layout.
        webViewContext.bringToFront();
        webViewContext.requestFocus();
        webViewContext.forceLayout();
    }

    @Override
    public void onPause2() {
        Timber.d("onPause()");
    }

    public void onResume2() {
        Timber.d("onResume()");
        getTopWebView()
                .a(programContext -> {
                    // Re-raises and refocuses the current top without changing the stack order.
                    programContext.bringToFront();
                    programContext.requestFocus();
                });
    }

    @Override
    public void pauseAll() {
        i.a(webViewStack)
                .b(HostContext::scaleWebView2);
    }

    @Override
    public void destroyAll() {
        i.a(webViewStack)
                .b(this::releaseWebView);

        // The stack is cleared after every view is released, and resetCounter then gives the next
        // created view id 1 again, the id that getPortalWebView looks for.
        webViewStack.clear();
        resetCounter();
    }

    void releaseWebView(HostContext webViewContext) {
        webViewContext.cleanup();
        container.removeView((View) webViewContext);
        webViewContext.destroy();
    }

    public static MyWebView newWebView(Context context) {
        return createWebView(context, null);
    }

    @Override
    public h_2<HostContext> loadUrl(Context context, String uri) {
        // URI.create throws IllegalArgumentException on a malformed string.
        return uri != null ? loadUri(context, URI.create(uri)) : h_2.a();
    }

    public h_2<HostContext> loadUri (Context context, URI uri) {
        // The view is created, stacked and starts loading before it is returned, so it is the new
        // top.
        HostContext webViewContext = createWebView(context, uri);
        return h_2.b(webViewContext);
    }

    /**
     * setContainer must have been called on the singleton beforehand, because the new view is
     * added to that container at once.
     */
    public static MyWebView createWebView(Context context, URI uri) {
        MyWebView webViewContext = new MyWebView(context);
        webViewContext.setWebViewId(WebViewManager.getInstance().nextWebViewId());

        Timber.d("==== CREATE WEB VIEW, ID: %d ====", webViewContext.getWebViewId());

        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Index -1 appends the view as the last child, drawn above the earlier children, which
        // matches its place on top of the stack.
        WebViewManager.getInstance().container.addView(webViewContext, -1, layoutParams);
        WebViewManager.getInstance().pushWebView(webViewContext);

        webViewContext.setWebChromeClient(new WebViewChromeHandler(webViewContext));

        final PageWebViewClient pageWebViewClient = new PageWebViewClient(webViewContext);
        webViewContext.setWebViewClient(pageWebViewClient);

        webViewContext.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        webViewContext.openWindow(uri);
        return webViewContext;
    }

    @Override
    public List<HostContext> getWebViewStack() {
        // Returns the internal stack itself, so changes a caller makes alter the manager's state.
        return webViewStack;
    }

    @Override
    public void showKeyboard3(boolean show) {
        Timber.d("showKeyboard()");

        getTopWebView()
            .a((HostContext programContext) -> programContext.showKeyboard(show));
    }

    public void resetInputHandlers() {
        // Makes every stacked view's input handler reload its key lists.
        i.a(webViewStack)
                .b((com.b.a.a.b_2<HostContext>) programContext -> programContext.getInputHandler().reloadKeyLists());
    }

    @Override
    public void hideWebView(int webViewId) {
        // Hiding leaves the view in the stack, so it can still be the top entry and receive focus.
        getWebViewsById(webViewId)
                .a((HostContext webViewContext) -> webViewContext.setVisibility(View.GONE));
    }

    @Override
    public Injector getRequestHandler() {
        return inputHandler;
    }

    @Override
    public void setRequestHandler(Injector inputHandler) {
        this.inputHandler = inputHandler;
    }
}
