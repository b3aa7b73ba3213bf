package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.database.Profile;
import com.functional.stream.function.Action;

/**
 * Adapts Profile.setDisplayOption to Action, which hands it an untyped value.
 */
final class DatabaseSetDisplayOption implements Action
{
	private final Profile target;

	private DatabaseSetDisplayOption(Profile target) { this.target = target; }

	public static Action of(Profile target) { return new DatabaseSetDisplayOption(target); }

	@Override
	public void accept(Object value) { target.setDisplayOption((String) value); }
}
