/*
 * Base for entries in a media listing, carrying an id, a display name, a uri and a parent file.
 */
package com.qualevel.stbemu.media;

public abstract class MediaNode {

    private String id;
    String name;
    String uri;
    MediaFile parent;

    public MediaNode(String id, MediaFile parent, String uri, String name) {
        this.id = id;
        this.parent = parent;
        this.uri = uri;
        this.name = name;
    }

    public MediaNode(MediaFile parent, String uri, String name) {
        this.parent = parent;
        this.uri = uri;
        this.name = name;
        // With no id given, the uri doubles as the id; toDeviceFolder relies on this for device
        // folders.
        this.id = uri;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return "{id: " + this.id + ", name: " + this.name + ", uri: " + this.uri + "}";
    }
}
