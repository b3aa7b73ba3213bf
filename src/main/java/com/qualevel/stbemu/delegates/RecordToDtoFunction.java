/*
 * One shared stateless mapper whose a() casts its argument to ServerConfig and returns
 * UpdateManager.toRecords for that config.
 */
package com.qualevel.stbemu.delegates;

import com.qualevel.stbemu.net.model.ServerConfig;

import com.b.a.a.c_2;

final class RecordToDtoFunction implements c_2 {
	private static final RecordToDtoFunction instance = new RecordToDtoFunction();

	private RecordToDtoFunction() {
	}

	public static c_2 getInstance() {
		return instance;
	}

	@Override
	public Object a(Object param) {
		return UpdateManager.toRecords((ServerConfig) param);
	}
}
