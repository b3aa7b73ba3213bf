/*
 * Shared stateless function that casts its input to a Service array and returns c.b.j.a for it;
 * any other input type throws ClassCastException.
 */
package com.qualevel.stbemu.jsbridge;

import org.fourthline.cling.model.meta.Service;

final class ServiceListConverter implements c.b.d.e_2 {
    private static final ServiceListConverter instance = new ServiceListConverter();

    private ServiceListConverter() {
    }

    public static c.b.d.e_2 getInstance() {
        return instance;
    }

    @Override
    public Object a(final Object list) {
        return c.b.j.a((Service[]) list);
    }
}
