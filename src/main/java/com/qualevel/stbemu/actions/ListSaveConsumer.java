/*
 * Callback bound to an owner and a list; a(Object) casts each value to RemoteKeyEntry and passes
 * it with the same list to lambda$doList$4.
 */
package com.qualevel.stbemu.actions;

import c.b.d.d_2;
import com.qualevel.stbemu.database.RemoteKeyEntry;

import java.util.List;

final class ListSaveConsumer implements d_2 {

	private final RemoteKeyHandler owner;
	private final List items;

	private ListSaveConsumer(RemoteKeyHandler owner, List items) {
		this.owner = owner;
		this.items = items;
	}

	public static d_2 create(RemoteKeyHandler owner, List items) {
		return new ListSaveConsumer(owner, items);
	}

	@Override
	public void a(Object o) throws Exception {
		// Every call gets the same list object, so any change made to it carries over to the next
		// entry.
		owner.lambda$doList$4(items, (RemoteKeyEntry) o);
	}
}
