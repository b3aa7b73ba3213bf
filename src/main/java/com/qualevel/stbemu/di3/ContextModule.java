/*
 * Wraps a Context for ContextFactory in a non-final, package-visible field.
 */
package com.qualevel.stbemu.di3;

import android.content.Context;

@SuppressWarnings("WeakerAccess")
public class ContextModule {
    Context context;

    public ContextModule(Context context) {
        this.context = context;
    }

    Context getContext() {
        return context;
    }
}
