package com.qualevel.stbemu.cache.bindings;

import com.annimon.stream.function.Supplier;

/**
 * Reads PortalSettings.getDataDir through the untyped Supplier interface, so callers must
 * cast the result.
 */
final class SettingsGetDataDir implements Supplier
{
	private final PortalSettings target;

	private SettingsGetDataDir(PortalSettings target) { this.target = target; }

	public static Supplier of(PortalSettings target) { return new SettingsGetDataDir(target); }

	@Override
	public Object get() { return target.getDataDir(); }
}
