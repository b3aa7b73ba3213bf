/*
 * Shared stateless instance that passes a HashSet input to com.b.a.i.a and returns the result;
 * null maps to null and other types throw ClassCastException.
 */
package com.qualevel.stbemu.services;

import java.util.HashSet;

final class SetToIterableMapper implements com.b.a.a.c_2 {

	private static final SetToIterableMapper instance = new SetToIterableMapper();

	private SetToIterableMapper() {
	}

	public static com.b.a.a.c_2 getInstance() {
		return instance;
	}

	@Override
	public Object a(Object input) {
		return input == null ? null : com.b.a.i.a((Iterable) (HashSet) input);
	}

}
