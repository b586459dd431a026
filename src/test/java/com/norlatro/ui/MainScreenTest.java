/*
 * Drives the main screen against a stub server, from the session that setUp's signUp call leaves,
 * through drawer taps, synthetic drags, dialogs and links. Server state is read and written over
 * HTTP with Peer, and the stub's device store is also read by reflection. Each test opens a
 * MainActivity with open, which records the activity's bound SynchronizationService so tearDown
 * can stop it with the screen. Most checks poll with idleUntil until the UI or the server agrees,
 * because sync and dialogs finish on later looper turns.
 */
package com.norlatro.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.norlatro.app.BuildConfig;
import com.norlatro.app.R;
import com.norlatro.model.PermissionGroup;
import com.norlatro.model.database.ProjectModel;
import com.norlatro.model.database.TaskModel;
import com.norlatro.model.database.UserModel;
import com.norlatro.model.permission.Features;
import com.norlatro.system.DropTaskApp;
import com.norlatro.system.SynchronizationService;
import com.norlatro.sync.Peer;
import com.norlatro.system.SystemInfo;
import com.norlatro.ui.adapter.drawer.holder.DrawerItemHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.TimeZone;
import java.util.UUID;

import stub.server.StubServer;

import static com.norlatro.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen as the app opens it after sign-up, against the stub server: the drawer, its project rows and
 * their order, links, the toolbar and floating buttons, a new project, the account pages, logout and session expiry.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Parses the test's JSON bodies once they are rewritten with double quotes; it keeps no state,
     * so one instance serves every call.
     */
    private static final ObjectMapper JSON = new ObjectMapper();

    /**
     * Started fresh in setUp and stopped in tearDown, so each test sees an empty server apart from
     * its own sign-up.
     */
    private StubServer server;
    /**
     * The intent that opens MainActivity for the signed-up user; tests reopen the screen with it
     * to check what survives a restart.
     */
    private Intent signedUp;
    /**
     * Replaced on every open, so it always drives the screen opened last.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    /**
     * Every service bound by any screen the test opened, including screens that openLink or a
     * reopen already destroyed, so tearDown can stop all of them.
     */
    private final List<SynchronizationService> services = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = startServer();
        signedUp = signUp("Ann Lee", "ann@example.com", "secret");
    }

    @After
    public void tearDown() throws Exception {
        // What the host does when the app's process ends: the screens and the sync services they bound stop.
        try {
            // The controller stays null when a test never opens the screen, and a test may already
            // have destroyed the last one; destroying it twice would fail.
            if (controller != null && !main.isDestroyed()) {
                controller.pause().stop().destroy();
            }
            for (SynchronizationService service : services) {
                service.onDestroy();
            }
        } finally {
            // Cleared in finally so the spinner setting one test turns on does not reach the next
            // test, even when stopping a service throws.
            System.clearProperty("robolectric.useRealSpinnerSelection");
            server.stop();
        }
    }

    @Test
    public void drawerShowsTheUserAndFollowsProjectsOtherMembersShareArchiveAndDelete() throws Exception {
        // With no projects, index 5 holds the empty-projects text and index 7 the empty-archive
        // text, between the fixed rows above and the account rows below.
        open(signedUp);
        assertEquals(Arrays.asList("All tasks", "Calendar", "Completed", "Projects", "New project",
                "No projects yet Create a project to start adding tasks.", "Archived projects",
                "No archived projects Projects you archive are listed here.", "Ann Lee", "Preferences", "Help", "Log out"), rows());

        // A second account is made straight on the server, so its sync messages come from another
        // user's client rather than from this device.
        String bob = call("POST", "/auth/signup", null, "{'email':'bob@example.com','fullname':'Bob','password':'secret'}").path("authToken").asText();
        String project = UUID.randomUUID().toString();
        // The project is created with no members and only then shared, so the drawer has to react
        // to the add-members message rather than to a creation the signed-up user made.
        sync(bob, "{'_id':'m1','type':'CREATE_ENTITY','data':{'type':'PROJECT','version':1,'attributes':{'_id':'" + project
                + "','name':'Shared','type':'NORMAL','archived':false,'deleted':false,'members':[]}}}",
                "{'_id':'m2','type':'ADD_PROJECT_MEMBERS','data':{'projectId':'" + project
                        + "','members':[{'email':'ann@example.com','permissionGroup':'DEFAULT'}]}}");
        // Index 5 is the first row under the "Projects" and "New project" rows, so the shared
        // project replaces the empty-projects text.
        idleUntil("the shared project in the drawer", () -> rows().indexOf("Shared") == 5);
        idleUntil("the notification's snackbar", () -> "There is a new notification!".equals(snackbar()));

        sync(bob, "{'_id':'m3','type':'UPDATE_ENTITY','data':{'type':'PROJECT','id':'" + project + "','patches':["
                + "{'op':'UPDATE','path':'/archived','value':true},{'op':'UPDATE','path':'/archivedAt','value':'2026-01-02T03:04:05.000Z'}]}}");
        // Archiving moves the row under the archive header: the empty-projects text returns at 5,
        // "Archived projects" sits at 6 and the project at 7.
        idleUntil("the project among the archived ones", () -> rows().indexOf("Shared") == 7);
        assertEquals("No projects yet Create a project to start adding tasks.", rows().get(5));

        sync(bob, "{'_id':'m4','type':'UPDATE_ENTITY','data':{'type':'PROJECT','id':'" + project + "','patches':["
                + "{'op':'UPDATE','path':'/deleted','value':true}]}}");
        idleUntil("the deleted project to leave the drawer", () -> !rows().contains("Shared"));
    }

    @Test
    public void draggingAProjectReordersTheDrawerAndSyncsTheOrderTheDrawerKeeps() throws Exception {
        open(signedUp);
        createProject("Alpha");
        createProject("Beta");
        createProject("Gamma");
        assertEquals(Arrays.asList("Alpha", "Beta", "Gamma"), rows().subList(5, 8));

        // Dropping the third project on the first moves it to the top of the section, so rows 5 to
        // 7 become Gamma, Alpha, Beta.
        drag("Gamma", "Alpha");
        assertEquals(Arrays.asList("Gamma", "Alpha", "Beta"), rows().subList(5, 8));
        // Each entry is the list position followed by the project's name, so sorting by the text
        // puts the positions in order and the names show the order the server holds.
        idleUntil("the order on the server", () -> {
            List<String> byPosition = new ArrayList<>();
            for (JsonNode setting : call("GET", "/api/init", token(), null).path("user").path("projectSettings")) {
                byPosition.add(setting.path("listPosition").asDouble() + " " + projectName(setting.path("projectId").asText()));
            }
            byPosition.sort(null);
            return byPosition.size() == 3 && byPosition.get(0).endsWith("Gamma") && byPosition.get(1).endsWith("Alpha");
        });

        // Reopening from the same intent shows that the order comes back from stored settings and
        // not only from the adapter that was dragged.
        controller.pause().stop().destroy();
        open(signedUp);
        assertEquals(Arrays.asList("Gamma", "Alpha", "Beta"), rows().subList(5, 8));
    }

    @Test
    public void projectRowOpensTheProject() throws Exception {
        open(signedUp);
        createProject("Alpha");
        createProject("Beta");
        // A new project opens as soon as it is created, so Beta, made last, is on top before the
        // click.
        assertEquals("project-" + projectId("Beta"), topFragment().getTag());

        clickRow("Alpha");
        idleUntil("the project screen of Alpha", () -> ("project-" + projectId("Alpha")).equals(topFragment().getTag()));
        idleUntil("the project's title and buttons", () -> "Alpha".equals(title()) && main.menuProjectButton.isShown());
    }

    @Test
    public void linkOpensTheTaskTheProjectOrElseTheNotifications() throws Exception {
        open(signedUp);
        createProject("Alpha");
        // The task is made in the local database, so its id exists for the link without a round
        // trip to the server.
        TaskModel task = main.db.newTask("Seeds", projectId("Alpha"));
        task.commit();

        // Each link is opened by a new MainActivity: a task link shows a fragment tagged "task-"
        // plus its id, a project link one tagged "project-" plus its id, and any other address
        // falls back to the fragment tagged "notifications".
        assertEquals("task-" + task.getId(), openLink("task://" + task.getId()).getTag());
        assertEquals("project-" + projectId("Alpha"), openLink("project://" + projectId("Alpha")).getTag());
        assertEquals("notifications", openLink("https://example.com/inbox").getTag());
    }

    @Test
    public void toolbarOpensSearchAndNotifications() throws Exception {
        open(signedUp);
        toolbar().getMenu().performIdentifierAction(R.id.action_search, 0);
        idleUntil("the search screen", () -> main.getSupportFragmentManager().findFragmentByTag("search") != null);
        assertNotNull(main.getSearchInputView());

        // Search runs as an action mode; it is closed first so that the notifications action acts
        // on the normal toolbar, and the search fragment must be gone afterwards.
        main.closeActionMode();
        toolbar().getMenu().performIdentifierAction(R.id.action_notifications, 0);
        idleUntil("the notifications screen", () -> "notifications".equals(topFragment().getTag()));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("search"));
        assertEquals("Notifications", title());
    }

    @Test
    public void floatingButtonsReachTheActiveScreen() throws Exception {
        // The calendar is a paid feature; here Ann has paid for it.
        UserModel user = DropTaskApp.getAppComponent().getDatabaseHelper().getLoggedUser();
        // The flag is saved before the screen opens, so the drawer's Calendar row opens the
        // calendar instead of the upgrade dialog.
        user.features.put(Features.SCHEDULE, true);
        user.save();
        open(signedUp);
        clickRow("Calendar");
        idleUntil("the calendar's add button", () -> main.addTaskButton.isShown());
        // With no project yet, the calendar's add button cannot create a task and shows a dialog
        // asking for a project first.
        main.addTaskButton.performClick();
        idleUntil("the dialog asking for a project first", () -> texts(latestDialog().getWindow().getDecorView())
                .contains(main.getString(R.string.create_task_no_project)));
        latestDialog().dismiss();

        createProject("Alpha");
        // On a project the project menu button replaces the single add button.
        idleUntil("the project's buttons", () -> main.menuProjectButton.isShown() && !main.addTaskButton.isShown());
        // Adding a task waits until the project's permissions arrive from the server.
        idleUntil("the project's permissions from the server", () -> main.db.getProject(projectId("Alpha")).getPermissions().size() > 0);
        main.menuProjectButton.open(false);
        main.addTaskInProjectButton.performClick();
        idleUntil("the new task editor", () -> main.getSupportFragmentManager().findFragmentByTag("new-task-2") != null);
        ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("new-task-2")).dismiss();

        TaskModel task = main.db.newTask("Seeds", projectId("Alpha"));
        task.commit();
        openLink("task://" + task.getId());
        // A task screen swaps the project menu for the task menu, whose notes action opens the
        // "notes" child fragment of the task screen.
        idleUntil("the task's buttons", () -> main.menuTaskButton.isShown() && !main.menuProjectButton.isShown());
        main.menuTaskButton.open(false);
        main.addNotesButton.performClick();
        idleUntil("the notes editor", () -> topFragment().getChildFragmentManager().findFragmentByTag("notes") != null);
    }

    @Test
    public void newProjectTakesNameInviteesAndPermissionsWithinThePlansLimitsAndIsSyncedAndOpened() throws Exception {
        // A spinner tells its listener of a new selection when it lays out, as on a device.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        UserModel user = DropTaskApp.getAppComponent().getDatabaseHelper().getLoggedUser();
        // Limits of one project and two members, where the owner counts as a member: the
        // permissions list and the server both count two members after one invitee is added.
        user.features.put(Features.PROJECT_COUNT_LIMIT, 1);
        user.features.put(Features.PROJECT_MEMBERS_LIMIT, 2);
        user.save();
        open(signedUp);

        clickRow("New project");
        Dialog dialog = dialogOf("newProject");
        ((EditText) dialog.findViewById(R.id.name)).setText("Garden");
        EditText emails = dialog.findViewById(R.id.emails);
        addEmail(emails, "bob@example");
        // An address without a domain ending is refused on the field itself and never added.
        assertEquals("This email is not valid", emails.getError().toString());
        addEmail(emails, "bob@example.com");
        addEmail(emails, "cid@example.com");
        // The first valid invitee reaches the two-member limit, so the next one is turned down
        // with a toast.
        assertEquals("Cannot add more than 2 members", ShadowToast.getTextOfLatestToast());

        dialog.findViewById(R.id.permissions).performClick();
        // The permissions dialog is a child fragment of the "newProject" dialog, so its path is
        // both tags.
        Dialog permissions = dialogOf("newProject", "permissions");
        RecyclerView members = permissions.findViewById(R.id.recycler);
        // Row 0 is the owner and row 1 the invitee, which is the member set to read-only.
        idleUntil("the members with their permissions", () -> members.getChildCount() == 2);
        ((Spinner) members.getChildAt(1).findViewById(R.id.spinner)).setSelection(PermissionGroup.READ_ONLY.key());
        // The spinner reports its selection on a later layout pass, so the looper runs before
        // confirming.
        idleFor(100);
        ((AlertDialog) permissions).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idleFor(100);
        ((AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();

        // topFragment can be null while the fragment is swapped, hence the null check before
        // reading its tag.
        idleUntil("the new project's screen", () -> topFragment() != null && ("project-" + projectId("Garden")).equals(topFragment().getTag()));
        idleUntil("the new project in the drawer", () -> rows().indexOf("Garden") == 5);
        // The server lists the invitee second, so member index 1 must carry the read-only group
        // sent from the spinner.
        idleUntil("the project and its invitation on the server", () -> {
            for (JsonNode project : call("GET", "/api/init", token(), null).path("projects")) {
                if (project.path("name").asText().equals("Garden") && project.path("members").size() == 2) {
                    return project.path("members").get(1).path("permissionGroup").asText().equals("READ_ONLY");
                }
            }
            return false;
        });

        // With one project made and a limit of one, the row shows the plan's snackbar and the
        // create dialog never opens.
        clickRow("New project");
        idleUntil("the project limit message", () -> snackbar() != null && snackbar().startsWith("You have reached your FREE project limit."));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("newProject"));
    }

    @Test
    public void preferencesHelpAndUpgradeOpenTheirPagesInTheBrowser() throws Exception {
        // Ann is on the free plan the server gives, without the calendar.
        UserModel user = DropTaskApp.getAppComponent().getDatabaseHelper().getLoggedUser();
        open(signedUp);

        clickRow("Preferences");
        // The preferences page opens through a one-time sign-in address; only its path is
        // compared, because the query carries the one-time credentials.
        Uri account = browsed();
        assertEquals(BuildConfig.ACCOUNT_ENDPOINT.buildUpon().path("/auth-one-time").build(), account.buildUpon().clearQuery().build());
        // Loading the page from the stub server shows that the one-time link signs the browser in
        // as the app's user.
        assertTrue(page(account).contains("Signed in to account " + user.getId()));

        clickRow("Help");
        assertEquals(BuildConfig.HELP_ENDPOINT, browsed());

        // Without the calendar feature, the Calendar row offers an upgrade instead of opening the
        // calendar.
        clickRow("Calendar");
        idleUntil("the upgrade dialog", () -> latestDialog().findViewById(R.id.dialog_upgrade_positive_button) != null);
        latestDialog().findViewById(R.id.dialog_upgrade_positive_button).performClick();
        Uri upgrade = browsed();
        // The upgrade link uses the same one-time sign-in and names the purchase page as its
        // continue target, which the served page echoes.
        assertEquals("/pro/subscription/buy", upgrade.getQueryParameter("continue"));
        assertTrue(page(upgrade).contains("Signed in to account " + user.getId() + ", continuing to /pro/subscription/buy"));
    }

    @Test
    public void signUpGivesTheUserTheDevicesTimeZone() throws Exception {
        open(signedUp);
        String zone = TimeZone.getDefault().getID();
        // The device's default zone is stored on the local user at sign-up and then synced to the
        // server.
        assertEquals(zone, main.db.getLoggedUser().getTimeZone());
        idleUntil("the time zone on the server", () -> zone.equals(call("GET", "/api/init", token(), null).path("user").path("timezone").asText()));
    }

    @Test
    public void withoutATokenTheExpiryDialogCountsDownAndLogsOut() throws Exception {
        open(signedUp);
        // Deleting the token and then pausing and resuming makes the screen check its session
        // again.
        main.authToken.delete();
        controller.pause().resume();

        idleUntil("the expiry dialog", () -> shownDialog() != null && shownDialog().contains("expired"));
        // The countdown starts at 5 seconds and counts down in the same dialog.
        assertEquals(": Your session has expired.\n\nYou will be logged out in 5 seconds.", shownDialog());
        // Leaving the app and coming back starts the countdown again, in one dialog.
        Dialog first = ShadowDialog.getLatestDialog();
        // A second pause and resume must replace the first dialog with a new one, so exactly one
        // is showing.
        controller.pause().resume();
        idleUntil("the expiry dialog again", () -> ShadowDialog.getLatestDialog() != first && shownDialog() != null);
        assertFalse(first.isShowing());
        idleUntil("the countdown", () -> shownDialog() != null && shownDialog().endsWith("in 3 seconds."));
        assertLoggedOutToTheSignInScreen();
    }

    @Test
    public void unauthorizedSyncShowsTheExpiryDialogAndLogsOut() throws Exception {
        open(signedUp);
        createProject("Alpha");
        createProject("Beta");
        // The server ends the session while the app still holds its token, so the next sync is
        // refused.
        call("POST", "/auth/logout", token(), null);

        // Reordering triggers a sync, and the refused sync must lead to the same expiry dialog and
        // logout as a missing token.
        drag("Beta", "Alpha");
        idleUntil("the expiry dialog", () -> shownDialog() != null && shownDialog().contains("You will be logged out in"));
        assertLoggedOutToTheSignInScreen();
    }

    @Test
    public void logoutFromTheDrawerEndsTheSessionEverywhere() throws Exception {
        open(signedUp);
        // Kept before logging out, when the screen no longer holds it, so the server can be asked
        // whether it still accepts it.
        String token = token();
        String device = SystemInfo.getDeviceId();
        assertTrue(devices().containsKey(device));

        clickRow("Log out");
        idleUntil("the confirmation", () -> shownDialog() != null && shownDialog().contains("log out"));
        assertEquals(": Are you sure you want to log out?", shownDialog());
        ((AlertDialog) latestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        assertLoggedOutToTheSignInScreen();
        // The server refuses the old token, so logout ended the session on the server as well as
        // on the device.
        assertEquals(401, status("GET", "/api/init", token));
        // Logging out also removes this device's registration for notifications.
        assertFalse(devices().containsKey(device));
    }

    // region the screen

    private void open(Intent intent) throws Exception {
        // Opens a new MainActivity and makes it the screen every helper below reads.
        controller = openMain(intent);
        main = controller.get();
        // The activity's service field is read after the looper has run, since the connection
        // callback is delivered on a later turn.
        idleFor(100);
        services.add(ReflectionHelpers.getField(main, "synchronizationService"));
        // The user's name in the drawer shows that the screen has loaded the signed-in account.
        idleUntil("the drawer to show the user", () -> rows().contains("Ann Lee"));
    }

    private void assertLoggedOutToTheSignInScreen() throws Exception {
        // Logout restarts the sign-in screen with FLAG_ACTIVITY_CLEAR_TASK and finishes this one;
        // the database and default preferences must be empty, so nothing of the old account
        // survives.
        Intent restart = startedActivity(main);
        assertEquals(AuthActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(main.isFinishing());
        assertNull(main.db.getLoggedUser());
        assertTrue(main.db.getProjectsRx(false).toBlocking().single().isEmpty());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getAll().isEmpty());
    }

    private RecyclerView drawer() {
        return main.findViewById(R.id.menu_recycler);
    }

    /** The texts of each drawer row, top to bottom. */
    private List<String> rows() {
        // Reads every adapter position, scrolling each into view, so rows not on screen are
        // included.
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < drawer().getAdapter().getItemCount(); i++) {
            // Trimmed because texts ends every text with a space.
            rows.add(texts(row(i).itemView).trim());
        }
        return rows;
    }

    private RecyclerView.ViewHolder row(int position) {
        // findViewHolderForAdapterPosition returns null for a position without a laid-out view, so
        // the row is scrolled into place and the looper run before asking.
        drawer().scrollToPosition(position);
        shadowOf(main.getMainLooper()).idle();
        return drawer().findViewHolderForAdapterPosition(position);
    }

    private void clickRow(String label) {
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
        ((DrawerItemHolder) row(rows().indexOf(label))).getContainer().performClick();
        shadowOf(main.getMainLooper()).idle();
    }

    /** Drags the row by its handle onto the other row, as a finger does. */
    private void drag(String label, String onto) throws Exception {
        // Positions are read once, before the drag changes them.
        List<String> rows = rows();
        // Scrolling to the top puts both rows on screen so their holders and coordinates exist.
        drawer().scrollToPosition(0);
        idleFor(100);
        RecyclerView.ViewHolder target = drawer().findViewHolderForAdapterPosition(rows.indexOf(onto));
        RecyclerView.ViewHolder dragged = drawer().findViewHolderForAdapterPosition(rows.indexOf(label));
        View handle = dragged.itemView.findViewById(R.id.handle);
        // The finger starts at the handle's center: its left plus half its width, and the row's
        // top plus the handle's top plus half its height.
        float x = handle.getLeft() + handle.getWidth() / 2f;
        float y = dragged.itemView.getTop() + handle.getTop() + handle.getHeight() / 2f;
        // The finger ends at the top edge of the target row.
        float to = target.itemView.getTop();
        touch(MotionEvent.ACTION_DOWN, x, y);
        // Ten moves cover the distance in equal steps, e.g. from y 300 to 100 the fifth move is at
        // 200, so the touch helper sees a gradual drag rather than a jump.
        for (int step = 1; step <= 10; step++) {
            touch(MotionEvent.ACTION_MOVE, x, y + (to - y) * step / 10);
        }
        touch(MotionEvent.ACTION_UP, x, to);
    }

    private void touch(int action, float x, float y) throws Exception {
        // Down and move events share the current uptime as their times, and each is followed by 30
        // ms of idle for the drag animation.
        long now = android.os.SystemClock.uptimeMillis();
        drawer().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        idleFor(30);
    }

    /** Creates a project through the drawer's "New project" dialog, which then opens it. */
    private void createProject(String name) throws Exception {
        // createProject waits until the new name is listed in the drawer, so callers can find its
        // row straight away.
        clickRow("New project");
        Dialog dialog = dialogOf("newProject");
        ((EditText) dialog.findViewById(R.id.name)).setText(name);
        ((AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idleUntil("the project " + name + " in the drawer", () -> rows().contains(name));
    }

    private static void addEmail(EditText emails, String email) throws Exception {
        // The looper runs before the action so the field has handled the typed text.
        emails.setText(email);
        idleFor(300);
        // Fires the editor action the field listens for, whose id is the resource integer
        // add_email_ime_action, as the keyboard's action key would.
        emails.onEditorAction(emails.getResources().getInteger(R.integer.add_email_ime_action));
        idleFor(100);
    }

    /** Opens the link as a tap on a push notification does: the launcher activity hands it on to a new MainActivity. */
    private Fragment openLink(String link) throws Exception {
        // The link rides in the "link" extra, as a push notification would deliver it.
        Bundle extras = new Bundle();
        extras.putString("link", link);
        // The launcher activity is expected to forward the link in the MainActivity intent it
        // starts; that intent opens the next screen.
        Intent intent = startedActivity(launch(extras).get());
        // The old screen is destroyed before the new one opens, so only one MainActivity is live.
        controller.pause().stop().destroy();
        open(intent);
        return topFragment();
    }

    private Dialog dialogOf(String... tags) throws Exception {
        // Waits both for the fragment and for its dialog, which is created only when the fragment
        // runs.
        idleUntil("the dialog " + Arrays.toString(tags), () -> dialogFragment(tags) != null && dialogFragment(tags).getDialog() != null);
        return dialogFragment(tags).getDialog();
    }

    private DialogFragment dialogFragment(String... tags) {
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tags[0]);
        // Each later tag is looked up in the child manager of the fragment found before it, e.g.
        // ("newProject", "permissions"); a missing step leaves null.
        for (int i = 1; fragment != null && i < tags.length; i++) {
            fragment = fragment.getChildFragmentManager().findFragmentByTag(tags[i]);
        }
        return (DialogFragment) fragment;
    }

    private Fragment topFragment() {
        // The screen shown in the main content frame, whose tag names what is open.
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private Toolbar toolbar() {
        return main.findViewById(R.id.toolbar);
    }

    private String title() {
        return String.valueOf(toolbar().getTitle());
    }

    private static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    private String snackbar() {
        TextView text = main.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        // Null both when no snackbar exists and when its view is not shown, so callers can poll
        // for it.
        return text == null || !text.isShown() ? null : text.getText().toString();
    }

    private Uri browsed() throws Exception {
        // Checks that the last started activity is a view intent and returns its address.
        Intent browser = startedActivity(main);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        return browser.getData();
    }

    private static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        // Collects the text of each TextView whose own visibility is VISIBLE, depth first, each
        // followed by a space, so a row reads as its visible texts joined by spaces.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.append(((TextView) view).getText()).append(' ');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    private com.norlatro.model.Id projectId(String name) {
        // Reads the non-archived projects by name; null when none has that name.
        for (ProjectModel project : main.db.getProjectsRx(false).toBlocking().single()) {
            if (project.getName().equals(name)) {
                return project.getId();
            }
        }
        return null;
    }

    private String projectName(String id) {
        // Blocks for the project with that id.
        ProjectModel project = main.db.getProjectRx(com.norlatro.model.Id.create(id)).toBlocking().single();
        return project.getName();
    }

    // endregion
    // region the server

    private String token() {
        return main.authToken.value();
    }

    /** Sends sync messages as another user's client would. */
    private static void sync(String token, String... messages) throws IOException {
        // Sends the messages in one batch, wrapped in a "messages" array.
        call("POST", "/api/sync", token, "{'messages':[" + String.join(",", messages) + "]}");
    }

    private static JsonNode call(String method, String path, String token, String body) throws IOException {
        // Single quotes are turned into double quotes so bodies can be written without escapes; a
        // null body sends no body.
        return new Peer(token).call(method, path, body == null ? null : JSON.readTree(body.replace('\'', '"')));
    }

    /** The HTTP status the server answers; Peer reports a refusal by its status. */
    private static int status(String method, String path, String token) {
        // A call that returns counts as 200.
        try {
            new Peer(token).call(method, path, null);
            return 200;
        } catch (UncheckedIOException e) {
            // The cause's message starts with the status, so its first word gives the code, e.g.
            // 401 for a refused token.
            return Integer.parseInt(e.getCause().getMessage().split(" ")[0]);
        }
    }

    private static String page(Uri uri) throws IOException {
        try (Scanner scanner = new Scanner(new URL(uri.toString()).openStream(), "UTF-8")) {
            // The \A delimiter matches only at the start of input, so the single token is the
            // whole page.
            return scanner.useDelimiter("\\A").next();
        }
    }

    /** Device id -> user id of the devices the stub server holds registered for notifications. */
    @SuppressWarnings("unchecked")
    private Map<String, String> devices() throws Exception {
        // The stub server keeps the registrations in a private store, reached by reflection on its
        // store field and that object's devices field.
        Field store = StubServer.class.getDeclaredField("store");
        store.setAccessible(true);
        Field devices = store.getType().getDeclaredField("devices");
        devices.setAccessible(true);
        return (Map<String, String>) devices.get(store.get(server));
    }

    // endregion
}
