/*
 * A media node for a playable item, holding a mutable list of resource descriptions that
 * toMediaFile fills with one entry per UPnP resource.
 */
package com.qualevel.stbemu.media;

import java.util.ArrayList;
import java.util.List;

public class MediaFile extends MediaNode {

    private List<UpnpResource> resources = new ArrayList<>();

    public MediaFile(String id, MediaFile parent, String uri, String name) {
        super(id, parent, uri, name);
    }

    public List<UpnpResource> getResources() {
        return resources;
    }
}
