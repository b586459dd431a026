/*
 * Robolectric tests that drive the project screen through MainActivity and check what the screen
 * shows and what the server ends up holding. setUp seeds one project on the server through the
 * owner's account (`bob`): two top groups, a sub-group and four tasks. Each test then signs a
 * member in, opens the project from the drawer, acts through real views, touch events and dialogs,
 * and waits for the screen and the server to agree. The helpers in the Ann's-hands region act on
 * the UI and always run the main looper afterwards. The what-Ann-sees region reads visible text
 * into bracketed lists. The last region polls the server's JSON for a project until a check
 * passes.
 */
package com.norlatro.ui.fragment.project;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.norlatro.app.R;
import com.norlatro.model.Id;
import com.norlatro.model.PermissionGroup;
import com.norlatro.model.database.DatabaseHelper;
import com.norlatro.system.DropTaskApp;
import com.norlatro.system.SynchronizationService;
import com.norlatro.ui.MainActivity;
import com.norlatro.ui.fragment.TaskFragment;
import com.norlatro.widget.IndicatorView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stub.server.StubServer;

import static com.norlatro.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The project screen as MainActivity opens it from the drawer, on the garden project Bob shares with Ann and
 * Carol from his own device, against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectScreenTest {
    /**
     * Started anew for each test and stopped in tearDown, so no test sees another's data.
     */
    private StubServer server;
    /**
     * The project owner's account, used to seed data and to read the server's copy of the project.
     */
    private Teammate bob;
    /**
     * Server ids of the project and its two top groups, kept so tests can add tasks and compare
     * group ids.
     */
    private String garden, todo, doing;
    /**
     * Null until a test opens the activity; tearDown only shuts the activity down when this is
     * set.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    /**
     * Read after the activity opens, from the app component, so tests can check the local
     * database.
     */
    private DatabaseHelper db;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        bob = Teammate.signUp("bob@example.com", "Bob Stone");
        garden = bob.project("Garden", "ann@example.com", "carol@example.com");
        todo = bob.group(garden, null, "Todo", 1024);
        doing = bob.group(garden, null, "Doing", 2048);
        String tools = bob.group(garden, todo, "Tools", 1024);
        bob.task(garden, todo, "Buy seeds", 1024, null);
        bob.task(garden, todo, "Rake leaves", 2048, null);
        bob.task(garden, tools, "Oil the mower", 1024, null);
        bob.task(garden, doing, "Dig beds", 1024, null);
    }

    @After
    public void tearDown() {
        // The finally block stops the server and clears the spinner property even when shutting
        // the activity down throws.
        try {
            if (controller != null) {
                // The service is read by reflection before destroy, while the activity still holds
                // it.
                SynchronizationService sync = ReflectionHelpers.getField(main, "synchronizationService");
                controller.pause().stop().destroy();
                // The system ends a bound service when its last client unbinds.
                if (sync != null) sync.onDestroy();
            }
        } finally {
            // Only one test sets this property; clearing it keeps its spinner behaviour from
            // leaking into later tests.
            System.clearProperty("robolectric.useRealSpinnerSelection");
            server.stop();
        }
    }

    @Test
    public void workflowDownloadsTheProjectAndPagesItsTopGroups() throws Exception {
        // Opening the project is expected to download it into the local database, which the next
        // line checks.
        signInAndOpen("Garden");

        assertTrue(db.getProjectRx(Id.create(garden)).toBlocking().first().isDownloaded());
        // Page text is the List.toString of visible texts: the group name, its tasks, then each
        // sub-group and its tasks.
        assertPage("[Todo, Buy seeds, Rake leaves, Tools, Oil the mower]");
        swipeTo(1);
        assertPage("[Doing, Dig beds]");
        RecyclerView indicator = main.findViewById(R.id.indicator_recycler);
        // Three pages: the two top groups plus the last page for tasks without a group.
        assertEquals(3, indicator.getAdapter().getItemCount());
        // Indicator rows are read by child index, and only the shown group's dot should be
        // checked.
        idleUntil("the indicator on the second group", () -> indicatorChecked(1) && !indicatorChecked(0));
        // getGlobalVisibleRect returns true only when part of the dot is actually on screen.
        assertTrue("the dots show", indicator.getChildAt(1).findViewById(R.id.item_indicator_indicator).getGlobalVisibleRect(new Rect()));
    }

    @Test
    public void aProjectOfWhichAnnIsNoMemberIsRefusedAndLeft() throws Exception {
        // A project shared with no one, so the signed-in member has no access to it.
        String party = bob.project("Surprise party");
        signUp("Ann Lee", "ann@example.com", "secret");
        Bundle extras = new Bundle();
        // The activity is launched with a deep link in its extras instead of through the drawer.
        extras.putString("link", "project://" + party);
        open(startedActivity(launch(extras).get()));

        // screen() includes dialog text, so the refusal can be found in the dialog the activity
        // shows.
        idleUntil("the refusal", () -> screen().contains("Permission Denied"));
        positive(ShadowDialog.getLatestDialog());
        idleUntil("the screen to close", main::isFinishing);
    }

    @Test
    public void aGroupPageListsItsSubGroupsAndTheLastPageTheTasksWithoutGroup() throws Exception {
        // Passing null as the group puts the task on the last page, after the pages of the top
        // groups.
        bob.task(garden, null, "Call the plumber", 4096, null);
        signInAndOpen("Garden");

        assertPage("[Todo, Buy seeds, Rake leaves, Tools, Oil the mower]");
        swipeTo(2);
        assertPage("[Uncategorized tasks, Call the plumber]");
    }

    @Test
    public void completedTasksComeFromTheServerPerPeriodForTheProjectAndForAllProjects() throws Exception {
        // The task assigned to the signed-in member is the only one expected later in the
        // all-projects completed list.
        bob.task(garden, todo, "Water roses", 4096, 0, bob.memberId(garden, "ann"));
        bob.task(garden, doing, "Plant tulips", 4096, 15);
        bob.task(garden, doing, "Mulch", 8192, 0);
        signInAndOpen("Garden");

        tab(2);
        idleUntil("today's completed tasks", () -> page().contains("Water roses") && page().contains("Mulch"));
        // At most six taps; each tap is followed by a wait of 1500 ms so the older period can load
        // before the next check.
        for (int taps = 0; taps < 6 && !page().contains("Plant tulips"); taps++) {
            tapOlder();
            idleFor(1500);
        }
        assertTrue(page(), page().contains("Plant tulips"));
        // Once the view has stepped back, today's completed task should no longer be listed.
        assertFalse(page().contains("Water roses"));

        // All projects' completed tasks are those assigned to her.
        drawer("Completed");
        // Completed from the drawer spans all projects but lists only tasks assigned to the
        // signed-in member.
        assertPage("[Water roses]");
    }

    @Test
    public void calendarListsTasksByStartOrDueDateAndItsButtonCreatesOneDatedToday() throws Exception {
        // The task starts undated, so it only reaches the calendar after the owner dates it from
        // the server side.
        String bulbs = bob.task(garden, todo, "Order bulbs", 4096, null, bob.memberId(garden, "ann"));
        signInAndOpen("Garden");
        drawer("Calendar");
        idleUntil("the calendar", () -> screen().contains("By start date"));
        // Bob dates the task he assigned to Ann: it joins her calendar.
        bob.update(bulbs, "startAt", new com.fasterxml.jackson.databind.ObjectMapper().createObjectNode()
                .put("date", org.joda.time.LocalDate.now() + "T00:00:00.000Z").put("hasTime", false).put("hideTime", false));
        // The owner's change reaches the open screen without any action by the signed-in member.
        idleUntil("the task Bob dated", () -> page().contains("Order bulbs"));

        click(R.id.add_button);
        // The dialog is looked up by its fragment tag, searching child fragment managers as well
        // as the activity's.
        Dialog task = dialog("new-task-1");
        ((EditText) task.findViewById(R.id.title)).setText("Mow the lawn");
        task.findViewById(R.id.projects).performClick();
        RecyclerView projects = dialog("projectPicker").findViewById(R.id.fcp_list);
        idleUntil("the project list", () -> row(projects, "Garden") != null);
        row(projects, "Garden").performClick();
        idleUntil("the picked project", () -> texts(task.getWindow().getDecorView()).contains("Garden"));
        done(task, R.id.toolbar);

        idleUntil("the new task today", () -> page().contains("Mow the lawn"));
        // The server stores startAt as an ISO string; a prefix match on today's local date checks
        // the day only.
        serverShows("the task starting today", p -> task(p, "Mow the lawn").path("startAt").path("date").asText()
                .startsWith(org.joda.time.LocalDate.now().toString()));
        ((TabLayout) main.findViewById(R.id.calendar_by)).getTabAt(1).select();
        // The second tab lists by due date, where the test expects the empty-list text.
        idleUntil("the due date list", () -> page().contains("No schedule tasks"));
    }

    @Test
    public void draggingATaskReordersItAndMovesItToAnotherGroup() throws Exception {
        signInAndOpen("Garden");

        assertPage("[Todo, Buy seeds, Rake leaves, Tools, Oil the mower]");
        drag("Rake leaves", "Buy seeds");
        assertPage("[Todo, Rake leaves, Buy seeds, Tools, Oil the mower]");
        // The order is held on the server as a number per task, smaller meaning earlier in the
        // list.
        serverShows("the new order", p -> task(p, "Rake leaves").path("projectListPosition").asDouble()
                < task(p, "Buy seeds").path("projectListPosition").asDouble());

        drag("Buy seeds", "Tools");
        // Either order inside Tools is accepted, because the drop may land before or after the
        // task already there.
        idleUntil("the task in the sub-group", () -> page().equals("[Todo, Rake leaves, Tools, Buy seeds, Oil the mower]")
                || page().equals("[Todo, Rake leaves, Tools, Oil the mower, Buy seeds]"));
        serverShows("the task in the sub-group", p -> task(p, "Buy seeds").path("groupId").asText()
                .equals(task(p, "Oil the mower").path("groupId").asText()));
    }

    @Test
    public void aTaskOfTheListOpensItsScreen() throws Exception {
        signInAndOpen("Garden");

        assertPage("[Todo, Buy seeds, Rake leaves, Tools, Oil the mower]");
        RecyclerView list = currentPage().findViewById(R.id.recycler);
        // The click goes to the row's content view, not the whole row.
        row(list, "Rake leaves").findViewById(R.id.ht_content).performClick();
        idleUntil("the task screen", () -> top() instanceof TaskFragment && screen().contains("Rake leaves"));
    }

    @Test
    public void renamingTheProjectShowsAndSyncsTheName() throws Exception {
        signInAndOpen("Garden");
        tab(0);

        EditText name = main.findViewById(R.id.name);
        name.setText("Vegetable garden");
        // The done action on the keyboard is what saves the name; setText alone is not expected
        // to.
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idleUntil("the new title", () -> main.getSupportActionBar().getTitle().toString().equals("Vegetable garden"));
        // The drawer row is found by its exact text, so this only passes once the drawer has been
        // refreshed with the new name.
        idleUntil("the drawer's row", () -> row(main.findViewById(R.id.menu_recycler), "Vegetable garden") != null);
        serverShows("the new name", p -> p.path("project").path("name").asText().equals("Vegetable garden"));
    }

    @Test
    public void detailsListTheMembersOwnerFirst() throws Exception {
        signInAndOpen("Garden");
        tab(0);

        // Three members, counted as the non-empty visible texts in the members view.
        idleUntil("the members", () -> texts(main.findViewById(R.id.assigned)).size() == 3);
        assertEquals("Bob Stone", texts(main.findViewById(R.id.assigned)).get(0));
        // Members are matched by the name shown, which for the invited account is the lowercase
        // text carol.
        assertTrue(texts(main.findViewById(R.id.assigned)).containsAll(java.util.Arrays.asList("Ann Lee", "carol")));
    }

    @Test
    public void editingPermissionsSetsAMembersGroup() throws Exception {
        signInAndOpen("Garden");
        tab(0);

        // Spinners tell of a selection as Android does, after the next layout pass.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // The property must be set before the dialog's spinners are built for real selection
        // delivery to apply.
        click(R.id.permissions);
        Dialog editor = dialog("permissions");
        RecyclerView rows = editor.findViewById(R.id.recycler);
        idleUntil("the members' permissions", () -> row(rows, "carol") != null);
        ((Spinner) row(rows, "carol").findViewById(R.id.spinner)).setSelection(PermissionGroup.READ_ONLY.key());
        // Gives the layout pass time to deliver the selection before the dialog is confirmed.
        idleFor(300);
        positive(editor);

        // member() finds the member through the users list by full name, then by userId in the
        // project's members.
        serverShows("Carol's read-only access", p -> member(p, "carol").path("permissionGroup").asText().equals("READ_ONLY"));
    }

    @Test
    public void thePermissionsEditorStillEditsAfterTheScreenTurns() throws Exception {
        signInAndOpen("Garden");
        tab(0);

        click(R.id.permissions);
        // Waiting for the dialog first ensures it is showing, so its fragment state is saved when
        // the activity is recreated.
        dialog("permissions");
        turn();
        // Fetched again because recreation builds a new dialog; the instance from before the turn
        // is stale.
        Dialog editor = dialog("permissions");
        RecyclerView rows = editor.findViewById(R.id.recycler);
        idleUntil("the members' permissions", () -> row(rows, "carol") != null);
        // An enabled spinner shows the editor came back in edit mode after recreation.
        assertTrue("the editor still edits", row(rows, "carol").findViewById(R.id.spinner).isEnabled());
    }

    @Test
    public void addingAMemberAfterTheScreenTurnsInvitesThem() throws Exception {
        signInAndOpen("Garden");
        tab(0);

        click(R.id.add_assigned);
        dialog("new");
        // The add dialog must survive recreation and still send the invite when confirmed.
        turn();
        Dialog add = dialog("new");
        EditText emails = add.findViewById(R.id.emails);
        emails.setText("dave@example.com");
        // The send action turns the typed address into an entry before the dialog is confirmed.
        emails.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Lets the entry settle before the positive button reads the dialog's contents.
        idleFor(300);
        positive(add);
        serverShows("Dave invited", p -> !member(p, "dave").isMissingNode());
    }

    @Test
    public void addingAMemberByEmailInvitesAndShowsThem() throws Exception {
        signInAndOpen("Garden");
        tab(0);

        click(R.id.add_assigned);
        Dialog add = dialog("new");
        EditText emails = add.findViewById(R.id.emails);
        emails.setText("dave@example.com");
        emails.onEditorAction(EditorInfo.IME_ACTION_SEND);
        idleFor(300);
        positive(add);

        serverShows("Dave invited", p -> !member(p, "dave").isMissingNode());
        // The new member is expected on screen as well as on the server.
        idleUntil("Dave among the members", () -> texts(main.findViewById(R.id.assigned)).contains("dave"));
    }

    @Test
    public void removingAMemberAfterConfirming() throws Exception {
        signInAndOpen("Garden");
        tab(0);

        // person() searches only direct children of the members view, so this waits until the row
        // exists.
        idleUntil("the members", () -> person("carol") != null);
        person("carol").performClick();
        idleUntil("the question", () -> screen().contains("Remove user"));
        // The latest dialog is the confirmation shown after tapping the member; confirming it
        // removes the member.
        positive(ShadowDialog.getLatestDialog());

        // The row leaves the screen before the server check, but both must pass.
        idleUntil("Carol gone", () -> person("carol") == null);
        serverShows("Carol gone", p -> member(p, "carol").isMissingNode());
    }

    @Test
    public void changingTheThemeKeepsItForTheProject() throws Exception {
        signInAndOpen("Garden");
        tab(0);

        click(R.id.project_themes);
        Dialog themes = dialog("project themes");
        themes.findViewById(R.id.fragment_project_themes_neon_id).performClick();
        // The theme dialog is confirmed through its toolbar's complete action, not a positive
        // button.
        done(themes, R.id.fragment_project_theme_toolbar);

        String ann = db.getLoggedUser().getId().value();
        // Theme is a per-user setting keyed by project id, so this reads the user from the server
        // instead of the project.
        idleUntil("the theme on the server", () -> "NEON".equals(bob.user(ann).path("projectSettings2").path(garden).path("theme").asText()));
    }

    @Test
    public void creatingAGroupFromTheLastPageAddsATopGroup() throws Exception {
        signInAndOpen("Garden");
        swipeTo(2);

        click(R.id.add_group_button);
        Dialog group = dialog("new-group");
        ((EditText) group.findViewById(R.id.fragment_group_title)).setText("Later");
        positive(group);

        RecyclerView indicator = main.findViewById(R.id.indicator_recycler);
        // Three pages become four once the new top group gets its own page.
        idleUntil("a page for the group", () -> indicator.getAdapter().getItemCount() == 4);
        assertPage("[Later, This category is empty!]");
        // asText("") turns a missing or null parentId into an empty string, which marks a
        // top-level group.
        serverShows("the new top group", p -> !group(p, "Later").isMissingNode() && group(p, "Later").path("parentId").asText("").isEmpty());
    }

    @Test
    public void aNewGroupIsSavedAfterTheScreenTurns() throws Exception {
        signInAndOpen("Garden");
        swipeTo(2);

        click(R.id.add_group_button);
        // Waiting for the dialog before turning ensures it is showing when its state is saved.
        dialog("new-group");
        turn();
        // Looked up again after recreation, since the earlier dialog belonged to the old activity.
        Dialog group = dialog("new-group");
        ((EditText) group.findViewById(R.id.fragment_group_title)).setText("Later");
        positive(group);
        serverShows("the new top group", p -> !group(p, "Later").isMissingNode() && group(p, "Later").path("parentId").asText("").isEmpty());
    }

    @Test
    public void theGroupPickerStillListsTheOtherGroupsAfterTheScreenTurns() throws Exception {
        signInAndOpen("Garden");
        assertPage("[Todo, Buy seeds, Rake leaves, Tools, Oil the mower]");
        // The edit button is inside the Tools row, so it opens the editor for that sub-group.
        row(currentPage().findViewById(R.id.recycler), "Tools").findViewById(R.id.edit_button).performClick();
        dialog("group-edit-1").findViewById(R.id.fragment_group_groups).performClick();
        dialog("groupPicker");
        turn();
        RecyclerView parents = dialog("groupPicker").findViewById(R.id.fcg_list);
        idleUntil("the groups to pick from", () -> row(parents, "Doing") != null);
        // The group being edited is not offered as a parent of itself.
        assertTrue("Tools itself is left out", row(parents, "Tools") == null);
    }

    @Test
    public void editingGroupsRenamesRestylesAndMovesThem() throws Exception {
        signInAndOpen("Garden");
        assertPage("[Todo, Buy seeds, Rake leaves, Tools, Oil the mower]");
        RecyclerView list = currentPage().findViewById(R.id.recycler);
        row(list, "Tools").findViewById(R.id.edit_button).performClick();
        Dialog move = dialog("group-edit-1");
        move.findViewById(R.id.fragment_group_groups).performClick();
        RecyclerView parents = dialog("groupPicker").findViewById(R.id.fcg_list);
        idleUntil("the groups to pick from", () -> row(parents, "Doing") != null);
        row(parents, "Doing").performClick();
        // The editor is expected to show the picked parent's name before it is confirmed.
        idleUntil("the new parent", () -> texts(move.getWindow().getDecorView()).contains("Doing"));
        positive(move);
        assertPage("[Todo, Buy seeds, Rake leaves]");
        serverShows("the group moved", p -> group(p, "Tools").path("parentId").asText().equals(doing));

        swipeTo(1);
        assertPage("[Doing, Dig beds, Tools, Oil the mower]");

        // The first edit button on the page belongs to its header group, here Doing.
        currentPage().findViewById(R.id.edit_button).performClick();
        Dialog edit = dialog("group-edit-1");
        ((EditText) edit.findViewById(R.id.fragment_group_title)).setText("In progress");
        RecyclerView styles = edit.findViewById(R.id.fragment_group_style_recycler);
        // Waits for at least two style rows so that the child at index 1 exists.
        idleUntil("the styles", () -> styles.getChildCount() > 1);
        styles.getChildAt(1).performClick();
        positive(edit);

        assertPage("[In progress, Dig beds, Tools, Oil the mower]");
        // The style value is read from the local database after the save, then expected on the
        // server.
        String style = db.getGroupRx(Id.create(doing)).toBlocking().first().getStyle().value();
        serverShows("the new name and style", p -> group(p, "In progress").path("style").asText().equals(style));
    }

    @Test
    public void theTaskButtonCreatesATaskInTheGroupShown() throws Exception {
        signInAndOpen("Garden");
        swipeTo(1);
        assertPage("[Doing, Dig beds]");

        click(R.id.add_task_button);
        // The new task takes the group of the page on screen, Doing here.
        Dialog task = dialog("new-task-2");
        ((EditText) task.findViewById(R.id.title)).setText("Water the lawn");
        done(task, R.id.toolbar);

        assertPage("[Doing, Dig beds, Water the lawn]");
        // Compares the task's group id with the id setUp kept for Doing.
        serverShows("the task in Doing", p -> task(p, "Water the lawn").path("groupId").asText().equals(doing));
    }

    // region Ann's hands

    /** Ann, on the paid plan, signs in on her phone, closes the welcome tour and opens the project from the drawer. */
    private void signInAndOpen(String project) throws Exception {
        open(signUpPaid("Ann Lee", "ann@example.com", "secret"));
        // The tour is dismissed by the test because it covers the screen after sign-in.
        idleUntil("the welcome tour", () -> main.getSupportFragmentManager().findFragmentByTag("tutorial") != null);
        ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("tutorial")).dismiss();
        drawer(project);
        // page() is empty while no page is aligned on screen, so this waits for the pager's first
        // page.
        idleUntil("the project's first page", () -> !page().isEmpty());
    }

    private void open(Intent intent) {
        // openMain comes from the shared test support; the controller is kept so tearDown and
        // turn() can drive its lifecycle.
        controller = openMain(intent);
        main = controller.get();
        // Read after the activity exists, through the application's component.
        db = DropTaskApp.getAppComponent().getDatabaseHelper();
    }

    private void drawer(String item) throws Exception {
        RecyclerView drawer = main.findViewById(R.id.menu_recycler);
        // The drawer fills in asynchronously, so this waits for the row before clicking it.
        idleUntil(item + " in the drawer", () -> row(drawer, item) != null);
        row(drawer, item).performClick();
        // Gives the chosen screen time to replace the current one.
        idleFor(300);
    }

    private void tab(int position) {
        ((TabLayout) main.findViewById(R.id.projects_tabs)).getTabAt(position).select();
        // Runs work posted by the tab change, such as showing the tab's content, before the test
        // goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Ann turns her phone: the activity is made anew from the state it saved, and the dialogs open with it. */
    private void turn() {
        // recreate() saves the instance state, destroys the activity and builds a new one from
        // that state.
        controller.recreate();
        // The controller now holds a new activity; every later lookup must use this reference.
        main = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void swipeTo(int page) {
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on the right of the period bar, which steps to older completed tasks. */
    private void tapOlder() {
        View bar = main.findViewById(R.id.projects_period_panel);
        // One pixel in from the right edge and halfway down the bar.
        float x = bar.getWidth() - 1, y = bar.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up follows 50 ms after the down, well short of a long press, so it reads as a tap.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Long-presses the row of the page shown and drags it, at least half its size, until its edge passes the target's
     * far edge, as a finger does. The list is the one on screen now: a refresh (a sync's update) makes the pages anew.
     */
    private void drag(String fromText, String toText) {
        // Rows are read once at the start; if a sync rebuilds the pages mid-drag, these views no
        // longer belong to the list.
        RecyclerView list = currentPage().findViewById(R.id.recycler);
        View from = row(list, fromText), to = row(list, toText);
        float x = from.getLeft() + from.getWidth() / 2f, y = from.getTop() + from.getHeight() / 2f;
        // Horizontal target: for a target to the left, move at least half the row's width and 8 px
        // past the target's left edge; for one to the right the same to the right; otherwise stay.
        // The half-width uses integer division.
        float toX = x + (to.getRight() <= from.getLeft() ? Math.min(to.getLeft() - from.getLeft(), -from.getWidth() / 2) - 8
                : to.getLeft() >= from.getRight() ? Math.max(to.getRight() - from.getRight(), from.getWidth() / 2) + 8 : 0);
        // Example for the vertical target: from spans 100 to 150 and to spans 0 to 50, so
        // min(-100, -25) - 8 gives -108 and the finger goes from y 125 to 17. A target below, 150
        // to 200, gives max(50, 25) + 8, so 58.
        float toY = y + (to.getBottom() <= from.getTop() ? Math.min(to.getTop() - from.getTop(), -from.getHeight() / 2) - 8
                : to.getTop() >= from.getBottom() ? Math.max(to.getBottom() - from.getBottom(), from.getHeight() / 2) + 8 : 0);
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding still past the long-press timeout is what starts the drag; moving earlier would
        // scroll the list instead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        // Ten even steps of 20 ms each, all sharing the down time, so the list sees one continuous
        // gesture.
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x + (toX - x) * step / 10, y + (toY - y) * step / 10, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // The up at the target ends the drag; the wait after it lets the drop and its save run.
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, toX, toY, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static void positive(Dialog dialog) {
        ((AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void done(Dialog dialog, int toolbar) {
        ((Toolbar) dialog.findViewById(toolbar)).getMenu().performIdentifierAction(R.id.action_complete, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // endregion
    // region what Ann sees

    /** The dialog the tag names, shown by the activity or by the project screen. */
    private Dialog dialog(String tag) throws Exception {
        // The dialog of a DialogFragment is created only when it is shown, so each part of the
        // chain is checked before use.
        idleUntil("the dialog " + tag, () -> dialogFragment(tag) != null && dialogFragment(tag).getDialog() != null
                && dialogFragment(tag).getDialog().isShowing());
        return dialogFragment(tag).getDialog();
    }

    private DialogFragment dialogFragment(String tag) {
        // Searches the activity's fragments and the child fragments of every added fragment.
        return (DialogFragment) find(main.getSupportFragmentManager(), tag);
    }

    private static Fragment find(FragmentManager manager, String tag) {
        Fragment found = manager.findFragmentByTag(tag);
        // Depth-first: once a match is found the remaining fragments are skipped; fragments not
        // added are never searched.
        for (Fragment fragment : manager.getFragments()) {
            if (found == null && fragment.isAdded()) found = find(fragment.getChildFragmentManager(), tag);
        }
        return found;
    }

    private Fragment top() {
        // The fragment that currently fills the main content area.
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private View person(String name) {
        ViewGroup members = main.findViewById(R.id.assigned);
        // Returns the first direct child whose visible texts include the name exactly; null when
        // none does.
        for (int i = 0; i < members.getChildCount(); i++) {
            if (texts(members.getChildAt(i)).contains(name)) return members.getChildAt(i);
        }
        return null;
    }

    private boolean indicatorChecked(int position) {
        RecyclerView indicator = main.findViewById(R.id.indicator_recycler);
        // Indexes attached children, which match adapter positions only while the list is laid out
        // from its first item.
        return ((IndicatorView) indicator.getChildAt(position).findViewById(R.id.item_indicator_indicator)).isChecked();
    }

    private static View row(RecyclerView list, String text) {
        // Only rows currently attached are searched, so an off-screen row gives null; text must
        // match exactly.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /** The pager's page on screen. */
    private View currentPage() {
        ViewPager pager = main.findViewById(R.id.pager);
        // The page on screen is the child whose left edge equals the pager's scroll offset; null
        // when the pager is absent or no child aligns.
        for (int i = 0; pager != null && i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        return null;
    }

    private void assertPage(String expected) throws Exception {
        try {
            // Waits until the page shows exactly the expected text.
            idleUntil("the page " + expected, () -> page().equals(expected));
        } catch (AssertionError timedOut) {
            // On timeout, repeats the comparison with assertEquals so the failure prints expected
            // and actual page text.
            assertEquals(expected, page());
        }
    }

    private String page() {
        View page = currentPage();
        // Returns an empty string while no page is aligned on screen, which callers use to wait
        // for one.
        return page == null ? "" : texts(page).toString();
    }

    /** The texts on screen, the activity's and its dialogs'. */
    private String screen() {
        List<String> shown = texts(main.getWindow().getDecorView());
        // Dialogs shown earlier may be listed after they are dismissed, so only those still
        // showing are added.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) shown.addAll(texts(dialog.getWindow().getDecorView()));
        }
        return shown.toString();
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Views not VISIBLE, whether invisible or gone, are skipped with everything inside them.
        if (view.getVisibility() != View.VISIBLE) return texts;
        // Empty TextViews add nothing; texts are gathered parent first, then children in child
        // order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    // endregion
    // region what the server holds

    private interface ProjectCheck {
        /**
         * Lets a check throw checked exceptions, which Predicate does not allow.
         */
        boolean holds(JsonNode project) throws Exception;
    }

    /** Runs the app until the project as the server holds it passes the check. */
    private void serverShows(String what, ProjectCheck check) throws Exception {
        // Fetches the project from the server again on each poll until the check holds or the wait
        // fails.
        idleUntil(what + " on the server", () -> check.holds(bob.onServer(garden)));
    }

    private static JsonNode task(JsonNode project, String name) {
        // First task with that exact name; MissingNode when none, so chained path() calls give
        // empty text instead of throwing.
        return named(project.path("tasks"), "name", name);
    }

    private static JsonNode group(JsonNode project, String name) {
        return named(project.path("groups"), "name", name);
    }

    /** The member whose user has the given full name. */
    private static JsonNode member(JsonNode project, String fullname) {
        // Members hold only a userId, so the user is first found by full name in the project's
        // users list.
        String userId = named(project.path("users"), "fullname", fullname).path("_id").asText();
        return named(project.path("project").path("members"), "userId", userId);
    }

    private static JsonNode named(JsonNode list, String field, String value) {
        // Iterating a MissingNode yields nothing, so a missing list also ends with MissingNode.
        for (JsonNode node : list) {
            if (value.equals(node.path(field).asText())) return node;
        }
        // MissingNode reports isMissingNode, which the tests use to tell whether a member or group
        // exists.
        return com.fasterxml.jackson.databind.node.MissingNode.getInstance();
    }

    // endregion
}
