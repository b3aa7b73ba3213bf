package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.database.Profile;
import com.functional.stream.function.SupplierFunction;

/**
 * Reads Profile.getSubtitleOption through the untyped SupplierFunction interface, so callers must
 * cast the result.
 */
final class DatabaseGetSubtitleOption implements SupplierFunction
{
	private final Profile target;

	private DatabaseGetSubtitleOption(Profile target) { this.target = target; }

	public static SupplierFunction of(Profile target) { return new DatabaseGetSubtitleOption(target); }

	@Override
	public Object get() { return target.getSubtitleOption(); }
}
