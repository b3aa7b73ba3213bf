package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.device.profile.StbDevice;
import com.functional.stream.function.SupplierFunction;

/**
 * Reads StbDevice.getFirmwareVersion through the untyped SupplierFunction interface, so callers
 * must cast the result.
 */
final class SessionGetFirmwareVersion implements SupplierFunction
{
	private final StbDevice target;

	private SessionGetFirmwareVersion(StbDevice target) { this.target = target; }

	public static SupplierFunction of(StbDevice target) { return new SessionGetFirmwareVersion(target); }

	@Override
	public Object get() { return target.getFirmwareVersion(); }
}
