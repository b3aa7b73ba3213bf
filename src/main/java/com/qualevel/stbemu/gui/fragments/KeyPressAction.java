/*
 * Holds one key code and, when handed an InputController, calls runKeyAction with it;
 * BaseFragment.onClick builds a new one for each button press.
 */
package com.qualevel.stbemu.gui.fragments;

import com.qualevel.stbemu.browser.api.InputController;

final class KeyPressAction implements com.b.a.a.b_2 {

    private final int keyCode;

    private KeyPressAction(int keyCode) {
        this.keyCode = keyCode;
    }

    public static com.b.a.a.b_2 create(int keyCode) {
        return new KeyPressAction(keyCode);
    }

    @Override
    public void a(Object t) {
        ((InputController) t).runKeyAction(keyCode);
    }
}
