package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.database.Profile;
import com.functional.stream.function.SupplierFunction;

/**
 * Reads Profile.getAudioOption through the untyped SupplierFunction interface, so callers must
 * cast the result.
 */
final class DatabaseGetAudioOption implements SupplierFunction
{
	private final Profile target;

	private DatabaseGetAudioOption(Profile target) { this.target = target; }

	public static SupplierFunction of(Profile target) { return new DatabaseGetAudioOption(target); }

	@Override
	public Object get() { return target.getAudioOption(); }
}
