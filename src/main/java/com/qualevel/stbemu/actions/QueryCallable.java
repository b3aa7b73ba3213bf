/*
 * Callable that holds a DatabaseSession and an EntryBuffer and does no work when built. Only call
 * runs the static lambda$observeEntries$1 with both, returning its result or throwing its
 * exception.
 */
package com.qualevel.stbemu.actions;

import com.qualevel.stbemu.dao.DatabaseSession;

import java.util.concurrent.Callable;

final class QueryCallable implements Callable {

	private final DatabaseSession session;
	private final RemoteKeyHandler.EntryBuffer action;

	private QueryCallable(DatabaseSession session, RemoteKeyHandler.EntryBuffer action) {
		this.session = session;
		this.action = action;
	}

	public static Callable create(DatabaseSession session, RemoteKeyHandler.EntryBuffer action) {
		return new QueryCallable(session, action);
	}

	@Override
	public Object call() throws Exception {
		return RemoteKeyHandler.lambda$observeEntries$1(session, action);
	}
}
