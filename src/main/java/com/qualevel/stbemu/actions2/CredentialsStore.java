/*
 * Lazily created, process-wide holder for a CredentialSchema that saves a KeyBucket under a
 * profile and key name and reads one back. getInstance builds the single instance with
 * double-checked locking over the volatile field, using the App instance as context. On load, a
 * failed profile or account lookup of the caught exception types falls back to an empty
 * AccountBucket. A failing default-key lookup falls back to an empty KeyBucket.
 */
package com.qualevel.stbemu.actions2;

import android.content.Context;
import android.util.Log;

import com.qualevel.stbemu.App;
import com.qualevel.stbemu.exception.AppRuntimeException;
import com.qualevel.stbemu.exception.InternalRuntimeException;
import com.qualevel.stbemu.prefs.credentials.schema.AccountBucket;
import com.qualevel.stbemu.prefs.credentials.schema.CredentialSchema;
import com.qualevel.stbemu.prefs.credentials.schema.KeyBucket;

public class CredentialsStore {
    public static final String TAG = CredentialsStore.class.getName();
    private static volatile CredentialsStore instance;

    Context context;

    CredentialSchema store;

    public static CredentialsStore getInstance() {
        // The volatile field is read once into a local, so the usual path after creation takes no
        // lock.
        CredentialsStore ret = instance;
        if (ret == null) {
            synchronized (CredentialsStore.class) {
                // Checks again inside the lock, because another thread may have created the
                // instance between the first check and taking the monitor.
                ret = instance;
                if (ret == null) {
                    ret = new CredentialsStore(App.getInstance());
                    instance = ret;
                }
            }
        }
        return ret;
    }

    private CredentialsStore(Context context) {
        this.context = context;
        try {
            this.store = new CredentialSchema("");
            Log.d(TAG, "schemaList: " + store.getSchemaList().toString());

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // If the schema rejects the empty argument, a schema built from null is used instead,
            // so store is assigned on both paths.
            this.store = new CredentialSchema(null);
        }
    }

    public boolean saveCredentials(String profile, String keyName, KeyBucket keyBucket) {
        Log.d(TAG, String.format("setCredentials(%s, %s)", profile, keyName));

        store.setCredentials(profile, keyName, keyBucket);

        return true;
    }

    public KeyBucket loadCredentials(String profile, String keyName) {
        AccountBucket accountBucket;
        try {
            accountBucket = store.getProfileBucket(profile).getAccountBucket(keyName);

        } catch (IllegalArgumentException | AppRuntimeException | InternalRuntimeException illegalArgumentException) {
            accountBucket = new AccountBucket(null);
        }

        KeyBucket obj;

        try {
            obj = accountBucket.getKeyBucket(accountBucket.getDefaultKey());
        } catch (IllegalArgumentException illegalArgumentException) {
            obj = new KeyBucket(null);
        }

        return obj;
    }
}
