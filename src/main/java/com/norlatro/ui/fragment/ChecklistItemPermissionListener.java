/*
 * Handles the result of a permission check for a checklist item of the task shown by a
 * TaskFragment, in the same way as the edit listener. A responsible user gets a
 * ChecklistEditorFragment for the subtask, and its result is either appended with a newly computed
 * list position or applied as a rename. The checklist view is then redrawn. A refusal shows a
 * snackbar, and a non-member is sent back.
 */
package com.norlatro.ui.fragment;

import android.text.Spanned;

import com.norlatro.model.permission.ResolvedPermission;
import com.norlatro.model.task.Subtask;
import com.norlatro.ui.fragment.operator.ChecklistEditorFragment;

class ChecklistItemPermissionListener implements ResolvedPermission.ResolvedPermissionHandleListener {

    final TaskFragment fragment;
    final Subtask subtask;

    ChecklistItemPermissionListener(TaskFragment fragment, Subtask subtask) {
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
                            // The marker position is replaced with newListPosition before the add,
                            // and the change is committed before setChecklist reads it.
                            fragment.task.getSubtasks().update()
                                    .add(updatedSubtask.toBuilder().listPosition(
                                            fragment.task.getSubtasks().newListPosition())
                                            .build()).commit();
                        } else {
                            // Only the name of the existing subtask is updated; its position and
                            // other fields stay as stored.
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
