package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.device.profile.StbDevice;
import com.functional.stream.function.SupplierFunction;

/**
 * Reads StbDevice.getHardwareVersion through the untyped SupplierFunction interface, so callers
 * must cast the result.
 */
final class SessionGetHardwareVersion implements SupplierFunction
{
	private final StbDevice target;

	private SessionGetHardwareVersion(StbDevice target) { this.target = target; }

	public static SupplierFunction of(StbDevice target) { return new SessionGetHardwareVersion(target); }

	@Override
	public Object get() { return target.getHardwareVersion(); }
}
