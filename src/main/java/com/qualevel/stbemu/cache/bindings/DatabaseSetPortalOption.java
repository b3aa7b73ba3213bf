/*
 * Routes Consumer values into the bound Profile's portal option.
 */
package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.database.Profile;
import com.annimon.stream.function.Consumer;

/**
 * Adapts Profile.setPortalOption to Consumer, which hands it an untyped value.
 */
final class DatabaseSetPortalOption implements Consumer
{
	private final Profile target;

	private DatabaseSetPortalOption(Profile target) { this.target = target; }

	public static Consumer of(Profile target) { return new DatabaseSetPortalOption(target); }

	/**
	 * Any non-String throws ClassCastException at the cast; null passes it and reaches
	 * setPortalOption.
	 */
	@Override
	public void accept(Object value) { target.setPortalOption((String) value); }
}
