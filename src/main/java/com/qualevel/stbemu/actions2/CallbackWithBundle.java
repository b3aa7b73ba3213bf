/*
 * Adapts ActionHelper.lambda$loadPortal$36 to the ActionCallback interface by holding the Context
 * and Bundle it needs and forwarding both when run() is called.
 */
package com.qualevel.stbemu.actions2;

import android.content.Context;
import android.os.Bundle;
import com.qualevel.stbemu.gui.ActionCallback;

final class CallbackWithBundle implements ActionCallback {

    private final Context context;

    private final Bundle bundle;

    private CallbackWithBundle(Context context, Bundle bundle) {
        this.context = context;
        this.bundle = bundle;
    }

    /**
     * Each call returns a new instance bound to its own arguments.
     */
    public static ActionCallback create(Context context, Bundle bundle) {
        return new CallbackWithBundle(context, bundle);
    }

    @Override
    public void run() {
        ActionHelper.lambda$loadPortal$36(this.context, this.bundle);
    }
}
