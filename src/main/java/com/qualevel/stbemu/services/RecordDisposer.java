package com.qualevel.stbemu.services;

import com.qualevel.stbemu.recording.RecordTask;

/**
 * Stateless shared instance that schedules each record task passed to it.
 */
final class RecordDisposer implements com.b.a.a.b_2 {

	private static final RecordDisposer instance = new RecordDisposer();

	private RecordDisposer() {
	}

	public static com.b.a.a.b_2 getInstance() {
		return instance;
	}

	@Override
	public void a(Object input) {
		((RecordTask) input).schedule2();
	}

}
