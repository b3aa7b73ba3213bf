package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.device.profile.StbDevice;
import com.annimon.stream.function.Supplier;

/**
 * Reads StbDevice.getModelName through the untyped Supplier interface, so callers must
 * cast the result.
 */
final class SessionGetModelName implements Supplier
{
	private final StbDevice target;

	private SessionGetModelName(StbDevice target) { this.target = target; }

	public static Supplier of(StbDevice target) { return new SessionGetModelName(target); }

	@Override
	public Object get() { return target.getModelName(); }
}
