/*
 * Shared stateless instance that casts its input to Map.Entry and returns the entry's value; null
 * input throws NullPointerException at getValue.
 */
package com.qualevel.stbemu.services;

import java.util.Map;

final class EntryValueMapper implements com.b.a.a.c_2 {

	private static final EntryValueMapper instance = new EntryValueMapper();

	private EntryValueMapper() {
	}

	public static com.b.a.a.c_2 getInstance() {
		return instance;
	}

	@Override
	public Object a(Object input) {
		return ((Map.Entry) input).getValue();
	}

}
