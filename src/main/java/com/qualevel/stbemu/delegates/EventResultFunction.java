/*
 * One shared stateless instance whose a() casts its argument to VersionInfo and returns the result
 * of UpdateManager.resolveVersion.
 */
package com.qualevel.stbemu.delegates;

import com.qualevel.stbemu.net.model.VersionInfo;

import com.b.a.a.c_2;

final class EventResultFunction implements c_2 {
	private static final EventResultFunction instance = new EventResultFunction();

	private EventResultFunction() {
	}

	public static c_2 getInstance() {
		return instance;
	}

	@Override
	public Object a(Object param) {
		return UpdateManager.resolveVersion((VersionInfo) param);
	}
}
