package com.qualevel.stbemu.prefs.credentials.schema;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Logins kept for the running app: profile (e.g. "smb") to account (host) to login. */
public class CredentialSchema {
    private final HashMap<String, ProfileBucket> profiles = new HashMap<>();

    public CredentialSchema(String name) {
    }

    public List<String> getSchemaList() {
        return new ArrayList<>(profiles.keySet());
    }

    /** @throws IllegalArgumentException when the profile has no logins */
    public ProfileBucket getProfileBucket(String profile) {
        ProfileBucket bucket = profiles.get(profile);
        if (bucket == null) {
            throw new IllegalArgumentException("No credentials for " + profile);
        }
        return bucket;
    }

    public void setCredentials(String profile, String account, KeyBucket keyBucket) {
        ProfileBucket bucket = profiles.get(profile);
        if (bucket == null) {
            profiles.put(profile, bucket = new ProfileBucket());
        }
        AccountBucket accountBucket = bucket.accounts.get(account);
        if (accountBucket == null) {
            bucket.accounts.put(account, accountBucket = new AccountBucket(account));
        }
        accountBucket.keys.put(accountBucket.getDefaultKey(), keyBucket);
    }

    public static class ProfileBucket {
        final HashMap<String, AccountBucket> accounts = new HashMap<>();

        /** @throws IllegalArgumentException when the account has no logins */
        public AccountBucket getAccountBucket(String account) {
            AccountBucket bucket = accounts.get(account);
            if (bucket == null) {
                throw new IllegalArgumentException("No credentials for " + account);
            }
            return bucket;
        }
    }
}
