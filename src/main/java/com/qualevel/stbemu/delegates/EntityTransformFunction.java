package com.qualevel.stbemu.delegates;

import com.b.a.a.c_2;

import org.greenrobot.a.a.a_2;

final class EntityTransformFunction implements c_2 {
	private static final EntityTransformFunction instance = new EntityTransformFunction();

	private EntityTransformFunction() {
	}

	public static c_2 getInstance() {
		return instance;
	}

	@Override
	public Object a(Object param) {
		// The unchecked cast to a_2 throws ClassCastException for any other argument type.
		return DatabaseMigration.transform((a_2) param);
	}
}
