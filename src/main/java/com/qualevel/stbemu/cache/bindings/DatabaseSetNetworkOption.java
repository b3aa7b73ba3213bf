package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.database.Profile;
import com.functional.stream.function.Action;

/**
 * Adapts Profile.setNetworkOption to Action, which hands it an untyped value.
 */
final class DatabaseSetNetworkOption implements Action
{
	private final Profile target;

	private DatabaseSetNetworkOption(Profile target) { this.target = target; }

	public static Action of(Profile target) { return new DatabaseSetNetworkOption(target); }

	@Override
	public void accept(Object value) { target.setNetworkOption((String) value); }
}
