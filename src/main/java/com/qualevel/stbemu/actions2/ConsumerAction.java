/*
 * Stateless singleton implementing l whose a(k) hands the given emitter to
 * ActionHelper.lambda$showLoadingProgressDialog$8, and any exception from that method passes
 * through.
 */
package com.qualevel.stbemu.actions2;

import c.b.k;
import c.b.l;

final class ConsumerAction implements l {

    private static final ConsumerAction INSTANCE = new ConsumerAction();

    private ConsumerAction() {

    }

    public static l getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(k emitter) throws Exception {
        ActionHelper.lambda$showLoadingProgressDialog$8(emitter);
    }
}
