package com.qualevel.stbemu.delegates;

import com.b.a.a.c_2;

import org.greenrobot.a.a.a_2;

final class EntityMapFunction implements c_2 {
	private static final EntityMapFunction instance = new EntityMapFunction();

	private EntityMapFunction() {
	}

	public static c_2 getInstance() {
		return instance;
	}

	@Override
	public Object a(Object param) {
		// Casts without a check, so any argument that is not an a_2 throws ClassCastException
		// before the migration runs.
		return DatabaseMigration.addRecommendationsAndScreenshotColumns((a_2) param);
	}
}
