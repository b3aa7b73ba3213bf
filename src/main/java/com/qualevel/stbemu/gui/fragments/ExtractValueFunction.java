/*
 * Shared stateless function that casts each status item to Toggle and returns its priority, so
 * subscribeEvents can pass a player state to PlayerStateConsumer.
 */
package com.qualevel.stbemu.gui.fragments;

import com.qualevel.stbemu.callbacks.model.Toggle;

final class ExtractValueFunction implements c.b.d.e_2 {

    private static final ExtractValueFunction INSTANCE = new ExtractValueFunction();

    private ExtractValueFunction() {
    }

    public static c.b.d.e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object t) {
        return ((Toggle) t).getPriority();
    }
}
