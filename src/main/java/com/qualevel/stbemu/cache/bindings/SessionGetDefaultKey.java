package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.device.profile.StbDevice;
import com.functional.stream.function.SupplierFunction;

/**
 * Reads StbDevice.getDefaultKey through the untyped SupplierFunction interface, so callers must
 * cast the result.
 */
final class SessionGetDefaultKey implements SupplierFunction
{
	private final StbDevice target;

	private SessionGetDefaultKey(StbDevice target) { this.target = target; }

	public static SupplierFunction of(StbDevice target) { return new SessionGetDefaultKey(target); }

	@Override
	public Object get() { return target.getDefaultKey(); }
}
