/*
 * Binds a UpnpContentListener to a parent value of type c.b.k; each call to a casts its argument
 * to a Cling Item and passes the parent and that item to listener.onItem, so one instance serves
 * every item under that parent.
 */
package com.qualevel.stbemu.jsbridge;

import org.fourthline.cling.support.model.item.Item;

final class ItemHandler implements com.b.a.a.b_2 {
    private final UpnpContentListener listener;
    private final c.b.k parent;

    private ItemHandler(final UpnpContentListener l, final c.b.k e) {
        listener = l;
        parent = e;
    }

    public static com.b.a.a.b_2 create(final UpnpContentListener l, final c.b.k e) {
        return new ItemHandler(l, e);
    }

    @Override
    public void a(final Object i) {
        listener.onItem(parent, (Item) i);
    }
}
