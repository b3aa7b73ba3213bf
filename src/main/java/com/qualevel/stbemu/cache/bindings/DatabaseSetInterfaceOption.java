/*
 * Routes Consumer values into the bound Profile's interface option.
 */
package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.database.Profile;
import com.annimon.stream.function.Consumer;

/**
 * Adapts Profile.setInterfaceOption to Consumer, which hands it an untyped value.
 */
final class DatabaseSetInterfaceOption implements Consumer
{
	private final Profile target;

	private DatabaseSetInterfaceOption(Profile target) { this.target = target; }

	public static Consumer of(Profile target) { return new DatabaseSetInterfaceOption(target); }

	/**
	 * The cast fails with ClassCastException for any non-String; a null value reaches
	 * setInterfaceOption unchanged.
	 */
	@Override
	public void accept(Object value) { target.setInterfaceOption((String) value); }
}
