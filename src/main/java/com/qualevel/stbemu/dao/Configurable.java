/*
 * Empty interface with no methods, extended by PreferenceStore.
 */
package com.qualevel.stbemu.dao;

public interface Configurable {
}
