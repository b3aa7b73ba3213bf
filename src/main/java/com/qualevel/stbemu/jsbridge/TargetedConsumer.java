/*
 * Consumer bound to one DirListing; each received MediaNode is passed with that listing to the
 * static StbJavascriptApi.appendNode, and exceptions from appendNode propagate to the caller.
 */
package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.media.MediaNode;
import com.qualevel.stbemu.api.model.DirListing;

final class TargetedConsumer implements c.b.d.d_2 {
    private final DirListing listing;

    private TargetedConsumer(DirListing listing) {
        this.listing = listing;
    }

    public static c.b.d.d_2 of(DirListing dirListing) {
        return new TargetedConsumer(dirListing);
    }

    @Override
    public void a(Object obj) throws Exception {
        StbJavascriptApi.appendNode(this.listing, (MediaNode) obj);
    }
}
