/*
 * Routes Consumer values into the bound Profile's network option.
 */
package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.database.Profile;
import com.annimon.stream.function.Consumer;

/**
 * Adapts Profile.setNetworkOption to Consumer, which hands it an untyped value.
 */
final class DatabaseSetNetworkOption implements Consumer
{
	private final Profile target;

	private DatabaseSetNetworkOption(Profile target) { this.target = target; }

	public static Consumer of(Profile target) { return new DatabaseSetNetworkOption(target); }

	/**
	 * Any non-String throws ClassCastException at the cast; null passes it and reaches
	 * setNetworkOption.
	 */
	@Override
	public void accept(Object value) { target.setNetworkOption((String) value); }
}
