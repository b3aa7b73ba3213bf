package com.qualevel.stbemu.browser.api;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.List;

/**
 * Views are looked up by id in getWebViewsById, hideWebView and removeWebView, but
 * setTopWebView takes the HostContext itself.
 */
public interface PlaybackHost
{

    public abstract com.b.a.h_2<HostContext> getPortalWebView();

    public abstract com.b.a.h_2<HostContext> getWebViewsById(int i);

    public abstract com.b.a.h_2<HostContext> loadUrl(Context context, String s);

    public abstract void setContainer(FrameLayout framelayout);

    public abstract void setTopWebView(HostContext hostcontext);

    public abstract void setJavaScriptEnabled(boolean flag);

    /**
     * Unlike destroyAll, this tears no view down.
     */
    public abstract void onPause2();

    public abstract void showKeyboard3(boolean flag);

    public abstract void hideWebView(int i);

    public abstract com.b.a.h_2<InputController> getTopInputHandler();

    public abstract void removeWebView(int i);

    public abstract com.b.a.h_2<HostContext> getTopWebView();

    public abstract List<HostContext> getWebViewStack();

    public abstract void destroyAll();

    public abstract void pauseAll();
}
