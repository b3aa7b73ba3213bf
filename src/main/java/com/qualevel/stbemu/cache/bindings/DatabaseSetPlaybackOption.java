package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.database.Profile;
import com.functional.stream.function.Action;

/**
 * Adapts Profile.setPlaybackOption to Action, which hands it an untyped value.
 */
final class DatabaseSetPlaybackOption implements Action
{
	private final Profile target;

	private DatabaseSetPlaybackOption(Profile target) { this.target = target; }

	public static Action of(Profile target) { return new DatabaseSetPlaybackOption(target); }

	@Override
	public void accept(Object value) { target.setPlaybackOption((String) value); }
}
