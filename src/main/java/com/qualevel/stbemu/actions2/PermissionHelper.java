/*
 * Checks runtime permissions grouped under integer request codes and requests them when needed.
 * The static table registers only code 1, for external storage read and write, and only on API 23
 * and above. Below API 23, checkPermissions returns true without consulting the table. On API 23
 * and above, a missing grant triggers a system request unless the activity should show a
 * rationale. The answer arrives in the activity's permission callback, where isGranted reads only
 * the first result.
 */
package com.qualevel.stbemu.actions2;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import java.util.HashMap;

public class PermissionHelper {
    private static final HashMap<Integer, String[]> permissionsByRequest;

    static {
        permissionsByRequest = new HashMap<Integer, String[]>();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionsByRequest
                    .put(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
    }

    public static boolean checkPermissions(Activity activity, int request) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            return checkAndRequest(activity, request);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private static boolean checkAndRequest(Activity activity, int request) {
        boolean result = true;
        // The request code must be a registered key, and only 1 is registered.
        String[] permissions = permissionsByRequest.get(request);

        for (String permission : permissions) {
            // Once one permission is denied, && short-circuits the remaining checks and result
            // stays false.
            result = result && android.support.v4.content.ContextCompat.checkSelfPermission(activity, permission)
                    == PackageManager.PERMISSION_GRANTED;
        }

        if (!result) {
            // Only the read permission is consulted for the rationale decision, standing for the
            // whole pair.
            final boolean displayPermissionRequest = !activity.shouldShowRequestPermissionRationale(
                    Manifest.permission.READ_EXTERNAL_STORAGE);
            if (displayPermissionRequest) {
                ActivityCompat.requestPermissions(activity, permissions, request);
            }
        }

        return result;
    }

    public static boolean isGranted(int[] grantResults) {
        return grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }
}
