/*
 * Captures an UpdateManager and a string key. When a() is given a c.b.k emitter, it calls
 * fetchUpdates on that controller with the key and the emitter.
 */
package com.qualevel.stbemu.delegates;

final class NamedSubscriber implements c.b.l {
	private final UpdateManager controller;
	private final String key;

	private NamedSubscriber(UpdateManager controller, String key) {
		super();
		this.controller = controller;
		this.key = key;
	}

	public static c.b.l ofNamed(UpdateManager controller, String key) {
		return new NamedSubscriber(controller, key);
	}

	@Override
	public void a(c.b.k emitter) throws Exception {
		this.controller.fetchUpdates(this.key, emitter);
	}
}
