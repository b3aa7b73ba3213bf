/*
 * Callback bound to an owner and a list; a(Object) casts its argument to a greenDAO QueryBuilder
 * and passes it with that list to lambda$doList$0.
 */
package com.qualevel.stbemu.actions;

import com.b.a.a.b_2;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

final class ListDeleteConsumer implements b_2 {

	private final RemoteKeyHandler owner;
	private final List items;

	private ListDeleteConsumer(RemoteKeyHandler owner, List items) {
		this.owner = owner;
		// The list is kept by reference, so changes made to it after create are seen on the call.
		this.items = items;
	}

	public static b_2 create(RemoteKeyHandler owner, List items) {
		return new ListDeleteConsumer(owner, items);
	}

	@Override
	public void a(Object o) {
		owner.lambda$doList$0(items, (QueryBuilder) o);
	}
}
