/*
 * A WebView that shows the bundled keyboard page, sizes and places itself near the bottom of the
 * screen, and exposes a KeyboardJsBridge to the page as "api". Only the attribute-set constructor
 * runs init, which reads display metrics, applies settings, loads the page and installs a bridge.
 * setPos and scaleWebView need displayMetrics, which only init sets. setKeyboardInterface must
 * follow to give the bridge a listener, because Back presses and the page's close call both go to
 * that listener.
 */
package com.qualevel.stbemu.gui.keyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.qualevel.stbemu.actions2.ActionHelper;
import com.qualevel.stbemu.logging.Logger;
import com.crashlytics.android.Crashlytics;

@SuppressWarnings({"unused", "JniMissingFunction"})
public class KeyboardWebView extends WebView {

    private DisplayMetrics displayMetrics;
    private KeyboardListener keyboardListener;
    private static final Logger LOG = Logger.forClass(KeyboardWebView.class);

    // Set only by setPos, which checks it against the display bounds, and returned by getPos.
    Point pos = new Point();

    // Keyboard size at the current scale: the 1867 by 726 base multiplied by scale.
    ScaledSize size = new ScaledSize();
    double scale = 1.;

    class ScaledSize {
        int width;
        int height;
    }

    // Does not relayout by itself; scaleWebView reads size later. At 0.55 the casts truncate
    // 1026.85 and 399.3 to 1026 by 399.
    public void setScale(double scale) {
        this.scale = scale;
        size.width = (int) (1867 * scale);
        size.height = (int) (726 * scale);
    }

    // init is not run here, so there are no settings, no page, no bridge and no displayMetrics.
    public KeyboardWebView(Context context) {
        super(context);
    }

    public KeyboardWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KeyboardWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @SuppressLint("AddJavascriptInterface")
    void init() {
        if (isInEditMode()) {
            // workaround for visual builder
            displayMetrics = new DisplayMetrics();
            displayMetrics.widthPixels = 1920;
            displayMetrics.heightPixels = 1080;
        } else {
            displayMetrics = ActionHelper.getDisplayMetrics(getContext());
        }
        // Scale must be set before loadKeyboard, because loadKeyboard calls scaleWebView, which
        // reads size.
        setScale(0.55);
        configureSettings();
        loadKeyboard();
        // The bridge takes keyboardListener as it is now; in init it is still null, since
        // setKeyboardInterface can only be called afterwards, so that call installs a new bridge
        // and reloads the page.
        addJavascriptInterface(new KeyboardJsBridge(keyboardListener), "api");
    }

    void setPos(Point point) {
        // Both bounds are inclusive, so x may equal widthPixels and y may equal heightPixels. The
        // caller's Point object is stored itself, not a copy.
        if (point.x < 0 || point.x > displayMetrics.widthPixels)
            throw new IllegalArgumentException("point.x = " + point.x);

        if (point.y < 0 || point.y > displayMetrics.heightPixels)
            throw new IllegalArgumentException("point.y = " + point.y);
        pos = point;
    }

    @SuppressWarnings("unused")
    Point getPos() {
        return pos;
    }

    public void loadKeyboard() {
        // loadUrl returns before the page loads, so the layout is sized at once without waiting
        // for the page.
        loadUrl("file:///android_asset/keyboard/keyboard.html");
        scaleWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    void configureSettings() {
        WebSettings webSettings = getSettings();
        try {
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setSupportZoom(false);
            webSettings.setBuiltInZoomControls(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
            webSettings.setSaveFormData(false);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDatabaseEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setSupportMultipleWindows(false);
            webSettings.setAllowFileAccess(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        } catch (Exception e) {
            Crashlytics.logException(e);
            e.printStackTrace();
        }
    }

    public void scaleWebView() {
        LOG.debug("scaleWebView");
        LOG.debug("DISPLAY: h: " + displayMetrics.heightPixels + ", w: " + displayMetrics.widthPixels);

        // Sizing against the long side gives the same result in portrait and landscape.
        int longSize = Math.max(displayMetrics.heightPixels, displayMetrics.widthPixels);
        int shortSize = Math.min(displayMetrics.heightPixels, displayMetrics.widthPixels);

        // On 1920x1080 at scale 0.55, requiredScale = 1920/1867 ≈ 1.0284, so width = ceil(1.0284 ×
        // 1026) = 1056 and height = ceil(1.0284 × 399) = 411.
        double requiredScale = longSize / 1867.0;
        LOG.debug("scale: " + requiredScale);
        // Replaces any existing layout params; the margins take effect only under a parent that
        // honors FrameLayout margins.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.width = (int) Math.ceil(requiredScale * size.width);
        layoutParams.height = (int) Math.ceil(requiredScale * size.height);
        // Centers on the long side: (1920 − 1056) / 2 = 432.
        layoutParams.leftMargin = (int) ((longSize - layoutParams.width) / 2.0);
        // Leaves a 70-pixel gap under the keyboard: 1080 − 411 − 70 = 599. The margin goes
        // negative if the keyboard is taller than the short side minus 70.
        layoutParams.topMargin = shortSize - layoutParams.height - 70;
        LOG.debug("size: " + layoutParams.width + ", " + layoutParams.height +
                " -> " + layoutParams.leftMargin + ", " + layoutParams.topMargin);
        setLayoutParams(layoutParams);
        requestLayout();
    }

    @SuppressLint("AddJavascriptInterface")
    public void setKeyboardInterface(KeyboardListener keyboardListener) {
        this.keyboardListener = keyboardListener;
        // Replaces the bridge under the same "api" name. The reload is needed because WebView
        // shows a newly added interface to the page only after the next load.
        addJavascriptInterface(new KeyboardJsBridge(keyboardListener), "api");
        reload();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed;
        // Back closes the keyboard through the listener and is consumed; keyboardListener is null
        // until setKeyboardInterface runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            keyboardListener.onClose();
            consumed = true;
        } else {
            consumed = super.onKeyDown(keyCode, event);
        }
        return consumed;
    }
}
