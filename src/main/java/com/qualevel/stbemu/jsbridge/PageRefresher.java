/*
 * Runnable holding a FirmwareUpdateBridge; running it calls that bridge's notifyActivity, and
 * getPercents posts one to a handler once progress reaches 100.
 */
package com.qualevel.stbemu.jsbridge;

final class PageRefresher implements Runnable {
    private final FirmwareUpdateBridge page;

    private PageRefresher(final FirmwareUpdateBridge p) {
        page = p;
    }

    public static Runnable create(final FirmwareUpdateBridge p) {
        return new PageRefresher(p);
    }

    @Override
    public void run() {
        page.notifyActivity();
    }
}
