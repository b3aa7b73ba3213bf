/*
 * Shared callback with no state: a(Object) casts each value to RemoteKeyEntry and passes it to the
 * static lambda$doReset$6.
 */
package com.qualevel.stbemu.actions;

import c.b.d.d_2;
import com.qualevel.stbemu.database.RemoteKeyEntry;

final class ResetConsumer implements d_2 {

	/**
	 * Nothing is captured, so one instance serves every caller.
	 */
	private static final ResetConsumer INSTANCE = new ResetConsumer();

	private ResetConsumer() {
	}

	public static d_2 getInstance() {
		return INSTANCE;
	}

	@Override
	public void a(Object o) throws Exception {
		RemoteKeyHandler.lambda$doReset$6((RemoteKeyEntry) o);
	}
}
