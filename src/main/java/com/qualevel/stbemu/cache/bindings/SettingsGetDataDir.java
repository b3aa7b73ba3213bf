package com.qualevel.stbemu.cache.bindings;

import com.functional.stream.function.SupplierFunction;

/**
 * Reads PortalSettings.getDataDir through the untyped SupplierFunction interface, so callers must
 * cast the result.
 */
final class SettingsGetDataDir implements SupplierFunction
{
	private final PortalSettings target;

	private SettingsGetDataDir(PortalSettings target) { this.target = target; }

	public static SupplierFunction of(PortalSettings target) { return new SettingsGetDataDir(target); }

	@Override
	public Object get() { return target.getDataDir(); }
}
