/*
 * Captures a long value. a() casts its argument to DatabaseSession and returns
 * UpdateManager.loadDownload for that value and session.
 */
package com.qualevel.stbemu.delegates;

import com.qualevel.stbemu.dao.DatabaseSession;

final class LongIdFunction implements c.b.d.e_2 {
	private final long value;

	private LongIdFunction(long value) {
		super();
		this.value = value;
	}

	public static c.b.d.e_2 ofLongId(long value) {
		return new LongIdFunction(value);
	}

	@Override
	public Object a(Object session) throws Exception {
		return UpdateManager.loadDownload(this.value, (DatabaseSession) session);
	}
}
