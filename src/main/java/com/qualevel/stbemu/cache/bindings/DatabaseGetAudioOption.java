package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.database.Profile;
import com.annimon.stream.function.Supplier;

/**
 * Reads Profile.getAudioOption through the untyped Supplier interface, so callers must
 * cast the result.
 */
final class DatabaseGetAudioOption implements Supplier
{
	private final Profile target;

	private DatabaseGetAudioOption(Profile target) { this.target = target; }

	public static Supplier of(Profile target) { return new DatabaseGetAudioOption(target); }

	@Override
	public Object get() { return target.getAudioOption(); }
}
