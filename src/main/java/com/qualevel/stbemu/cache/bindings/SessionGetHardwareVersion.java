package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.device.profile.StbDevice;
import com.annimon.stream.function.Supplier;

/**
 * Reads StbDevice.getHardwareVersion through the untyped Supplier interface, so callers
 * must cast the result.
 */
final class SessionGetHardwareVersion implements Supplier
{
	private final StbDevice target;

	private SessionGetHardwareVersion(StbDevice target) { this.target = target; }

	public static Supplier of(StbDevice target) { return new SessionGetHardwareVersion(target); }

	@Override
	public Object get() { return target.getHardwareVersion(); }
}
