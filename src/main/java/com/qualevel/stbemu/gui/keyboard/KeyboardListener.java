/*
 * Callback the keyboard uses to ask its host to close it.
 */
package com.qualevel.stbemu.gui.keyboard;

public interface KeyboardListener {
    void onClose();
}
