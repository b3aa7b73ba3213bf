/*
 * Registry of mount points by name, backed by a map that getMounts hands out directly; the first
 * mount added under a name is kept and later duplicates are only logged.
 */
package com.qualevel.stbemu.media;

import java.util.HashMap;
import timber.log.Timber;

public class DefaultMountManager implements MountManager {

    private HashMap<String, MountPoint> mounts = new HashMap<>();

    @Override
    public String[] splitPath(String mountName, String path) {
        // Only the length of mountName is used, so "media" and "media/a/b" give ["", "a", "b"]; a
        // path shorter than the name throws.
        String[] parts = path.substring(mountName.length()).split("/");

        if (parts[0].endsWith("/")) {
            parts[0] = parts[0].substring(0, parts[0].length() - 1);
        }

        return parts;
    }

    @Override
    public HashMap<String, MountPoint> getMounts() {
        return mounts;
    }

    @Override
    public MountPoint getMount(String mountName) {
        return mounts.get(mountName);
    }

    @Override
    public DefaultMountManager addMount(String mountName, MountPoint mount) {
        if (!mounts.containsKey(mountName))
            mounts.put(mountName, mount);
        else
            Timber.w("Mount point %s already exists!", mountName);

        return this;
    }
}
