/*
 * Unlike the singleton actions, each of call builds a new callback holding one key code. Its a
 * method casts the argument to an input controller and runs the key action for that code.
 */
package com.qualevel.stbemu.gui;

import com.qualevel.stbemu.browser.api.InputController;
import com.b.a.a.b_2;

final class RemoteKeyAction implements b_2 {

    private final int keyCode;

    private RemoteKeyAction(int keyCode) {
        this.keyCode = keyCode;
    }

    public static b_2 of(int keyCode) {
        return new RemoteKeyAction(keyCode);
    }

    @Override
    public void a(Object o) {
        ((InputController) o).runKeyAction(keyCode);
    }
}
