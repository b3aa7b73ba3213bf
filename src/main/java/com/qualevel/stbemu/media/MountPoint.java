/*
 * Contract for a media source that lists nodes under path segments and looks up files.
 */
package com.qualevel.stbemu.media;

import c.b.j;

public interface MountPoint {

    j<? extends MediaNode> browse(String[] path);
    MediaFile getFile(String id);
}
