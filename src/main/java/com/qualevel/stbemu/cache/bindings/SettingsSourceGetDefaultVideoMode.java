package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.device.profile.StbProfileBase;
import com.functional.stream.function.SupplierFunction;

/**
 * Takes a StbProfileBase rather than PortalSettings, so it reads the default video mode from the
 * device profile.
 */
final class SettingsSourceGetDefaultVideoMode implements SupplierFunction
{
	private final StbProfileBase target;

	private SettingsSourceGetDefaultVideoMode(StbProfileBase target) { this.target = target; }

	public static SupplierFunction of(StbProfileBase target) { return new SettingsSourceGetDefaultVideoMode(target); }

	@Override
	public Object get() { return target.getDefaultVideoMode(); }
}
