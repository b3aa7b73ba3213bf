/*
 * Adapts UpdateManager.extractVersions: one shared instance casts each argument to
 * VersionListResponse and returns the versions that method extracts from it.
 */
package com.qualevel.stbemu.delegates;

import com.qualevel.stbemu.net.model.VersionListResponse;

import com.b.a.a.c_2;

final class ConfigToModelFunction implements c_2 {
	private static final ConfigToModelFunction instance = new ConfigToModelFunction();

	private ConfigToModelFunction() {
	}

	public static c_2 getInstance() {
		return instance;
	}

	@Override
	public Object a(Object param) {
		return UpdateManager.extractVersions((VersionListResponse) param);
	}
}
