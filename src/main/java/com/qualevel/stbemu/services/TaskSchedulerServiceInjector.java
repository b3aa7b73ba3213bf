package com.qualevel.stbemu.services;

import com.qualevel.stbemu.dao.DatabaseSession;

/**
 * Sets the database field of TaskSchedulerService from the provider.
 */
public final class TaskSchedulerServiceInjector implements b.a_2<TaskSchedulerService> {

	private final javax.a.a_2<DatabaseSession> databaseProvider;

	public TaskSchedulerServiceInjector(final javax.a.a_2<DatabaseSession> databaseProvider) {
		// Assertions are usually off on Android, so a null provider surfaces only at injection.
		assert databaseProvider != null;
		this.databaseProvider = databaseProvider;
	}

	public static b.a_2<TaskSchedulerService> create(final javax.a.a_2<DatabaseSession> database) {
		return new TaskSchedulerServiceInjector(database);
	}

	@Override
	public void a(final TaskSchedulerService component) {
		if (component == null) {
			// Rejects a null target before touching its field.
			throw new NullPointerException("Cannot inject members into a null reference");
		}

		// Must run before onCreate restores tasks.
		component.database = databaseProvider.b();
	}

}
