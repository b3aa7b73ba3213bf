/*
 * Shared stateless supplier whose b() creates a new ErrorState on every call rather than reusing
 * one instance.
 */
package com.qualevel.stbemu.player;

final class ErrorStateSupplier implements com.b.a.a.f_2 {
    private static final ErrorStateSupplier INSTANCE = new ErrorStateSupplier();

    private ErrorStateSupplier() {}

    public static com.b.a.a.f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object b() {
        return new ErrorState();
    }
}
