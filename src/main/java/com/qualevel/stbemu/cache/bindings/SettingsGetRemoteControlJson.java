package com.qualevel.stbemu.cache.bindings;

import com.functional.stream.function.SupplierFunction;

/**
 * Reads PortalSettings.getRemoteControlJson through the untyped SupplierFunction interface, so
 * callers must cast the result.
 */
final class SettingsGetRemoteControlJson implements SupplierFunction
{
	private final PortalSettings target;

	private SettingsGetRemoteControlJson(PortalSettings target) { this.target = target; }

	public static SupplierFunction of(PortalSettings target) { return new SettingsGetRemoteControlJson(target); }

	@Override
	public Object get() { return target.getRemoteControlJson(); }
}
