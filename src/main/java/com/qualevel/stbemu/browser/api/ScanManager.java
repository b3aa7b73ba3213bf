/*
 * getItems yields values of type Item. NumberedItem adds a position, width and height, and
 * Placeholder is a subtype of Item with no members of its own.
 */
package com.qualevel.stbemu.browser.api;

public interface ScanManager
{
    public static interface NumberedItem
        extends Item
    {

        public abstract int getPosition();

        public abstract int getWidth();

        public abstract int getHeight();
    }

    public static interface Placeholder
        extends Item
    {
    }


    public abstract c.b.j<Item> getItems();

    public static interface Item
    {
    }

}
