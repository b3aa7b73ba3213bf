package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.database.Profile;
import com.functional.stream.function.SupplierFunction;

/**
 * Reads Profile.getPlaybackOption through the untyped SupplierFunction interface, so callers must
 * cast the result.
 */
final class DatabaseGetPlaybackOption implements SupplierFunction
{
	private final Profile target;

	private DatabaseGetPlaybackOption(Profile target) { this.target = target; }

	public static SupplierFunction of(Profile target) { return new DatabaseGetPlaybackOption(target); }

	@Override
	public Object get() { return target.getPlaybackOption(); }
}
