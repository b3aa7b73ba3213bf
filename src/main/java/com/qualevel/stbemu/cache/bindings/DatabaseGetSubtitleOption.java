package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.database.Profile;
import com.annimon.stream.function.Supplier;

/**
 * Reads Profile.getSubtitleOption through the untyped Supplier interface, so callers must
 * cast the result.
 */
final class DatabaseGetSubtitleOption implements Supplier
{
	private final Profile target;

	private DatabaseGetSubtitleOption(Profile target) { this.target = target; }

	public static Supplier of(Profile target) { return new DatabaseGetSubtitleOption(target); }

	@Override
	public Object get() { return target.getSubtitleOption(); }
}
