/*
 * Consumer that casts each incoming value to ContentPage and forwards it to the a method of the
 * emitter captured at construction; ContextLoader uses it as its chain's last step.
 */
package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.player.ContentPage;
import com.b.a.a.b_2;

final class LanguageEmitter implements b_2 {
    private final c.b.k emitter;

    private LanguageEmitter(c.b.k emitter) {
        this.emitter = emitter;
    }

    public static b_2 of(c.b.k emitter) {
        return new LanguageEmitter(emitter);
    }

    @Override
    public void a(Object o) {
        emitter.a((ContentPage)o);
    }
}
