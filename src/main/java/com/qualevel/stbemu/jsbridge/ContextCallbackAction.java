/*
 * Packages a WebFaceBridge, a Context, a WebFaceBridge.WindowInfo and an AtomicInteger as a Job
 * whose run calls createWindowFromInfo with exactly those values, so the call can be deferred to
 * whatever runs Jobs.
 */
package com.qualevel.stbemu.jsbridge;

import android.content.Context;

import com.qualevel.stbemu.actions2.ActionHelper.Job;

import java.util.concurrent.atomic.AtomicInteger;

final class ContextCallbackAction implements Job {
    private final WebFaceBridge owner;
    private final Context context;
    private final WebFaceBridge.WindowInfo callback;
    /**
     * The same AtomicInteger object the creator passed in is handed on, so any update made during
     * run is visible to the creator afterwards.
     */
    private final AtomicInteger counter;

    private ContextCallbackAction(WebFaceBridge webFaceBridge, Context context, WebFaceBridge.WindowInfo info, AtomicInteger counter) {
        this.owner = webFaceBridge;
        this.context = context;
        this.callback = info;
        this.counter = counter;
    }

    public static Job of(WebFaceBridge webFaceBridge, Context context, WebFaceBridge.WindowInfo info, AtomicInteger counter) {
        return new ContextCallbackAction(webFaceBridge, context, info, counter);
    }

    public @Override void run() {
        this.owner.createWindowFromInfo(this.context, this.callback, this.counter);
    }
}
