/*
 * Callback that saves each value through the captured DatabaseSession.
 */
package com.qualevel.stbemu.actions;

import com.qualevel.stbemu.dao.DatabaseSession;
import com.qualevel.stbemu.database.RemoteKeyEntry;
import com.qualevel.stbemu.browser.api.AppEvent;
import com.b.a.a.b_2;

final class SaveConsumer implements b_2 {

	private final DatabaseSession session;

	private SaveConsumer(DatabaseSession session) {
		this.session = session;
	}

	public static b_2 create(DatabaseSession session) {
		return new SaveConsumer(session);
	}

	@Override
	public void a(Object o) {
		// The value must be a RemoteKeyEntry that is also an AppEvent; either cast fails with
		// ClassCastException. The id that save returns is dropped.
		session.save((AppEvent) (RemoteKeyEntry) o);
	}
}
