package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.device.profile.StbDevice;
import com.functional.stream.function.SupplierFunction;

/**
 * Reads StbDevice.getModelName through the untyped SupplierFunction interface, so callers must
 * cast the result.
 */
final class SessionGetModelName implements SupplierFunction
{
	private final StbDevice target;

	private SessionGetModelName(StbDevice target) { this.target = target; }

	public static SupplierFunction of(StbDevice target) { return new SessionGetModelName(target); }

	@Override
	public Object get() { return target.getModelName(); }
}
