/*
 * Heuristic root check that returns true on the first of three signals: build tags containing
 * "test-keys", a Superuser.apk file under /system/app, or any of three "which su" commands exiting
 * with status 0. Because || short-circuits, each command runs only if every earlier check failed.
 * An exception counts as no root for that signal.
 */
package com.qualevel.stbemu.actions2;

import android.os.Build;

import java.io.File;

import timber.log.Timber;

public final class RootDetector {
    public static boolean isDeviceRooted() {
        final String buildTags = Build.TAGS;

        if (buildTags != null && buildTags.contains("test-keys")) {
            return true;
        }

        try {
            if (new File("/system/app/Superuser.apk").exists()) {
                return true;
            }
        } catch (Exception e1) {
            Timber.e(e1);
        }

        return commandSucceeds("/system/xbin/which su") || commandSucceeds("/system/bin/which su")
                || commandSucceeds("which su");
    }

    /**
     * True when exec starts the process and it exits with status 0. The output is never read.
     */
    private static boolean commandSucceeds(String command) {
        boolean result = true;
        try {
            Process process = Runtime.getRuntime().exec(command);
            result = process.waitFor() == 0;
            process.destroy();
        } catch (Exception e) {
            Timber.e(e);
            result = false;
        }

        return result;
    }

}
