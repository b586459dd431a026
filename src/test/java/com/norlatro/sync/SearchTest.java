/*
 * Robolectric test of the toolbar search against the stub server. A second user creates a shared
 * project full of tasks, and the signed-up user searches them. The test checks result counts,
 * paging, survival across pause and resume, and opening a task. The server is started for each
 * test and stopped after the activity is closed. search() and current() look up fragments in the
 * main activity's fragment manager, by tag and by container.
 */
package com.norlatro.sync;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.norlatro.AppTestSupport;
import com.norlatro.app.R;
import com.norlatro.ui.MainActivity;
import com.norlatro.ui.fragment.SearchFragment;
import com.norlatro.ui.fragment.TaskFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import stub.server.StubServer;

import static com.norlatro.AppTestSupport.idleFor;
import static com.norlatro.AppTestSupport.idleUntil;
import static com.norlatro.sync.AppRun.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

/** Search from the toolbar against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private StubServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        try {
            if (controller != null) AppRun.close(controller);
        } finally {
            server.stop();
        }
    }

    @Test
    public void typedQueryListsResultsPagesOnScrollAndOpensATask() throws Exception {
        Peer bob = Peer.signUp("bob@example.com", "Bob");
        String home = Peer.id(), milk = Peer.id();
        // One project, one membership and 60 tasks, all sent in a single sync before the searching
        // user signs up.
        ObjectNode[] tasks = new ObjectNode[62];
        tasks[0] = Peer.create("PROJECT", Peer.project(home, "Home"));
        tasks[1] = Peer.addMember(home, "ann@example.com");
        // %02d keeps the names two-digit, from Paint wall 00 to Paint wall 58, and they fill slots
        // 2 to 60.
        for (int i = 0; i < 59; i++) tasks[i + 2] = Peer.create("TASK", Peer.task(Peer.id(), String.format("Paint wall %02d", i), home));
        tasks[61] = Peer.create("TASK", Peer.task(milk, "Buy milk", home));
        bob.sync(tasks);
        controller = AppRun.signUpAndOpenMain("Ann", "ann@example.com");
        main = controller.get();

        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_search));
        idleFor(300);
        SearchFragment search = search();
        assertNotNull("the search opens", search);
        main.getSearchInputView().setText("paint");
        RecyclerView results = search.getView().findViewById(R.id.recycler);
        // 59 tasks match, but the first page holds only 50 of them.
        idleUntil("the first page of results", () -> results.getAdapter().getItemCount() == 50);
        assertSame("the search stays open", search, search());

        controller.pause().resume();
        idleFor(300);
        assertSame("the search stays open", search, search());
        EditText query = main.getSearchInputView();
        assertEquals("paint", query.getText().toString());
        // Only Paint wall 50 to 58 contain this text (05 does not), so 9 results are expected.
        query.setText("paint wall 5");
        idleUntil("a new query lists its results", () -> results.getAdapter().getItemCount() == 9);
        query.setText("paint");
        idleUntil("the first page again", () -> results.getAdapter().getItemCount() == 50);

        results.smoothScrollToPosition(49);
        // Scrolling to the last loaded row fetches the remaining 9, which makes 59 in total.
        idleUntil("scrolling to the end loads the next page", () -> results.getAdapter().getItemCount() == 59);

        query.setText("milk");
        // Waiting for the laid-out child as well ensures that getChildAt(0) below is not null.
        idleUntil("one result", () -> results.getAdapter().getItemCount() == 1 && results.getChildCount() == 1);
        results.getChildAt(0).performClick();
        idleUntil("the task opens", () -> current() instanceof TaskFragment);
    }

    private SearchFragment search() {
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag("search");
        // A fragment that is tagged but not added counts as no open search.
        return fragment instanceof SearchFragment && fragment.isAdded() ? (SearchFragment) fragment : null;
    }

    private Fragment current() {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }
}
