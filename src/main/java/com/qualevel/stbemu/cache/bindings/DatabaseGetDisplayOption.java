package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.database.Profile;
import com.functional.stream.function.SupplierFunction;

/**
 * Reads Profile.getDisplayOption through the untyped SupplierFunction interface, so callers must
 * cast the result.
 */
final class DatabaseGetDisplayOption implements SupplierFunction
{
	private final Profile target;

	private DatabaseGetDisplayOption(Profile target) { this.target = target; }

	public static SupplierFunction of(Profile target) { return new DatabaseGetDisplayOption(target); }

	@Override
	public Object get() { return target.getDisplayOption(); }
}
