/*
 * Stateless single-instance mapper that converts each UPnP Item into a MediaFile via toMediaFile,
 * copying every resource and parsing its duration.
 */
package com.qualevel.stbemu.upnp;

import org.fourthline.cling.support.model.item.Item;

final class ItemToFileMapper implements com.b.a.a.c_2 {
    private static final ItemToFileMapper instance = new ItemToFileMapper();

    private ItemToFileMapper() {
    }

    public static com.b.a.a.c_2 getInstance() {
        return instance;
    }

    @Override
    public Object a(Object item) {
        return UpnpMountPoint.toMediaFile((Item) item);
    }
}
