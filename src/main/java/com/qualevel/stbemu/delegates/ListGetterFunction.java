/*
 * One shared stateless mapper from a greenDAO session to its underlying database handle. An
 * argument of any other type fails the cast.
 */
package com.qualevel.stbemu.delegates;

import com.b.a.a.c_2;

final class ListGetterFunction implements c_2 {
	private static final ListGetterFunction instance = new ListGetterFunction();

	private ListGetterFunction() {
	}

	public static c_2 getInstance() {
		return instance;
	}

	@Override
	public Object a(Object param) {
		// The session (AbstractDaoSession) gives its Database.
		return ((org.greenrobot.greendao.AbstractDaoSession) param).getDatabase();
	}
}
