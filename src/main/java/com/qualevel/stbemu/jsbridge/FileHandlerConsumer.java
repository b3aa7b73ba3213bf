/*
 * Consumer bound to one DirListing; each File it receives is passed with that listing to the
 * static StbJavascriptApi.handleFile, so many files feed the same listing.
 */
package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.api.model.DirListing;
import java.io.File;

final class FileHandlerConsumer implements com.b.a.a.b_2 {
    private final DirListing listing;

    private FileHandlerConsumer(DirListing listing) {
        this.listing = listing;
    }

    public static com.b.a.a.b_2 of(DirListing dirListing) {
        return new FileHandlerConsumer(dirListing);
    }

    @Override
    public void a(Object obj) {
        StbJavascriptApi.handleFile(this.listing, (File) obj);
    }
}
