/*
 * A callback that takes no arguments and returns nothing, run only for its side effect.
 */
package com.qualevel.stbemu.gui;

public interface ActionCallback {

    void run();
}
