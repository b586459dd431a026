/*
 * Routes each broadcast from the notification's buttons and swipe-away to the shared helper.
 * Actions that change the view repost it via sendNotification with a null message, so nothing new
 * is stored and no sound plays.
 */
package com.google.android.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GcmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // On pending intent presses
        if ("com.norlatro.app.ACTION_DROPTASK_NOTIF_DELETE".equals(action)) {
            GcmNotificationHelper.getInstance().deleteMessage(context, intent.getLongExtra("clicked message index", -1L));
        } else if ("com.norlatro.app.ACTION_DROPTASK_NOTIF_FORWARD".equals(action)) {
            GcmNotificationHelper.getInstance().forward(context, intent.getLongExtra("clicked message index", -1L));
        } else if ("com.norlatro.app.ACTION_DROPTASK_NOTIF_PREV".equals(action)) {
            // The page moves first and is clamped during the rebuild, so a stale tap past either
            // end still lands on a valid page.
            GcmNotificationHelper.getInstance().decreasePage();
            GcmNotificationHelper.getInstance().sendNotification(context, null, null);
        } else if ("com.norlatro.app.ACTION_DROPTASK_NOTIF_NEXT".equals(action)) {
            GcmNotificationHelper.getInstance().increasePage();
            GcmNotificationHelper.getInstance().sendNotification(context, null, null);
        } else if ("com.norlatro.app.ACTION_DROPTASK_NOTIF_CLEAR_ALL".equals(action)) {
            // Cancel the notification, then clear storage; the dismiss branch below only clears,
            // because by then the notification is already gone.
            GcmNotificationHelper.getInstance().hideNotification(context);
            GcmNotificationHelper.getInstance().clearAll();
        } else if ("com.norlatro.app.ACTION_DROPTASK_NOTIF_DISMISS".equals(action)) {
            // Here we remove all persisted data when user swipes notification
            GcmNotificationHelper.getInstance().clearAll();
        }
    }

}
