/*
 * Shows a dialog listing one project's groups so the user can pick one, leaving out a chosen group
 * and all groups beneath it. create stores both ids in the arguments and onCreate reads them back.
 * onCreateDialog wires the list, and onResume loads the groups off the main thread, filters and
 * sorts them, then updates the adapter. The picked group, or null from the neutral button, goes to
 * the listener that setListener registers and onDismiss clears.
 */
package com.norlatro.ui.deprecated;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norlatro.app.R;
import com.norlatro.injection.AppComponent;
import com.norlatro.model.Id;
import com.norlatro.model.database.GroupModel;
import com.norlatro.model.database.ProjectModel;
import com.norlatro.ui.adapter.group.sorter.GroupSorter;
import com.norlatro.ui.adapter.picker.group.GroupPickerAdapter;
import com.norlatro.widget.EmptyRecyclerView;
import com.raizlabs.android.dbflow.annotation.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class GroupPickerFragment extends DropTaskDialogFragment {
    /**
     * Argument keys under which create stores both ids, so onCreate can restore them when the
     * fragment is recreated.
     */
    private static final String ARG_PROJECT_ID = "project_id";
    private static final String ARG_EXCLUDE_GROUP_ID = "exclude_group_id";

    private Id projectId;
    @NotNull private Id excludeGroupId;
    /**
     * Not kept in the arguments, so after a recreation it stays null, and clicks do nothing, until
     * setListener is called again.
     */
    private OnGroupSelectedListener listener;
    private ProjectModel project;
    private List<GroupModel> groupList;
    private GroupPickerAdapter adapter;
    private LinearLayoutManager layoutManager;

    @Bind(R.id.fcg_empty) protected TextView emptyView;
    @Bind(R.id.fcg_list) protected EmptyRecyclerView listView;

    @Override
    public void injectAppComponent(AppComponent component) {
        component.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs injection first, so db is ready by the time onResume uses it.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            projectId = getArguments().getParcelable(ARG_PROJECT_ID);
            excludeGroupId = getArguments().getParcelable(ARG_EXCLUDE_GROUP_ID);
        }

        groupList = new ArrayList<>();
        adapter = new GroupPickerAdapter();
        layoutManager = new LinearLayoutManager(getContext());

        // A row click forwards the group and dismisses only when a listener is set; otherwise the
        // dialog stays open.
        adapter.setOnGroupClickListener((view, model) -> {
            if(listener != null) {
                listener.onGroupSelected(model);
                dismiss();
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View contents = View.inflate(getContext(), R.layout.fragment_choose_group, null);
        // The views have to be bound before listView is configured below, because the fields stay
        // null until then.
        ButterKnife.bind(this, contents);

        listView.setLayoutManager(layoutManager);
        listView.setAdapter(adapter);
        listView.setEmptyView(emptyView);

        return new AlertDialog.Builder(getContext())
                .setView(contents)
                .setNeutralButton(getContext().getString(R.string.no_parent_category), (di, i) -> {
                    if(listener != null) {
                        listener.onGroupSelected(null);
                    }
                })
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Clearing the listener first means a late click or button callback after dismissal
        // reaches no one.
        listener = null;
        super.onDismiss(dialog);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Loads the project and its groups, leaving out the excluded group and its descendants
        db.getProjectRx(projectId)
                .doOnNext(project -> this.project = project)
                .flatMap(project -> db.getHashedGroupsRx(projectId, false))
                .doOnNext(allGroups -> {
                    groupList = new ArrayList<>();
                    for (GroupModel group : allGroups.values()) {
                        // With an empty exclude id every group is kept; otherwise a group is
                        // dropped when it is the excluded group or lies below it. Example: with
                        // parents C→B→A and B excluded, only A stays.
                        if (excludeGroupId.isEmpty() || !groupIsGroupOrContainsGroup(excludeGroupId, group.getId(), allGroups)) {
                            groupList.add(group);
                        }
                    }
                    groupList = new GroupSorter().sortList(groupList);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(list -> {
                    // Runs on the main thread; project was set by the earlier doOnNext in the same
                    // chain.
                    emptyView.setText(String.format("No categories in '%s'", project.getName()));
                    adapter.updateGroups(groupList);
                    adapter.notifyDataSetChanged();
                }, throwable -> Timber.e(throwable, "group picker"));
    }

    public GroupPickerFragment setListener(OnGroupSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Walks up the parent chain from childGroupId and returns true once a parent equals
     * parentGroupId, false when a group with an empty parent is reached; an id missing from
     * groupMap throws. Example: C→B→A, asking about A and C checks B, recurses, finds A and
     * returns true.
     */
    private boolean groupContainsGroup(Id parentGroupId, Id childGroupId, Map<Id, GroupModel> groupMap) {
        GroupModel group = groupMap.get(childGroupId);

        if(group == null) {
            throw new RuntimeException(String.format("Could not get child group '%s'", childGroupId));
        }

        if(group.getParentId().is(parentGroupId)) {
            return true;
        } else if(!group.getParentId().isEmpty()) {
            return groupContainsGroup(parentGroupId, group.getParentId(), groupMap);
        }

        return false;
    }

    private boolean groupIsGroupOrContainsGroup(Id parentGroupId, Id childGroupId, Map<Id, GroupModel> groupMap) {
        // Counts the group itself, so the excluded group is dropped along with its descendants.
        return childGroupId.is(parentGroupId) || groupContainsGroup(parentGroupId, childGroupId, groupMap);
    }

    public static GroupPickerFragment create(Id projectId) {
        // An empty exclude id turns off the filtering in onResume.
        return create(projectId, Id.empty());
    }

    /**
     * Both ids are stored in fields on the new instance and in its arguments, which onCreate
     * reads back after a recreation.
     */
    public static GroupPickerFragment create(Id projectId, Id excludeGroupId) {
        GroupPickerFragment fragment = new GroupPickerFragment();

        fragment.projectId = projectId;
        fragment.excludeGroupId = excludeGroupId;
        Bundle args = new Bundle();
        args.putParcelable(ARG_PROJECT_ID, projectId);
        args.putParcelable(ARG_EXCLUDE_GROUP_ID, excludeGroupId);
        fragment.setArguments(args);

        return fragment;
    }

    public interface OnGroupSelectedListener {
        public void onGroupSelected(GroupModel group);
    }
}
