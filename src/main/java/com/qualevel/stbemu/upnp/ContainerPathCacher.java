package com.qualevel.stbemu.upnp;

import org.fourthline.cling.support.model.container.Container;

/**
 * Caches each container met on the way down under the path joined up to index plus its title.
 */
final class ContainerPathCacher implements c.b.d.d_2 {
    private final BrowseCallback browser;
    private final String[] path;
    private final int index;

    private ContainerPathCacher(BrowseCallback browser, String[] path, int index) {
        this.browser = browser;
        this.path = path;
        this.index = index;
    }

    public static c.b.d.d_2 create(BrowseCallback browser, String[] path, int index) {
        return new ContainerPathCacher(browser, path, index);
    }

    /**
     * Returns nothing and passes the container through browser with the captured path and index; a
     * non-Container argument throws ClassCastException.
     */
    @Override
    public void a(Object container) throws Exception {
        this.browser.cacheContainer(this.path, this.index, (Container) container);
    }
}
