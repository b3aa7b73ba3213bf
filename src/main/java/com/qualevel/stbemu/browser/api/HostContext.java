package com.qualevel.stbemu.browser.api;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebSettings;

/**
 * A single page host inside a PlaybackHost; getTabManager returns that owner.
 */
public interface HostContext
{

    public abstract void resumeTimers();

    public abstract void injectScript(String s);

    public abstract void setFontSize(String s, int i);

    public abstract void setFontFamily(String s, int i, String s1);

    public abstract void setJavaScriptEnabled(boolean flag);

    public abstract void setSize(int i, int j);

    public abstract void pauseTimers();

    public abstract void setDownloadPath(String s);

    public abstract void setCacheEnabled(boolean flag);

    public abstract void setLocation(int i, int j);

    public abstract PlaybackHost getTabManager();

    public abstract void setUserAgent(String s);

    /**
     * The scroll, location and size calls take two int values each; setFontSize and setFontFamily
     * pair a String with an int.
     */
    public abstract void setScrollPosition(int i, int j);

    public abstract void bringToFront();

    public abstract void destroy();

    public abstract void forceLayout();

    /**
     * The chroma key, its alpha colour and its on/off switch are set separately; getChromaKey
     * returns the colour as an int.
     */
    public abstract int getChromaKey();

    public abstract Context getContext();

    public abstract InputController getInputHandler();

    public abstract ViewGroup.LayoutParams getLayoutParams();

    public abstract WebSettings getSettings();

    public abstract String getTitle();

    public abstract String getUrl();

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
