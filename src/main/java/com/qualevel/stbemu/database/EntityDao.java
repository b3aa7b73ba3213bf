/*
 * Implements greenDAO's row mapping by reflection, so a concrete DAO only describes its table. The
 * constructor resolves one Field per Property in property order, and every other step relies on
 * that order: readEntity copies column offset+i into field i, bindValues binds field i to
 * parameter i+1, and updateKeyAfterInsert writes the row id into field 0. The static helpers build
 * or drop the table from the same Property list. attachEntity gives entities that have a
 * daoSession field their session.
 */
package com.qualevel.stbemu.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.qualevel.stbemu.browser.api.AppEvent;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.lang.reflect.Field;
import java.util.Locale;

/**
 * The part greenDAO generates into every DAO, written once: each Property is read from and bound to
 * the entity field named by Property.name. A DAO adds TABLENAME, Properties (ordinal 0 = id),
 * createTable and dropTable. An entity field named daoSession is set when the entity is attached.
 */
abstract class EntityDao<T extends AppEvent> extends AbstractDao<T, Long>
{
    /**
     * Entity class that readEntity instantiates through its no-argument constructor.
     */
    private final Class<T> type;
    /**
     * Indexed like config.properties, so a field's position is both its Property ordinal and its
     * column position.
     */
    private final Field[] fields;
    /**
     * Stays null when the entity has no daoSession field, and attachEntity then skips it.
     */
    private Field session;

    EntityDao(DaoConfig config, DaoSession daoSession, Class<T> type)
    {
        super(config, daoSession);
        this.type = type;
        fields = new Field[config.properties.length];
        try
        {
            for (int i = 0; i < fields.length; i++)
            {
                (fields[i] = type.getDeclaredField(config.properties[i].name)).setAccessible(true);
            }
            (session = type.getDeclaredField("daoSession")).setAccessible(true);
        } catch (NoSuchFieldException e)
        {
            // A filled last slot means every property field was found and only daoSession is
            // missing, which is allowed; a missing property field leaves the last slot null and is
            // fatal. For example, with three properties and no daoSession field, fields[2] is set
            // and construction succeeds.
            if (fields[fields.length - 1] == null)
            {
                throw new DaoException(e);
            }
        }
    }

    /** A property whose column is the field name in upper case; ordinal 0 is the "_id" key. */
    static Property p(int ordinal, Class<?> type, String field)
    {
        // p(3, String.class, "name") maps to column NAME, while p(0, Long.class, "id") maps to _id
        // and becomes the primary key.
        return p(ordinal, type, field, ordinal == 0 ? "_id" : field.toUpperCase(Locale.ROOT));
    }

    static Property p(int ordinal, Class<?> type, String field, String column)
    {
        return new Property(ordinal, type, field, ordinal == 0, column);
    }

    /** Creates the table of the DAO from its Properties, then each given unique index. */
    static void createTable(Database db, boolean ifNotExists, Class<? extends AbstractDao<?, ?>> dao, String... indexes)
    {
        DaoConfig config = new DaoConfig(db, dao);
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        StringBuilder sql = new StringBuilder("CREATE TABLE ").append(constraint).append('"').append(config.tablename).append("\" (");
        for (Property property : config.properties)
        {
            // String becomes TEXT and every other type INTEGER. The key adds PRIMARY KEY, and
            // primitive fields add NOT NULL. The comma is skipped only for ordinal 0, so that
            // property must come first. For example, a Long id, a String name and an int count
            // give ("_id" INTEGER PRIMARY KEY,"NAME" TEXT,"COUNT" INTEGER NOT NULL).
            sql.append(property.ordinal == 0 ? "" : ",").append('"').append(property.columnName)
                    .append(property.type == String.class ? "\" TEXT" : "\" INTEGER")
                    .append(property.primaryKey ? " PRIMARY KEY" : property.type.isPrimitive() ? " NOT NULL" : "");
        }
        db.execSQL(sql.append(");").toString());
        for (String index : indexes)
        {
            // Each index string must supply the index name, the ON table and the column list; only
            // the optional IF NOT EXISTS is added here.
            db.execSQL("CREATE UNIQUE INDEX " + constraint + index);
        }
    }

    static void dropTable(Database db, boolean ifExists, String tablename)
    {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + tablename + "\"");
    }

    @Override
    protected T readEntity(Cursor cursor, int offset)
    {
        try
        {
            // The fresh instance keeps its field initialisers for any column that readEntity
            // leaves alone.
            T entity = type.newInstance();
            readEntity(cursor, entity, offset);
            return entity;
        } catch (InstantiationException | IllegalAccessException e)
        {
            throw new DaoException(e);
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset)
    {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected void readEntity(Cursor cursor, T entity, int offset)
    {
        try
        {
            for (int i = 0; i < fields.length; i++)
            {
                Class<?> t = fields[i].getType();
                int column = offset + i;
                // A NULL column sets boxed fields to null but leaves primitive fields at their
                // current value.
                if (cursor.isNull(column))
                {
                    if (!t.isPrimitive())
                    {
                        fields[i].set(entity, null);
                    }
                } else if (t == String.class)
                {
                    fields[i].set(entity, cursor.getString(column));
                } else if (t == Long.class || t == long.class)
                {
                    fields[i].set(entity, cursor.getLong(column));
                } else if (t == Integer.class || t == int.class)
                {
                    fields[i].set(entity, cursor.getInt(column));
                } else
                {
                    // Any other field type is taken as boolean: a stored 0 gives false and any
                    // other number gives true.
                    fields[i].set(entity, cursor.getShort(column) != 0);
                }
            }
        } catch (IllegalAccessException e)
        {
            throw new DaoException(e);
        }
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, T entity)
    {
        // Clearing first makes a null field, which is skipped below, bind as SQL NULL instead of a
        // value left over from the previous entity.
        stmt.clearBindings();
        try
        {
            for (int i = 0; i < fields.length; i++)
            {
                Object value = fields[i].get(entity);
                if (value instanceof String)
                {
                    stmt.bindString(i + 1, (String) value);
                } else if (value instanceof Boolean)
                {
                    stmt.bindLong(i + 1, (Boolean) value ? 1L : 0L);
                } else if (value != null)
                {
                    stmt.bindLong(i + 1, ((Number) value).longValue());
                }
            }
        } catch (IllegalAccessException e)
        {
            throw new DaoException(e);
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, T entity)
    {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected Long updateKeyAfterInsert(T entity, long rowId)
    {
        try
        {
            // Field 0 is the Long key, so the boxed row id fits it.
            fields[0].set(entity, rowId);
        } catch (IllegalAccessException e)
        {
            throw new DaoException(e);
        }
        return rowId;
    }

    @Override
    protected Long getKey(T entity)
    {
        // Uses getId, so getId must return the same value as field 0.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean hasKey(T entity)
    {
        return entity.getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable()
    {
        return true;
    }

    @Override
    protected void attachEntity(T entity)
    {
        // Keeps the base behaviour, then stores the session so the entity's own save and queries
        // can use it.
        super.attachEntity(entity);
        if (session != null)
        {
            try
            {
                session.set(entity, getSession());
            } catch (IllegalAccessException e)
            {
                throw new DaoException(e);
            }
        }
    }
}
