/*
 * Shows a dialog listing projects and passes the Id of the tapped project to a listener, then
 * closes. onCreate builds the adapter and layout manager once, and onCreateDialog inflates the
 * layout, binds listView and attaches both to it. Each onResume reloads the logged user, then all
 * users, then the projects on the io scheduler, and hands the results to the adapter on the main
 * thread. Dismissing clears the listener and logged user, so a listener must be set again before
 * the fragment is shown again.
 */
package com.norlatro.ui.deprecated;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norlatro.app.R;
import com.norlatro.injection.AppComponent;
import com.norlatro.model.Id;
import com.norlatro.model.database.ProjectModel;
import com.norlatro.model.database.UserModel;
import com.norlatro.ui.adapter.picker.project.ProjectPickerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ProjectPickerFragment extends DropTaskDialogFragment {
    /**
     * Set by ButterKnife.bind in onCreateDialog, so it is null before the dialog is created.
     */
    @Bind(R.id.fcp_list) protected RecyclerView listView;
    private ProjectPickerAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * Cleared before every refill, so repeated loads replace the contents instead of appending
     * duplicates.
     */
    private List<ProjectModel> projectsList;
    /**
     * Keyed by user Id and, like projectsList, cleared and refilled on every load.
     */
    private Map<Id, UserModel> usersList;
    /**
     * Written on the io thread by the load chain, then read on the main thread when passed to the
     * adapter.
     */
    private UserModel loggedUser;

    private OnProjectSelectedListener listener;
    public static ProjectPickerFragment create() {
        return new ProjectPickerFragment();
    }

    @Override public void injectAppComponent(AppComponent appComponent) { appComponent.inject(this); }

    /**
     * These objects are created once and survive across resumes; onCreateDialog depends on them
     * already existing.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        usersList = new HashMap<>();
        projectsList = new ArrayList<>();

        adapter = new ProjectPickerAdapter();
        layoutManager = new LinearLayoutManager(getContext());

        adapter.setOnProjectActionListener(new ProjectPickerAdapter.OnProjectActionListener() {
            @Override public void onClick(View v, ProjectModel model) {
                // With no listener set, a tap does nothing and the dialog stays open.
                if (listener != null) {
                    listener.onProjectSelected(model.getId());
                    dismiss();
                }
            }
            // Sort results are ignored here.
            @Override public void onSorted(List<ProjectModel> projects) { }
        });
    }

    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_choose_project, null);
        // Must run before listView is used below, otherwise the field is still null.
        ButterKnife.bind(this, view);

        listView.setLayoutManager(layoutManager);
        listView.setAdapter(adapter);

        return new AlertDialog.Builder(getContext()).setView(view).create();
    }
    @Override public void onDismiss(DialogInterface dialog) {
        listener = null;
        loggedUser = null;
        super.onDismiss(dialog);
    }
    @Override public void onResume() {
        super.onResume();

        // Each stage starts only after the previous one emits: logged user, then the user map,
        // then the project list. If getLoggedUserRx emits nothing, nothing is loaded.
        db.getLoggedUserRx()
                .doOnNext(new Action1<UserModel>() {
                    @Override public void call(UserModel user) { loggedUser = user; }
                })
                .flatMap(new Func1<UserModel, Observable<Map<Id, UserModel>>>() {
                    @Override public Observable<Map<Id, UserModel>> call(UserModel user) {return db.getHashedUsersRx();}
                })
                .doOnNext(new Action1<Map<Id, UserModel>>() {
                    @Override public void call(Map<Id, UserModel> users) { usersList.clear(); }
                })
                .doOnNext(new Action1<Map<Id, UserModel>>() {
                    @Override public void call(Map<Id, UserModel> users) { usersList.putAll(users); }
                })
                .flatMap(new Func1<Map<Id, UserModel>, Observable<List<ProjectModel>>>() {
                    @Override public Observable<List<ProjectModel>> call(Map<Id, UserModel> users) {return db.getProjectsRx();}
                })
                .doOnNext(new Action1<List<ProjectModel>>() {
                    @Override public void call(List<ProjectModel> projects) { projectsList.clear(); }
                })
                .doOnNext(new Action1<List<ProjectModel>>() {
                    @Override public void call(List<ProjectModel> projects) { projectsList.addAll(projects); }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<List<ProjectModel>>() {
                    @Override public void call(List<ProjectModel> projects) {
                        adapter.setLoggedUser(loggedUser);
                    }
                })
                .doOnNext(new Action1<List<ProjectModel>>() {
                    @Override public void call(List<ProjectModel> projects) { adapter.updateProjects(projects); }
                })
                .subscribeOn(Schedulers.io())
                .compose(this.<List<ProjectModel>>bindToLifecycle())
                .subscribe(new Action1<List<ProjectModel>>() {
                    // Runs after updateProjects so the list redraws with the new data.
                    @Override public void call(List<ProjectModel> projects) { adapter.notifyDataSetChanged(); }
                }, new Action1<Throwable>() {
                    // Errors are only logged; the list keeps whatever it showed before.
                    @Override public void call(Throwable throwable) {
                        Timber.e(throwable, "project picker");
                    }
                });
    }

    /**
     * Returns this so it can be chained after create().
     */
    public ProjectPickerFragment setListener(OnProjectSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnProjectSelectedListener {
        void onProjectSelected(Id projectId);
    }
}
