/*
 * Final step of the item chain, handing each converted MediaFile to the subscriber of the current
 * browse; any other type fails the cast.
 */
package com.qualevel.stbemu.upnp;

import com.qualevel.stbemu.media.MediaFile;

final class FileEmitter implements com.b.a.a.b_2 {
    private final c.b.k subscriber;

    private FileEmitter(c.b.k subscriber) {
        this.subscriber = subscriber;
    }

    public static com.b.a.a.b_2 create(c.b.k subscriber) {
        return new FileEmitter(subscriber);
    }

    @Override
    public void a(Object file) {
        this.subscriber.a((MediaFile) file);
    }
}
