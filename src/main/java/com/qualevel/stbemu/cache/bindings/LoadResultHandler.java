/*
 * Shared stateless callback that casts its argument to c.b.i_2 and logs its toString at debug
 * level through Timber. An argument of another type throws.
 */
package com.qualevel.stbemu.cache.bindings;

import timber.log.Timber;

final class LoadResultHandler implements c.b.d.d_2 {
    private static final LoadResultHandler INSTANCE = new LoadResultHandler();

    private LoadResultHandler() {}

    public static c.b.d.d_2 instance() {
        return INSTANCE;
    }

    @Override
    public void a(Object o) throws Exception {
        Timber.d(((c.b.i_2) o).toString());
    }
}
