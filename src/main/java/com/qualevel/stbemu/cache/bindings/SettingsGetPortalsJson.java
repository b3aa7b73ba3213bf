package com.qualevel.stbemu.cache.bindings;

import com.functional.stream.function.SupplierFunction;

/**
 * Reads PortalSettings.getPortalsJson through the untyped SupplierFunction interface, so callers
 * must cast the result.
 */
final class SettingsGetPortalsJson implements SupplierFunction
{
	private final PortalSettings target;

	private SettingsGetPortalsJson(PortalSettings target) { this.target = target; }

	public static SupplierFunction of(PortalSettings target) { return new SettingsGetPortalsJson(target); }

	@Override
	public Object get() { return target.getPortalsJson(); }
}
