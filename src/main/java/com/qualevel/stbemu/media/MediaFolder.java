/*
 * A media node for a directory; the constructor without an id lets MediaNode use the uri as the
 * id.
 */
package com.qualevel.stbemu.media;

public class MediaFolder extends MediaNode {

    public MediaFolder(String id, MediaFile parent, String uri, String name) {
        super(id, parent, uri, name);

    }

    public MediaFolder(MediaFile parent, String uri, String name) {
        super(parent, uri, name);
    }
}
