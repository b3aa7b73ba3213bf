/*
 * Shared stateless instance whose method a accepts any non-null input and rejects null, whatever
 * the input's type.
 */
package com.qualevel.stbemu.services;

final class ActiveTaskPredicate implements com.b.a.a.e_2 {

	private static final ActiveTaskPredicate instance = new ActiveTaskPredicate();

	private ActiveTaskPredicate() {
	}

	public static com.b.a.a.e_2 getInstance() {
		return instance;
	}

	@Override
	public boolean a(Object input) {
		return input != null;
	}

}
