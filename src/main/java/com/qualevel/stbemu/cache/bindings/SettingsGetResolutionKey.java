/*
 * Supplier bound to one PortalSettings that returns getResolutionKey on each get call, untyped, so
 * callers must cast.
 */
package com.qualevel.stbemu.cache.bindings;

import com.annimon.stream.function.Supplier;

final class SettingsGetResolutionKey implements Supplier
{
	private final PortalSettings target;

	private SettingsGetResolutionKey(PortalSettings target) { this.target = target; }

	public static Supplier of(PortalSettings target) { return new SettingsGetResolutionKey(target); }

	@Override
	public Object get() { return target.getResolutionKey(); }
}
