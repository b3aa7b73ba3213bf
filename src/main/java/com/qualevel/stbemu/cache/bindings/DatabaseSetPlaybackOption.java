/*
 * Routes Consumer values into the bound Profile's playback option.
 */
package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.database.Profile;
import com.annimon.stream.function.Consumer;

/**
 * Adapts Profile.setPlaybackOption to Consumer, which hands it an untyped value.
 */
final class DatabaseSetPlaybackOption implements Consumer
{
	private final Profile target;

	private DatabaseSetPlaybackOption(Profile target) { this.target = target; }

	public static Consumer of(Profile target) { return new DatabaseSetPlaybackOption(target); }

	/**
	 * Any non-String throws ClassCastException at the cast; null passes it and reaches
	 * setPlaybackOption.
	 */
	@Override
	public void accept(Object value) { target.setPlaybackOption((String) value); }
}
