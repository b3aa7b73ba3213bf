/*
 * One shared stateless instance whose a() casts its argument to ServerConfig.Payload and returns
 * UpdateManager.payloadUrl for that payload.
 */
package com.qualevel.stbemu.delegates;

import com.qualevel.stbemu.net.model.ServerConfig;

import com.b.a.a.c_2;

final class DtoToRecordFunction implements c_2 {
	private static final DtoToRecordFunction instance = new DtoToRecordFunction();

	private DtoToRecordFunction() {
	}

	public static c_2 getInstance() {
		return instance;
	}

	@Override
	public Object a(Object param) {
		return UpdateManager.payloadUrl((ServerConfig.Payload) param);
	}
}
