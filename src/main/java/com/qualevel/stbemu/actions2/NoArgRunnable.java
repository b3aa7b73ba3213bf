/*
 * Stateless shared Runnable whose run() only calls ActionHelper.lambda$validateCredentials$19;
 * getInstance always returns the same object.
 */
package com.qualevel.stbemu.actions2;

final class NoArgRunnable implements Runnable{

    private static final NoArgRunnable INSTANCE = new NoArgRunnable();

    private NoArgRunnable() {

    }

    public static Runnable getInstance() {
        return INSTANCE;
    }

    @Override
    public void run() {
        ActionHelper.lambda$validateCredentials$19();
    }
}
