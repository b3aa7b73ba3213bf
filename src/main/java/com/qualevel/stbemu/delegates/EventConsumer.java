/*
 * One shared stateless instance that casts each received object to VersionInfo and passes it to
 * the static UpdateManager.onVersionEvent.
 */
package com.qualevel.stbemu.delegates;

import com.qualevel.stbemu.net.model.VersionInfo;

import com.b.a.a.b_2;

final class EventConsumer implements b_2 {
	private static final EventConsumer instance = new EventConsumer();

	private EventConsumer() {
	}

	public static b_2 getInstance() {
		return instance;
	}

	@Override
	public void a(Object param) {
		UpdateManager.onVersionEvent((VersionInfo) param);
	}
}
