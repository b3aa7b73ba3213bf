package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.database.Profile;
import com.annimon.stream.function.Supplier;

/**
 * Reads Profile.getPortalOption through the untyped Supplier interface, so callers must
 * cast the result.
 */
final class DatabaseGetPortalOption implements Supplier
{
	private final Profile target;

	private DatabaseGetPortalOption(Profile target) { this.target = target; }

	public static Supplier of(Profile target) { return new DatabaseGetPortalOption(target); }

	@Override
	public Object get() { return target.getPortalOption(); }
}
