package com.qualevel.stbemu.cache.bindings;

import com.functional.stream.function.SupplierFunction;

/**
 * Exposes PortalSettings.getResolution as an untyped supplier; callers must cast the result
 * themselves.
 */
final class SettingsGetResolution implements SupplierFunction
{
	private final PortalSettings target;

	private SettingsGetResolution(PortalSettings target) { this.target = target; }

	public static SupplierFunction of(PortalSettings target) { return new SettingsGetResolution(target); }

	@Override
	public Object get() { return target.getResolution(); }
}
