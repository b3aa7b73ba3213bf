/*
 * Wraps a c.b.b.b_2 value so that each run of the action calls that value's a method.
 */
package com.qualevel.stbemu.jsbridge;

final class DisposeAction implements c.b.d.a_2 {
    private final c.b.b.b_2 disposable;

    private DisposeAction(c.b.b.b_2 disposable) {
        this.disposable = disposable;
    }

    /**
     * Creates an action that disposes the given subscription.
     */
    public static c.b.d.a_2 of(c.b.b.b_2 disposable) {
        return new DisposeAction(disposable);
    }

    @Override
    public void a() {
        // A null value is accepted, so of(null) gives an action that does nothing when run.
        if (disposable != null) {
            disposable.a();
        }
    }
}
