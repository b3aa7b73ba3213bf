/*
 * Appends each ChannelMeta passed to a onto the ArrayList given at construction, so the caller
 * collects items into a list it already holds.
 */
package com.qualevel.stbemu.jsbridge;

import c.b.d.d_2;

import com.qualevel.stbemu.callbacks.model.ChannelMeta;

import java.util.ArrayList;

final class ChannelMetaListAdder implements d_2 {
    private final ArrayList list;

    private ChannelMetaListAdder(ArrayList list) {
        this.list = list;
    }

    public static d_2 of(ArrayList list) {
        return new ChannelMetaListAdder(list);
    }

    public @Override void a(Object obj) {
        // Any other type throws ClassCastException before the list is changed.
        this.list.add(((ChannelMeta) obj));
    }
}
