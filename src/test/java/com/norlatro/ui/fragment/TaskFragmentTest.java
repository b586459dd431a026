/*
 * Robolectric tests drive a signed-up user's task screen in MainActivity against a stub server.
 * They check that edits show on the screen, land in the local database read by stored(), and reach
 * the server read by served(). Each test gets a fresh Session: open() signs up, creates a project
 * and task through the app's models and waits for sync, and close() tears down the activity and
 * sync service and then stops the server. Looper work and syncing run asynchronously, so most
 * checks go through waitFor, which runs the main looper in small steps until a condition yields a
 * value or 15 seconds pass. Dialogs are found by tag among the task screen's child fragments, so
 * lookups still work after recreate() swaps in a new fragment.
 */
package com.norlatro.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.norlatro.app.R;
import com.norlatro.model.TaskEffort;
import com.norlatro.model.TaskImportance;
import com.norlatro.model.TaskStatus;
import com.norlatro.model.TaskUrgency;
import com.norlatro.model.database.ProjectModel;
import com.norlatro.model.database.ReminderModel;
import com.norlatro.model.database.TaskModel;
import com.norlatro.model.task.Attachment;
import com.norlatro.model.task.Subtask;
import com.norlatro.system.DropTaskApp;
import com.norlatro.system.SynchronizationService;
import com.norlatro.system.UploadService;
import com.norlatro.ui.MainActivity;
import com.norlatro.ui.adapter.checklist.holder.ChecklistHolder;
import com.norlatro.ui.adapter.feed.FeedAdapter;
import com.norlatro.ui.adapter.feed.holder.TimeHolder;

import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stub.server.StubServer;

import static com.norlatro.AppTestSupport.openMain;
import static com.norlatro.AppTestSupport.signUpPaid;
import static com.norlatro.AppTestSupport.startServer;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The task screen's jobs, each on a task of a project that a signed-up user's MainActivity opens
 * with TaskFragment.createOrResumeIn, against the stub server: what is done on the screen shows
 * there, is stored locally and reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TaskFragmentTest {
    /**
     * JUnit makes a new test instance for each test method, so every test has its own Session,
     * bracketed by open() and close() below.
     */
    private final Session session = new Session();

    /**
     * Runs before each test, so every test starts with a signed-up user, a synced project and
     * task, and MainActivity open with no task screen shown yet.
     */
    @Before
    public void open() throws Exception {
        session.open();
    }

    @After
    public void stop() {
        session.close();
    }

    @Test
    public void showsATaskFetchedFromTheServerAndEditsIt() throws Exception {
        // With the local copy removed, the screen can only get its data from the server, and
        // stored() stays null until the screen has fetched and saved the task.
        session.task.delete();
        assertNull(session.stored());
        TaskFragment screen = session.show();

        assertEquals("Water the roses", session.main.get().getSupportActionBar().getTitle().toString());
        // A newly created task opens with normal importance and effort and no assignee.
        assertTrue(screen.importanceNormalButton.isChecked());
        assertTrue(screen.effortNormalButton.isChecked());
        assertEquals(View.VISIBLE, screen.unassignedLayout.getVisibility());
        assertNotNull(session.stored());

        // Only the server copy is awaited, by polling, because the sync runs asynchronously.
        screen.importanceHighButton.performClick();
        waitFor(() -> session.served().getImportance() == TaskImportance.HIGH);
    }

    @Test
    public void editsTheTitle() throws Exception {
        session.show();
        // The title editor is a dialog opened from the activity's options menu, not a view on the
        // screen.
        shadowOf(session.main.get()).clickMenuItem(R.id.action_task_title);
        DialogFragment title = session.dialog("title");
        ((EditText) title.getDialog().findViewById(R.id.fragment_title_input)).setText("Water the tulips");
        session.press(title, DialogInterface.BUTTON_POSITIVE);

        waitFor(() -> "Water the tulips".equals(session.main.get().getSupportActionBar().getTitle().toString()));
        // The local copy is checked directly once the title has shown, while the server copy needs
        // polling.
        assertEquals("Water the tulips", session.stored().getName());
        waitFor(() -> "Water the tulips".equals(session.served().getName()));
    }

    @Test
    public void keepsTheTitleEditorThroughARecreation() throws Exception {
        session.show();
        shadowOf(session.main.get()).clickMenuItem(R.id.action_task_title);
        // Waiting for the dialog first makes sure it is showing, so the recreation has a dialog to
        // restore.
        session.dialog("title");
        session.recreate();
        // screen() looks up the fragment again by tag, so this finds the restored dialog in the
        // new activity's task screen.
        DialogFragment title = session.dialog("title");
        ((EditText) title.getDialog().findViewById(R.id.fragment_title_input)).setText("Water the tulips");
        session.press(title, DialogInterface.BUTTON_POSITIVE);
        // No wait here: the new name must be stored locally by the time press() has run the looper
        // once.
        assertEquals("Water the tulips", session.stored().getName());
    }

    @Test
    public void editsTheNotes() throws Exception {
        TaskFragment screen = session.show();
        session.fab(R.id.add_notes_button);
        // The notes editor is a full-screen dialog fragment, so its fields sit under getView() and
        // it is confirmed through its toolbar's complete action, not an AlertDialog button.
        DialogFragment notes = session.dialog("notes");
        ((EditText) notes.getView().findViewById(R.id.fragment_notes_edit_text)).setText("Twice a week");
        ((Toolbar) notes.getView().findViewById(R.id.fragment_notes_toolbar)).getMenu().performIdentifierAction(R.id.action_complete, 0);

        waitFor(() -> "Twice a week".equals(screen.notesText.getText().toString()));
        // The notes block becomes visible once the task has notes.
        assertEquals(View.VISIBLE, screen.notesContainer.getVisibility());
        assertEquals("Twice a week", session.stored().getNotes());
        waitFor(() -> "Twice a week".equals(session.served().getNotes()));
    }

    @Test
    public void addsEditsTicksAndReordersChecklistItems() throws Exception {
        TaskFragment screen = session.show();
        // Each item goes through the same flow of floating button, checklist dialog and positive
        // button, and the list keeps the items in the order they were added.
        for (String name : new String[]{"Rake leaves", "Mow the lawn"}) {
            session.fab(R.id.add_checklist_button);
            DialogFragment editor = session.dialog("checklist");
            ((EditText) editor.getDialog().findViewById(R.id.fragment_checklist_text)).setText(name);
            session.press(editor, DialogInterface.BUTTON_POSITIVE);
        }
        ChecklistHolder first = (ChecklistHolder) session.row(screen.checklistRecycler, 0);
        // Ticking the first row's status button completes it, so the list now reads Rake leaves
        // COMPLETED, Mow the lawn NOT_STARTED.
        first.statusButton.performClick();
        ChecklistHolder second = (ChecklistHolder) session.row(screen.checklistRecycler, 1);
        // A click on the row itself, not on its status button, opens the same editor for that
        // item, here renaming the second one.
        second.container.performClick();
        DialogFragment editor = session.dialog("checklist");
        ((EditText) editor.getDialog().findViewById(R.id.fragment_checklist_text)).setText("Mow the meadow");
        session.press(editor, DialogInterface.BUTTON_POSITIVE);

        // A drag of the second item above the first, as ItemTouchHelper reports it.
        ItemTouchHelper.Callback drag = ReflectionHelpers.getField(
                ((com.norlatro.ui.adapter.checklist.ChecklistAdapter) screen.checklistRecycler.getAdapter()).getTouchHelper(), "mCallback");
        // The three calls follow the order ItemTouchHelper makes them in: selection with the drag
        // state, each move, then release with a null holder and the idle state.
        RecyclerView.ViewHolder moved = session.row(screen.checklistRecycler, 1);
        drag.onSelectedChanged(moved, ItemTouchHelper.ACTION_STATE_DRAG);
        drag.onMove(screen.checklistRecycler, moved, session.row(screen.checklistRecycler, 0));
        drag.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE);

        // Trace: the edits leave [Rake leaves COMPLETED, Mow the meadow NOT_STARTED], and the drag
        // swaps the two. The local order is expected as soon as the drag calls return.
        assertEquals("[Mow the meadow NOT_STARTED, Rake leaves COMPLETED]", checklist(session.stored()));
        waitFor(() -> "[Mow the meadow NOT_STARTED, Rake leaves COMPLETED]".equals(checklist(session.served())));
    }

    @Test
    public void setsStartAndDueDatesWithRepeats() throws Exception {
        TaskFragment screen = session.show();
        // The start date is set by picking today in the calendar and saving.
        screen.scheduleStart.performClick();
        session.pickToday(session.dialog("datePicker"));
        screen.scheduleDue.performClick();
        DialogFragment due = session.dialog("datePicker");
        // The repeats row opens a nested repeats dialog as a child of the date picker fragment, so
        // it is looked up with the picker as its parent.
        due.getView().findViewById(R.id.frg_date_picker_repeats_layout).performClick();
        DialogFragment repeats = waitFor(() -> session.shownDialog(due, "repeats-picker in date picker"));
        // Runs the main looper for 300 ms of wall time before the press, so queued work in the
        // nested dialog runs before its button is pressed.
        idle(300);
        session.press(repeats, DialogInterface.BUTTON_POSITIVE);
        // Saved without picking another day: the day it opened on, today.
        due.getView().findViewById(R.id.frg_date_picker_save_btn).performClick();

        String today = LocalDate.now().toString();
        assertEquals(today, session.stored().getStartAt().date().toLocalDate().toString());
        assertEquals(today, session.stored().getDueAt().date().toLocalDate().toString());
        assertNotNull(session.stored().getRepeats());
        // Any label but Never passes, because the repeat saved is whatever the picker had selected
        // when it was confirmed.
        assertFalse("Never".equals(screen.scheduleRepeats.getText().toString()));
        // Polls until the server has both the due date and the repeat; the start date and repeat
        // type are then compared directly.
        waitFor(() -> session.served().getDueAt() != null && session.served().getRepeats() != null);
        assertEquals(today, session.served().getStartAt().date().toLocalDate().toString());
        assertEquals(session.stored().getRepeats().type(), session.served().getRepeats().type());
    }

    @Test
    public void keepsOpenDialogsThroughARecreation() throws Exception {
        session.show();
        // The reminder editor is opened, and the activity is recreated before anything is typed
        // into it.
        session.fab(R.id.add_reminder_button);
        session.dialog("reminder");
        // The returned fragment is the restored task screen, whose reminder list is checked below.
        TaskFragment screen = session.recreate();
        DialogFragment editor = session.dialog("reminder");
        ((EditText) editor.getDialog().findViewById(R.id.fragment_reminder_notes)).setText("Buy a hose");
        session.press(editor, DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> screen.reminderRecycler.getAdapter().getItemCount() == 1);
        // Reminders are queried by task id and the signed-in user's id, and single() expects the
        // query to emit exactly one list.
        assertEquals("Buy a hose", session.app.db.getRemindersRx(session.task.getId(), session.app.loggedId.value()).toBlocking().single().get(0).notes());

        screen.scheduleDue.performClick();
        session.dialog("datePicker");
        session.recreate();
        DialogFragment due = session.dialog("datePicker");
        // The restored due date picker still shows its repeats row.
        assertEquals(View.VISIBLE, due.getView().findViewById(R.id.frg_date_picker_repeats_layout).getVisibility());
        due.getView().findViewById(R.id.frg_date_picker_cancel_btn).performClick();
    }

    @Test
    public void setsImportanceAndUrgency() throws Exception {
        TaskFragment screen = session.show();
        screen.importanceVHighButton.performClick();
        screen.urgencyHighButton.performClick();

        waitFor(() -> screen.importanceVHighButton.isChecked() && screen.urgencyHighButton.isChecked());
        // Checking very high unchecks normal, so the importance buttons act as a single-choice
        // group.
        assertFalse(screen.importanceNormalButton.isChecked());
        assertEquals(TaskUrgency.HIGH, session.stored().getUrgency());
        waitFor(() -> session.served().getImportance() == TaskImportance.VHIGH && session.served().getUrgency() == TaskUrgency.HIGH);
    }

    @Test
    public void setsEffortAndCompletesTheTask() throws Exception {
        TaskFragment screen = session.show();
        screen.effortLargeButton.performClick();
        screen.progressCompletedButton.performClick();

        assertTrue(screen.effortLargeButton.isChecked());
        assertTrue(screen.progressCompletedButton.isChecked());
        // Completing the task sets progress to 100, both on the screen and later on the server.
        assertEquals(100, screen.progressProgressBar.getProgress());
        assertTrue(session.stored().isCompleted());
        waitFor(() -> session.served().getStatus() == TaskStatus.COMPLETED && session.served().getSize() == TaskEffort.LARGE);
        assertEquals(100d, session.served().getProgress(), 0);
    }

    @Test
    public void assignsAMember() throws Exception {
        TaskFragment screen = session.show();
        session.fab(R.id.add_assign_button);
        DialogFragment assign = session.dialog("assigned");
        // Row 0 of the picker's member list is expected to be the signed-in user, because the
        // assignee checked below is loggedId.
        session.row((RecyclerView) assign.getDialog().findViewById(R.id.fragment_assigned_recycler), 0).itemView
                .findViewById(R.id.item_person_container).performClick();
        session.press(assign, DialogInterface.BUTTON_POSITIVE);

        waitFor(() -> screen.assignedRecycler.getAdapter().getItemCount() == 1);
        // With one assignee, the unassigned placeholder is hidden.
        assertEquals(View.GONE, screen.unassignedLayout.getVisibility());
        assertEquals(session.app.loggedId.value(), session.stored().getAssigned().extractIds().get(0));
        waitFor(() -> session.served().getAssigned().extractIds().contains(session.app.loggedId.value()));
    }

    @Test
    public void keepsTheAssigneePickerThroughARecreation() throws Exception {
        session.show();
        session.fab(R.id.add_assign_button);
        session.dialog("assigned");
        session.recreate();
        DialogFragment assign = session.dialog("assigned");
        // The restored picker must have reloaded its member list, so a row at position 0 has to
        // appear.
        assertNotNull(session.row((RecyclerView) assign.getDialog().findViewById(R.id.fragment_assigned_recycler), 0));
    }

    @Test
    public void addsAReminder() throws Exception {
        TaskFragment screen = session.show();
        session.fab(R.id.add_reminder_button);
        DialogFragment editor = session.dialog("reminder");
        ((EditText) editor.getDialog().findViewById(R.id.fragment_reminder_notes)).setText("Buy a hose");
        session.press(editor, DialogInterface.BUTTON_POSITIVE);

        waitFor(() -> screen.reminderRecycler.getAdapter().getItemCount() == 1);
        List<ReminderModel> stored = session.app.db.getRemindersRx(session.task.getId(), session.app.loggedId.value()).toBlocking().single();
        assertEquals("Buy a hose", stored.get(0).notes());
        // Until the sync reaches the server, it answers 404.
        assertEquals("Buy a hose", waitFor(() -> session.app.api.getReminder(stored.get(0).getId()).map(served -> served.notes()).onErrorReturn(e -> null).toBlocking().single()));
    }

    @Test
    public void addsAndRemovesTags() throws Exception {
        TaskFragment screen = session.show();
        session.fab(R.id.add_tags_button);
        // The tag editor is inline in the screen: typing a tag and firing tagImeAction adds it,
        // and the finish button saves the edited set.
        screen.tagsInputEdit.setText("garden");
        screen.tagsInputEdit.onEditorAction(screen.tagImeAction);
        screen.tagsFinishEditButton.performClick();

        assertEquals(1, screen.tagsFlowLayout.getChildCount());
        assertEquals("garden", ((TextView) screen.tagsFlowLayout.getChildAt(0).findViewById(R.id.item_tag_text)).getText().toString());
        // With a single tag, getTags().toString() is just that tag's name.
        assertEquals("garden", session.stored().getTags().toString());
        waitFor(() -> "garden".equals(session.served().getTags().toString()));

        // Reopens the inline editor to remove the tag through its row's remove button.
        session.fab(R.id.add_tags_button);
        session.row(screen.tagsRecycler, 0).itemView.findViewById(R.id.item_tag_remove).performClick();
        // The removal is expected to hold even though the editor is left through its cancel
        // button: the flow layout empties and the server's tags become empty.
        screen.tagsCancelEditButton.performClick();
        assertEquals(0, screen.tagsFlowLayout.getChildCount());
        waitFor(() -> session.served().getTags().toString().isEmpty());
    }

    @Test
    public void setsACroppedCoverImageAndRemovesIt() throws Exception {
        TaskFragment screen = session.show();
        session.fab(R.id.add_cover_button);
        // A 120 by 80 PNG answers the picker request the screen started, and the crop dialog then
        // opens on it.
        session.pick(image("roses.png", 120, 80));
        session.press(session.dialog("crop"), DialogInterface.BUTTON_POSITIVE);

        waitFor(() -> session.served().getCoverImage() != null);
        String url = session.served().getCoverImage().largeUrl();
        assertEquals(url, session.stored().getCoverImage().largeUrl());
        assertEquals(View.VISIBLE, screen.coverImageContainer.getVisibility());
        try (InputStream in = new URL(url).openStream()) {
            Bitmap cover = android.graphics.BitmapFactory.decodeStream(in);
            // The cover downloaded from the server's URL must be square: 120 by 80 goes in, and
            // equal width and height come out.
            assertEquals(cover.getWidth(), cover.getHeight());
        }
        waitFor(() -> screen.coverImage.getDrawable() != null);

        // With a cover already set, a second tap on the cover button shows an AlertDialog whose
        // neutral button removes the cover.
        session.fab(R.id.add_cover_button);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        waitFor(() -> screen.coverImageContainer.getVisibility() == View.GONE);
        waitFor(() -> session.served().getCoverImage() == null);
    }

    @Test
    public void deletesTheTaskAfterConfirmation() throws Exception {
        session.show();
        shadowOf(session.main.get()).clickMenuItem(R.id.action_task_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The task screen is added under the tag task- plus the task id, and after the delete it
        // must be gone from the activity.
        waitFor(() -> session.main.get().getSupportFragmentManager().findFragmentByTag("task-" + session.task.getId()) == null);
        assertNull(session.stored());
        // Either outcome passes: the server no longer returns the task, so served() is null, or it
        // returns the task marked deleted.
        waitFor(() -> session.served() == null || session.served().isDeleted());
    }

    @Test
    public void showsTheFeedWithOlderPagesAndPostsAComment() throws Exception {
        TaskModel task = session.stored();
        // Twenty-two note changes, each committed through the model, give the task a feed longer
        // than one page.
        for (int i = 0; i < 22; i++) {
            task.resetNotes("Note " + i).commit();
        }
        // Waiting for the last note, Note 21, on the server means every commit has synced before
        // the screen opens.
        waitFor(() -> "Note 21".equals(session.served().getNotes()));
        TaskFragment screen = session.show();
        FeedAdapter feed = (FeedAdapter) screen.activityRecycler.getAdapter();
        // feeds() counts the rows whose view type is not 1, and the first page brings that count
        // to 20.
        waitFor(() -> feeds(feed) == 20);

        // Scrolling to the bottom of the scroll container's content loads the older page, which
        // brings the count to 23.
        screen.fragmentTaskScrollContainer.scrollTo(0, screen.fragmentTaskScrollContainer.getChildAt(0).getHeight());
        waitFor(() -> feeds(feed) == 23);

        // Row 0 is a TimeHolder that carries the comment input, and sending with IME_ACTION_SEND
        // posts the comment.
        EditText comment = ((TimeHolder) session.row(screen.activityRecycler, 0)).comment;
        comment.setText("Looking good");
        comment.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> session.served().getComments().size() == 1);
        assertEquals("Looking good", session.served().getComments().iterator().next().text());
        // The posted comment adds one more counted row, taking the count from 23 to 24.
        waitFor(() -> feeds(feed) == 24);
        // The newest row, under today's, is the comment's, showing its text.
        waitFor(() -> "Looking good".equals(((TextView) session.row(screen.activityRecycler, 1).itemView
                .findViewById(R.id.notification_text)).getText().toString()));
    }

    @Test
    public void attachesAFile() throws Exception {
        TaskFragment screen = session.show();
        Attachment attachment = session.attach(text("plan.txt", "Roses, tulips"));

        // filename() is the attached file's own name as the server reports it.
        assertEquals("plan.txt", attachment.filename());
        waitFor(() -> screen.attachmentsRecycler.getAdapter().getItemCount() == 1);
        assertTrue(session.stored().getAttachments().has(attachment.id()));
        // The server copy is downloaded and compared byte for byte with the UTF-8 content that
        // text() wrote.
        try (InputStream in = new URL(attachment.url()).openStream()) {
            assertArrayEquals("Roses, tulips".getBytes("UTF-8"), readAll(in));
        }
    }

    @Test
    public void viewsDownloadsAndDeletesAnAttachment() throws Exception {
        TaskFragment screen = session.show();
        Attachment attachment = session.attach(text("plan.txt", "Roses, tulips"));
        waitFor(() -> screen.attachmentsRecycler.getAdapter().getItemCount() == 1);

        // Tapping an attachment row opens the attachment dialog, where the positive button
        // downloads and the neutral button deletes.
        session.row(screen.attachmentsRecycler, 0).itemView.performClick();
        session.press(session.dialog("attachment"), DialogInterface.BUTTON_POSITIVE);
        DownloadManager downloads = session.app.downloadManager;
        // The download is queued with the system DownloadManager, whose Robolectric shadow records
        // the request; its URI must be the attachment's URL.
        waitFor(() -> shadowOf(downloads).getRequestCount() == 1);
        assertEquals(attachment.url(), shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());

        session.row(screen.attachmentsRecycler, 0).itemView.performClick();
        session.press(session.dialog("attachment"), DialogInterface.BUTTON_NEUTRAL);
        waitFor(() -> screen.attachmentsRecycler.getAdapter().getItemCount() == 0);
        assertFalse(session.stored().getAttachments().has(attachment.id()));
        waitFor(() -> !session.served().getAttachments().has(attachment.id()));
    }

    @Test
    public void showsAttachmentThumbnails() throws Exception {
        TaskFragment screen = session.show();
        // A 60 by 40 image is attached through the same flow used for a text file.
        session.attach(image("bed.png", 60, 40));
        waitFor(() -> screen.attachmentsRecycler.getAdapter().getItemCount() == 1);

        View thumbnail = session.row(screen.attachmentsRecycler, 0).itemView.findViewById(R.id.item_attachment_thumbnail);
        // Polls until the thumbnail view holds a BitmapDrawable; any other drawable yields null
        // and the wait goes on.
        Bitmap shown = waitFor(() -> ((android.widget.ImageView) thumbnail).getDrawable() instanceof BitmapDrawable
                ? ((BitmapDrawable) ((android.widget.ImageView) thumbnail).getDrawable()).getBitmap() : null);
        // The 60 by 40 image is expected to show as a 40 by 40 thumbnail.
        assertEquals(40, shown.getWidth());
        assertEquals(40, shown.getHeight());
    }

    /**
     * Formats the subtasks in list order as name-and-status entries in List.toString() form, such
     * as [Mow the meadow NOT_STARTED, Rake leaves COMPLETED].
     */
    private static String checklist(TaskModel task) {
        List<String> items = new ArrayList<>();
        for (Subtask subtask : task.getSubtasks()) items.add(subtask.name() + " " + subtask.status());
        return items.toString();
    }

    /**
     * Counts the adapter rows whose view type is not 1; only those rows count toward the totals of
     * 20, 23 and 24 that the feed test checks.
     */
    private static int feeds(FeedAdapter feed) {
        int count = 0;
        for (int i = 0; i < feed.getItemCount(); i++) {
            if (feed.getItemViewType(i) != 1) count++;
        }
        return count;
    }

    /**
     * Writes the text as UTF-8 to a file in the app's files directory, replacing any file of the
     * same name, and returns the file for the picker.
     */
    private static File text(String name, String content) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes("UTF-8"));
        }
        return file;
    }

    /**
     * Writes a blank ARGB_8888 bitmap of the given size as a PNG into the app's files directory,
     * for example 120 by 80 for the cover.
     */
    private static File image(String name, int width, int height) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Reads the stream to its end in chunks of up to 4096 bytes, and read() returning -1 ends the
     * loop.
     */
    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int read; (read = in.read(buffer)) != -1; ) out.write(buffer, 0, read);
        return out.toByteArray();
    }

    /**
     * For ms milliseconds of wall time, advances the main looper's clock by 10 ms about every 5
     * ms, with no condition to stop early.
     */
    static void idle(long ms) throws InterruptedException {
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; Thread.sleep(5)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /**
     * Polls the condition until it yields a value that is neither null nor Boolean.FALSE, so it
     * serves both boolean checks and lookups that return the found object. Each round runs 10 ms
     * of main looper time and then asks. A lambda that returns true, as in fab() and press(),
     * makes exactly one round. After 15 seconds of wall time it fails with an AssertionError.
     */
    static <T> T waitFor(Callable<T> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(5)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            T value = condition.call();
            if (value != null && !Boolean.FALSE.equals(value)) return value;
        }
        throw new AssertionError("timed out");
    }

    /**
     * The app driven as its user would: signed up through AuthActivity, a project and its task
     * committed through the app's own models and synced, MainActivity showing the task.
     */
    static final class Session {
        /**
         * The server is started first in open() and is stopped in close() even if the teardown
         * before it throws.
         */
        StubServer server;
        /**
         * The controller drives MainActivity through its lifecycle, and after recreate()
         * main.get() returns the new activity.
         */
        ActivityController<MainActivity> main;
        /** The app's own objects, as DaggerAppComponent builds them. */
        final TaskFragment app = new TaskFragment();
        /**
         * Every test works on this task, and its id finds the screen, the local row and the server
         * copy.
         */
        TaskModel task;

        void open() throws Exception {
            server = startServer();
            // Signs up a paid user and opens MainActivity as that user.
            main = openMain(signUpPaid("Ann", "ann@example.com", "secret1"));

            // Injection fills app's fields from the app component; it must happen before app.db is
            // used below, and the checks use only its db, api, loggedId and downloadManager.
            DropTaskApp.getAppComponent().inject(app);
            ProjectModel project = app.db.newProject("Garden");
            project.commit();
            task = app.db.newTask("Water the roses", project.getId(), false);
            task.commit();
            // served() stays null until the new task has synced to the server.
            waitFor(() -> served() != null);
            // The server's permission table of the new project comes back by sync.
            waitFor(() -> app.db.getProject(project.getId()).getPermissions().size() > 0);
        }

        void close() {
            try {
                if (main != null) {
                    // The service is read from the activity before the activity is destroyed, so
                    // it can still be ended afterwards.
                    SynchronizationService sync = ReflectionHelpers.getField(main.get(), "synchronizationService");
                    main.pause().stop().destroy();
                    // The system ends a bound service when its last client unbinds.
                    if (sync != null) sync.onDestroy();
                }
            } finally {
                // The finally block stops the server even if the activity teardown throws.
                server.stop();
            }
        }

        TaskFragment show() throws Exception {
            // Opens the task screen in the activity, or resumes it if it is already there, and
            // then waits for it to finish loading.
            TaskFragment.createOrResumeIn(main.get(), task.getId());
            return loaded();
        }

        /** Recreates MainActivity as a rotation does; returns the task screen it restores. */
        TaskFragment recreate() throws Exception {
            main.recreate();
            return loaded();
        }

        /**
         * Waits until the fragment tagged task- plus the id is resumed, has its task and has
         * hidden its loading indicator, then returns it; until then the lambda returns null, so
         * waitFor keeps polling.
         */
        private TaskFragment loaded() throws Exception {
            return waitFor(() -> {
                Fragment shown = main.get().getSupportFragmentManager().findFragmentByTag("task-" + task.getId());
                return shown != null && shown.isResumed() && ((TaskFragment) shown).task != null
                        && ((TaskFragment) shown).loadingProgress.getVisibility() == View.GONE ? (TaskFragment) shown : null;
            });
        }

        TaskModel stored() {
            // singleOrDefault(null) turns an empty query into null, which is how a deleted or
            // not-yet-fetched task reads.
            return app.db.getTaskRx(task.getId()).toBlocking().singleOrDefault(null);
        }

        TaskModel served() {
            try {
                // Any failure, such as the server not having the task yet, reads as null, and
                // callers poll on that.
                return app.api.getTask(task.getId()).toBlocking().single().task();
            } catch (Exception e) {
                return null;
            }
        }

        /**
         * The fragment is looked up by tag on every call, so after recreate() this finds the new
         * fragment, and it returns null while no task screen is added.
         */
        TaskFragment screen() {
            return (TaskFragment) main.get().getSupportFragmentManager().findFragmentByTag("task-" + task.getId());
        }

        void fab(int id) throws Exception {
            // Clicks a view of the activity by id, such as a floating button, and then runs the
            // looper once.
            main.get().findViewById(id).performClick();
            waitFor(() -> true);
        }

        DialogFragment dialog(String tag) throws Exception {
            // Waits until the dialog with this tag is showing among the task screen's child
            // fragments.
            return waitFor(() -> shownDialog(screen(), tag));
        }

        DialogFragment shownDialog(Fragment parent, String tag) {
            // Returns the fragment only when it is a DialogFragment whose dialog exists and is
            // showing; anything else gives null, which waitFor treats as not ready yet.
            Fragment dialog = parent.getChildFragmentManager().findFragmentByTag(tag);
            return dialog instanceof DialogFragment && ((DialogFragment) dialog).getDialog() != null
                    && ((DialogFragment) dialog).getDialog().isShowing() ? (DialogFragment) dialog : null;
        }

        /**
         * The dialog must be an AlertDialog; the button constant picks which button is clicked,
         * and the looper then runs once.
         */
        void press(DialogFragment dialog, int button) throws Exception {
            ((AlertDialog) dialog.getDialog()).getButton(button).performClick();
            waitFor(() -> true);
        }

        RecyclerView.ViewHolder row(RecyclerView recycler, int position) throws Exception {
            // findViewHolderForAdapterPosition returns null until that row is laid out, so this
            // waits for layout.
            return waitFor(() -> recycler.findViewHolderForAdapterPosition(position));
        }

        /** Picks today's day in the date picker and saves it. */
        void pickToday(DialogFragment picker) throws Exception {
            // The calendar's day views are found by their tag, which must equal today's LocalDate.
            View day = findTagged((ViewGroup) picker.getView().findViewById(R.id.frg_date_picker_dp), LocalDate.now());
            day.performClick();
            picker.getView().findViewById(R.id.frg_date_picker_save_btn).performClick();
            waitFor(() -> true);
        }

        /**
         * Searches depth-first in child order and returns the first view whose tag equals the
         * given one, or null when none does.
         */
        private View findTagged(ViewGroup group, Object tag) {
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (tag.equals(child.getTag())) return child;
                if (child instanceof ViewGroup && findTagged((ViewGroup) child, tag) != null) return findTagged((ViewGroup) child, tag);
            }
            return null;
        }

        /** Answers the system picker that the screen started with the file. */
        void pick(File file) throws Exception {
            // Takes the next recorded request for a result from the activity's shadow, so each
            // call answers one request.
            Intent request = shadowOf(main.get()).getNextStartedActivityForResult().intent;
            // The screen must have asked for content through ACTION_GET_CONTENT.
            assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
            // Delivers the file's URI to that same request as a successful result.
            shadowOf(main.get()).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            waitFor(() -> true);
        }

        /** Attaches the file as the system picker and UploadService would; returns it as the server holds it. */
        Attachment attach(File file) throws Exception {
            // The storage read permission is granted before the button is pressed, so the screen
            // finds it already held.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
            fab(R.id.add_attachments_button);
            pick(file);
            Intent upload;
            // Skips recorded service starts until it reaches the one for UploadService.
            do {
                upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            } while (!UploadService.class.getName().equals(upload.getComponent().getClassName()));
            // Robolectric records started services without running them, so the upload service is
            // built and run here with the recorded intent.
            Robolectric.buildService(UploadService.class, upload).create().startCommand(0, 1);
            // Waits for the server to list an attachment and returns the first one; the fresh task
            // has no other attachment, so it is the one just uploaded.
            return waitFor(() -> {
                TaskModel served = served();
                return served == null || served.getAttachments().size() == 0 ? null : served.getAttachments().iterator().next();
            });
        }
    }
}
