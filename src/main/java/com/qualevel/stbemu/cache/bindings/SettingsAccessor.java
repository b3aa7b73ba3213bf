/*
 * Abstract SettingsSource that exposes five PreferenceStore groups: network, general, display,
 * device and language. Subclasses supply each store.
 */
package com.qualevel.stbemu.cache.bindings;

public abstract class SettingsAccessor implements SettingsSource
{
    public abstract PreferenceStore getNetwork();

    public abstract PreferenceStore getGeneral();

    public abstract PreferenceStore getDisplay();

    public abstract PreferenceStore getDevice();

    public abstract PreferenceStore getLanguage();
}
