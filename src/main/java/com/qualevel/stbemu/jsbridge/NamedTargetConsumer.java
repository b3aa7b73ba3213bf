/*
 * Consumer bound to one DirListing; each received String is passed with that listing to the static
 * StbJavascriptApi.addName, so every call targets the same listing.
 */
package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.api.model.DirListing;

final class NamedTargetConsumer implements com.b.a.a.b_2 {
    private final DirListing listing;

    private NamedTargetConsumer(DirListing listing) {
        this.listing = listing;
    }

    public static com.b.a.a.b_2 of(DirListing dirListing) {
        return new NamedTargetConsumer(dirListing);
    }

    @Override
    public void a(Object obj) {
        StbJavascriptApi.addName(this.listing, (String) obj);
    }
}
