/*
 * Callbacks for task clicks, group edit buttons, and task reorders that carry the group id and the
 * before and after ids.
 */
package com.norlatro.ui.adapter;

import com.norlatro.model.Id;
import com.norlatro.model.database.TaskModel;

public interface OnNestedItemClickedListener {
    void onTaskClicked(Id taskId);

    void onTaskReordered(TaskModel newTaskModel, Id groupId, Id beforeId, Id afterId);

    void onEditGroupButtonClicked(Id groupId);
}
