package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.device.profile.StbDevice;
import com.functional.stream.function.SupplierFunction;

/**
 * Reads StbDevice.getImageDescription through the untyped SupplierFunction interface, so callers
 * must cast the result.
 */
final class SessionGetImageDescription implements SupplierFunction
{
	private final StbDevice target;

	private SessionGetImageDescription(StbDevice target) { this.target = target; }

	public static SupplierFunction of(StbDevice target) { return new SessionGetImageDescription(target); }

	@Override
	public Object get() { return target.getImageDescription(); }
}
