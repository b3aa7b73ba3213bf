/*
 * getItems passes one ScanProgressData with position 1, width 0 and height 0 to j.a.
 */
package com.qualevel.stbemu.state;

import c.b.j;

import com.qualevel.stbemu.browser.api.ScanManager;

public class SettingsSource implements ScanManager {

    @Override
    public j<com.qualevel.stbemu.browser.api.ScanManager.Item> getItems() {
        return j.a(new ScanProgressData(1, 0, 0));
    }
}
