/*
 * Predicate holding a fixed int id; it tests each ChannelScanBridge.ChannelInfo by delegating to
 * ChannelScanBridge.matchesId with that id.
 */
package com.qualevel.stbemu.jsbridge;


final class IdMatchPredicate implements com.b.a.a.e_2 {
    private final int id;

    private IdMatchPredicate(int id) {
        this.id = id;
    }

    public static com.b.a.a.e_2 of(int i) {
        return new IdMatchPredicate(i);
    }

    @Override
    public boolean a(Object obj) {
        return ChannelScanBridge.matchesId(this.id, (ChannelScanBridge.ChannelInfo) obj);
    }
}
