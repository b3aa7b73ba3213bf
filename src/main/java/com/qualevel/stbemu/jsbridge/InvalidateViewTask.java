/*
 * Runnable that holds a HostContext and calls its invalidate each time run executes.
 */
package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.browser.api.HostContext;

final class InvalidateViewTask implements Runnable {
    private final HostContext view;

    private InvalidateViewTask(HostContext view) {
        this.view = view;
    }

    public static Runnable of(HostContext view) {
        return new InvalidateViewTask(view);
    }

    @Override
    public void run() {
        view.invalidate();
    }
}
