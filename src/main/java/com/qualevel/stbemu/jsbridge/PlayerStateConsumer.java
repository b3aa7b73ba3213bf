/*
 * Casts each value it receives to Toggle and forwards it to PlayerEventBridge.handlePlayerState.
 * Any exception thrown by the handler propagates out of a.
 */
package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.callbacks.model.Toggle;

final class PlayerStateConsumer implements c.b.d.d_2 {
    private final PlayerEventBridge owner;

    private PlayerStateConsumer(PlayerEventBridge owner) {
        this.owner = owner;
    }

    /**
     * Creates a consumer that passes player states to the owner.
     */
    public static c.b.d.d_2 of(PlayerEventBridge owner) {
        return new PlayerStateConsumer(owner);
    }

    @Override
    public void a(Object p1) throws Exception {
        // A value that is not a Toggle throws ClassCastException here.
        owner.handlePlayerState((Toggle) p1);
    }
}
