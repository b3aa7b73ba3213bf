/*
 * Consumer bound to a caller's List; each received ChannelScanBridge.ChannelInfo is removed
 * through List.remove(Object), which drops only the first equal element.
 */
package com.qualevel.stbemu.jsbridge;

import java.util.List;

final class ListRemoveConsumer implements com.b.a.a.b_2 {
    private final List list;

    private ListRemoveConsumer(List list) {
        this.list = list;
    }

    public static com.b.a.a.b_2 of(List list) {
        return new ListRemoveConsumer(list);
    }

    @Override
    public void a(Object obj) {
        this.list.remove((ChannelScanBridge.ChannelInfo) obj);
    }
}
