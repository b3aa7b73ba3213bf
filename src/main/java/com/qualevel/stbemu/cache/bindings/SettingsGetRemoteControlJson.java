package com.qualevel.stbemu.cache.bindings;

import com.annimon.stream.function.Supplier;

/**
 * Reads PortalSettings.getRemoteControlJson through the untyped Supplier interface, so
 * callers must cast the result.
 */
final class SettingsGetRemoteControlJson implements Supplier
{
	private final PortalSettings target;

	private SettingsGetRemoteControlJson(PortalSettings target) { this.target = target; }

	public static Supplier of(PortalSettings target) { return new SettingsGetRemoteControlJson(target); }

	@Override
	public Object get() { return target.getRemoteControlJson(); }
}
