/*
 * Wraps either a fixed value or a Supplier; get calls the supplier again on every call when one
 * was given, and otherwise returns the fixed value, which is null for an entry built from a null
 * Supplier.
 */
package com.qualevel.stbemu.gui.data;

import com.qualevel.stbemu.logging.Logger;
import com.annimon.stream.function.Supplier;

class ItemValue<V> {
    public static final Logger LOG = Logger.forClass(ItemValue.class);

    private Supplier<V> supplier = null;
    private V value = null;

    ItemValue(Supplier<V> value)
    {
        supplier = value;
    }

    ItemValue(V value)
    {
        this.value = value;
    }

    public V get()
    {
        V data = null;

        if (supplier == null) {
            data = value;
        }
        else {
            data = supplier.get();
        }

        return(data);
    }
}
