package com.qualevel.stbemu.browser.api;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.List;

/**
 * Tabs are looked up by int index in getTab, selectTab and closeTab, but removeTab takes the
 * HostContext itself.
 */
public interface PlaybackHost
{

    public abstract com.b.a.h_2<HostContext> getTabs();

    public abstract com.b.a.h_2<HostContext> getTab(int i);

    public abstract com.b.a.h_2<HostContext> createTab(Context context, String s);

    public abstract void attachTo(FrameLayout framelayout);

    public abstract void removeTab(HostContext hostcontext);

    public abstract void setShowTabs(boolean flag);

    /**
     * Compared with destroyAll, clearing the tabs and destroying them are separate operations.
     */
    public abstract void clearTabs();

    public abstract void setPrivateMode(boolean flag);

    public abstract void selectTab(int i);

    public abstract com.b.a.h_2<InputController> getHistory();

    public abstract void closeTab(int i);

    public abstract com.b.a.h_2<HostContext> getActiveTab();

    public abstract List<HostContext> getTabList();

    public abstract void destroyAll();

    public abstract void resumeAll();
}
