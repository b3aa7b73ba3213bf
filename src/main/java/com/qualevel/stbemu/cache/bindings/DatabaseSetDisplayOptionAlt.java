/*
 * Consumer that writes a String into Profile.setDisplayOption, behaving like
 * DatabaseSetDisplayOption.
 */
package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.database.Profile;
import com.annimon.stream.function.Consumer;

final class DatabaseSetDisplayOptionAlt implements Consumer
{
	private final Profile target;

	private DatabaseSetDisplayOptionAlt(Profile target) { this.target = target; }

	public static Consumer of(Profile target) { return new DatabaseSetDisplayOptionAlt(target); }

	/**
	 * Non-String input throws ClassCastException; null passes through to the setter.
	 */
	@Override
	public void accept(Object value) { target.setDisplayOption((String) value); }
}
