package com.qualevel.stbemu.upnp;

import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.container.Container;

/**
 * Browses one level deeper into each matched container.
 */
final class ChildBrowseMapper implements c.b.d.e_2 {
    private final BrowseCallback browser;
    private final Service service;
    private final String[] path;
    private final int index;
    private final int flags;

    private ChildBrowseMapper(BrowseCallback browser, Service service, String[] path, int index, int flags) {
        this.browser = browser;
        this.service = service;
        this.path = path;
        this.index = index;
        this.flags = flags;
    }

    /**
     * Captures the arguments as given; browseChild receives them unchanged with each container.
     */
    public static c.b.d.e_2 create(BrowseCallback browser, Service service, String[] path, int index, int flags) {
        return new ChildBrowseMapper(browser, service, path, index, flags);
    }

    /**
     * The argument is cast to Container, so any other element type throws ClassCastException here.
     */
    @Override
    public Object a(Object container) throws Exception {
        return this.browser.browseChild(this.service, this.path, this.index, this.flags, (Container) container);
    }
}
