/*
 * Supplier bound to one StbDevice that returns getDefaultKey on each get call, untyped, so callers
 * must cast it.
 */
package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.device.profile.StbDevice;
import com.annimon.stream.function.Supplier;

final class SessionGetDefaultKeyAlt2 implements Supplier
{
	private final StbDevice target;

	private SessionGetDefaultKeyAlt2(StbDevice target) { this.target = target; }

	public static Supplier of(StbDevice target) { return new SessionGetDefaultKeyAlt2(target); }

	@Override
	public Object get() { return target.getDefaultKey(); }
}
