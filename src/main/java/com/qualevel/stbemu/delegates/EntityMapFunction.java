package com.qualevel.stbemu.delegates;

import com.b.a.a.c_2;

import org.greenrobot.greendao.database.Database;

final class EntityMapFunction implements c_2 {
	private static final EntityMapFunction instance = new EntityMapFunction();

	private EntityMapFunction() {
	}

	public static c_2 getInstance() {
		return instance;
	}

	@Override
	public Object a(Object param) {
		// Casts without a check, so any argument that is not a Database throws ClassCastException
		// before the migration runs.
		return MigrationOpenHelper.addRecommendationsAndScreenshotColumns((Database) param);
	}
}
