package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.device.profile.StbDevice;
import com.annimon.stream.function.Supplier;

/**
 * Reads StbDevice.getImageDescription through the untyped Supplier interface, so callers
 * must cast the result.
 */
final class SessionGetImageDescription implements Supplier
{
	private final StbDevice target;

	private SessionGetImageDescription(StbDevice target) { this.target = target; }

	public static Supplier of(StbDevice target) { return new SessionGetImageDescription(target); }

	@Override
	public Object get() { return target.getImageDescription(); }
}
