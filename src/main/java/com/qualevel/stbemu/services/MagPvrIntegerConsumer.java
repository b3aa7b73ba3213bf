/*
 * Captures one MagPvrService and one RecordTask at creation, so the rx callback can report each
 * emitted value against that fixed task without any further lookup.
 */
package com.qualevel.stbemu.services;

import com.qualevel.stbemu.recording.RecordTask;

/**
 * Forwards an Integer status value for a fixed record task to MagPvrService.onTaskStateChanged.
 */
final class MagPvrIntegerConsumer implements rx.functions.Action1 {

	private final MagPvrService service;

	private final RecordTask task;

	private MagPvrIntegerConsumer(MagPvrService service, RecordTask task) {
		this.service = service;
		this.task = task;
	}

	public static rx.functions.Action1 create(MagPvrService service, RecordTask task) {
		return new MagPvrIntegerConsumer(service, task);
	}

	@Override
	public void call(Object input) {
		// The cast rejects non-Integer values with ClassCastException.
		service.onTaskStateChanged(task, (Integer) input);
	}

}
