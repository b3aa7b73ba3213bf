/*
 * Root contract for stored records: each one exposes a boxed Long id, which can be null, and a
 * deprecated unregister call.
 */
package com.qualevel.stbemu.browser.api;

public interface AppEvent
{

    public abstract Long getId();

    @Deprecated
    public abstract void unregister();
}
