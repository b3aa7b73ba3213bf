/*
 * Shared stateless consumer that logs each raw line as "Lang: <line>" at debug level.
 * ContextLoader runs it before indexing, so every line is logged, matched or not.
 */
package com.qualevel.stbemu.cache.bindings;

import com.b.a.a.b_2;
import timber.log.Timber;

final class LogConsumer implements b_2 {
    private static final LogConsumer INSTANCE = new LogConsumer();

    private LogConsumer() {}

    public static b_2 instance() {
        return INSTANCE;
    }

    @Override
    public void a(Object o) {
        Timber.d("Lang: %s", (String) o);
    }
}
