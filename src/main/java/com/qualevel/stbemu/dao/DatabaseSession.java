/*
 * Persistence operations over AppEvent subtypes, built on greenDAO types: lookups and queries by
 * class with WhereCondition filters, writes and deletes, and access to the underlying database and
 * session. The default methods are aliases that forward to the abstract ones.
 */
package com.qualevel.stbemu.dao;

import android.database.sqlite.SQLiteDatabase;

import com.qualevel.stbemu.browser.api.AppEvent;
import com.b.a.h_2;

import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

public interface DatabaseSession {

	void clearAll();

	<T extends AppEvent> void clearTable(Class<T> tClass);

	SQLiteDatabase getDatabase();

	<T extends AppEvent> void update(T updateObject);

	<T extends AppEvent> Long save(T updateObject);

	<T extends AppEvent> void deleteAll(List<T> items);

	<T extends AppEvent> Long insert(T object);

	<T extends AppEvent> List<T> loadAllOf(Class<T> tClass);

	<T extends AppEvent> List<T> listAll(Class<T> tClass);

	<T extends AppEvent> List<T> query(Class<T> tClass, WhereCondition condition, WhereCondition... conditions);

	<T extends AppEvent> void delete(T delete);

	<T extends AppEvent> T findById(Class<T> tClass, Long id);

	<T extends AppEvent> void deleteById(Class<T> tClass, Long id);

	<T extends AppEvent> T findWhere(Class<T> tClass, WhereCondition condition, WhereCondition... conditions);

	<T extends AppEvent> h_2<org.greenrobot.greendao.query.QueryBuilder<T>> observeAll(Class<T> tClass);

	/**
	 * Returns the greenDAO Database, while getSchema below returns the AbstractDaoSession.
	 */
	org.greenrobot.greendao.database.Database getDaoSession();

	org.greenrobot.greendao.AbstractDaoSession getSchema();

	/** Clears the session's cached entities. */
	void flush();

	/**
	 * Forwards to update, not save, so the profile goes through the same path as any other update.
	 */
	default <T extends AppEvent> void saveProfile(T profile) {
		update(profile);
	}

	/**
	 * Same as delete(T); this overload takes the entity itself, not a class and id.
	 */
	default <T extends AppEvent> void remove(T item) {
		delete(item);
	}

	/**
	 * Deletes by primary key through deleteById; the entity need not be loaded first.
	 */
	default <T extends AppEvent> void delete(Class<T> tClass, Long id) {
		deleteById(tClass, id);
	}

	/**
	 * Takes a class rather than a list, so it empties the whole table through clearTable instead
	 * of deleting given rows.
	 */
	default <T extends AppEvent> void deleteAll(Class<T> tClass) {
		clearTable(tClass);
	}
}
