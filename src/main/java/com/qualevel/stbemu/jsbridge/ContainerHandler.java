/*
 * Binds a UpnpContentListener to a parent value of type c.b.k; each call to a casts its argument
 * to a Cling Container and hands the parent and that container to listener.onContainer, so one
 * instance serves every container under that parent.
 */
package com.qualevel.stbemu.jsbridge;

import org.fourthline.cling.support.model.container.Container;

final class ContainerHandler implements com.b.a.a.b_2 {
    private final UpnpContentListener listener;
    private final c.b.k parent;

    private ContainerHandler(final UpnpContentListener l, final c.b.k e) {
        listener = l;
        parent = e;
    }

    public static com.b.a.a.b_2 create(final UpnpContentListener l, final c.b.k e) {
        return new ContainerHandler(l, e);
    }

    @Override
    public void a(final Object i) {
        listener.onContainer(parent, (Container) i);
    }
}
