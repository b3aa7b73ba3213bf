/*
 * Adapts StbDevice.getDefaultKey to the untyped Supplier interface, reading the device on every
 * get call; callers cast the result.
 */
package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.device.profile.StbDevice;
import com.annimon.stream.function.Supplier;

final class SessionGetDefaultKeyAlt implements Supplier
{
	private final StbDevice target;

	private SessionGetDefaultKeyAlt(StbDevice target) { this.target = target; }

	public static Supplier of(StbDevice target) { return new SessionGetDefaultKeyAlt(target); }

	@Override
	public Object get() { return target.getDefaultKey(); }
}
