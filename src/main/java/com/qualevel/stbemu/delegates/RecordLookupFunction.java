/*
 * Captures an UpdateManager. a() casts each argument to the UpdateInfo database entity and returns
 * UpdateManager.lookupRecord for that controller and entity.
 */
package com.qualevel.stbemu.delegates;

import com.qualevel.stbemu.database.UpdateInfo;

final class RecordLookupFunction implements c.b.d.e_2 {
	private final UpdateManager controller;

	private RecordLookupFunction(UpdateManager controller) {
		super();
		this.controller = controller;
	}

	public static c.b.d.e_2 ofRecordLookup(UpdateManager controller) {
		return new RecordLookupFunction(controller);
	}

	@Override
	public Object a(Object info) {
		return UpdateManager.lookupRecord(this.controller, (UpdateInfo) info);
	}
}
