// Stand-in for com.google.firebase.iid.FirebaseInstanceId: the token comes from Google's servers, which
// can't be had here, so the token is whatever a test sets, else null.
package com.google.firebase.iid;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    public static String token;

    public static FirebaseInstanceId getInstance() { return INSTANCE; }

    public String getToken() { return token; }
}
