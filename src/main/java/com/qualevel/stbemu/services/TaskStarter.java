/*
 * Shared stateless instance that casts each input to ScheduledTask and calls its getTypeValue.
 */
package com.qualevel.stbemu.services;

final class TaskStarter implements com.b.a.a.b_2 {

	private static final TaskStarter instance = new TaskStarter();

	private TaskStarter() {
	}

	public static com.b.a.a.b_2 getInstance() {
		return instance;
	}

	@Override
	public void a(Object input) {
		((ScheduledTask) input).getTypeValue();
	}

}
