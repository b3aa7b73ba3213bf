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
		// Casts to org.greenrobot.a.c_2, which is a different type from com.b.a.a.c_2.
		return ((org.greenrobot.a.c_2) param).j();
	}
}
