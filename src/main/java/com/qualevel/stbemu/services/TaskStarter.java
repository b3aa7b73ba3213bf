package com.qualevel.stbemu.services;

/**
 * Schedules a task on its own timer to run at its start time (once; see TaskSchedulerService.runTask).
 */
final class TaskStarter implements com.b.a.a.b_2 {

	private static final TaskStarter instance = new TaskStarter();

	private TaskStarter() {
	}

	public static com.b.a.a.b_2 getInstance() {
		return instance;
	}

	@Override
	public void a(Object input) {
		final ScheduledTask task = (ScheduledTask) input;
		if (task.timer != null) {
			return;
		}
		task.timer = new java.util.Timer(true);
		task.timer.schedule(new java.util.TimerTask() {
			@Override
			public void run() {
				TaskSchedulerService.runTask(task);
			}
		}, new java.util.Date(task.startTime));
	}

}
