// Stand-in for com.google.firebase.iid.FirebaseInstanceIdService (Firebase instance id, not served): a plain
// service; a test calls onTokenRefresh() itself.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {
    public void onTokenRefresh() {}

    @Override
    public IBinder onBind(Intent intent) { return null; }
}
