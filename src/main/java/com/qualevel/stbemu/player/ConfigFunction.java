/*
 * Binds a name, a flag and a value at creation, then for each Player it receives returns
 * AutoPlayer.login called with those three and that Player.
 */
package com.qualevel.stbemu.player;

import com.qualevel.stbemu.callbacks.model.Player;

final class ConfigFunction implements com.b.a.a.c_2 {
    private final String name;
    private final boolean enabled;
    private final String value;

    private ConfigFunction(final String dr, final boolean op, final String os) {
        name = dr;
        enabled = op;
        value = os;
    }

    public static com.b.a.a.c_2 create(final String dr, final boolean op, final String os) {
        return new ConfigFunction(dr, op, os);
    }

    @Override
    public Object a(final Object object) {
        // The fields are final, so every call reuses the same three captured arguments and only
        // the Player varies.
        return AutoPlayer.login(name, enabled, value, (Player)object);
    }
}
