/*
 * One shared stateless mapper that casts its argument to String and returns
 * UpdateManager.convertString of it.
 */
package com.qualevel.stbemu.delegates;

import com.b.a.a.c_2;

final class StringFunction implements c_2 {
	private static final StringFunction instance = new StringFunction();

	private StringFunction() {
	}

	public static c_2 getInstance() {
		return instance;
	}

	@Override
	public Object a(Object param) {
		return UpdateManager.convertString((String) param);
	}
}
