package com.qualevel.stbemu.cache.bindings;

import com.annimon.stream.function.Supplier;

/**
 * Reads PortalSettings.getImageVersionLabel through the untyped Supplier interface, so
 * callers must cast the result.
 */
final class SettingsGetImageVersionLabel implements Supplier
{
	private final PortalSettings target;

	private SettingsGetImageVersionLabel(PortalSettings target) { this.target = target; }

	public static Supplier of(PortalSettings target) { return new SettingsGetImageVersionLabel(target); }

	@Override
	public Object get() { return target.getImageVersionLabel(); }
}
