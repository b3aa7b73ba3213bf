/*
 * Android service that keeps scheduled tasks per profile id in a static map, restoring them from
 * each profile's stored data on creation and writing them back on destruction. A profile's data
 * holds its Java-serialized task set encoded as Base64; restoreTasks decodes it and
 * saveProfileTasks produces it. onCreate must inject the database before restoreTasks loads
 * profiles, and scheduleAll2 runs only once the map is filled. Because the map is static, every
 * service instance and the static save method share the same entries.
 */
package com.qualevel.stbemu.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Base64;

import com.qualevel.stbemu.dao.DatabaseSession;
import com.qualevel.stbemu.database.Profile;
import com.qualevel.stbemu.di.AppComponentHolder;
import com.qualevel.stbemu.logging.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.HashSet;

import timber.log.Timber;

public class TaskSchedulerService extends Service {

	private static final Logger logger = Logger.forClass(TaskSchedulerService.class);

	/**
	 * Keyed by profile id; a profile whose data cannot be decoded is given an empty set here.
	 */
	private static final HashMap<Long, HashSet<ScheduledTask>> tasksByProfile = new HashMap<>();

	protected DatabaseSession database;

	@Override
	public IBinder onBind(final Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		logger.debug("Service created");

		AppComponentHolder.getComponent().inject(this);

		// restore tasks if any
		restoreTasks();

		// schedule all restored tasks
		scheduleAll2();
	}

	@Override
	public int onStartCommand(final Intent intent, final int flags, final int startId) {
		logger.info("Received start id " + startId + ": " + intent);
		// START_STICKY asks the system to recreate the service after it is killed, and that
		// recreation runs onCreate, restoring tasks again.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		logger.debug("Service destroyed");

		saveTasks();
	}

	private synchronized void scheduleAll2() {
		logger.debug("scheduleAll()");

		// EntryValueMapper, SetToIterableMapper, ActiveTaskPredicate and TaskStarter are applied
		// in that order, so the non-null check comes before TaskStarter's cast.
		com.b.a.i.a(tasksByProfile.entrySet())
				.a(EntryValueMapper.getInstance())
				.b(SetToIterableMapper.getInstance())
				.a(ActiveTaskPredicate.getInstance())
				.b(TaskStarter.getInstance());

		logger.debug("All tasks scheduled");
	}

	public void saveTasks() {
		logger.debug("Saving tasks");
		com.b.a.i.a(database.loadAllOf(Profile.class)).b(ProfileSaver.getInstance());
	}

	static void saveProfileTasks(final Profile profile) {
		ObjectOutputStream oos = null;

		try {
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			oos = new ObjectOutputStream(stream);
			// A profile with no map entry writes a serialized null, which a later restore reads
			// back as a null set.
			oos.writeObject(tasksByProfile.get(profile.getId()));

			// Flag 0 is Base64.DEFAULT, which inserts line breaks; restoreTasks decodes with the
			// same flag, which accepts them.
			profile.setData(new String(Base64.encode(stream.toByteArray(), 0)));
			profile.save();

			logger.debug("DATA: " + profile.getData());
		} catch (IOException e) {
			Timber.e(e);
		} finally {
			org.apache.commons.io.IOUtils.closeQuietly(oos);
		}

		logger.debug("Tasks for profile " + profile + " have been saved.");
	}

	private void restoreTasks() {
		logger.debug("Restoring tasks");

		// Since the map is static, clearing drops entries left by an earlier service instance
		// before profiles are reloaded.
		tasksByProfile.clear();

		for(Profile profile : database.loadAllOf(Profile.class)) {
			String data = profile.getData();
			ObjectInputStream ois = null;

			try {
				// Malformed Base64 throws IllegalArgumentException and a bad stream header throws
				// an IOException; either path resets that profile to an empty set.
				ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(data, 0)));
				tasksByProfile.put(profile.getId(), (HashSet<ScheduledTask>) ois.readObject());
			} catch (IOException | RuntimeException e) {
				tasksByProfile.put(profile.getId(), new HashSet<ScheduledTask>());
				// Writing the empty set back replaces the unreadable data, so the next restore
				// reads an empty set unless this save also fails.
				saveProfileTasks(profile);
			} catch (ClassNotFoundException e) {
				tasksByProfile.put(profile.getId(), new HashSet<ScheduledTask>());
				saveProfileTasks(profile);
			} finally {
				org.apache.commons.io.IOUtils.closeQuietly(ois);
			}
		}

		Timber.d("All tasks restored");
	}

}
