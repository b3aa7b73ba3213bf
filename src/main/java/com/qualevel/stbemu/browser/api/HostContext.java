/*
 * Declares what can be done to one hosted web page. It covers navigation, running script text and
 * passing message strings into the page, size, position and stacking, chroma-key and alpha colour,
 * proxy settings, the keyboard, and teardown through cleanup and destroy.
 */
package com.qualevel.stbemu.browser.api;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebSettings;

/**
 * A single page host inside a PlaybackHost; getController returns that owner.
 */
public interface HostContext
{

    public abstract void scaleWebView2();

    public abstract void runJavascript(String s);

    public abstract void setProxy(String s, int i);

    public abstract void setProxy(String s, int i, String s1);

    public abstract void setProxyEnabled(boolean flag);

    public abstract void resizeTo2(int i, int j);

    public abstract void cleanup();

    public abstract void evaluateScript(String s);

    public abstract void showKeyboard(boolean flag);

    public abstract void moveTo2(int i, int j);

    public abstract PlaybackHost getController();

    public abstract void dispatchMessage(String s);

    /**
     * The chroma key, move and resize calls take two int values each; the setProxy calls
     * pair a String with an int.
     */
    public abstract void setChromaKey2(int i, int j);

    public abstract void bringToFront();

    public abstract void destroy();

    public abstract void forceLayout();

    public abstract int getChromaKey();

    public abstract Context getContext();

    /**
     * The returned InputController is the page's key handler. It takes key down, up and long-press
     * callbacks and can check whether a key is remapped.
     */
    public abstract InputController getInputHandler();

    public abstract ViewGroup.LayoutParams getLayoutParams();

    /**
     * Returns the platform WebSettings object, so page options such as script support are changed
     * through it rather than through this interface.
     */
    public abstract WebSettings getSettings();

    public abstract String getTitle();

    public abstract String getUrl();

    /**
     * An int id; PlaybackHost looks pages up by this kind of id in getWebViewsById, hideWebView
     * and removeWebView.
     */
    public abstract int getWebViewId();

    public abstract void goBack();

    public abstract void goForward();

    public abstract void invalidate();

    public abstract void loadUrl(String s);

    public abstract void reload();

    public abstract boolean requestFocus();

    public abstract void requestLayout();

    public abstract void setAlphaColor(int i);

    public abstract void setEnableChromaKey(boolean flag);

    public abstract void setVisibility(int i);

    public abstract void stopLoading();
}
