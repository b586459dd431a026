/*
 * Declares the graph's entry points. The inject methods fill the members of services, a receiver,
 * activities, fragments, presenters and a patch helper that are created outside the graph. The
 * getter methods hand shared objects straight to callers. Each inject call has to run on an
 * instance before that instance reads its injected members. The getters return the mapper,
 * database helper, image downloader, thumbnail handler, SNS helper and logged id preference, the
 * same types the database and JSON modules in this package build or depend on.
 */
package com.norlatro.injection;

import com.norlatro.internal.network.RxSnsHelper;
import com.norlatro.internal.preference.LoggedIdPreference;
import com.norlatro.model.database.DatabaseHelper;
import com.norlatro.model.patch.helper.ProjectModelPatchHelper;
import com.norlatro.system.ConnectivityChangeReceiver;
import com.norlatro.system.SynchronizationService;
import com.norlatro.system.UploadService;
import com.norlatro.ui.AuthActivity;
import com.norlatro.ui.MainActivity;
import com.norlatro.ui.deprecated.DropTaskDialogFragment;
import com.norlatro.ui.fragment.NotificationsFragment;
import com.norlatro.ui.fragment.OverviewDummyFragment;
import com.norlatro.ui.fragment.SearchFragment;
import com.norlatro.ui.fragment.TaskFragment;
import com.norlatro.ui.fragment.operator.AssignedFragment;
import com.norlatro.ui.fragment.operator.AttachmentViewFragment;
import com.norlatro.ui.fragment.operator.ChecklistEditorFragment;
import com.norlatro.ui.fragment.operator.CommentFragment;
import com.norlatro.ui.fragment.operator.CropViewFragment;
import com.norlatro.ui.fragment.operator.DatePickerFragment;
import com.norlatro.ui.fragment.operator.GroupEditFragment;
import com.norlatro.ui.fragment.operator.NewProjectFragment;
import com.norlatro.ui.fragment.operator.NewTaskFragment;
import com.norlatro.ui.fragment.operator.NewUsersFragment;
import com.norlatro.ui.fragment.operator.NotesFragment;
import com.norlatro.ui.fragment.operator.PermissionsEditorFragment;
import com.norlatro.ui.fragment.operator.ProjectThemesFragment;
import com.norlatro.ui.fragment.operator.ReminderFragment;
import com.norlatro.ui.fragment.operator.RepeatsPickerFragment;
import com.norlatro.ui.fragment.operator.TimePickerFragment;
import com.norlatro.ui.fragment.operator.TitleFragment;
import com.norlatro.ui.fragment.operator.TutorialFragment;
import com.norlatro.ui.fragment.project.GroupFragment;
import com.norlatro.ui.fragment.project.ProjectFragment;
import com.norlatro.ui.presenter.group.GroupPresenter;
import com.norlatro.ui.presenter.project.ProjectPresenter;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.ThumbnailRequestHandler;

/**
 * Java picks an inject overload from the static type at compile time. A new subclass of
 * TaskFragment with no overload of its own resolves to inject(TaskFragment) and only gets
 * TaskFragment's members filled.
 */
public interface AppComponent {

    //System
    void inject(SynchronizationService synchronizationService);
    /**
     * Each system component has its own overload, so passing any other type fails to compile
     * rather than being silently skipped.
     */
    void inject(ConnectivityChangeReceiver connectivityChangeReceiver);
    void inject(UploadService uploadService);

    //Activity
    void inject(AuthActivity authActivity);
    /**
     * The two activities are injected by exact type; an activity missing from this list cannot
     * call inject at all unless it extends one of them.
     */
    void inject(MainActivity mainActivity);

    //Fragment
    void inject(TaskFragment taskFragment);
    /**
     * Project and group screens are injected separately from their presenters, which have their
     * own overloads below.
     */
    void inject(ProjectFragment projectFragment);
    void inject(GroupFragment groupFragment);
    void inject(NotificationsFragment notificationsFragment);
    void inject(SearchFragment searchFragment);
    void inject(OverviewDummyFragment overviewDummyFragment);
    /**
     * Still has an overload even though it lives in the deprecated package; removing this line
     * breaks any remaining inject call from that fragment.
     */
    void inject(DropTaskDialogFragment dropTaskDialogFragment);

    //Operator-Fragment
    void inject(TutorialFragment tutorialFragment);
    /**
     * Every operator fragment needs a matching overload here; adding a new one means adding a
     * method in this list.
     */
    void inject(NewProjectFragment newProjectFragment);
    void inject(AssignedFragment assignedFragment);
    void inject(GroupEditFragment groupEditFragment);
    void inject(NewTaskFragment newTaskFragment);
    void inject(NotesFragment notesFragment);
    void inject(TitleFragment titleFragment);
    void inject(CommentFragment commentFragment);
    void inject(ChecklistEditorFragment checklistEditorFragment);
    void inject(TimePickerFragment timePickerFragment);
    void inject(ReminderFragment reminderFragment);
    void inject(DatePickerFragment datePickerFragment);
    void inject(NewUsersFragment newUsersFragment);
    void inject(ProjectThemesFragment projectThemesFragment);
    void inject(AttachmentViewFragment attachmentViewFragment);
    void inject(PermissionsEditorFragment permissionsEditorFragment);
    void inject(CropViewFragment cropViewFragment);
    void inject(RepeatsPickerFragment repeatsPickerFragment);

    //Presenter
    void inject(ProjectPresenter projectPresenter);
    /**
     * Presenters are passed in after creation, so their injected fields stay null until inject
     * runs on them.
     */
    void inject(GroupPresenter groupPresenter);

    //Helper
    void inject(ProjectModelPatchHelper projectModelPatchHelper);

    /**
     * Getters let code with no inject method reach shared bindings, for example by calling
     * getLoggedIdPreference() on the component.
     */
    LoggedIdPreference getLoggedIdPreference();

    //Mapper
    ObjectMapper getObjectMapper();

    /**
     * Returned together with thumbnailRequestHandler() so image loading code can reach both
     * Picasso-side objects.
     */
    OkHttp3Downloader downloader();

    /**
     * DatabaseHelper is constructed from the ObjectMapper among other things, so asking for it may
     * build the mapper first.
     */
    DatabaseHelper getDatabaseHelper();

    ThumbnailRequestHandler thumbnailRequestHandler();

    /**
     * Exposes the SNS helper for callers outside the injected classes.
     */
    RxSnsHelper getRxSnsHelper();

}
