package com.qualevel.stbemu.cache.bindings;

import com.functional.stream.function.SupplierFunction;

/**
 * Reads PortalSettings.getImageVersionLabel through the untyped SupplierFunction interface, so
 * callers must cast the result.
 */
final class SettingsGetImageVersionLabel implements SupplierFunction
{
	private final PortalSettings target;

	private SettingsGetImageVersionLabel(PortalSettings target) { this.target = target; }

	public static SupplierFunction of(PortalSettings target) { return new SettingsGetImageVersionLabel(target); }

	@Override
	public Object get() { return target.getImageVersionLabel(); }
}
