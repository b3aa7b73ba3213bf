package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.database.Profile;
import com.functional.stream.function.SupplierFunction;

/**
 * Reads Profile.getPortalOption through the untyped SupplierFunction interface, so callers must
 * cast the result.
 */
final class DatabaseGetPortalOption implements SupplierFunction
{
	private final Profile target;

	private DatabaseGetPortalOption(Profile target) { this.target = target; }

	public static SupplierFunction of(Profile target) { return new DatabaseGetPortalOption(target); }

	@Override
	public Object get() { return target.getPortalOption(); }
}
