package com.qualevel.stbemu.jsbridge;

import org.fourthline.cling.support.model.container.Container;
import org.fourthline.cling.support.model.item.Item;

/**
 * Receives the items and containers of one browse result together with the emitter they go to.
 */
interface UpnpContentListener {

    /**
     * Called for each item in a browse result, along with the emitter that item goes to.
     */
    void onItem(c.b.k emitter, Item item);

    void onContainer(c.b.k emitter, Container container);
}
