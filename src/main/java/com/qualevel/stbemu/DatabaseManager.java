/*
 * Opens one greenDAO session in the constructor and routes every read and write through it. The
 * constructor also seeds the two rows that the settings code reads by id 1. Reads by id may return
 * the objects cached in the session's identity scopes until flush detaches them. clearAll empties
 * every table, including those seeded rows.
 */
package com.qualevel.stbemu;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.qualevel.stbemu.browser.api.AppEvent;
import com.qualevel.stbemu.dao.DatabaseSession;
import com.qualevel.stbemu.database.DaoMaster;
import com.qualevel.stbemu.database.DaoSession;
import com.qualevel.stbemu.database.DatabaseHelper;
import com.qualevel.stbemu.database.DbSchedule;
import com.qualevel.stbemu.delegates.MigrationOpenHelper;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.List;

/**
 * The app's database: opened (created at schema 16, or upgraded step by step) through
 * MigrationOpenHelper, with the settings row and the update-settings row (both id 1) made when
 * missing. update and insert store new and existing rows alike (insert or replace); save inserts a
 * row without id, so a duplicate unique key throws SQLiteConstraintException.
 */
public class DatabaseManager implements DatabaseSession {
  public static final String DATABASE_NAME = "stbemu.db";

  /**
   * Created once in the constructor; every method below delegates to it.
   */
  private final DaoSession session;

  public DatabaseManager(Context context) {
    this(context, DATABASE_NAME);
  }

  /** A null name opens a database in memory. */
  public DatabaseManager(Context context, String name) {
    // The session must exist before the findById calls below, which depend on it.
    session = new DaoMaster(new MigrationOpenHelper(context, name, null).getWritableDb()).newSession();
    // The rows are seeded only when missing, so reopening an existing database keeps its stored
    // values.
    if (findById(DatabaseHelper.class, 1L) == null) {
      DatabaseHelper settings = new DatabaseHelper();
      settings.setId(1L);
      insert(settings);
    }
    if (findById(DbSchedule.class, 1L) == null) {
      // Row 1 of the update settings with fixed starting values; SettingsManager reads exactly
      // this id.
      insert(new DbSchedule(1L, true, 0L, 0L, false, false, "1:2:3:4:5:6:7", "03:00"));
    }
  }

  @Override
  public void clearAll() {
    // Also removes the seeded rows with id 1; only the constructor creates them again.
    for (AbstractDao<?, ?> dao : session.getAllDaos()) {
      dao.deleteAll();
    }
  }

  @Override
  public <T extends AppEvent> void clearTable(Class<T> tClass) {
    session.deleteAll(tClass);
  }

  @Override
  public SQLiteDatabase getDatabase() {
    // The cast holds for greenDAO's standard database wrapper, whose raw database is an
    // SQLiteDatabase.
    return (SQLiteDatabase) session.getDatabase().getRawDatabase();
  }

  @Override
  public <T extends AppEvent> void update(T updateObject) {
    session.insertOrReplace(updateObject);
  }

  @Override
  public <T extends AppEvent> Long save(T updateObject) {
    // A null id means a new row: greenDAO writes the generated key back into the entity, so getId
    // below returns it. An existing id replaces the stored row.
    if (updateObject.getId() == null) {
      session.insert(updateObject);
    } else {
      session.insertOrReplace(updateObject);
    }
    return updateObject.getId();
  }

  @Override
  public <T extends AppEvent> void deleteAll(List<T> items) {
    for (T item : items) {
      session.delete(item);
    }
  }

  @Override
  public <T extends AppEvent> Long insert(T object) {
    // Unlike save, an entity whose id already exists silently overwrites that row.
    session.insertOrReplace(object);
    return object.getId();
  }

  @Override
  public <T extends AppEvent> List<T> loadAllOf(Class<T> tClass) {
    return session.loadAll(tClass);
  }

  @Override
  public <T extends AppEvent> List<T> listAll(Class<T> tClass) {
    return session.loadAll(tClass);
  }

  @Override
  public <T extends AppEvent> List<T> query(Class<T> tClass, WhereCondition condition, WhereCondition... conditions) {
    // The first condition is required and any further ones are joined with it by AND.
    return session.queryBuilder(tClass).where(condition, conditions).list();
  }

  @Override
  public <T extends AppEvent> void delete(T delete) {
    session.delete(delete);
  }

  @Override
  public <T extends AppEvent> T findById(Class<T> tClass, Long id) {
    // Returns null when no row has that id; the object may be the same instance that earlier reads
    // returned.
    return session.load(tClass, id);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends AppEvent> void deleteById(Class<T> tClass, Long id) {
    ((AbstractDao<T, Long>) session.getDao(tClass)).deleteByKey(id);
  }

  /** The first row that matches, or null. */
  @Override
  public <T extends AppEvent> T findWhere(Class<T> tClass, WhereCondition condition, WhereCondition... conditions) {
    // limit(1) keeps unique from throwing when several rows match.
    return session.queryBuilder(tClass).where(condition, conditions).limit(1).unique();
  }

  @Override
  public <T extends AppEvent> com.b.a.h_2<QueryBuilder<T>> observeAll(Class<T> tClass) {
    return com.b.a.h_2.b(session.queryBuilder(tClass));
  }

  @Override
  public Database getDaoSession() {
    return session.getDatabase();
  }

  @Override
  public DaoSession getSchema() {
    return session;
  }

  /** Forgets the cached entities (identity scopes); later reads load fresh objects. */
  @Override
  public void flush() {
    // After detachAll, load builds new objects from the database instead of returning cached
    // instances.
    for (AbstractDao<?, ?> dao : session.getAllDaos()) {
      dao.detachAll();
    }
  }
}
