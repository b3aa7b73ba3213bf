/*
 * Holds one selectable action: the name that identifies it, the text shown for it, and an optional
 * icon resource id.
 */
package com.qualevel.stbemu.gui.activities;

public class ActionItem {
    public int iconResId = 0;
    public String name;
    public String label;

    public ActionItem(String name) {
        this.name = name;
        this.label = name;
    }

    public ActionItem(String name, String label) {
        this.name = name;
        this.label = label;
    }

    public String getName() {
        return name;
    }
}
