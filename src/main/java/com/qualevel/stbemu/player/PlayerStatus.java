/*
 * Toggle that carries a fixed integer status, reported as its priority, and a mutable stopped flag
 * exposed as its enabled state.
 */
package com.qualevel.stbemu.player;

import com.qualevel.stbemu.callbacks.model.Toggle;

public class PlayerStatus implements Toggle {

    private int status;
    /**
     * Starts false, so isEnabled reports false until setEnabled(true) is called.
     */
    private boolean stopped = false;

    public PlayerStatus(int status) {
        this.status = status;
    }

    @Override
    public boolean isEnabled() {
        return stopped;
    }

    @Override
    public void setEnabled(boolean value) {
        stopped = value;
    }

    @Override
    public int getPriority() {
        return status;
    }

    @Override
    public String toString() {
        return "{status: " + status + ", stopped: " + stopped + "}";
    }
}
