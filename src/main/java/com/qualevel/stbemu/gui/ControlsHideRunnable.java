/*
 * Carries a visibility flag onto the UI thread: GuiManager.showControls posts it with
 * runOnUiThread, and run applies the flag through applyVisibility, so the navigator calls happen
 * there.
 */
package com.qualevel.stbemu.gui;

final class ControlsHideRunnable implements Runnable {

    private final GuiManager manager;
    private final boolean visible;

    private ControlsHideRunnable(GuiManager manager, boolean visible) {
        this.manager = manager;
        this.visible = visible;
    }

    public static Runnable create(GuiManager manager, boolean visible) {
        return new ControlsHideRunnable(manager, visible);
    }

    @Override
    public void run() {
        manager.applyVisibility(visible);
    }

}
