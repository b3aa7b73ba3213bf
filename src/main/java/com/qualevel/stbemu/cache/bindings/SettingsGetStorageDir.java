package com.qualevel.stbemu.cache.bindings;

import com.functional.stream.function.SupplierFunction;

/**
 * Reads PortalSettings.getStorageDir through the untyped SupplierFunction interface, so callers
 * must cast the result.
 */
final class SettingsGetStorageDir implements SupplierFunction
{
	private final PortalSettings target;

	private SettingsGetStorageDir(PortalSettings target) { this.target = target; }

	public static SupplierFunction of(PortalSettings target) { return new SettingsGetStorageDir(target); }

	@Override
	public Object get() { return target.getStorageDir(); }
}
