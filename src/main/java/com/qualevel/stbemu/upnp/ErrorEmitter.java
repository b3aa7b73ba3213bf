/*
 * Error handler of the child-browse chain in BrowseCallback.received, passing failures from deeper
 * levels to the subscriber of the current level.
 */
package com.qualevel.stbemu.upnp;

final class ErrorEmitter implements c.b.d.d_2 {
    private final c.b.k subscriber;

    private ErrorEmitter(c.b.k subscriber) {
        this.subscriber = subscriber;
    }

    public static c.b.d.d_2 create(c.b.k subscriber) {
        return new ErrorEmitter(subscriber);
    }

    @Override
    public void a(Object th) {
        this.subscriber.a((Throwable) th);
    }
}
