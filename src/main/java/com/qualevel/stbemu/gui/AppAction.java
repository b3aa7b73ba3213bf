/*
 * A stateless singleton callback whose a method casts its argument to a host context and evaluates
 * the device's application-button script on it.
 */
package com.qualevel.stbemu.gui;

import com.qualevel.stbemu.browser.api.HostContext;
import com.qualevel.stbemu.device.profile.StbDevice;
import com.b.a.a.b_2;

final class AppAction implements b_2 {

    /**
     * The single shared instance; the constructor is private, so getInstance always returns this
     * object.
     */
    private static final AppAction instance = new AppAction();

    private AppAction() {
    }

    public static b_2 getInstance() {
        return instance;
    }

    @Override
    public void a(Object o) {
        ((HostContext) o).evaluateScript(StbDevice.BTN_APP);
    }
}
