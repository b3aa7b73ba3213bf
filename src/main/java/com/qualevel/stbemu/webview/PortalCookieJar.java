/*
 * Stores OkHttp cookies in the database per profile, in one cookie-type row per origin (scheme
 * plus host) whose value is the cookie list as JSON. loadForRequest decodes that row for a
 * request. saveFromResponse sends each received cookie to saveCookie, which re-reads the row,
 * drops any stored cookie of the same name, adds the new one unless it has expired and writes the
 * list back.
 */
package com.qualevel.stbemu.webview;

import com.qualevel.stbemu.dao.DatabaseSession;
import com.qualevel.stbemu.database.DBPortalDataDao;
import com.qualevel.stbemu.database.PortalData;
import com.qualevel.stbemu.database.Profile;
import com.qualevel.stbemu.callbacks.di.Injector;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class PortalCookieJar implements CookieJar {

    /**
     * Filled by di.inject in the constructor; it is package-private so PortalCookieJarInjector can
     * assign it directly.
     */
    DatabaseSession dataSource;

    /**
     * Gson needs this captured generic type to decode the JSON back into a List of Cookie objects
     * rather than a list of maps.
     */
    private static final Type cookieListType = new TypeToken<List<Cookie>>(){}.getType();
    private static final Gson gson = new GsonBuilder().create();

    private Profile database;

    PortalCookieJar(Injector di, Profile profile) {
        database = profile;
        di.inject(this);
    }

    // Returns the stored cookie entry for the url, or a new empty one if none exists
    private PortalData queryCookieEntity(String url) {
        return (PortalData) com.b.a.i.a(dataSource.query(PortalData.class,
            DBPortalDataDao.Properties.ProfileId.eq(database.getId()),
            DBPortalDataDao.Properties.Type.eq("cookie"),
            DBPortalDataDao.Properties.Key.eq(url)
        )).b().a(CookieLoader.create(this, url));
    }

    PortalData newCookieEntity(String url) {
        PortalData entity = new PortalData();
        entity.setProfile(database);
        entity.setType("cookie");
        entity.setKey(url);
        entity.setValue("");
        return entity;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> list) {
        Timber.d("Save cookie for %s -> %s", url.toString(), list.size());
        // saveCookie runs once per cookie and merges it by name into the stored list of the origin;
        // an expired cookie is dropped.
        com.b.a.i.a(list).b(CookieSaver.create(this, url, list));
    }

    void saveCookie(HttpUrl url, List list, Cookie cookie) {
        PortalData entity = queryCookieEntity(url.scheme() + "://" + url.host());
        List<Cookie> stored = gson.fromJson(entity.getValue(), cookieListType);
        List<Cookie> kept = new ArrayList<>();
        for (Cookie c : stored == null ? kept : stored) {
            if (!c.name().equals(cookie.name())) {
                kept.add(c);
            }
        }
        // A cookie whose expiry is at or before now is not re-added, so a server removes a stored
        // cookie by sending one of the same name that has already expired.
        if (cookie.expiresAt() > System.currentTimeMillis()) {
            kept.add(cookie);
        }
        entity.setValue(gson.toJson(kept));
        dataSource.update(entity);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        Timber.d("Load cookie for %s", url.toString());
        PortalData entity = queryCookieEntity(url.scheme() + "://" + url.host());
        List<Cookie> cookies = gson.fromJson(entity.getValue(), cookieListType);
        Timber.d("Cookies %s", cookies == null ? 0 : cookies.size());
        // A null decode result is replaced by an empty list so OkHttp always gets a list to read.
        if (cookies == null) {
            cookies = new ArrayList<>();
        }
        return cookies;
    }
}
