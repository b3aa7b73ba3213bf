/*
 * Final step of the device and container chains, handing each converted MediaFolder to the
 * subscriber of the current browse; any other type fails the cast.
 */
package com.qualevel.stbemu.upnp;

import com.qualevel.stbemu.media.MediaFolder;

final class FolderEmitter implements com.b.a.a.b_2 {
    private final c.b.k subscriber;

    private FolderEmitter(c.b.k subscriber) {
        this.subscriber = subscriber;
    }

    public static com.b.a.a.b_2 create(c.b.k subscriber) {
        return new FolderEmitter(subscriber);
    }

    @Override
    public void a(Object folder) {
        this.subscriber.a((MediaFolder) folder);
    }
}
