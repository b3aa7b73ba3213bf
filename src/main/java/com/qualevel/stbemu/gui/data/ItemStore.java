/*
 * Maps keys to values that are either fixed or produced by a Supplier on each lookup, with an
 * optional fallback for unknown keys. Neither put method overwrites an existing key: putValue
 * throws, while putSupplier only prints the stack trace and keeps the old entry.
 */
package com.qualevel.stbemu.gui.data;

import com.qualevel.stbemu.logging.Logger;
import com.annimon.stream.function.Supplier;

import java.util.HashMap;

public class ItemStore<I,R> {
    public static final Logger LOG = Logger.forClass(ItemStore.class);

    private HashMap<I, ItemValue<R>> items = new HashMap<>();
    ItemValue<R> defaultValue = null;

    public void putSupplier(I key, Supplier<R>  value)
    {
        if (items.containsKey(key)) {
            // A duplicate key is only reported here, not propagated to the caller
            try {
                throw new IllegalArgumentException("Button " + key + " already exists");
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            }
        }
        else {
            items.put(key, new ItemValue<R>(value));
        }
    }

    public void putValue(I key, R value)
    {
        if (items.containsKey(key)) {
            throw new IllegalArgumentException("Button " + key + " already exists");
        }
        else {
            items.put(key, new ItemValue<R>(value));
        }
    }

    public void setDefault(R value) {
        defaultValue = new ItemValue<R>(value);
    }

    /**
     * Lookup order is stored entry, then default, otherwise an error is logged and null returned;
     * a stored entry whose value is null also yields null without falling back to the default.
     */
    public R get(I key) {

        R result = null;

        if (!items.containsKey(key)) {
            if (defaultValue != null) {
                result = defaultValue.get();
            } else {
                LOG.error("STB data item '" + key + "' not found!");
            }
        }
        else {
            result = items.get(key).get();
        }

        return(result);
    }
}
