package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.database.Profile;
import com.annimon.stream.function.Supplier;

/**
 * Reads Profile.getPlaybackOption through the untyped Supplier interface, so callers must
 * cast the result.
 */
final class DatabaseGetPlaybackOption implements Supplier
{
	private final Profile target;

	private DatabaseGetPlaybackOption(Profile target) { this.target = target; }

	public static Supplier of(Profile target) { return new DatabaseGetPlaybackOption(target); }

	@Override
	public Object get() { return target.getPlaybackOption(); }
}
