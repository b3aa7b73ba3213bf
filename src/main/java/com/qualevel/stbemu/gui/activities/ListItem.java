/*
 * Base keymap list row carrying an id; passing a null Long to the constructor fails when it is
 * unboxed.
 */
package com.qualevel.stbemu.gui.activities;

public abstract class ListItem {

    private Object tag = null;
    protected long id;

    public ListItem(Long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
