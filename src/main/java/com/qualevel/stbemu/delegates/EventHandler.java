/*
 * Holds one UpdateManager. Each object that a() receives is cast to VersionInfo and passed to
 * saveUpdate on that controller instance.
 */
package com.qualevel.stbemu.delegates;

import com.qualevel.stbemu.net.model.VersionInfo;

import com.b.a.a.b_2;

final class EventHandler implements b_2 {
	private final UpdateManager controller;

	private EventHandler(UpdateManager controller) {
		super();
		this.controller = controller;
	}

	public static b_2 ofController(UpdateManager controller) {
		return new EventHandler(controller);
	}

	@Override
	public void a(Object version) {
		this.controller.saveUpdate((VersionInfo) version);
	}
}
