package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.database.Profile;
import com.functional.stream.function.SupplierFunction;

/**
 * Reads Profile.getRegionOption through the untyped SupplierFunction interface, so callers must
 * cast the result.
 */
final class DatabaseGetRegionOption implements SupplierFunction
{
	private final Profile target;

	private DatabaseGetRegionOption(Profile target) { this.target = target; }

	public static SupplierFunction of(Profile target) { return new DatabaseGetRegionOption(target); }

	@Override
	public Object get() { return target.getRegionOption(); }
}
