/*
 * Key-handling contract: down, up and long-press callbacks that return a boolean, a check for
 * remapped keys, running an action for an int key, and reloading the key lists.
 */
package com.qualevel.stbemu.browser.api;

import android.view.KeyEvent;

public interface InputController
{

    public abstract void reloadKeyLists();

    public abstract void runKeyAction(int i);

    public abstract boolean onKeyDown(int i, KeyEvent keyevent);

    public abstract boolean onKeyUp(int i, KeyEvent keyevent);

    public abstract boolean onKeyLongPress(int i, KeyEvent keyevent);

    public abstract boolean isRemappedKey(int i, KeyEvent keyevent);
}
