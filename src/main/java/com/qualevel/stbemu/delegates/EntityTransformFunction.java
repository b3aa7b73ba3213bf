package com.qualevel.stbemu.delegates;

import com.b.a.a.c_2;

import org.greenrobot.greendao.database.Database;

final class EntityTransformFunction implements c_2 {
	private static final EntityTransformFunction instance = new EntityTransformFunction();

	private EntityTransformFunction() {
	}

	public static c_2 getInstance() {
		return instance;
	}

	@Override
	public Object a(Object param) {
		// The unchecked cast to Database throws ClassCastException for any other argument type.
		return MigrationOpenHelper.addPlayerColumnsAndMigrateData((Database) param);
	}
}
