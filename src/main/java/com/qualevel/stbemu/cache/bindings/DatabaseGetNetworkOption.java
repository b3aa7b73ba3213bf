package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.database.Profile;
import com.annimon.stream.function.Supplier;

/**
 * Reads Profile.getNetworkOption through the untyped Supplier interface, so callers must
 * cast the result.
 */
final class DatabaseGetNetworkOption implements Supplier
{
	private final Profile target;

	private DatabaseGetNetworkOption(Profile target) { this.target = target; }

	public static Supplier of(Profile target) { return new DatabaseGetNetworkOption(target); }

	@Override
	public Object get() { return target.getNetworkOption(); }
}
