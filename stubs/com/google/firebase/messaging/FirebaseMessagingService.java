// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (not served by any registry). Push
// delivery is not rebuilt: the host hands a RemoteMessage to onMessageReceived of the running service.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }
}
