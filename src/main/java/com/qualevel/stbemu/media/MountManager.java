/*
 * Contract for registering and looking up mount points by name and for cutting a full path into
 * segments for them.
 */
package com.qualevel.stbemu.media;

import java.util.HashMap;

public interface MountManager {

    DefaultMountManager addMount(String s, MountPoint mountPoint);

    MountPoint getMount(String mountName);

    HashMap<String, MountPoint> getMounts();

    String[] splitPath(String mountName, String path);
}
