// Stand-in for com.google.firebase.iid.FirebaseInstanceIdService: instance ids come from Google's servers,
// which can't be had here, so it delivers nothing; a test calls onTokenRefresh() itself.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {
    public void onTokenRefresh() {}

    @Override
    public IBinder onBind(Intent intent) { return null; }
}
