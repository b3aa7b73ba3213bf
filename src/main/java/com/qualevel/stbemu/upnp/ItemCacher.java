/*
 * Step in the final-level item chain of BrowseCallback.received that stores each UPnP Item in the
 * file cache through cacheItem.
 */
package com.qualevel.stbemu.upnp;

import org.fourthline.cling.support.model.item.Item;

final class ItemCacher implements com.b.a.a.b_2 {
    private final BrowseCallback browser;
    private final String[] path;
    private final int index;

    private ItemCacher(BrowseCallback browser, String[] path, int index) {
        this.browser = browser;
        this.path = path;
        this.index = index;
    }

    public static com.b.a.a.b_2 create(BrowseCallback browser, String[] path, int index) {
        return new ItemCacher(browser, path, index);
    }

    @Override
    public void a(Object item) {
        // Key example: the path ["Dev","Music"] at index 1 with an item titled "Song" gives
        // "Dev/Music/Song".
        this.browser.cacheItem(this.path, this.index, (Item) item);
    }
}
