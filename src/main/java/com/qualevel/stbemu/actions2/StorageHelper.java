/*
 * Returns true only when the external storage state is exactly "mounted", so a read-only mount,
 * reported as "mounted_ro", counts as not mounted.
 */
package com.qualevel.stbemu.actions2;

import android.os.Environment;

public class StorageHelper {
    public StorageHelper() {
    }

    public static boolean isExternalStorageMounted() {
        return "mounted".equals(Environment.getExternalStorageState());
    }
}
