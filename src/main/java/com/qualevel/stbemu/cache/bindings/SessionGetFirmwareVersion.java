package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.device.profile.StbDevice;
import com.annimon.stream.function.Supplier;

/**
 * Reads StbDevice.getFirmwareVersion through the untyped Supplier interface, so callers
 * must cast the result.
 */
final class SessionGetFirmwareVersion implements Supplier
{
	private final StbDevice target;

	private SessionGetFirmwareVersion(StbDevice target) { this.target = target; }

	public static Supplier of(StbDevice target) { return new SessionGetFirmwareVersion(target); }

	@Override
	public Object get() { return target.getFirmwareVersion(); }
}
