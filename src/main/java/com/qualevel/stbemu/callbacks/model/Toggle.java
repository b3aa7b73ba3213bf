/*
 * An on/off switch with a priority value.
 */
package com.qualevel.stbemu.callbacks.model;

public interface Toggle {
    public void setEnabled(boolean enabled);
    boolean isEnabled();
    int getPriority();
}
