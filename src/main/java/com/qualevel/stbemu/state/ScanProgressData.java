/*
 * Three ints exposed as a ScanManager.NumberedItem: getPosition returns first, getWidth second and
 * getHeight third. SettingsSource builds one as (1, 0, 0).
 */
package com.qualevel.stbemu.state;

import com.qualevel.stbemu.browser.api.ScanManager;

public class ScanProgressData implements ScanManager.NumberedItem {

    private int first;

    private int second;

    private int third;

    ScanProgressData(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public int getPosition() {
        return first;
    }

    @Override
    public int getWidth() {
        return second;
    }

    @Override
    public int getHeight() {
        return third;
    }
}
