/*
 * Success handler of the child-browse chain in BrowseCallback.received, passing each node found at
 * deeper levels to the subscriber of the current level.
 */
package com.qualevel.stbemu.upnp;

import com.qualevel.stbemu.media.MediaNode;

final class NodeEmitter implements c.b.d.d_2 {
    private final c.b.k subscriber;

    private NodeEmitter(c.b.k subscriber) {
        this.subscriber = subscriber;
    }

    public static c.b.d.d_2 create(c.b.k subscriber) {
        return new NodeEmitter(subscriber);
    }

    @Override
    public void a(Object node) {
        this.subscriber.a((MediaNode) node);
    }
}
