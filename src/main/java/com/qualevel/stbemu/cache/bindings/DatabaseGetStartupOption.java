package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.database.Profile;
import com.functional.stream.function.SupplierFunction;

/**
 * Reads Profile.getStartupOption through the untyped SupplierFunction interface, so callers must
 * cast the result.
 */
final class DatabaseGetStartupOption implements SupplierFunction
{
	private final Profile target;

	private DatabaseGetStartupOption(Profile target) { this.target = target; }

	public static SupplierFunction of(Profile target) { return new DatabaseGetStartupOption(target); }

	@Override
	public Object get() { return target.getStartupOption(); }
}
