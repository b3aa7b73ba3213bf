package com.qualevel.stbemu.upnp;

import org.fourthline.cling.support.model.container.Container;

/**
 * Keeps containers whose title equals the given path part.
 */
final class ContainerTitleFilter implements c.b.d.g_2 {
    private final String title;

    private ContainerTitleFilter(String title) {
        this.title = title;
    }

    public static c.b.d.g_2 create(String title) {
        return new ContainerTitleFilter(title);
    }

    @Override
    public boolean a(Object container) throws Exception {
        // Exact, case-sensitive match. A container with a null title never matches; a null
        // captured title throws.
        return this.title.equals(((Container) container).getTitle());
    }
}
