/*
 * Routes Consumer values into the bound Profile's display option.
 */
package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.database.Profile;
import com.annimon.stream.function.Consumer;

/**
 * Adapts Profile.setDisplayOption to Consumer, which hands it an untyped value.
 */
final class DatabaseSetDisplayOption implements Consumer
{
	private final Profile target;

	private DatabaseSetDisplayOption(Profile target) { this.target = target; }

	public static Consumer of(Profile target) { return new DatabaseSetDisplayOption(target); }

	/**
	 * A non-String value throws ClassCastException before setDisplayOption is reached; null passes
	 * the cast unchanged.
	 */
	@Override
	public void accept(Object value) { target.setDisplayOption((String) value); }
}
