// Stand-in for com.google.firebase.messaging.RemoteMessage (Firebase messaging, not served): holds the
// message's Bundle.
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {
    final Bundle bundle;

    public RemoteMessage(Bundle bundle) { this.bundle = bundle; }
}
