package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.database.Profile;
import com.annimon.stream.function.Supplier;

/**
 * Reads Profile.getRegionOption through the untyped Supplier interface, so callers must
 * cast the result.
 */
final class DatabaseGetRegionOption implements Supplier
{
	private final Profile target;

	private DatabaseGetRegionOption(Profile target) { this.target = target; }

	public static Supplier of(Profile target) { return new DatabaseGetRegionOption(target); }

	@Override
	public Object get() { return target.getRegionOption(); }
}
