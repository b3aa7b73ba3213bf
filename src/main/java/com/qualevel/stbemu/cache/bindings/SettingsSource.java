/*
 * Empty marker interface with no methods; SettingsAccessor implements it.
 */
package com.qualevel.stbemu.cache.bindings;

public interface SettingsSource {
}
