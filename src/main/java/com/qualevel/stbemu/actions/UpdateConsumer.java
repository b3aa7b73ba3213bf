/*
 * Callback that writes each value through the captured DatabaseSession.
 */
package com.qualevel.stbemu.actions;

import com.qualevel.stbemu.dao.DatabaseSession;
import com.qualevel.stbemu.database.RemoteKeyEntry;
import com.qualevel.stbemu.browser.api.AppEvent;
import com.b.a.a.b_2;

final class UpdateConsumer implements b_2 {

	private final DatabaseSession session;

	private UpdateConsumer(DatabaseSession session) {
		this.session = session;
	}

	public static b_2 create(DatabaseSession session) {
		return new UpdateConsumer(session);
	}

	@Override
	public void a(Object o) {
		// Like SaveConsumer, this calls save rather than update. Both casts are checked at
		// runtime, and the returned id is dropped.
		session.save((AppEvent) (RemoteKeyEntry) o);
	}
}
