/*
 * Reports whether the screen is on, choosing the API by platform level. From KITKAT_WATCH (API
 * 20), it asks DisplayManager and treats any display not in STATE_OFF as on, so a dozing or
 * external display also counts. Earlier levels use the deprecated PowerManager.isScreenOn. Both
 * paths take their system service from the App instance.
 */
package com.qualevel.stbemu.actions2;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.PowerManager;
import android.view.Display;

import com.qualevel.stbemu.App;

public class ScreenStateHelper {

    public static boolean isScreenOn2() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            return isAnyDisplayOn();
        } else {
            return isScreenOnLegacy();
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
    private static boolean isAnyDisplayOn() {
        final DisplayManager dm =
                (DisplayManager) App.getInstance().getSystemService(Context.DISPLAY_SERVICE);
        final Display[] displays = dm.getDisplays();

        for (Display display : displays) {
            if (display.getState() != Display.STATE_OFF) {
                return true;
            }
        }

        return false;
    }

    @SuppressWarnings("deprecation")
    private static boolean isScreenOnLegacy() {
        return ((PowerManager) App.getInstance().getSystemService(Context.POWER_SERVICE))
                .isScreenOn();
    }
}
