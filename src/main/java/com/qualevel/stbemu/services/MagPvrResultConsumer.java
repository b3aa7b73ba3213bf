/*
 * Holds a service and one RecordTask fixed at creation; each value the rx callback receives is
 * cast to RecordProgress and shown for that task, so each task needs its own instance.
 */
package com.qualevel.stbemu.services;

import com.qualevel.stbemu.recording.RecordProgress;
import com.qualevel.stbemu.recording.RecordTask;

/**
 * Forwards a RecordProgress update for a fixed record task to MagPvrService.showProgressUpdate.
 */
final class MagPvrResultConsumer implements rx.functions.Action1 {

	private final MagPvrService service;

	private final RecordTask task;

	private MagPvrResultConsumer(MagPvrService service, RecordTask task) {
		this.service = service;
		this.task = task;
	}

	public static rx.functions.Action1 create(MagPvrService service, RecordTask task) {
		return new MagPvrResultConsumer(service, task);
	}

	@Override
	public void call(Object input) {
		service.showProgressUpdate(task, (RecordProgress) input);
	}

}
