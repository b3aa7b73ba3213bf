/*
 * Keeps one process-wide AppComponent in a static field; getComponent returns null until
 * setComponent has been called.
 */
package com.qualevel.stbemu.di;

import com.qualevel.stbemu.di2.AppComponent;

public class AppComponentHolder {
    private static AppComponent component;

    public static void setComponent(AppComponent component) {
        AppComponentHolder.component = component;
    }

    public static AppComponent getComponent() {
        return AppComponentHolder.component;
    }
}
