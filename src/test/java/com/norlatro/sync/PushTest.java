/*
 * Robolectric tests of how incoming pushes are gathered into one paged notification and how its
 * buttons act, and of how the device token is registered and unregistered on the stub server.
 * Pushes go straight into the messaging service. After each action, shown() re-inflates the posted
 * notification's content view so its text can be read. devices() reads the stub server's device
 * map by reflection. setUp gives each test a fresh stub server; tearDown closes any opened
 * activity first and stops the server even if closing fails.
 */
package com.norlatro.sync;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gcm.GcmFirebaseMessagingService;
import com.google.android.gcm.GcmInstanceIDListenerService;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.norlatro.AppTestSupport;
import com.norlatro.app.R;
import com.norlatro.ui.AuthActivity;
import com.norlatro.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;

import stub.server.StubServer;

import static com.norlatro.AppTestSupport.idleFor;
import static com.norlatro.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push messages in the paged notification, its actions, and the device's registration with SNS. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private StubServer server;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        try {
            // Only the registration test opens an activity, so controller stays null in the
            // notification test.
            if (controller != null) AppRun.close(controller);
        } finally {
            server.stop();
        }
    }

    @Test
    public void pushesFillThePagedNotificationWhoseButtonsPageDeleteForwardAndClear() throws Exception {
        GcmFirebaseMessagingService messaging = Robolectric.setupService(GcmFirebaseMessagingService.class);
        // Four pushes at three items per page give two pages, and the newest push is listed first.
        for (int i = 1; i <= 4; i++) messaging.onMessageReceived(push("Bob commented " + i, "task://t" + i));

        View shown = shown();
        assertEquals("4 DropTask notifications", text(shown, R.id.notification_title));
        assertEquals("page 1/2", text(shown, R.id.notification_content_page));
        assertEquals(3, items(shown).getChildCount());
        assertEquals("Bob commented 4", text(items(shown).getChildAt(0), R.id.notification_item_text));

        // The views from shown() are a detached inflation, so after each click the notification is
        // inflated again to read its updated state.
        shown.findViewById(R.id.notification_content_next).performClick();
        shown = shown();
        assertEquals("page 2/2", text(shown, R.id.notification_content_page));
        assertEquals("Bob commented 1", text(items(shown).getChildAt(0), R.id.notification_item_text));
        shown.findViewById(R.id.notification_content_prev).performClick();
        assertEquals("page 1/2", text(shown(), R.id.notification_content_page));

        // Deleting the newest item leaves three, which fit on one page, so the pager shows 1/1
        // with push 3 on top.
        items(shown()).getChildAt(0).findViewById(R.id.notification_delete_ic).performClick();
        shown = shown();
        assertEquals("3 DropTask notifications", text(shown, R.id.notification_title));
        assertEquals("page 1/1", text(shown, R.id.notification_content_page));
        assertEquals("Bob commented 3", text(items(shown).getChildAt(0), R.id.notification_item_text));

        // Tapping an item's text forwards that item's link to AuthActivity and removes the item,
        // which leaves two.
        items(shown).getChildAt(0).findViewById(R.id.notification_item_desc).performClick();
        idleFor(100);
        Intent forwarded = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), forwarded.getComponent().getClassName());
        assertEquals("task://t3", forwarded.getStringExtra("link"));
        assertEquals("2 DropTask notifications", text(shown(), R.id.notification_title));

        shown().findViewById(R.id.notification_clear_all).performClick();
        idleFor(100);
        // Clearing all cancels notification 0 entirely instead of showing an empty one.
        assertNull(shadowOf(notifications).getNotification(0));

        messaging.onMessageReceived(push("Bob assigned you", "task://t5"));
        assertEquals("1 DropTask notification", text(shown(), R.id.notification_title));
        // A swipe is imitated by cancelling the notification and then sending its delete intent,
        // as the shade would.
        PendingIntent swipe = shadowOf(notifications).getNotification(0).deleteIntent;
        notifications.cancel(0);
        swipe.send();
        idleFor(100);
        messaging.onMessageReceived(push("Bob renamed a task", "task://t6"));
        // Had the swipe not cleared the stored messages, this push would make the count 2.
        assertEquals("swiping the notification away cleared the messages", "1 DropTask notification", text(shown(), R.id.notification_title));
    }

    @Test
    public void theDeviceIsRegisteredAtSignInAndTokenRefreshAndUnregisteredAtLogout() throws Exception {
        // The token is read before sign-in so the registration checks below can look it up.
        String token = FirebaseInstanceId.getInstance().getToken();
        Robolectric.setupService(GcmFirebaseMessagingService.class).onMessageReceived(push("Bob commented", "task://t1"));
        // The push stays stored but its notification is removed, so the check after sign-in shows
        // that opening the main screen posts it again.
        notifications.cancelAll();
        controller = AppRun.signUpAndOpenMain("Ann", "ann@example.com");
        MainActivity main = controller.get();
        assertTrue("signing in registers the device", devices().containsKey(token));
        assertEquals("the main screen shows the stored push again", "1 DropTask notification", text(shown(), R.id.notification_title));

        // Emptying the server's map makes the next check depend only on the refresh registering
        // the token again.
        devices().clear();
        Robolectric.setupService(GcmInstanceIDListenerService.class).onTokenRefresh();
        idleUntil("a new token is registered", () -> devices().containsKey(token));

        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
        RecyclerView drawer = main.findViewById(R.id.menu_recycler);
        // The logout entry is last in the drawer list; scrolling there makes the RecyclerView lay
        // it out as a child, so the loop below can find it.
        drawer.scrollToPosition(drawer.getAdapter().getItemCount() - 1);
        idleFor(500);
        View logout = null;
        for (int i = 0; i < drawer.getChildCount(); i++) {
            // Children are matched by their label text, because list positions depend on what the
            // drawer shows.
            if (has(drawer.getChildAt(i), main.getString(R.string.label_logout))) logout = drawer.getChildAt(i);
        }
        logout.performClick();
        idleFor(300);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The server call that unregisters the device runs asynchronously, so the test polls until
        // the token is gone and the activity is finishing.
        idleUntil("logging out unregisters the device", () -> !devices().containsKey(token) && main.isFinishing());
    }

    private static RemoteMessage push(String message, String link) {
        Map<String, String> data = new java.util.HashMap<>();
        data.put("message", message);
        data.put("link", link);
        return new RemoteMessage(data);
    }

    /** The notification as the shade shows it. */
    private View shown() throws Exception {
        // Lets the looper post pending notification updates before the notification is read.
        idleFor(50);
        Notification notification = shadowOf(notifications).getNotification(0);
        assertTrue("a notification shows", notification != null);
        // Applying the RemoteViews into a throwaway FrameLayout parent builds real views, and
        // clicks on those views fire the notification's intents.
        return notification.contentView.apply(app, new FrameLayout(app));
    }

    private static boolean has(View view, String text) {
        // Exact, depth-first match over the view tree; only ViewGroups are descended into.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (has(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static ViewGroup items(View shown) {
        return shown.findViewById(R.id.notification_items);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The stub SNS server's registered devices (token to user). */
    @SuppressWarnings("unchecked")
    private Map<String, String> devices() throws Exception {
        // Reflection reaches the server's private store field and then its devices field. The map
        // returned is the server's own object, so calling clear() on it changes the server's
        // state.
        Field store = StubServer.class.getDeclaredField("store");
        store.setAccessible(true);
        Object state = store.get(server);
        Field devices = state.getClass().getDeclaredField("devices");
        devices.setAccessible(true);
        return (Map<String, String>) devices.get(state);
    }
}
