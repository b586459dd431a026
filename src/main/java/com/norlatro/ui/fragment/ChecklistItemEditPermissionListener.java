/*
 * Handles the result of a permission check for editing a checklist item of the task shown by a
 * TaskFragment. When the action is allowed and the user is responsible, it opens a
 * ChecklistEditorFragment for the subtask. On the editor's result, it either appends the item with
 * a fresh list position or renames the existing one, then redraws the checklist. A refused check
 * shows the given message in a snackbar, and a non-member leaves the screen.
 */
package com.norlatro.ui.fragment;

import android.text.Spanned;

import com.norlatro.model.permission.ResolvedPermission;
import com.norlatro.model.task.Subtask;
import com.norlatro.ui.fragment.operator.ChecklistEditorFragment;

class ChecklistItemEditPermissionListener implements ResolvedPermission.ResolvedPermissionHandleListener {

    final TaskFragment fragment;
    final Subtask subtask;

    ChecklistItemEditPermissionListener(TaskFragment fragment, Subtask subtask) {
        this.fragment = fragment;
        this.subtask = subtask;
    }

    @Override
    public void onActionAllowed() {
        if(fragment.isResponsable()) {
            ChecklistEditorFragment.create(subtask).withListener(
                    (updatedSubtask) -> {
                        // -1000.0 marks an item that is not yet part of the checklist
                        if (updatedSubtask.listPosition() == ChecklistEditorFragment.WAS_NEW_POS) {
                            // A new item gets a real position from newListPosition before it is
                            // added, so the marker value is never stored. Each branch commits its
                            // own update before the checklist is redrawn.
                            fragment.task.getSubtasks().update()
                                    .add(updatedSubtask.toBuilder().listPosition(
                                            fragment.task.getSubtasks().newListPosition())
                                            .build()).commit();
                        } else {
                            // For an existing item, only the name is taken over from the edited
                            // copy.
                            fragment.task.getSubtasks().update().updateName(updatedSubtask).commit();
                        }

                        fragment.setChecklist();
                    }).show(fragment.getChildFragmentManager(), "checklist");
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
