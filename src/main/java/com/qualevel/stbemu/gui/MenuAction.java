/*
 * A stateless singleton callback whose a method casts its argument to a host context and evaluates
 * the device's menu-button script on it.
 */
package com.qualevel.stbemu.gui;

import com.qualevel.stbemu.browser.api.HostContext;
import com.qualevel.stbemu.device.profile.StbDevice;
import com.b.a.a.b_2;

final class MenuAction implements b_2 {

    private static final MenuAction instance = new MenuAction();

    private MenuAction() {
    }

    public static b_2 getInstance() {
        return instance;
    }

    @Override
    public void a(Object o) {
        ((HostContext) o).evaluateScript(StbDevice.BTN_MENU);
    }
}
