package com.qualevel.stbemu.upnp;

import org.fourthline.cling.support.model.container.Container;

/**
 * Maps a content directory container to a MediaFolder.
 */
final class ContainerToFolderMapper implements com.b.a.a.c_2 {
    /**
     * Has no fields, so one shared instance serves every caller and getInstance never allocates.
     */
    private static final ContainerToFolderMapper instance = new ContainerToFolderMapper();

    private ContainerToFolderMapper() {
    }

    public static com.b.a.a.c_2 getInstance() {
        return instance;
    }

    @Override
    public Object a(Object container) {
        return UpnpMountPoint.toMediaFolder((Container) container);
    }
}
