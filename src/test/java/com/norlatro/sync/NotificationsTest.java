/*
 * Drives MainActivity under Robolectric against a stub server, with Ann as the user and Bob as a
 * Peer who talks to the server directly. Bob shares projects with Ann or removes her, and the
 * tests check what her notification feed then shows. Some notifications are seeded straight into
 * the local database instead. Because the app works asynchronously, each step waits with idleUntil
 * until a condition on the screen or on the server holds. row reads visible text from RecyclerView
 * rows through AppRun.shows. Teardown closes the activity and its sync service before the server
 * stops.
 */
package com.norlatro.sync;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import com.fasterxml.jackson.databind.JsonNode;
import com.norlatro.AppTestSupport;
import com.norlatro.app.R;
import com.norlatro.internal.preference.AuthTokenPreference;
import com.norlatro.model.database.NotificationModel;
import com.norlatro.system.DropTaskApp;
import com.norlatro.ui.MainActivity;
import com.norlatro.ui.fragment.NotificationsFragment;
import com.norlatro.ui.fragment.TaskFragment;
import com.norlatro.ui.fragment.project.ProjectFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import stub.server.StubServer;

import static com.norlatro.AppTestSupport.idleFor;
import static com.norlatro.AppTestSupport.idleUntil;
import static com.norlatro.sync.AppRun.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The notifications feed as the toolbar opens it, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    /**
     * Used both for Ann's sign-up and by Bob when he adds her to a project, so the two refer to
     * one account.
     */
    private static final String ANN = "ann@example.com";
    private StubServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        // The activity and service are closed before the server stops, and the finally block stops
        // the server even if closing throws.
        try {
            if (controller != null) AppRun.close(controller);
        } finally {
            server.stop();
        }
    }

    @Test
    public void feedShowsNewAndOlderNotificationsOpensTheirProjectAndDismisses() throws Exception {
        Peer bob = Peer.signUp("bob@example.com", "Bob");
        // 25 projects are shared before Ann signs up. The feed shows 20 of them at first, leaving
        // 5 for the older page.
        for (int i = 0; i < 25; i++) addAnnTo(bob, Peer.id(), "Old " + i);
        controller = AppRun.signUpAndOpenMain("Ann", ANN);
        main = controller.get();

        String garden = Peer.id();
        addAnnTo(bob, garden, "Garden");
        idleUntil("the snackbar tells of the new notification", () -> shows(main.getWindow().getDecorView(), "There is a new notification!"));

        // The menu handler is called directly with a stand-alone menu item carrying the
        // notifications id.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_notifications));
        idleFor(500);
        NotificationsFragment fragment = (NotificationsFragment) current();
        RecyclerView list = main.findViewById(R.id.recycler);
        idleUntil("the local feed lists the notification", () -> row(list, "Garden") != null);
        // 20 loaded on start plus Garden gives 21.
        assertEquals("20 from init and the new one", 21, list.getAdapter().getItemCount());

        addAnnTo(bob, Peer.id(), "Orchard");
        idleFor(1500);
        // Orchard has arrived on the server, but after 1.5 seconds the open feed still holds 21:
        // new entries do not appear on their own.
        assertEquals(21, list.getAdapter().getItemCount());
        fragment.onRefresh();
        // A refresh brings in Orchard: 21 + 1 = 22.
        idleUntil("pull to refresh shows the one that came meanwhile", () -> list.getAdapter().getItemCount() == 22);

        list.smoothScrollToPosition(21);
        // Reaching the end fetches the 5 older ones left over: 22 + 5 = 27.
        idleUntil("scrolling to the end loads the older page", () -> list.getAdapter().getItemCount() == 27);

        // Scrolling back to the top brings the Garden row back among the attached children, which
        // are the only rows that row searches.
        list.scrollToPosition(0);
        idleFor(300);
        row(list, "Garden").findViewById(R.id.notification_text).performClick();
        idleUntil("the project opens", () -> current() instanceof ProjectFragment);
        // Tapping the text opens the project that was shared as Garden.
        assertEquals(garden, ((ProjectFragment) current()).getProjectId().value());

        main.onBackPressed();
        idleUntil("back to the feed", () -> row(main.findViewById(R.id.recycler), "Garden") != null);
        // The same list view is used again after returning from the project.
        RecyclerView feed = main.findViewById(R.id.recycler);
        row(feed, "Garden").findViewById(R.id.dismiss_button).performClick();
        // Dismissing removes the row locally: 27 - 1 = 26.
        idleUntil("dismissed", () -> row(feed, "Garden") == null && feed.getAdapter().getItemCount() == 26);
        // The dismissal must also reach the server, which is queried with Ann's own token.
        idleUntil("the server has it dismissed", () -> ann().call("GET", "/api/notifications?dismissed=true", null)
                .toString().contains("Garden"));

        shadowOf(main).clickMenuItem(R.id.action_notifications_dismissed);
        // The dismissed view holds Garden alone.
        idleUntil("the dismissed list shows it", () -> row(feed, "Garden") != null && feed.getAdapter().getItemCount() == 1);
        shadowOf(main).clickMenuItem(R.id.action_notifications_normal);
        // Back in the normal view, Garden is gone and Orchard remains.
        idleUntil("the normal list again", () -> row(feed, "Garden") == null && row(feed, "Orchard") != null);
    }

    @Test
    public void aProjectTheUserLeftIsNotOpened() throws Exception {
        Peer bob = Peer.signUp("bob@example.com", "Bob");
        controller = AppRun.signUpAndOpenMain("Ann", ANN);
        main = controller.get();
        String secret = Peer.id();
        addAnnTo(bob, secret, "Secret");
        idleFor(1000);
        // Bob removes Ann from the project, using the logged user's id as the member to remove.
        bob.sync(bob.removeMember(secret, DropTaskApp.getAppComponent().getLoggedIdPreference().value().value()));
        // The wait lasts until sync has deleted the project from Ann's local database.
        idleUntil("the project is gone here", () -> DropTaskApp.getAppComponent().getDatabaseHelper().getProject(
                com.norlatro.model.Id.create(secret)) == null);

        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_notifications));
        idleUntil("listed", () -> row(main.findViewById(R.id.recycler), "Secret") != null);
        row(main.findViewById(R.id.recycler), "Secret").findViewById(R.id.notification_text).performClick();
        // Tapping a notification for a project she left brings up an AlertDialog with the
        // not-a-member message, instead of opening the project.
        idleUntil("not a member", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.error_not_project_member_txt)));
        // The feed stays in place.
        assertTrue(current() instanceof NotificationsFragment);
    }

    @Test
    public void inboxTaskMovesIntoAProjectAndGroupAndLinksOpenTheAccountPage() throws Exception {
        Peer bob = Peer.signUp("bob@example.com", "Bob");
        // Fresh ids let the test query each entity on the server by id later.
        String inbox = Peer.id(), home = Peer.id(), urgent = Peer.id(), plumber = Peer.id();
        addAnnTo(bob, inbox, "Inbox");
        addAnnTo(bob, home, "Home");
        // Urgent is a group inside Home, and the plumber task starts in the project named Inbox.
        bob.sync(Peer.create("GROUP", Peer.group(urgent, "Urgent", home)), Peer.create("TASK", Peer.task(plumber, "Call the plumber", inbox)));
        controller = AppRun.signUpAndOpenMain("Ann", ANN);
        main = controller.get();
        String annId = DropTaskApp.getAppComponent().getLoggedIdPreference().value().value();
        // These notifications are saved straight into the local database, not delivered through
        // the server.
        seed(annId, "INBOX_TASK", "{\"taskId\":\"" + plumber + "\"}", "<t>Call the plumber</t>");
        seed(annId, "PROJECT_TRANSFER_CREATED", "{\"url\":\"/transfers/7\"}", "<t>Bob wants to give you a project</t>");
        seed(annId, "PRO_TEAM_INVITE_CREATED", "{\"url\":\"/pro/invites/9\"}", "<t>Bob invites you to his team</t>");

        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_notifications));
        idleUntil("listed", () -> row(feed(), "Call the plumber") != null);
        row(feed(), "Call the plumber").findViewById(R.id.notification_text).performClick();
        idleUntil("its task opens", () -> current() instanceof TaskFragment);
        main.onBackPressed();
        idleUntil("back to the feed", () -> row(feed(), "Call the plumber") != null);

        // Confirmed before the projects are listed: none is chosen, so nothing moves.
        row(feed(), "Call the plumber").findViewById(R.id.move_task).performClick();
        // This confirms at once, before the spinners have been filled.
        ShadowDialog.getLatestDialog().findViewById(R.id.move_task_confirm).performClick();
        idleFor(500);
        // The row is still there, so nothing was moved or dismissed.
        assertNotNull(row(feed(), "Call the plumber"));

        row(feed(), "Call the plumber").findViewById(R.id.move_task).performClick();
        idleFor(500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Spinner projects = dialog.findViewById(R.id.spinner_select_project);
        Spinner groups = dialog.findViewById(R.id.spinner_select_group);
        // The wait lasts until the project spinner has entries, before Home can be selected by its
        // label.
        idleUntil("projects to choose", () -> projects.getAdapter().getCount() > 0);
        for (int i = 0; i < projects.getAdapter().getCount(); i++) {
            if ("Home".equals(projects.getAdapter().getItem(i))) projects.setSelection(i);
        }
        // Choosing Home loads two group entries. Index 1 is the one the server check below expects
        // to be Urgent.
        idleUntil("its groups", () -> groups.getAdapter().getCount() == 2);
        groups.setSelection(1);
        dialog.findViewById(R.id.move_task_confirm).performClick();
        // Success is judged by the server's copy of the task, now in Home and Urgent.
        idleUntil("the server has the task in Home/Urgent", () -> {
            JsonNode task = ann().call("GET", "/api/tasks/" + plumber, null).path("task");
            return task.path("projectId").asText().equals(home) && task.path("groupId").asText().equals(urgent);
        });
        // Moving the task also dismisses its notification in the feed.
        idleUntil("the notification is dismissed", () -> row(feed(), "Call the plumber") == null);

        // The transfer and team-invite rows each have a button that opens a web page rather than a
        // screen in the app.
        row(feed(), "give you a project").findViewById(R.id.view_transfer).performClick();
        assertAccountPage("/transfers/7", annId);
        row(feed(), "invites you").findViewById(R.id.pro_invite).performClick();
        assertAccountPage("/pro/invites/9", annId);
    }

    /**
     * Checks that the next started activity is an ACTION_VIEW whose continue parameter is the
     * link. It then loads that URI with a new OkHttp client and expects the stub server's page to
     * report Ann's account and the link. The one-element array lets the lambda store the intent it
     * captured.
     */
    private void assertAccountPage(String link, String annId) throws Exception {
        Intent[] opened = new Intent[1];
        idleUntil("the browser is asked to open the account page", () -> (opened[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, opened[0].getAction());
        Uri uri = opened[0].getData();
        assertEquals(link, uri.getQueryParameter("continue"));
        okhttp3.Response page = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(uri.toString()).build()).execute();
        assertTrue(page.body().string().contains("Signed in to account " + annId + ", continuing to " + link));
    }

    /**
     * Builds notification JSON for Ann with a fresh id, both timestamps set to now and version 1.
     * It reads it with the app's ObjectMapper and saves it to the local database.
     */
    private void seed(String annId, String type, String data, String text) throws Exception {
        String json = "{\"_id\":\"" + Peer.id() + "\",\"createdBy\":\"" + annId + "\",\"userId\":\"" + annId + "\",\"type\":\"" + type
                + "\",\"text\":\"" + text + "\",\"timestamp\":\"" + org.joda.time.DateTime.now() + "\",\"createdAt\":\"" + org.joda.time.DateTime.now() + "\",\"dismissed\":false,\"version\":1,\"data\":" + data + "}";
        DropTaskApp.getAppComponent().getObjectMapper().readValue(json, NotificationModel.class).save();
    }

    /**
     * Makes a Peer that acts as Ann, using the auth token the app stored in the default shared
     * preferences.
     */
    private Peer ann() {
        return new Peer(new AuthTokenPreference(PreferenceManager.getDefaultSharedPreferences(main)).value());
    }

    /**
     * Bob creates the project and adds Ann as a member by e-mail in one sync call.
     */
    private static void addAnnTo(Peer bob, String projectId, String name) throws Exception {
        bob.sync(Peer.create("PROJECT", Peer.project(projectId, name)), Peer.addMember(projectId, ANN));
    }

    private View feed() {
        return main.findViewById(R.id.recycler);
    }

    /**
     * The fragment currently in the content frame, used to tell which screen is showing.
     */
    private Fragment current() {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * Returns the first attached child that shows the text, or null when there is no list. Rows
     * scrolled off screen are not children, so they are not found.
     */
    private static View row(View view, String text) {
        RecyclerView list = (RecyclerView) view;
        if (list == null) return null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }
}
