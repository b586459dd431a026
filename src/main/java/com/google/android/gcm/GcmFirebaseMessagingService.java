/*
 * Receives each incoming push message, logs its metadata at debug level, and passes the data
 * payload's "message" and "link" values to the shared notification helper, which stores non-empty
 * messages and reposts one paged notification.
 */
package com.google.android.gcm;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import timber.log.Timber;

public class GcmFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Timber.d("~~~~~~~~~~ RemoteMessage~~~~~~~~~~");
        Timber.d("RemoteMessage From: %s", remoteMessage.getFrom());
        Timber.d("RemoteMessage To: %s", remoteMessage.getTo());
        Timber.d("RemoteMessage Collapse Key: %s", remoteMessage.getCollapseKey());
        Timber.d("RemoteMessage Message Id: %s", remoteMessage.getMessageId());
        Timber.d("RemoteMessage Message Type: %s", remoteMessage.getMessageType());
        Timber.d("RemoteMessage Sent Time: %d", remoteMessage.getSentTime());
        Timber.d("RemoteMessage Ttl: %d", remoteMessage.getTtl());
        Timber.d("RemoteMessage Notification: %s", remoteMessage.getNotification());
        Timber.d("RemoteMessage Data: %s", remoteMessage.getData());
        Timber.d("~~~~~~~~~~RemoteMessage ~~~~~~~~~~");
        Map<String, String> data = remoteMessage.getData();
        // A missing key gives null, which the helper treats like an empty message: nothing is
        // stored, and it only reposts if messages are already held.
        if (data != null) {
            GcmNotificationHelper.getInstance().sendNotification(getApplicationContext(), data.get("message"), data.get("link"));
        }
    }

}
