package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.database.Profile;
import com.annimon.stream.function.Supplier;

/**
 * Reads Profile.getStorageOption through the untyped Supplier interface, so callers must
 * cast the result.
 */
final class DatabaseGetStorageOption implements Supplier
{
	private final Profile target;

	private DatabaseGetStorageOption(Profile target) { this.target = target; }

	public static Supplier of(Profile target) { return new DatabaseGetStorageOption(target); }

	@Override
	public Object get() { return target.getStorageOption(); }
}
