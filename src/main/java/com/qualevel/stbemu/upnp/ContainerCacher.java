/*
 * Step in the final-level container chain of BrowseCallback.received that stores each container in
 * the folder cache through cacheFolder.
 */
package com.qualevel.stbemu.upnp;

import org.fourthline.cling.support.model.container.Container;

final class ContainerCacher implements com.b.a.a.b_2 {
    private final BrowseCallback browser;
    private final String[] path;
    private final int index;

    private ContainerCacher(BrowseCallback browser, String[] path, int index) {
        this.browser = browser;
        this.path = path;
        this.index = index;
    }

    public static com.b.a.a.b_2 create(BrowseCallback browser, String[] path, int index) {
        return new ContainerCacher(browser, path, index);
    }

    @Override
    public void a(Object container) {
        // Key example: the path ["Dev"] at index 0 with a container titled "Music" gives
        // "Dev/Music".
        this.browser.cacheFolder(this.path, this.index, (Container) container);
    }
}
