package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.device.profile.StbDevice;
import com.annimon.stream.function.Supplier;

/**
 * Reads StbDevice.getDefaultKey through the untyped Supplier interface, so callers must
 * cast the result.
 */
final class SessionGetDefaultKey implements Supplier
{
	private final StbDevice target;

	private SessionGetDefaultKey(StbDevice target) { this.target = target; }

	public static Supplier of(StbDevice target) { return new SessionGetDefaultKey(target); }

	@Override
	public Object get() { return target.getDefaultKey(); }
}
