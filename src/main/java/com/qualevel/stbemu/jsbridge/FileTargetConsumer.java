/*
 * Consumer bound to one DirListing; each File it receives is handed with that listing to the
 * static StbJavascriptApi.addFile, so repeated calls all target the same listing.
 */
package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.api.model.DirListing;
import java.io.File;

final class FileTargetConsumer implements com.b.a.a.b_2 {
    private final DirListing listing;

    private FileTargetConsumer(DirListing listing) {
        this.listing = listing;
    }

    public static com.b.a.a.b_2 of(DirListing dirListing) {
        return new FileTargetConsumer(dirListing);
    }

    @Override
    public void a(Object obj) {
        StbJavascriptApi.addFile(this.listing, (File) obj);
    }
}
