/*
 * Shows one task and lets the user edit its details, with each change first checked by a
 * permission resolver built from the task's project and the logged user's features. onCreate reads
 * the task id from the arguments, onViewCreated sets up the adapters and click streams, and
 * onResume subscribes to the app-wide event subjects and calls fetchData. fetchData loads the
 * task, users, project and groups, resolves the style and calls setViews, which redraws every
 * section from the task field and loads the newest feed page. Most edits commit through the task
 * model and then redraw their section from the model. Feed paging keeps its state in two atomic
 * flags, and older pages load once the outer scroll view reaches its end.
 */
package com.norlatro.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindInt;

import com.norlatro.app.R;
import com.norlatro.injection.AppComponent;
import com.norlatro.internal.DummyAttachmentBank;
import com.norlatro.internal.network.RxApiHelper;
import com.norlatro.internal.preference.LoggedIdPreference;
import com.norlatro.internal.rx.DismissFeedbackRxSubject;
import com.norlatro.internal.rx.DummyAttachmentChangeRxSubject;
import com.norlatro.internal.rx.EntityCreateRxSubject;
import com.norlatro.internal.rx.EntityDeleteRxSubject;
import com.norlatro.internal.rx.EntityUpdateRxSubject;
import com.norlatro.internal.rx.FeedLoaderRxSubject;
import com.norlatro.internal.rx.StyleFeedbackRxSubject;
import com.norlatro.internal.rx.UploadRxSubject;
import com.norlatro.internal.xml.FeedXmlReader;
import com.norlatro.model.EntityType;
import com.norlatro.model.FileInfo;
import com.norlatro.model.Id;
import com.norlatro.model.TaskEffort;
import com.norlatro.model.TaskImportance;
import com.norlatro.model.TaskStatus;
import com.norlatro.model.TaskUrgency;
import com.norlatro.model.Triple;
import com.norlatro.model.database.DatabaseHelper;
import com.norlatro.model.database.GroupModel;
import com.norlatro.model.database.NotificationHelper;
import com.norlatro.model.database.ProjectModel;
import com.norlatro.model.database.ReminderModel;
import com.norlatro.model.database.TaskModel;
import com.norlatro.model.database.UserModel;
import com.norlatro.model.feed.Feed;
import com.norlatro.model.feed.FeedHelper;
import com.norlatro.model.network.UploadsBody;
import com.norlatro.model.permission.PermissionHelper;
import com.norlatro.model.permission.PermissionResolver;
import com.norlatro.model.permission.ResolvedPermission;
import com.norlatro.model.task.Comment;
import com.norlatro.model.task.CoverImage;
import com.norlatro.model.task.Subtask;
import com.norlatro.model.task.Tag;
import com.norlatro.model.theme.ITaskStyle;
import com.norlatro.model.theme.StyleHelper;
import com.norlatro.model.user.details.SimpleUser$;
import com.norlatro.model.ChecklistStatus;
import com.norlatro.system.UploadService;
import com.norlatro.ui.FragmentContainer;
import com.norlatro.ui.adapter.Editor;
import com.norlatro.ui.adapter.assigned.AssignedAdapter;
import com.norlatro.ui.adapter.assigned.item.AssignedItem;
import com.norlatro.ui.adapter.assigned.item.AssignedItemImpl;
import com.norlatro.ui.adapter.attachment.AttachmentAdapter;
import com.norlatro.ui.adapter.attachment.item.AttachmentItem;
import com.norlatro.ui.adapter.attachment.item.AttachmentItemImpl;
import com.norlatro.ui.adapter.checklist.ChecklistAdapter;
import com.norlatro.ui.adapter.checklist.item.ChecklistItem;
import com.norlatro.ui.adapter.checklist.item.ChecklistItemImpl;
import com.norlatro.ui.adapter.feed.FeedAdapter;
import com.norlatro.ui.adapter.feed.FeedSpanClickListener;
import com.norlatro.ui.adapter.reminder.ReminderAdapter;
import com.norlatro.ui.adapter.reminder.item.ReminderItem;
import com.norlatro.ui.adapter.reminder.item.ReminderItemImpl;
import com.norlatro.ui.adapter.tag.TagAdapter;
import com.norlatro.ui.adapter.tag.item.TagItemImpl;
import com.norlatro.ui.fragment.operator.AttachmentViewFragment;
import com.norlatro.ui.fragment.operator.CropViewFragment;
import com.norlatro.ui.fragment.operator.ReminderFragment;
import com.norlatro.ui.fragment.operator.TitleFragment;
import com.norlatro.utility.FileUtils;
import com.norlatro.utility.RxUtils;
import com.norlatro.widget.RatioImageView;
import com.norlatro.widget.RoundImageButton;
import com.norlatro.widget.flowlayout.FlowLayout;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxSeekBar;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.SeekBarStopChangeEvent;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.joda.time.DateTime;

import rx.Observable;

import timber.log.Timber;

/**
 * The task screen: every detail of one task, each editable through its editor after the project's
 * permissions allow it, and the task's activity feed with its comment field.
 */
public class TaskFragment extends ChildFragment {
    /**
     * Prefix of the fragment tag; createOrResumeIn joins it with the task id, and since
     * Id.toString gives the raw value an id "abc" gives the tag "task-abc".
     */
    private static final String IDENTIFIER = "task";
    private static final String KEY_TASK_ID = "KEY_TASK_ID";

    /**
     * Request codes passed to startActivityForResult and requestPermissions; onActivityResult and
     * onRequestPermissionsResult branch on them, so they must stay distinct within this fragment.
     */
    private static final int REQUEST_COVER_IMAGE = 1;
    private static final int REQUEST_ATTACHMENT = 2;
    private static final int REQUEST_READ_STORAGE = 3;

    /**
     * Lines shown while notes are collapsed; setNotes shows the More button only when the text
     * runs past this count, e.g. 8 lines show More and 4 lines do not.
     */
    private static final int NOTES_COLLAPSED_LINES = 5;
    /**
     * Time the server gets to turn a synced change into a feed item before the feed is asked again.
     */
    private static final long FEED_DELAY = 2000L;

    /**
     * Set by appComponent.inject(this) in injectAppComponent.
     */
    @Inject protected RxApiHelper api;
    @Inject protected DatabaseHelper db;
    @Inject protected EntityCreateRxSubject creates;
    @Inject protected EntityUpdateRxSubject updates;
    @Inject protected EntityDeleteRxSubject deletes;
    @Inject protected LayoutInflater inflater;
    @Inject protected LoggedIdPreference loggedId;
    @Inject protected ObjectMapper mapper;
    @Inject protected PermissionHelper pH;
    @Inject protected ContentResolver resolver;
    @Inject protected NotificationHelper notificationHelper;
    @Inject protected DismissFeedbackRxSubject dismissFeedbackRxSubject;
    @Inject protected DownloadManager downloadManager;
    @Inject protected DummyAttachmentBank bank;
    @Inject protected DummyAttachmentChangeRxSubject dummyAttachmentChangeRxSubject;
    @Inject protected FeedHelper feedHelper;
    @Inject protected FeedLoaderRxSubject feedLoaderRxSubject;
    @Inject protected FeedXmlReader feedReader;
    @Inject protected StyleFeedbackRxSubject styleFeedbackRxSubject;
    @Inject protected InputMethodManager inputMethodManager;
    @Inject protected UploadRxSubject upload;

    @Bind(R.id.fragment_task_scroll_container) NestedScrollView fragmentTaskScrollContainer;
    @Bind(R.id.layout_fragment_task_cover_image) RatioImageView coverImage;
    @Bind(R.id.loading_progress) View loadingProgress;
    @Bind(R.id.layout_fragment_task_cover_container) RelativeLayout coverImageContainer;
    @Bind(R.id.layout_fragment_task_cover_indicator) ImageView coverImageIndicator;
    @Bind(R.id.layout_fragment_task_activity_recycler) RecyclerView activityRecycler;
    @Bind(R.id.layout_fragment_task_activity_progressbar) ProgressBar activityProgressbar;
    @Bind(R.id.layout_fragment_task_assigned_recycler) RecyclerView assignedRecycler;
    @Bind(R.id.layout_fragment_task_unassigned) View unassignedLayout;
    @Bind(R.id.layout_fragment_task_attachments_container) RelativeLayout attachmentsContainer;
    @Bind(R.id.layout_fragment_task_attachments_recycler) RecyclerView attachmentsRecycler;
    @Bind(R.id.layout_fragment_task_schedule_due) TextView scheduleDue;
    @Bind(R.id.layout_fragment_task_schedule_start) TextView scheduleStart;
    @Bind(R.id.layout_fragment_task_schedule_repeats_value) TextView scheduleRepeats;
    @Bind(R.id.layout_fragment_task_checklist_container) RelativeLayout checklistContainer;
    @Bind(R.id.layout_fragment_task_checklist_recycler) RecyclerView checklistRecycler;
    @Bind(R.id.layout_fragment_task_effort_large_button) RoundImageButton effortLargeButton;
    @Bind(R.id.layout_fragment_task_effort_normal_button) RoundImageButton effortNormalButton;
    @Bind(R.id.layout_fragment_task_effort_small_button) RoundImageButton effortSmallButton;
    @Bind(R.id.layout_fragment_task_notes_container) RelativeLayout notesContainer;
    @Bind(R.id.layout_fragment_task_notes_text) TextView notesText;
    @Bind(R.id.layout_fragment_task_notes_more) Button notesMore;
    @Bind(R.id.layout_fragment_task_progress_completed_button) RoundImageButton progressCompletedButton;
    @Bind(R.id.layout_fragment_task_progress_on_hold_button) RoundImageButton progressOnHoldButton;
    @Bind(R.id.layout_fragment_task_progress_progress_bar) SeekBar progressProgressBar;
    @Bind(R.id.layout_fragment_task_progress_started_button) RoundImageButton progressStartedButton;
    @Bind(R.id.layout_fragment_task_reminder_container) RelativeLayout reminderContainer;
    @Bind(R.id.layout_fragment_task_reminder_recycler) RecyclerView reminderRecycler;
    @Bind(R.id.layout_fragment_task_importance_vhigh_button) RoundImageButton importanceVHighButton;
    @Bind(R.id.layout_fragment_task_importance_high_button) RoundImageButton importanceHighButton;
    @Bind(R.id.layout_fragment_task_importance_normal_button) RoundImageButton importanceNormalButton;
    @Bind(R.id.layout_fragment_task_importance_low_button) RoundImageButton importanceLowButton;
    @Bind(R.id.layout_fragment_task_urgency_vhigh_button) RoundImageButton urgencyVHighButton;
    @Bind(R.id.layout_fragment_task_urgency_high_button) RoundImageButton urgencyHighButton;
    @Bind(R.id.layout_fragment_task_urgency_normal_button) RoundImageButton urgencyNormalButton;
    @Bind(R.id.layout_fragment_task_urgency_low_button) RoundImageButton urgencyLowButton;
    @Bind(R.id.layout_fragment_task_tag_cancel_edit) RoundImageButton tagsCancelEditButton;
    @Bind(R.id.layout_fragment_task_tag_container) RelativeLayout tagsContainer;
    @Bind(R.id.layout_fragment_task_tag_edit_container) RelativeLayout tagsEditContainer;
    @Bind(R.id.layout_fragment_task_tag_finish_edit) RoundImageButton tagsFinishEditButton;
    @Bind(R.id.layout_fragment_task_tag_recycler) RecyclerView tagsRecycler;
    @Bind(R.id.layout_fragment_task_tag_flowlayout) FlowLayout tagsFlowLayout;
    @Bind(R.id.layout_fragment_task_tag_input) TextInputEditText tagsInputEdit;
    /**
     * IME action id that the tag input's editor-action stream takes as the signal to add the typed
     * tag.
     */
    @BindInt(R.integer.add_tag_ime_action) int tagImeAction;

    /**
     * Read from the arguments in onCreate; a null or empty id makes checkValidObservable emit
     * nothing, so the screen never draws a task.
     */
    Id taskId;
    /**
     * task, project, users, loggedUser and style stay null until checkValidObservable and
     * fetchData finish, which is why onClicks, the menu and the request methods check task before
     * acting.
     */
    TaskModel task;
    ProjectModel project;
    Map<Id, UserModel> users;
    private UserModel loggedUser;
    /**
     * Style of the task's group, or the project's default style when the task's group isn't among
     * the loaded groups; set in fetchData just before setViews.
     */
    private ITaskStyle style;

    private AssignedAdapter assignedAdapter;
    private AttachmentAdapter attachmentAdapter;
    private ChecklistAdapter checklistAdapter;
    private ReminderAdapter reminderAdapter;
    private TagAdapter tagAdapter;
    private FeedAdapter feedAdapter;
    private FeedSpanClickListener spanClickListener;

    /**
     * URL returned by postUploads, kept between the two steps of uploadCoverImage so the final
     * step can store it in the task's cover.
     */
    private String coverUrl;
    /**
     * Whether notes show all their lines; the More button toggles it, and it lives only in memory.
     */
    private boolean notesExpanded;
    /**
     * True when the last feed response reported older items, so the scroll listener may ask for
     * another page.
     */
    private final AtomicBoolean moreFeed = new AtomicBoolean(false);
    /**
     * True while a feed request is pending, including its delay, so reaching the end of the scroll
     * doesn't start a second request.
     */
    private final AtomicBoolean feedLoading = new AtomicBoolean(false);

    @Override
    public void injectAppComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public int layoutResId() {
        return R.layout.fragment_task;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing key gives null here, and then nothing loads.
        taskId = getArguments().getParcelable(KEY_TASK_ID);
        // A dialog the system recreated has lost the listener its permission listener gave it
        // (Reminder*PermissionListener, TitlePermissionListener); the same one is handed back.
        ReminderFragment reminderEditor = (ReminderFragment) getChildFragmentManager().findFragmentByTag("reminder");
        // A restored reminder editor reloads the reminder list when it reports an edit; a restored
        // title editor commits the new name and reloads the whole screen.
        if (reminderEditor != null) {
            reminderEditor.withListener(edited -> fetchReminders());
        }
        TitleFragment titleEditor = (TitleFragment) getChildFragmentManager().findFragmentByTag("title");
        if (titleEditor != null) {
            // The new title is committed to the task first, then fetchData reloads everything so
            // the toolbar title and the rest show the stored value.
            titleEditor.withListener(title -> {
                task.resetName(title).commit();
                fetchData();
            });
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Click handler for spans inside feed texts; the feed adapter and spanned() both use this
        // one instance.
        spanClickListener = new FeedSpanClickListener(getDrawerActivity());

        assignedAdapter = new AssignedAdapter(inflater);
        assignedAdapter.attachTo(assignedRecycler);
        assignedAdapter.setListener(new AssignedAdapter.OnRemoveAssignedButtonClickedListener() {
            @Override
            public void onRemoveAssignedButtonClicked(Id assignedId) {
                // The assignee is removed only after the permission allows it; with no reset, a
                // refusal leaves the list as drawn and only shows the message.
                whenAllowed(stdCollect().canRemoveAssigned(loggedId.value(), task.getCreatedBy()), () -> {
                    task.getAssigned().edit().remove(task.getAssigned().get(assignedId)).commit();
                    setAssigned();
                }, null);
            }

            @Override
            public boolean canRemoveAssigner() {
                // Lets the adapter ask whether removal is allowed without showing any message;
                // false before the task loads.
                return task != null && stdCollect().canRemoveAssigned(loggedId.value(), task.getCreatedBy()).allows();
            }
        });

        attachmentAdapter = new AttachmentAdapter(inflater, taskId);
        attachmentAdapter.attachTo(attachmentsRecycler);
        // Tapping an attachment opens its viewer dialog under the tag "attachment", with a
        // listener that acts on this fragment.
        attachmentAdapter.setListener(attachment -> AttachmentViewFragment.create(attachment, taskId)
                .withListener(new AttachmentActionListener(this))
                .show(getChildFragmentManager(), "attachment"));

        checklistAdapter = new ChecklistAdapter(inflater);
        checklistAdapter.attachTo(checklistRecycler);
        checklistAdapter.setListener(new ChecklistAdapter.OnChecklistChangedListener() {
            @Override
            public void onChecklistClicked(ChecklistItem item) {
                // The permission result goes to ChecklistItemEditPermissionListener together with
                // this fragment and the tapped item's subtask.
                stdCollect().canRenameChecklist(loggedId.value(), task.getCreatedBy())
                        .handle(getContext(), new ChecklistItemEditPermissionListener(TaskFragment.this, item.subtask()));
            }

            @Override
            public void onChecklistRemoved(ChecklistItem item) {
                whenAllowed(stdCollect().canRemoveChecklist(loggedId.value(), task.getCreatedBy()), () -> {
                    task.getSubtasks().update().remove(item.subtask()).commit();
                    setChecklist();
                }, null);
            }

            @Override
            public void onChecklistReordered(int from, int to, ChecklistItem item) {
                // Dropping an item where it started changes nothing, so neither a permission check
                // nor a write happens.
                if (from == to) return;
                // The new position is computed and written only after the reorder permission
                // allows it; a refusal redraws the list from the task, which puts the dragged item
                // back in its stored place.
                whenAllowed(stdCollect().canReorderChecklist(loggedId.value(), task.getCreatedBy()), () -> {
                    // The adapter already shows the new order: the item goes between its new
                    // neighbours, or past the end one.
                    Double before = to > 0 ? checklistAdapter.getItemAt(to - 1).subtask().listPosition() : null;
                    Double after = to < checklistAdapter.getItemCount() - 1 ? checklistAdapter.getItemAt(to + 1).subtask().listPosition() : null;
                    // Midpoint of the two neighbours, e.g. 1024 and 2048 give 1536; at the top,
                    // half the next position, e.g. 1024 gives 512; at the end, the previous
                    // position plus 1024, e.g. 3072 gives 4096. Only the moved subtask is written.
                    // A one-item list has neither neighbour, but then from equals to and the
                    // method has already returned.
                    double position = before == null ? after / 2 : after == null ? before + 1024 : (before + after) / 2;
                    task.getSubtasks().update().updatePosition(item.subtask().toBuilder().listPosition(position).build()).commit();
                    setChecklist();
                }, TaskFragment.this::setChecklist);
            }

            @Override
            public void onChecklistStatusSwitched(ChecklistItem item, boolean isChecked) {
                // A refused toggle redraws the list from the task, so the checkbox goes back to
                // the stored status.
                whenAllowed(stdCollect().canCompleteChecklist(loggedId.value(), task.getCreatedBy()), () -> {
                    task.getSubtasks().update().updateStatus(item.subtask().toBuilder()
                            .status(isChecked ? ChecklistStatus.COMPLETED : ChecklistStatus.NOT_STARTED).build()).commit();
                    setChecklist();
                }, TaskFragment.this::setChecklist);
            }
        });

        reminderAdapter = new ReminderAdapter(inflater);
        reminderAdapter.attachTo(reminderRecycler);
        reminderAdapter.setListener(new ReminderAdapter.ReminderClickedListener() {
            @Override
            public void onReminderClicked(ReminderItem item) {
                // requestReminderEditor picks the update permission for an existing reminder like
                // this one.
                requestReminderEditor(item.reminder());
            }

            @Override
            public void onReminderRemoved(ReminderItem item) {
                // The reminder is removed only when allowed; on refusal the reminders are reloaded
                // from the database so the list matches what is stored.
                whenAllowed(stdCollect().canRemoveReminders(loggedId.value(), task.getCreatedBy()),
                        () -> item.reminder().remove().commit(), TaskFragment.this::fetchReminders);
            }
        });

        // One adapter feeds both tag views: the flow layout while viewing, the recycler while
        // editing.
        tagAdapter = new TagAdapter(inflater);
        tagAdapter.attachTo(tagsRecycler);
        tagsFlowLayout.setAdapter(tagAdapter);
        // Removing a tag commits without redrawing; a refusal redraws the tags through a runnable
        // posted to the container's message queue.
        tagAdapter.setListener(tagItem -> whenAllowed(stdCollect().canRemoveTags(loggedId.value(), task.getCreatedBy()),
                () -> task.getTags().update().remove(tagItem.tag()).commit(), () -> tagsContainer.post(this::setTags)));

        // Task-feed mode; the adapter receives the feed subjects, helpers and database it works
        // with, plus this fragment.
        feedAdapter = new FeedAdapter(FeedAdapter.MODE_TASK_FEED, mapper, feedHelper, notificationHelper, feedLoaderRxSubject,
                styleFeedbackRxSubject, dismissFeedbackRxSubject, db, feedReader, this, spanClickListener);
        activityRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is off so the list scrolls with the outer scroll view, whose end
        // triggers the paging below.
        activityRecycler.setNestedScrollingEnabled(false);
        activityRecycler.setAdapter(feedAdapter);
        // Older feed pages are asked for once the screen is scrolled to its end.
        fragmentTaskScrollContainer.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, x, y, oldX, oldY) -> {
            // canScrollVertically(1) is false once the bottom is reached; a page is asked for only
            // when the last response reported more and no request is pending. Example: at the end
            // with moreFeed true and feedLoading false, the page older than the adapter's last
            // feed id is fetched without delay.
            if (!v.canScrollVertically(1) && moreFeed.get() && !feedLoading.get()) {
                loadFeed(0L, feedAdapter.getLastFeedId());
            }
        });

        // Click and change streams are bound to the lifecycle and set up each time the view is
        // created.
        initUIListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listeners are registered on every resume and fetchData then reloads everything, so
        // changes made while the screen was away show up.
        initDataListener();
        fetchData();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_task, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both menu actions need the task's creator for the permission check, so they are ignored
        // until the task loads.
        if (task == null) return false;
        switch (item.getItemId()) {
            case R.id.action_task_title:
                stdCollect().canEditTaskName(loggedId.value(), task.getCreatedBy())
                        .handle(getContext(), new TitlePermissionListener(this));
                return true;
            case R.id.action_task_delete:
                stdCollect().canDeleteTask(loggedId.value(), task.getCreatedBy())
                        .handle(getContext(), new DeletePermissionListener(this));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without a content URI are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) return;
        if (requestCode == REQUEST_COVER_IMAGE) {
            // The picked image goes to the crop dialog first; uploadCoverImage receives the
            // cropped URI.
            CropViewFragment.create(data.getData()).withListener(this::uploadCoverImage).show(getChildFragmentManager(), "crop");
        } else if (requestCode == REQUEST_ATTACHMENT) {
            // A null FileInfo means the file couldn't be read and only a snackbar is shown;
            // otherwise UploadService is started with the file and the task id, and the upload
            // subject listener adds the attachment when a result for this task arrives.
            FileInfo fileInfo = FileUtils.extractFileInfo(getContext(), data.getData());
            if (fileInfo != null) {
                getActivity().startService(UploadService.orderUpload(getContext(), fileInfo, taskId));
            } else {
                getDrawerActivity().snackbar("Couldn't read the chosen file.", Snackbar.LENGTH_SHORT);
            }
        }
    }

    /**
     * Uploads the cropped image and sets it as the task's cover.
     */
    private void uploadCoverImage(Uri uri) {
        // Two requests in sequence: postUploads answers with a url, kept in coverUrl, and an
        // authorized url, to which the file is then PUT with its MIME type and size.
        FileInfo fileInfo = FileUtils.extractFileInfo(getContext(), uri);
        api.postUploads(UploadsBody.fromFileInfo(fileInfo, true))
                .flatMap(response -> {
                    coverUrl = response.url();
                    // The request body is read from the file at the URI's path.
                    return api.putFile(response.authorizedUrl(), fileInfo.mimeType(), fileInfo.size().bytes(),
                            RequestBody.create(MediaType.parse(fileInfo.mimeType()), new File(uri.getPath())));
                })
                .compose(RxUtils.standardBind(this))
                .subscribe(done -> {
                    // coverUrl is passed for both URL arguments of the new cover, and the view
                    // then reloads the image from it.
                    task.resetCoverImage(CoverImage.create(false, coverUrl, coverUrl)).commit();
                    setCoverImage(true);
                }, throwable -> {
                    Timber.e(throwable, "upload cover");
                    getDrawerActivity().snackbar("Couldn't upload the cover image. Please try again.", Snackbar.LENGTH_SHORT);
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only a grant for the storage request goes on to the file picker; a denial or an empty
        // result does nothing.
        if (requestCode == REQUEST_READ_STORAGE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pickAttachment();
        }
    }

    // Data

    /**
     * Loads the task (from the server when it isn't stored), the logged user, the users, the
     * task's project and its groups.
     */
    private Observable<Map<Id, GroupModel>> checkValidObservable() {
        // An invalid id filters out the only item, so the chain completes empty and neither
        // setViews nor the error handler runs.
        return Observable.just(taskId != null && !taskId.isEmpty())
                .filter(valid -> valid)
                .flatMap(valid -> Observable.zip(db.getFallbackTaskRx(taskId), db.getLoggedUserRx(), db.getHashedUsersRx(),
                        Triple::create))
                .doOnNext(data -> {
                    // Zip waits for one item from each of the three loads before the fields are
                    // set; the project is loaded only afterwards, because its id comes from the
                    // task.
                    task = data.first();
                    loggedUser = data.second();
                    users = data.third();
                })
                .flatMap(data -> db.getFallbackProjectRx(task.getProjectId()))
                .doOnNext(projectModel -> project = projectModel)
                .flatMap(projectModel -> db.getHashedGroupsRx(projectModel.getId()));
    }

    /**
     * Called from onResume, from the restored title editor and whenever the task is updated
     * elsewhere; each success redraws every section.
     */
    public void fetchData() {
        checkValidObservable()
                .compose(RxUtils.standardBind(this))
                .subscribe(groups -> {
                    // A task without a group, or whose group isn't in the loaded map, falls back
                    // to the project's default style; otherwise the group resolves its style with
                    // the whole group map.
                    GroupModel group = groups.get(task.getGroupId());
                    style = group == null ? StyleHelper.defaultTaskStyle(task.getProjectId()) : group.getStyle(groups, task.getProjectId());
                    setViews();
                }, throwable -> {
                    Timber.e(throwable, "fetch task");
                    // On failure the spinner is hidden and a snackbar shown; fields set before the
                    // error keep their new values.
                    loadingProgress.setVisibility(View.GONE);
                    getDrawerActivity().snackbar("Couldn't load the task.", Snackbar.LENGTH_SHORT);
                });
    }

    public void fetchReminders() {
        // Reminders of this task for the logged id; the section hides when the list is empty.
        db.getRemindersRx(taskId, loggedId.value())
                .compose(RxUtils.standardBind(this))
                .subscribe(reminders -> {
                    reminderAdapter.setItems(ReminderItemImpl.fromReminders(reminders));
                    reminderContainer.setVisibility(reminders.isEmpty() ? View.GONE : View.VISIBLE);
                }, throwable -> Timber.e(throwable, "fetch reminders"));
    }

    public void loadFeed(long delay) {
        loadFeed(delay, null);
    }

    /**
     * Asks for the feed page before lastFeedId (the newest page for null) once delay ms have passed.
     */
    private void loadFeed(long delay, Id lastFeedId) {
        // The flag and progress bar are set before the delay starts, so scrolling can't begin
        // another load during the wait.
        feedLoading.set(true);
        activityProgressbar.setVisibility(View.VISIBLE);
        // The request starts only after the delay, e.g. FEED_DELAY waits 2000 ms; moreFeed then
        // follows the latest response, and the page's items are collected into one list so the
        // adapter gets the page in one call.
        api.getTaskFeed(taskId, lastFeedId)
                .delaySubscription(delay, TimeUnit.MILLISECONDS)
                .doOnNext(response -> moreFeed.set(response.more()))
                .flatMap(response -> Observable.from(response.taskFeedItems()))
                .map(this::spanned)
                .toList()
                .compose(RxUtils.standardBind(this))
                .doOnTerminate(() -> {
                    // Runs on success and on error, so both paths clear the flag and hide the
                    // progress bar.
                    feedLoading.set(false);
                    activityProgressbar.setVisibility(View.GONE);
                })
                .subscribe(feeds -> feedAdapter.addAll(feeds, true, true), throwable -> Timber.e(throwable, "load feed"));
    }

    private Feed spanned(Feed feed) {
        // Returns a copy whose span is built from the raw text by the feed reader, with the
        // database and the shared span click listener.
        return feed.toBuilder().span(feedReader, feed.rawText(), db, spanClickListener).build();
    }

    /**
     * Subscribes to four app-wide subjects; each subscription is bound to this fragment through
     * RxUtils.standardBind and filtered, where needed, to this task.
     */
    private void initDataListener() {
        // Placeholder rows of this task's uploads come and go.
        dummyAttachmentChangeRxSubject.listen()
                .compose(RxUtils.standardBind(this))
                .subscribe(id -> setAttachments(), throwable -> Timber.e(throwable, "dummy attachments"));

        // The task was changed elsewhere and synced.
        updates.listen()
                .filter(data -> data.first() == EntityType.TASK && data.second().is(taskId))
                .compose(RxUtils.standardBind(this))
                .subscribe(data -> fetchData(), throwable -> Timber.e(throwable, "task updated"));

        // An upload of this task finished: it becomes one of the task's attachments.
        upload.listen()
                .filter(pair -> pair.first.is(taskId))
                .compose(RxUtils.standardBind(this))
                .subscribe(pair -> {
                    // The uploaded attachment is committed to the task and the list redrawn, then
                    // the feed is asked again after FEED_DELAY so the server's item about the
                    // upload can appear.
                    task.getAttachments().edit().add(pair.second).commit();
                    setAttachments();
                    loadFeed(FEED_DELAY);
                }, throwable -> Timber.e(throwable, "upload"));

        // Feed items of this task arriving from the server.
        creates.listen()
                .filter(created -> created instanceof Feed)
                .cast(Feed.class)
                .filter(feed -> feed.taskId() != null && feed.taskId().is(taskId))
                .map(this::spanned)
                .compose(RxUtils.standardBind(this))
                .subscribe(feedAdapter::add, throwable -> Timber.e(throwable, "feed created"));
    }

    /**
     * Wires the clickable views; onClicks drops taps until the task has loaded.
     */
    private void initUIListener() {
        onClicks(coverImageContainer, this::requestCoverImageEditor);
        onClicks(notesContainer, this::requestNotesEditor);
        onClicks(notesMore, () -> {
            notesExpanded = !notesExpanded;
            setNotes();
        });
        onClicks(unassignedLayout, this::requestAssignedEditor);

        onClicks(effortSmallButton, () -> onEffortClicked(TaskEffort.SMALL));
        onClicks(effortNormalButton, () -> onEffortClicked(TaskEffort.MEDIUM));
        onClicks(effortLargeButton, () -> onEffortClicked(TaskEffort.LARGE));

        onClicks(progressStartedButton, () -> onStatusClicked(TaskStatus.IN_PROGRESS));
        onClicks(progressOnHoldButton, () -> onStatusClicked(TaskStatus.ON_HOLD));
        onClicks(progressCompletedButton, () -> onStatusClicked(TaskStatus.COMPLETED));
        // Progress is written only when the user lets go of the bar, not on every move; a refusal
        // puts the bar back at the stored progress through setProgressViews.
        RxSeekBar.changeEvents(progressProgressBar)
                .ofType(SeekBarStopChangeEvent.class)
                .compose(bindToLifecycle())
                .subscribe(event -> whenAllowed(stdCollect().canEditStatus(loggedId.value(), task.getCreatedBy()), () -> {
                    // The bar's int position is stored as a double progress, e.g. 37 becomes 37.0.
                    task.resetProgress((double) progressProgressBar.getProgress()).commit();
                    setProgressViews();
                }, this::setProgressViews), throwable -> Timber.e(throwable, "progress"));

        onClicks(importanceVHighButton, () -> onImportanceClicked(TaskImportance.VHIGH));
        onClicks(importanceHighButton, () -> onImportanceClicked(TaskImportance.HIGH));
        onClicks(importanceNormalButton, () -> onImportanceClicked(TaskImportance.NORMAL));
        onClicks(importanceLowButton, () -> onImportanceClicked(TaskImportance.LOW));
        onClicks(urgencyVHighButton, () -> onUrgencyClicked(TaskUrgency.VHIGH));
        onClicks(urgencyHighButton, () -> onUrgencyClicked(TaskUrgency.HIGH));
        onClicks(urgencyNormalButton, () -> onUrgencyClicked(TaskUrgency.NORMAL));
        onClicks(urgencyLowButton, () -> onUrgencyClicked(TaskUrgency.LOW));

        // Done adds any text still in the field before leaving edit mode; Cancel leaves without
        // adding and clears the field.
        onClicks(tagsFinishEditButton, () -> {
            addTag();
            setTagsEditing(false);
        });
        onClicks(tagsCancelEditButton, () -> setTagsEditing(false));
        // The keyboard's add-tag action adds the tag and stays in edit mode, so several tags can
        // be typed in a row.
        RxTextView.editorActionEvents(tagsInputEdit)
                .filter(event -> event.actionId() == tagImeAction)
                .compose(bindToLifecycle())
                .subscribe(event -> addTag(), throwable -> Timber.e(throwable, "add tag"));
    }

    /**
     * Taps before the task loads are filtered out, so each action may read task without a null
     * check.
     */
    private void onClicks(View view, Runnable action) {
        RxView.clicks(view)
                .filter(clicked -> task != null)
                .compose(bindToLifecycle())
                .subscribe(clicked -> action.run(), throwable -> Timber.e(throwable, "click"));
    }

    // Views

    private void setViews() {
        // Runs after each successful fetchData, so every section is redrawn from the fresh task,
        // and reminders and the newest feed page are fetched again.
        loadingProgress.setVisibility(View.GONE);
        getDrawerActivity().getSupportActionBar().setTitle(task.getName());
        getDrawerActivity().setToolbarStyle(style);
        checklistAdapter.setEntityStyle(style);
        feedAdapter.setStyle(style);
        setCoverImage(true);
        setScheduleViews();
        setImportanceView(task.getImportance());
        setUrgencyView(task.getUrgency());
        setEffortView(task.getSize());
        setProgressViews();
        setAssigned();
        setNotes();
        setChecklist();
        fetchReminders();
        setTags();
        setAttachments();
        loadFeed(0L);
    }

    /**
     * With load false only the container's visibility changes and the bitmap already shown stays.
     */
    public void setCoverImage(boolean load) {
        CoverImage cover = task.getCoverImage();
        coverImageContainer.setVisibility(cover == null ? View.GONE : View.VISIBLE);
        // Only the large URL is loaded here.
        if (cover != null && load) {
            loadingCover(Uri.parse(cover.largeUrl()));
        }
    }

    private void loadingCover(Uri uri) {
        coverImageIndicator.setVisibility(View.VISIBLE);
        // Picasso's get() loads the bitmap synchronously, so it runs inside fromCallable in the Rx
        // chain; the indicator hides on success or error.
        Observable.fromCallable(() -> Picasso.with(getContext()).load(uri).get())
                .compose(RxUtils.standardBind(this))
                .doOnTerminate(() -> coverImageIndicator.setVisibility(View.GONE))
                .subscribe(coverImage::setImageBitmap, throwable -> Timber.e(throwable, "cover %s", uri));
    }

    public void setScheduleViews() {
        scheduleStart.setText(com.norlatro.utility.DateTimeUtils.format(task.getStartAt()));
        scheduleDue.setText(com.norlatro.utility.DateTimeUtils.format(task.getDueAt()));
        // A task without a repeat rule shows "Never".
        scheduleRepeats.setText(task.getRepeats() == null ? "Never" : task.getRepeats().text(getContext()));
    }

    /**
     * Only the button matching the value is checked; a null value checks none. The urgency, effort
     * and status views follow the same rule.
     */
    public void setImportanceView(TaskImportance importance) {
        importanceVHighButton.setChecked(importance == TaskImportance.VHIGH);
        importanceHighButton.setChecked(importance == TaskImportance.HIGH);
        importanceNormalButton.setChecked(importance == TaskImportance.NORMAL);
        importanceLowButton.setChecked(importance == TaskImportance.LOW);
    }

    public void setUrgencyView(TaskUrgency urgency) {
        urgencyVHighButton.setChecked(urgency == TaskUrgency.VHIGH);
        urgencyHighButton.setChecked(urgency == TaskUrgency.HIGH);
        urgencyNormalButton.setChecked(urgency == TaskUrgency.NORMAL);
        urgencyLowButton.setChecked(urgency == TaskUrgency.LOW);
    }

    private void setEffortView(TaskEffort effort) {
        effortSmallButton.setChecked(effort == TaskEffort.SMALL);
        effortNormalButton.setChecked(effort == TaskEffort.MEDIUM);
        effortLargeButton.setChecked(effort == TaskEffort.LARGE);
    }

    private void setProgressViews() {
        TaskStatus status = task.getStatus();
        progressStartedButton.setChecked(status == TaskStatus.IN_PROGRESS);
        progressOnHoldButton.setChecked(status == TaskStatus.ON_HOLD);
        progressCompletedButton.setChecked(status == TaskStatus.COMPLETED);
        // Progress is a Double in the model; intValue drops any fraction, e.g. 42.7 shows as 42.
        progressProgressBar.setProgress(task.getProgress().intValue());
    }

    public void setAssigned() {
        List<AssignedItem> items = new ArrayList<>();
        // Assigned ids with no loaded user are skipped, so the unassigned hint shows when none of
        // the ids matches a user.
        for (Id id : task.getAssigned().extractIds()) {
            UserModel user = users.get(id);
            if (user != null) {
                items.add(AssignedItemImpl.create(SimpleUser$.createSimpleUser(user)));
            }
        }
        // The list is rebuilt from scratch on every call instead of being diffed.
        assignedAdapter.removeAllItems();
        assignedAdapter.addItems(items);
        unassignedLayout.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void setNotes() {
        String notes = task.getNotes();
        // Empty notes hide the section; getNotes must return a string here, as a null value would
        // throw.
        notesContainer.setVisibility(notes.isEmpty() ? View.GONE : View.VISIBLE);
        notesText.setText(notes);
        notesText.setMaxLines(notesExpanded ? Integer.MAX_VALUE : NOTES_COLLAPSED_LINES);
        notesMore.setText(notesExpanded ? "Less" : "More");
        // The line count is known only after layout, so the More button is decided in a posted
        // callback, and notesMore may already be unbound by then, hence the null check. Example: 8
        // lines collapsed to 5 show More; while expanded the button always shows and reads Less.
        notesText.post(() -> {
            if (notesMore != null) {
                notesMore.setVisibility(notesExpanded || notesText.getLineCount() > NOTES_COLLAPSED_LINES ? View.VISIBLE : View.GONE);
            }
        });
    }

    public void setChecklist() {
        checklistAdapter.setItems(ChecklistItemImpl.fromSubtasks(task.getSubtasks()));
        checklistContainer.setVisibility(task.getSubtasks().size() == 0 ? View.GONE : View.VISIBLE);
    }

    private void setTags() {
        tagAdapter.setItems(TagItemImpl.fromTags(task.getTags()));
        // The section stays visible in edit mode even with no tags, so the input field can still
        // be reached.
        tagsContainer.setVisibility(tagAdapter.getItemCount() > 0 || tagAdapter.mode() == Editor.Mode.EDIT ? View.VISIBLE : View.GONE);
    }

    /**
     * Edit mode shows the recycler and input and opens the keyboard; view mode shows the flow
     * layout, clears the input and hides the keyboard.
     */
    private void setTagsEditing(boolean editing) {
        tagAdapter.setMode(editing ? Editor.Mode.EDIT : Editor.Mode.VIEW);
        tagsEditContainer.setVisibility(editing ? View.VISIBLE : View.GONE);
        tagsFlowLayout.setVisibility(editing ? View.GONE : View.VISIBLE);
        setTags();
        if (editing) {
            tagsInputEdit.requestFocus();
            inputMethodManager.showSoftInput(tagsInputEdit, 0);
        } else {
            tagsInputEdit.setText(null);
            inputMethodManager.hideSoftInputFromWindow(tagsInputEdit.getWindowToken(), 0);
        }
    }

    private void addTag() {
        // Text is trimmed and blank input is ignored, e.g. "  urgent " adds "urgent" while "   "
        // adds nothing.
        String value = tagsInputEdit.getText().toString().trim();
        if (!value.isEmpty()) {
            task.getTags().update().add(Tag.create(value)).commit();
            tagsInputEdit.setText(null);
            setTags();
        }
    }

    public void setAttachments() {
        // The task's stored attachments come first, then the placeholder items DummyAttachmentBank
        // holds for this task.
        List<AttachmentItem> items = new ArrayList<>(AttachmentItemImpl.fromAttachments(task.getAttachments()));
        items.addAll(bank.filter(taskId));
        attachmentAdapter.setItems(items);
        attachmentAdapter.notifyDataSetChanged();
        attachmentsContainer.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
    }

    // Edits

    PermissionResolver stdCollect() {
        // Resolved from the current project and the logged user's features, with null features
        // before the user loads; each check then also takes the logged id and the task's creator.
        return pH.collect(project, loggedUser == null ? null : loggedUser.getFeatures());
    }

    /**
     * True while the screen can still show an editor for its loaded task.
     */
    boolean isResponsable() {
        return isResumed() && task != null;
    }

    /**
     * Runs action when the permission allows it; a refusal is explained and reset, if given, shows
     * the unchanged task again.
     */
    private void whenAllowed(ResolvedPermission permission, Runnable action, Runnable reset) {
        // A user who is not a member of the project is taken back from this screen.
        permission.handle(getContext(), new ResolvedPermission.ResolvedPermissionHandleListener() {
            @Override
            public void onActionAllowed() {
                action.run();
            }

            @Override
            public void onActionDisallowed(String normalViewLabel, Spanned message) {
                // reset runs before the snackbar, so the view shows the stored value again while
                // the refusal message is up.
                if (reset != null) reset.run();
                getDrawerActivity().snackbar(message, normalViewLabel, null, 0);
            }

            @Override
            public void onNotMember() {
                getActivity().onBackPressed();
            }
        });
    }

    private void onEffortClicked(TaskEffort effort) {
        whenAllowed(stdCollect().canEditEffort(loggedId.value(), task.getCreatedBy()), () -> {
            // The buttons are redrawn from the model after the commit, not from the tapped value.
            task.resetSize(effort).commit();
            setEffortView(task.getSize());
        }, null);
    }

    /**
     * Tapping the status already set takes the task back to not started.
     */
    private void onStatusClicked(TaskStatus status) {
        whenAllowed(stdCollect().canEditStatus(loggedId.value(), task.getCreatedBy()), () -> {
            // Example: with IN_PROGRESS set, tapping Started gives NOT_STARTED, while tapping On
            // hold gives ON_HOLD.
            task.resetStatus(task.getStatus() == status ? TaskStatus.NOT_STARTED : status).commit();
            setProgressViews();
        }, null);
    }

    private void onImportanceClicked(TaskImportance importance) {
        // Importance and urgency pass the permission result to listener classes together with the
        // chosen value, instead of going through whenAllowed.
        stdCollect().canEditImportance(loggedId.value(), task.getCreatedBy())
                .handle(getContext(), new ImportancePermissionListener(this, importance));
    }

    private void onUrgencyClicked(TaskUrgency urgency) {
        stdCollect().canEditUrgency(loggedId.value(), task.getCreatedBy())
                .handle(getContext(), new UrgencyPermissionListener(this, urgency));
    }

    /**
     * The schedule handlers return early until the task loads, since each permission check needs
     * the task's creator.
     */
    void onClickStartSchedule() {
        if (task == null) return;
        stdCollect().canEditStartDate(loggedId.value(), task.getCreatedBy())
                .handle(getContext(), new StartDatePermissionListener(this));
    }

    void onClickDueSchedule() {
        if (task == null) return;
        stdCollect().canEditDueDate(loggedId.value(), task.getCreatedBy())
                .handle(getContext(), new DueDatePermissionListener(this));
    }

    void onClickRepeats() {
        if (task == null) return;
        stdCollect().canEditRepeats(loggedId.value(), task.getCreatedBy())
                .handle(getContext(), new DueDatePermissionListener(this));
    }

    public void requestNotesEditor() {
        if (task == null) return;
        stdCollect().canEditNotes(loggedId.value(), task.getCreatedBy())
                .handle(getContext(), new NotesPermissionListener(this));
    }

    public void requestChecklistEditor(Subtask subtask) {
        if (task == null) return;
        stdCollect().canAddChecklist(loggedId.value(), task.getCreatedBy())
                .handle(getContext(), new ChecklistItemPermissionListener(this, subtask));
    }

    public void requestTagsEditor() {
        if (task == null) return;
        whenAllowed(stdCollect().canAddTags(loggedId.value(), task.getCreatedBy()), () -> setTagsEditing(true), null);
    }

    public void requestCoverImageEditor() {
        if (task == null) return;
        stdCollect().canEditCoverImage(loggedId.value(), task.getCreatedBy())
                .handle(getContext(), new CoverImagePermissionListener(this));
    }

    public void requestAssignedEditor() {
        if (task == null) return;
        stdCollect().canAddAssigned(loggedId.value(), task.getCreatedBy())
                .handle(getContext(), new AssignPermissionListener(this));
    }

    /**
     * A null reminder makes a new one.
     */
    public void requestReminderEditor(ReminderModel reminder) {
        if (task == null) return;
        // A new reminder needs the add permission, an existing one the update permission.
        if (reminder == null) {
            stdCollect().canAddReminders(loggedId.value(), task.getCreatedBy())
                    .handle(getContext(), new ReminderFirstPermissionListener(this, null));
        } else {
            stdCollect().canUpdateReminders(loggedId.value(), task.getCreatedBy())
                    .handle(getContext(), new ReminderSecondPermissionListener(this, reminder));
        }
    }

    public void requestAttachmentsEditor() {
        if (task == null) return;
        // Once the project allows attachments, the storage permission is checked before the picker
        // opens.
        whenAllowed(stdCollect().canAddAttachments(loggedId.value(), task.getCreatedBy()), this::requestAttachmentPermissions, null);
    }

    private void requestAttachmentPermissions() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            pickAttachment();
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            getDrawerActivity().snackbar("Attaching a file needs access to your files.", "Allow",
                    view -> requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_READ_STORAGE),
                    Snackbar.LENGTH_LONG);
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_READ_STORAGE);
        }
    }

    private void pickAttachment() {
        // Any openable file type; the result comes back to onActivityResult under
        // REQUEST_ATTACHMENT.
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
                .addCategory(Intent.CATEGORY_OPENABLE), REQUEST_ATTACHMENT);
    }

    void pickCoverImage() {
        // Images only; onActivityResult sends the result to the crop dialog.
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE), REQUEST_COVER_IMAGE);
    }

    public ResolvedPermission canAddComments() {
        // Needs a loaded task, since the check reads its creator.
        return stdCollect().canAddComments(loggedId.value(), task.getCreatedBy());
    }

    public void postComment(String text) {
        // The comment gets a fresh random id, the current time and the logged id; the feed is
        // asked again after FEED_DELAY so the comment's item can show once the server has it.
        task.getComments().edit().add(Comment.create(DateTime.now(), loggedId.value(), null, Id.random(), null, text)).commit();
        loadFeed(FEED_DELAY);
    }

    // Creation

    public static void createOrResumeIn(FragmentContainer container, Id taskId) {
        createOrResumeIn(container, taskId, true);
    }

    /**
     * Shows the task's screen in the container, reusing an instance found under the same tag.
     */
    public static void createOrResumeIn(FragmentContainer container, Id taskId, boolean addToBackStack) {
        // The tag ties the instance to the task, e.g. id "abc" gives "task-abc", so reopening the
        // same task can find its fragment.
        String identifier = String.format("%s-%s", IDENTIFIER, taskId);
        FragmentManager fragmentManager = container.fragmentManager();
        if (isOnTop(fragmentManager, identifier)) return;

        // A fragment found under the tag is reused with its state; otherwise create builds a new
        // one with the id in its arguments.
        Fragment fragment = fragmentManager.findFragmentByTag(identifier);
        if (fragment instanceof TaskFragment) {
            Timber.i("Using existing instance of %s", identifier);
        } else {
            Timber.i("Using new instance of %s", TaskFragment.class.getSimpleName());
            fragment = create(taskId);
        }
        ((TaskFragment) fragment).setAnimationStateListener(container);

        // replace swaps out whatever the host shows; the four animations cover entering, leaving
        // and both reverse moves on back.
        FragmentTransaction transaction = fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                        R.anim.enter_from_left, R.anim.exit_to_right)
                .replace(container.fragmentHost().getId(), fragment, identifier);
        // With the back-stack entry, back returns to the previous screen; the entry is named by
        // the same tag.
        if (addToBackStack) {
            transaction.addToBackStack(identifier);
        }
        transaction.commit();
    }

    private static TaskFragment create(Id taskId) {
        TaskFragment fragment = new TaskFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_TASK_ID, taskId);
        fragment.setArguments(args);
        // The options menu is turned on so the title and delete actions appear.
        fragment.setHasOptionsMenu(true);
        return fragment;
    }
}
