package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.database.Profile;
import com.annimon.stream.function.Supplier;

/**
 * Reads Profile.getStartupOption through the untyped Supplier interface, so callers must
 * cast the result.
 */
final class DatabaseGetStartupOption implements Supplier
{
	private final Profile target;

	private DatabaseGetStartupOption(Profile target) { this.target = target; }

	public static Supplier of(Profile target) { return new DatabaseGetStartupOption(target); }

	@Override
	public Object get() { return target.getStartupOption(); }
}
