/*
 * One shared stateless mapper that casts its argument to DatabaseSession and returns the result of
 * that session's getSchema.
 */
package com.qualevel.stbemu.delegates;

import com.qualevel.stbemu.dao.DatabaseSession;

import com.b.a.a.c_2;

final class ResultGetterFunction implements c_2 {
	private static final ResultGetterFunction instance = new ResultGetterFunction();

	private ResultGetterFunction() {
	}

	public static c_2 getInstance() {
		return instance;
	}

	@Override
	public Object a(Object param) {
		return ((DatabaseSession) param).getSchema();
	}
}
