/*
 * Packages a WebFaceBridge, a Context, a string key and an AtomicInteger as a Job whose run calls
 * loadWebFace with those values, deferring that call until the Job runs.
 */
package com.qualevel.stbemu.jsbridge;

import android.content.Context;

import com.qualevel.stbemu.actions2.ActionHelper.Job;

import java.util.concurrent.atomic.AtomicInteger;

final class ContextStringAction implements Job {
    private final WebFaceBridge owner;
    private final Context context;
    private final String key;
    /**
     * Shared by reference with the creator, so changes made to it during run are seen by whoever
     * kept a handle to it.
     */
    private final AtomicInteger counter;

    private ContextStringAction(WebFaceBridge webFaceBridge, Context context, String key, AtomicInteger counter) {
        this.owner = webFaceBridge;
        this.context = context;
        this.key = key;
        this.counter = counter;
    }

    public static Job of(WebFaceBridge webFaceBridge, Context context, String key, AtomicInteger counter) {
        return new ContextStringAction(webFaceBridge, context, key, counter);
    }

    public @Override void run() {
        this.owner.loadWebFace(this.context, this.key, this.counter);
    }
}
