package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.database.Profile;
import com.annimon.stream.function.Supplier;

/**
 * Reads Profile.getDisplayOption through the untyped Supplier interface, so callers must
 * cast the result.
 */
final class DatabaseGetDisplayOption implements Supplier
{
	private final Profile target;

	private DatabaseGetDisplayOption(Profile target) { this.target = target; }

	public static Supplier of(Profile target) { return new DatabaseGetDisplayOption(target); }

	@Override
	public Object get() { return target.getDisplayOption(); }
}
