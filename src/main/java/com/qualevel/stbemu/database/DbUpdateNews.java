/*
 * An entity for one news text in one language, tied to an update through updateId. setDBUpdate
 * links an UpdateInfo object and copies its id into updateId, and setDaoSession attaches the
 * session. getNews and getLanguage read the same fields as getText and getLang.
 */
package com.qualevel.stbemu.database;

import com.qualevel.stbemu.BaseEvent;
import com.google.gson.annotations.Expose;

import org.greenrobot.greendao.DaoException;

public class DbUpdateNews extends BaseEvent
{

    private transient DBUpdateNewsDao myDao;
    private transient DaoSession daoSession;
    private UpdateInfo dbUpdate;
    /**
     * Records which updateId the cached dbUpdate object was taken for; while it equals updateId,
     * the cached object matches the key.
     */
    private transient Long dbUpdate__resolvedKey;
    private Long id;
    @Expose
    private String lang;

    @Expose
    private String text;

    /**
     * A primitive long, so it is 0 until set and never null; this is the not-null key that
     * setDBUpdate protects.
     */
    @Expose
    private long updateId;

    public void setDBUpdate(UpdateInfo dbUpdate)
    {
        if (dbUpdate == null)
        {
            // Null is rejected because the primitive updateId has no way to represent a missing
            // link.
            throw new DaoException("To-one property 'updateId' has not-null constraint; cannot set to-one to null");
        }
        else
            synchronized (this)
            {
                // The object, its id and the resolved key change under one lock, so a reader
                // synchronized on this entity never sees them out of step.
                this.dbUpdate = dbUpdate;
                updateId = dbUpdate.getId();
                dbUpdate__resolvedKey = updateId;
                return;
            }
    }

    public void setDaoSession(DaoSession daoSession)
    {
        this.daoSession = daoSession;
        if (daoSession != null)
        {
            myDao = daoSession.getUpdateNewsDao();
            return;
        } else
        {
            myDao = null;
            return;
        }
    }

    public long getUpdateId()
    {
        return updateId;
    }

    public String getText()
    {
        return text;
    }

    public String getNews()
    {
        return text;
    }

    public void setUpdate(UpdateInfo update)
    {
        // Delegates to setDBUpdate, so passing null throws DaoException here too.
        setDBUpdate(update);
    }

    public String getLanguage()
    {
        return lang;
    }

    public void setLanguage(String lang)
    {
        this.lang = lang;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    public String getLang()
    {
        return lang;
    }

    public void setLang(String lang)
    {
        this.lang = lang;
    }

    @Override
    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public DbUpdateNews(Long id, String lang, String text, long updateId)
    {
        this.id = id;
        this.lang = lang;
        this.text = text;
        this.updateId = updateId;
    }

    /**
     * updateId starts at 0 and every other field at null.
     */
    public DbUpdateNews()
    {
    }
}
