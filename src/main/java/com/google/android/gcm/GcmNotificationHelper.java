package com.google.android.gcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.RemoteViews;

import com.norlatro.app.R;
import com.norlatro.ui.AuthActivity;
import com.norlatro.utility.ImageUtils;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import timber.log.Timber;

/**
 * Custom notification which displays the number of messages received and allows to view
 * messages page by page.
 */

public class GcmNotificationHelper {

    /**
     * 24-hour time followed by day name, day, month and year, in the default locale.
     */
    private static final DateTimeFormatter DATE_TIME_FORMATTER = DateTimeFormat.forPattern("HH:mm:ss EEE dd MMM yyyy");

    private static PendingIntent PENDING_INTENT_CLEAR_ALL;
    private static PendingIntent PENDING_INTENT_PREV;
    private static PendingIntent PENDING_INTENT_NEXT;
    private static PendingIntent PENDING_INTENT_DISMISS;

    /**
     * A fixed id, so every post replaces the one grouped notification.
     */
    private static volatile int NOTIFICATION_ID = 0;
    private static volatile int page = 0;


    private static GcmNotificationHelper instance = new GcmNotificationHelper();
    private GmsDataHelper gmsDataHelper = new GmsDataHelper();

    public static GcmNotificationHelper getInstance(){
        return instance;
    }

    public void sendNotification(Context context, String messageBody, String link) {
        Timber.d("RemoteMessage link: %s", link);
        // A null body with stored messages still re-posts, which is how paging and deletion
        // refresh the view without adding an item.
        if((messageBody != null && !messageBody.isEmpty()) || gmsDataHelper.totalCount() > 0) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(NOTIFICATION_ID, getNotification(context, messageBody, link));
        }
    }

    /**
     * Build Notification with basic content view and custom content view
     */
    private Notification getNotification(Context context, String messageBody, String link) {
        boolean messageNotEmpty = messageBody != null && !messageBody.isEmpty();
        if (messageNotEmpty) {
            // Added before the builder reads getNumber and before the views are built, so the
            // count, title and pages include the new message.
            gmsDataHelper.addItem(messageBody, link);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_notif)
                .setNumber(getNumber());
// Play a sound only for new messages, so paging through notifications doesn't disturb the user
        if (messageNotEmpty) {
            builder.setSound(getSound());
        }
        Notification notification = builder.build();

        RemoteViews remoteViews = getCustomView(context);
        fillItems(context, remoteViews);

        // Assigned after build(), so the custom layout replaces the builder's default collapsed
        // and expanded views.
        notification.bigContentView = remoteViews;
        notification.contentView = remoteViews;
        // Swiping the notification away sends the dismiss broadcast, and GcmReceiver then clears
        // all stored messages.
        notification.deleteIntent = getPendingIntentDismiss(context);
        return notification;
    }

    /**
     * Create a notification layout with creating pagination
     *
     * @return custom layout
     */
    private RemoteViews getCustomView(Context context) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_notification_content);
        remoteViews.setTextViewText(R.id.notification_title, getTitle());
        remoteViews.setOnClickPendingIntent(R.id.notification_clear_all, getPendingIntentClearAll(context));

        // Clamped before visibility is set, because prev, next or deletion may have moved page out
        // of range.
        calculatePage();
//    Pagers visibility depends on page number and total page number
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            remoteViews.setImageViewResource(R.id.notification_content_prev, R.drawable.ic_arrow_left);
            remoteViews.setImageViewResource(R.id.notification_content_next, R.drawable.ic_arrow_right);
        } else {
            remoteViews.setImageViewBitmap(R.id.notification_content_prev, ImageUtils.getBitmap(context, R.drawable.ic_arrow_left));
            remoteViews.setImageViewBitmap(R.id.notification_content_next, ImageUtils.getBitmap(context, R.drawable.ic_arrow_right));
        }
        remoteViews.setViewVisibility(R.id.notification_content_prev, page == 0 ? View.INVISIBLE : View.VISIBLE);
        remoteViews.setViewVisibility(R.id.notification_content_next, isLastPage() ? View.INVISIBLE : View.VISIBLE);
        remoteViews.setTextViewText(R.id.notification_content_page, String.format("page %d/%d", page + 1, getPageCount()));
        remoteViews.setOnClickPendingIntent(R.id.notification_content_prev, getPendingIntentPrev(context));
        remoteViews.setOnClickPendingIntent(R.id.notification_content_next, getPendingIntentNext(context));
        return remoteViews;
    }

    private void fillItems(Context context, RemoteViews remoteViews) {
        remoteViews.removeAllViews(R.id.notification_items);
        // Three messages per page. For example, with 7 messages page 2 shows only index 6.
        int startIndex = page * 3;
        int endIndex = startIndex + getMessageCount(page);
        for (int i = startIndex; i < endIndex; i++) {
            GmsMessages item = gmsDataHelper.getItem(i);
            RemoteViews notificationItem = getItemView(context, item);
            PendingIntent pendingIntentForward = getPendingIntentForward(context, item.id);
            PendingIntent pendingIntentDelete = getPendingIntentDelete(context, item.id);
            notificationItem.setOnClickPendingIntent(R.id.notification_item_desc, pendingIntentForward);
            notificationItem.setOnClickPendingIntent(R.id.notification_forward_ic, pendingIntentForward);
            notificationItem.setOnClickPendingIntent(R.id.notification_delete_ic, pendingIntentDelete);
            remoteViews.addView(R.id.notification_items, notificationItem);
        }
    }

    private RemoteViews getItemView(Context context, GmsMessages item) {
        RemoteViews notificationItem = new RemoteViews(context.getPackageName(), R.layout.item_notification);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            notificationItem.setImageViewResource(R.id.notification_delete_ic, R.drawable.ic_remove);
            notificationItem.setImageViewResource(R.id.notification_forward_ic, R.drawable.ic_arrow_right_b);
        } else {
            notificationItem.setImageViewBitmap(R.id.notification_delete_ic, ImageUtils.getBitmap(context, R.drawable.ic_remove));
            notificationItem.setImageViewBitmap(R.id.notification_forward_ic, ImageUtils.getBitmap(context, R.drawable.ic_arrow_right_b));
        }
        notificationItem.setTextViewText(R.id.notification_item_text, item.message);
        notificationItem.setTextViewText(R.id.notification_item_time, getDateString(item.timestamp));
        return notificationItem;
    }

    private String getTitle() {
        return gmsDataHelper.totalCount() < 2 ? "1 DropTask notification"
                : String.format("%d DropTask notifications", gmsDataHelper.totalCount());
    }

    private int getNumber() {
        return gmsDataHelper.totalCount();
    }

    private Uri getSound() {
        return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    }

    private String getDateString(Long timestamp) {
        return new DateTime(timestamp).toString(DATE_TIME_FORMATTER);
    }

    void forward(Context context, long id) {
        // Closes the notification shade so the activity opened next is visible.
        context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        // Looked up before deleteMessage removes it. An unknown id, including the receiver's -1
        // default, opens AuthActivity with an empty link.
        GmsMessages item = gmsDataHelper.getItemById(id);
        deleteMessage(context, id);
        context.startActivity(new Intent(context, AuthActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("link", item != null ? item.link : ""));
    }

    void deleteMessage(Context context, long id) {
        Timber.d("RemoteMessage delete: %s", String.valueOf(id));

        // Only a successful delete changes the notification. The last delete cancels it, and any
        // other re-posts without sound.
        if(gmsDataHelper.deleteItem(id)){
            if(gmsDataHelper.totalCount() < 1){
                hideNotification(context);
            } else {
                calculatePage();
                sendNotification(context, null, null);
            }
        }
    }

    void hideNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(NOTIFICATION_ID);
    }

    /**
     * Create PendingIntent for the "Clear all" button, once clicked - erase all messages and close the notification
     *
     * @param context return pendingIntent with broadcastReceiver {@link GcmReceiver}
     * @return instance of pendingIntent
     */
    private PendingIntent getPendingIntentClearAll(Context context) {
        // Cached statically. Request codes 0 to 3 keep the four fixed actions apart.
        if (PENDING_INTENT_CLEAR_ALL == null) {
            Intent intent = new Intent("com.norlatro.app.ACTION_DROPTASK_NOTIF_CLEAR_ALL");
            PENDING_INTENT_CLEAR_ALL = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return PENDING_INTENT_CLEAR_ALL;
    }

    /**
     * If clicked, sent broadcast to show prev page
     *
     * @param context return pendingIntent with broadcastReceiver {@link GcmReceiver}
     * @return instance of pendingIntent
     */
    private PendingIntent getPendingIntentPrev(Context context) {
        if (PENDING_INTENT_PREV == null) {
            Intent intent = new Intent("com.norlatro.app.ACTION_DROPTASK_NOTIF_PREV");
            PENDING_INTENT_PREV = PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return PENDING_INTENT_PREV;
    }

    /**
     * If clicked, sent broadcast to show next page
     *
     * @param context return pendingIntent with broadcastReceiver {@link GcmReceiver}
     * @return instance of pendingIntent
     */
    private PendingIntent getPendingIntentNext(Context context) {
        if (PENDING_INTENT_NEXT == null) {
            Intent intent = new Intent("com.norlatro.app.ACTION_DROPTASK_NOTIF_NEXT");
            PENDING_INTENT_NEXT = PendingIntent.getBroadcast(context, 2, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return PENDING_INTENT_NEXT;
    }

    private PendingIntent getPendingIntentDismiss(Context context) {
        if (PENDING_INTENT_DISMISS == null) {
            Intent intent = new Intent("com.norlatro.app.ACTION_DROPTASK_NOTIF_DISMISS");
            PENDING_INTENT_DISMISS = PendingIntent.getBroadcast(context, 3, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return PENDING_INTENT_DISMISS;
    }

    /**
     * If clicked, open the message's link and delete the message from local storage
     *
     * @param context return pendingIntent with broadcastReceiver {@link GcmReceiver}
     * @param id      message id to forward
     * @return instance of pendingIntent
     */
    private PendingIntent getPendingIntentForward(Context context, long id) {
        Intent intent = new Intent("com.norlatro.app.ACTION_DROPTASK_NOTIF_FORWARD").putExtra("clicked message index", id);
        // Intents that differ only in extras map to the same PendingIntent, so the id offsets the
        // request code to give each message its own. Delete uses a separate 10000 base.
        return PendingIntent.getBroadcast(context, (int) (5000L + id), intent, 0);
    }

    /**
     * If clicked, delete item from local storage
     *
     * @param context return pendingIntent with broadcastReceiver {@link GcmReceiver}
     * @param id      message id to delete
     * @return instance of pendingIntent
     */
    private PendingIntent getPendingIntentDelete(Context context, long id) {
        Intent intent = new Intent("com.norlatro.app.ACTION_DROPTASK_NOTIF_DELETE").putExtra("clicked message index", id);
        return PendingIntent.getBroadcast(context, (int) (10000L + id), intent, 0);
    }

    /**
     * Keep the current page within the valid range, e.g. go to the last page if the current one
     * no longer exists after removing messages
     */
    private void calculatePage() {
        int pages = getPageCount();
        if (page < 0) {
            page = 0;
        } else if (page > pages - 1) {
            page = pages - 1;
        }
    }

    /**
     * Number of messages shown on the given page
     *
     * @param pageIndex page number for which we need the message count
     * @return message count on that page
     */
    private int getMessageCount(int pageIndex) {
        int count = gmsDataHelper.totalCount();
        // Only the last page can be partial. For example, 7 messages fill pages 0 and 1 with 3
        // each and page 2 with 7 % 3 = 1.
        return pageIndex >= getPageCount() - 1 && count % 3 > 0 ? count % 3 : 3;
    }

    /**
     * Number of pages that will be displayed in the notification.
     *
     * @return calculated page count
     */
    private int getPageCount() {
        int count = gmsDataHelper.totalCount();
        // Ceiling division by 3. For example, 7 gives 3 pages, 6 gives 2 and 0 gives 0.
        return count / 3 + ((count % 3) > 0 ? 1 : 0);
    }

    /**
     * Use to find out if it is last page or no
     *
     * @return true if last page
     */
    private boolean isLastPage() {
        return page >= getPageCount() - 1;
    }
// below are just methods to manipulate with navigation buttons and clear all
    void increasePage() {
        // Unbounded here. calculatePage clamps the value on the next render.
        page++;
    }

    void decreasePage() {
        page--;
    }

    void clearAll() {
        // Clears stored messages only. The caller cancels the notification if it is still showing.
        gmsDataHelper.clearAll();
    }
}
