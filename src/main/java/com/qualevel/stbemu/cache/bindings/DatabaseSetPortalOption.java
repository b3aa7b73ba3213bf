package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.database.Profile;
import com.functional.stream.function.Action;

/**
 * Adapts Profile.setPortalOption to Action, which hands it an untyped value.
 */
final class DatabaseSetPortalOption implements Action
{
	private final Profile target;

	private DatabaseSetPortalOption(Profile target) { this.target = target; }

	public static Action of(Profile target) { return new DatabaseSetPortalOption(target); }

	@Override
	public void accept(Object value) { target.setPortalOption((String) value); }
}
