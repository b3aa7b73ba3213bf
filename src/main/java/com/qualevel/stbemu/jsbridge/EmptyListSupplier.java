/*
 * Shared stateless supplier whose b method takes no input and returns the result of com.b.a.i.a()
 * on every call.
 */
package com.qualevel.stbemu.jsbridge;

final class EmptyListSupplier implements com.b.a.a.f_2 {
    private static final EmptyListSupplier instance = new EmptyListSupplier();

    private EmptyListSupplier() {
    }

    public static com.b.a.a.f_2 getInstance() {
        return instance;
    }

    @Override
    public Object b() {
        return com.b.a.i.a();
    }
}
