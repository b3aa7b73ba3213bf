package com.qualevel.stbemu.cache.bindings;

import com.annimon.stream.function.Supplier;

/**
 * Reads PortalSettings.getStorageDir through the untyped Supplier interface, so callers
 * must cast the result.
 */
final class SettingsGetStorageDir implements Supplier
{
	private final PortalSettings target;

	private SettingsGetStorageDir(PortalSettings target) { this.target = target; }

	public static Supplier of(PortalSettings target) { return new SettingsGetStorageDir(target); }

	@Override
	public Object get() { return target.getStorageDir(); }
}
