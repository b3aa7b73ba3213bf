package com.qualevel.stbemu.cache.bindings;

import com.annimon.stream.function.Supplier;

/**
 * Reads PortalSettings.getPortalsJson through the untyped Supplier interface, so callers
 * must cast the result.
 */
final class SettingsGetPortalsJson implements Supplier
{
	private final PortalSettings target;

	private SettingsGetPortalsJson(PortalSettings target) { this.target = target; }

	public static Supplier of(PortalSettings target) { return new SettingsGetPortalsJson(target); }

	@Override
	public Object get() { return target.getPortalsJson(); }
}
