// Stand-in for com.google.firebase.messaging.RemoteMessage (the push service needs Google's servers, which
// can't be had here): holds the message's Bundle.
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {
    final Bundle bundle;

    public RemoteMessage(Bundle bundle) { this.bundle = bundle; }
}
