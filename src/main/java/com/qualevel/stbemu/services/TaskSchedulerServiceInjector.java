/*
 * Dagger members injector that fills TaskSchedulerService.database from a provider captured at
 * construction, calling that provider once per injected component.
 */
package com.qualevel.stbemu.services;

import com.qualevel.stbemu.dao.DatabaseSession;

public final class TaskSchedulerServiceInjector implements dagger.MembersInjector<TaskSchedulerService> {

	private final javax.inject.Provider<DatabaseSession> databaseProvider;

	public TaskSchedulerServiceInjector(final javax.inject.Provider<DatabaseSession> databaseProvider) {
		// Checked only when assertions are enabled; otherwise a null provider fails with
		// NullPointerException in injectMembers.
		assert databaseProvider != null;
		this.databaseProvider = databaseProvider;
	}

	public static dagger.MembersInjector<TaskSchedulerService> create(final javax.inject.Provider<DatabaseSession> database) {
		return new TaskSchedulerServiceInjector(database);
	}

	@Override
	public void injectMembers(final TaskSchedulerService component) {
		if (component == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}

		// restoreTasks and saveTasks dereference this field, so it must be set before either runs.
		component.database = databaseProvider.get();
	}

}
