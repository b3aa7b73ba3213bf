/*
 * Supplier bound to one PortalSettings that returns its getResolution value on each get call,
 * untyped, so callers must cast.
 */
package com.qualevel.stbemu.cache.bindings;

import com.annimon.stream.function.Supplier;

final class SettingsGetResolution implements Supplier
{
	private final PortalSettings target;

	private SettingsGetResolution(PortalSettings target) { this.target = target; }

	public static Supplier of(PortalSettings target) { return new SettingsGetResolution(target); }

	@Override
	public Object get() { return target.getResolution(); }
}
