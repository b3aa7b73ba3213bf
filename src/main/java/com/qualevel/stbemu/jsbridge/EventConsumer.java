package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.browser.api.ScanManager;

/**
 * Consumer that forwards each ScanManager.Item event to onScanProgress on the target
 * bridge.
 */
final class EventConsumer implements c.b.d.d_2 {

    private final ChannelScanBridge target;

    private EventConsumer(ChannelScanBridge target) {
        this.target = target;
    }

    public static c.b.d.d_2 of(ChannelScanBridge target) {
        return new EventConsumer(target);
    }

    @Override
    public void a(Object event) throws Exception {
        target.onScanProgress((ScanManager.Item) event);
    }
}
