/*
 * Handles the result of a permission check for assigning people to the task held by a
 * TaskFragment. When the action is allowed, it collects the project members who are not yet
 * assigned and have a loaded user record. It shows them in an AssignedFragment picker and writes
 * each chosen id back as a new assignment. A refused action shows the supplied message in a
 * snackbar, and a non-member is sent back out of the screen. It reads and changes the fragment's
 * task, project, users and loggedId directly, so these must be set before the check resolves.
 */
package com.norlatro.ui.fragment;

import android.text.Spanned;

import com.norlatro.model.Id;
import com.norlatro.model.collections.Editor;
import com.norlatro.model.database.UserModel;
import com.norlatro.model.permission.ResolvedPermission;
import com.norlatro.model.project.Member;
import com.norlatro.model.task.Assignment;
import com.norlatro.model.task.Assignments;
import com.norlatro.model.user.details.SimpleUser$;
import com.norlatro.ui.adapter.assigned.item.AssignedItem;
import com.norlatro.ui.adapter.assigned.item.AssignedItemImpl;
import com.norlatro.ui.fragment.operator.AssignedFragment;

import java.util.ArrayList;
import java.util.List;

class AssignPermissionListener implements ResolvedPermission.ResolvedPermissionHandleListener {

    final TaskFragment fragment;

    AssignPermissionListener(TaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActionAllowed() {
        List<AssignedItem> assignedItemList = new ArrayList<>();

        // The ids already on the task are extracted once, and any member whose id is in this list
        // is left out of the picker.
        List<Id> assigned = fragment.task.getAssigned().extractIds();
        for (Member member : fragment.project.getMembers()) {
            if (!assigned.contains(member.userId())) {
                // Members whose user record is missing from the fragment's users map are skipped.
                // The picker can therefore be empty even when some members are unassigned, and the
                // snackbar below then still says everyone is assigned.
                UserModel user = fragment.users.get(member.userId());
                if (user != null) {
                    assignedItemList.add(AssignedItemImpl.create(
                            SimpleUser$.createSimpleUser(user)));
                }
            }
        }

        if(assignedItemList.isEmpty()) {
            fragment.getDrawerActivity().snackbar("Every member of the project is already assigned to this task.", 0);
        } else if (fragment.isResponsable()) {
            AssignedFragment.create(assignedItemList).withListener((result) -> {
                        // An empty selection leaves the task untouched. Otherwise each selected id
                        // becomes an assignment credited to the logged-in user, all added through
                        // one editor and saved by a single commit, before the assigned view is
                        // redrawn.
                        if (!result.isEmpty()) {
                            Assignments assignments = fragment.task.getAssigned();
                            Editor<Assignment> editor = assignments.edit();
                            for (Id id : result) {
                                editor.add(Assignment.create(
                                        fragment.loggedId.value(), id));
                            }

                            editor.commit();
                            fragment.setAssigned();
                        }
                    }).show(fragment.getChildFragmentManager(), "assigned");
        }
    }

    @Override
    public void onActionDisallowed(String normalViewLabel, Spanned message) {
        fragment.getDrawerActivity().snackbar(message, normalViewLabel, null, 0);
    }

    @Override
    public void onNotMember() {
        fragment.getActivity().onBackPressed();
    }
}
