package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.database.Profile;
import com.functional.stream.function.Action;

/**
 * Adapts Profile.setInterfaceOption to Action, which hands it an untyped value.
 */
final class DatabaseSetInterfaceOption implements Action
{
	private final Profile target;

	private DatabaseSetInterfaceOption(Profile target) { this.target = target; }

	public static Action of(Profile target) { return new DatabaseSetInterfaceOption(target); }

	@Override
	public void accept(Object value) { target.setInterfaceOption((String) value); }
}
