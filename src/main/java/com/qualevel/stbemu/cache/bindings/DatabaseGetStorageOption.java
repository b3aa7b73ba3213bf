package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.database.Profile;
import com.functional.stream.function.SupplierFunction;

/**
 * Reads Profile.getStorageOption through the untyped SupplierFunction interface, so callers must
 * cast the result.
 */
final class DatabaseGetStorageOption implements SupplierFunction
{
	private final Profile target;

	private DatabaseGetStorageOption(Profile target) { this.target = target; }

	public static SupplierFunction of(Profile target) { return new DatabaseGetStorageOption(target); }

	@Override
	public Object get() { return target.getStorageOption(); }
}
