/*
 * Gives a value a single text label for display or lookup.
 */
package com.qualevel.stbemu.callbacks.model;

public interface Labeled {
    String getLabel();
}
