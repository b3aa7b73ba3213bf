/*
 * Captures an UpdateManager and two strings. When a() receives a c.b.k emitter, it calls
 * downloadFile on the controller with both strings in constructor order and that emitter.
 */
package com.qualevel.stbemu.delegates;

final class StringPairSubscriber implements c.b.l {
	private final UpdateManager controller;
	private final String first;
	private final String second;

	private StringPairSubscriber(UpdateManager controller, String first, String second) {
		super();
		this.controller = controller;
		this.first = first;
		this.second = second;
	}

	public static c.b.l ofStringPair(UpdateManager controller, String first, String second) {
		return new StringPairSubscriber(controller, first, second);
	}

	@Override
	public void a(c.b.k emitter) throws Exception {
		this.controller.downloadFile(this.first, this.second, emitter);
	}
}
