package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.database.Profile;
import com.functional.stream.function.SupplierFunction;

/**
 * Reads Profile.getNetworkOption through the untyped SupplierFunction interface, so callers must
 * cast the result.
 */
final class DatabaseGetNetworkOption implements SupplierFunction
{
	private final Profile target;

	private DatabaseGetNetworkOption(Profile target) { this.target = target; }

	public static SupplierFunction of(Profile target) { return new DatabaseGetNetworkOption(target); }

	@Override
	public Object get() { return target.getNetworkOption(); }
}
