/*
 * Captures one StreamInfo at creation and, for each Player given to a(Object), calls
 * AutoPlayer.applyStreamInfo with that StreamInfo first and the Player second.
 */
package com.qualevel.stbemu.player;

import com.qualevel.stbemu.callbacks.model.Player;
import com.qualevel.stbemu.callbacks.model.StreamInfo;

final class PlayerSetupAction implements com.b.a.a.b_2 {
    private final StreamInfo viewHandle;

    private PlayerSetupAction(final StreamInfo vh) {
        viewHandle = vh;
    }

    public static com.b.a.a.b_2 create(final StreamInfo tls) {
        return new PlayerSetupAction(tls);
    }

    @Override
    public void a(final Object object) {
        AutoPlayer.applyStreamInfo(viewHandle, (Player)object);
    }
}
