/*
 * Supplier bound to one Profile that calls getNetworkOption on every get, returning the value
 * untyped, so callers need a cast.
 */
package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.database.Profile;
import com.annimon.stream.function.Supplier;

final class DatabaseGetNetworkOptionLatest implements Supplier
{
	private final Profile target;

	private DatabaseGetNetworkOptionLatest(Profile target) { this.target = target; }

	public static Supplier of(Profile target) { return new DatabaseGetNetworkOptionLatest(target); }

	@Override
	public Object get() { return target.getNetworkOption(); }
}
