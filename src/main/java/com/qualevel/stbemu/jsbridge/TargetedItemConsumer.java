/*
 * Consumer bound to one DirListing; each received SmbFile is passed with that listing to the
 * static StbJavascriptApi.addItem, and exceptions from addItem propagate to the caller.
 */
package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.api.model.DirListing;
import jcifs.smb.SmbFile;

final class TargetedItemConsumer implements c.b.d.d_2 {
    private final DirListing listing;

    private TargetedItemConsumer(DirListing listing) {
        this.listing = listing;
    }

    public static c.b.d.d_2 of(DirListing dirListing) {
        return new TargetedItemConsumer(dirListing);
    }

    @Override
    public void a(Object obj) throws Exception {
        StbJavascriptApi.addItem(this.listing, (SmbFile) obj);
    }
}
