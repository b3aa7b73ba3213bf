/*
 * Pairs an UpdateManager with one UpdateInfo entity. When a() receives a c.b.k emitter, it calls
 * fetchUpdateUrl on the controller with that entity and emitter, and any exception propagates.
 */
package com.qualevel.stbemu.delegates;

import com.qualevel.stbemu.database.UpdateInfo;

final class RecordSubscriber implements c.b.l {
	private final UpdateManager controller;
	private final UpdateInfo entity;

	private RecordSubscriber(UpdateManager controller, UpdateInfo entity) {
		super();
		this.controller = controller;
		this.entity = entity;
	}

	public static c.b.l ofRecord(UpdateManager controller, UpdateInfo entity) {
		return new RecordSubscriber(controller, entity);
	}

	@Override
	public void a(c.b.k emitter) throws Exception {
		this.controller.fetchUpdateUrl(this.entity, emitter);
	}
}
