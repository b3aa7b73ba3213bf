/*
 * Supplier bound to one StbProfileBase that returns getDefaultVideoMode on each get call; the
 * result is untyped, so callers cast it.
 */
package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.device.profile.StbProfileBase;
import com.annimon.stream.function.Supplier;

final class SettingsSourceGetDefaultVideoMode implements Supplier
{
	private final StbProfileBase target;

	private SettingsSourceGetDefaultVideoMode(StbProfileBase target) { this.target = target; }

	public static Supplier of(StbProfileBase target) { return new SettingsSourceGetDefaultVideoMode(target); }

	@Override
	public Object get() { return target.getDefaultVideoMode(); }
}
