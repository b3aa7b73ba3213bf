/*
 * Shared stateless instance that casts each input to Profile and persists that profile's task set
 * through TaskSchedulerService.saveProfileTasks.
 */
package com.qualevel.stbemu.services;

import com.qualevel.stbemu.database.Profile;

final class ProfileSaver implements com.b.a.a.b_2 {

	private static final ProfileSaver instance = new ProfileSaver();

	private ProfileSaver() {
	}

	public static com.b.a.a.b_2 getInstance() {
		return instance;
	}

	@Override
	public void a(final Object input) {
		TaskSchedulerService.saveProfileTasks((Profile) input);
	}
}
