/*
 * A list row item that exposes its subtask and can be ordered against other items.
 */
package com.norlatro.ui.adapter.checklist.item;

import com.norlatro.model.task.Subtask;
import com.norlatro.ui.adapter.Identifiable;

public interface ChecklistItem extends Identifiable, Comparable<ChecklistItem>
{
    Subtask subtask();
}
