/*
 * Captures one StreamInfo at creation and, each time a(Object) receives a Player, passes both to
 * AutoPlayer.updateStreamInfo.
 */
package com.qualevel.stbemu.player;

import com.qualevel.stbemu.callbacks.model.Player;
import com.qualevel.stbemu.callbacks.model.StreamInfo;

final class ApplyAction implements com.b.a.a.b_2 {
    private final StreamInfo viewHandle;

    private ApplyAction(final StreamInfo vh) {
        viewHandle = vh;
    }

    public static com.b.a.a.b_2 create(final StreamInfo tls) {
        return new ApplyAction(tls);
    }

    @Override
    public void a(final Object object) {
        // A non-Player argument fails the cast with ClassCastException before updateStreamInfo is
        // reached.
        AutoPlayer.updateStreamInfo(viewHandle, (Player)object);
    }
}
