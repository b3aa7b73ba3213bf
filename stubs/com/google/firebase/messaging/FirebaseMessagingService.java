// Stand-in for com.google.firebase.messaging.FirebaseMessagingService: push messages come from Google's
// servers, which can't be had here, so it delivers nothing; a test hands a message in through
// onMessageReceived(new RemoteMessage(bundle)).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage remoteMessage) {}

    @Override
    public IBinder onBind(Intent intent) { return null; }
}
