/*
 * A stateless singleton callback whose a method casts its argument to a host context and evaluates
 * the device's info-button script on it.
 */
package com.qualevel.stbemu.gui;

import com.qualevel.stbemu.browser.api.HostContext;
import com.qualevel.stbemu.device.profile.StbDevice;
import com.b.a.a.b_2;

final class InfoAction implements b_2 {

    private static final InfoAction instance = new InfoAction();

    private InfoAction() {
    }

    public static b_2 getInstance() {
        return instance;
    }

    @Override
    public void a(Object o) {
        ((HostContext) o).evaluateScript(StbDevice.BTN_INFO);
    }
}
