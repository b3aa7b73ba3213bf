/*
 * One shared stateless mapper that casts its argument to a List and returns com.b.a.i.a applied to
 * it as an Iterable.
 */
package com.qualevel.stbemu.delegates;

import com.b.a.a.c_2;

import java.util.List;

final class ListToIterableFunction implements c_2 {
	private static final ListToIterableFunction instance = new ListToIterableFunction();

	private ListToIterableFunction() {
	}

	public static c_2 getInstance() {
		return instance;
	}

	@Override
	public Object a(Object param) {
		return com.b.a.i.a((Iterable) (List) param);
	}
}
