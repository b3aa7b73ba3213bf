/*
 * Wraps a Boolean as a Supplier that returns "true" or "false"; a null value fails only when get
 * runs.
 */
package com.qualevel.stbemu.cache.bindings;

import com.annimon.stream.function.Supplier;

final class BooleanToString implements Supplier
{
	private final Boolean value;

	private BooleanToString(Boolean value) { this.value = value; }

	public static Supplier of(Boolean value) { return new BooleanToString(value); }

	@Override
	public Object get() { return value.toString(); }
}
