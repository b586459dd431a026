/*
 * Task row type plus two style helpers. create builds the immutable item with type TASK.
 * getEntityStyle resolves a task's ITaskStyle from the group map, and getTaskStyle turns an
 * ITaskStyle into a TaskStyle for a Context. Both helpers catch any Exception and fall back to a
 * StyleHelper default, logging through Timber instead of passing the first failure on.
 */
package com.norlatro.ui.adapter.group.item;

import android.content.Context;

import com.norlatro.model.Id;
import com.norlatro.model.database.GroupModel;
import com.norlatro.model.database.TaskModel;
import com.norlatro.model.database.UserModel;
import com.norlatro.model.theme.ITaskStyle;
import com.norlatro.model.theme.StyleHelper;
import com.norlatro.model.theme.TaskStyle;

import java.util.List;
import java.util.Map;

import timber.log.Timber;

public abstract class TaskItem implements GroupAdapterItem<TaskModel> {

  @Override
  public final TaskModel data() {
    return dataInner();
  }

  public static GroupAdapterItem<TaskModel> create(TaskModel task, List<UserModel> faces,
                                                   TaskStyle taskStyle, int NameLineNumber) {
    // Like the group row, hashedId is the id's int hashCode widened to long.
    return new AutoParcel_TaskItem(task.getId().hashCode(), task.getId(),
        GroupAdapterItemType.TASK, task, faces, taskStyle, NameLineNumber);

  }

  abstract TaskModel dataInner();

  public abstract List<UserModel> faces();

  public abstract TaskStyle taskStyle();

  public abstract int NameLineNumber();

  public static TaskStyle getTaskStyle(Context context, ITaskStyle entityStyle) {
    TaskStyle style;
    try {
      // Any exception here, including one from a null entityStyle, switches to the default style's
      // TaskStyle for the same context.
      style = entityStyle.taskStyle(context);
    } catch (Exception e) {
      style = StyleHelper.defaultTaskStyle().taskStyle(context);
      Timber.e(e, "get task style");
    }
    return style;
  }

  public static ITaskStyle getEntityStyle(Map<Id, GroupModel> dataGroup, TaskModel task) {
    ITaskStyle entityStyle;
    try {
      Id groupId = task.getGroupId();
      // A non-empty group id is looked up in dataGroup; a null map, or a group missing from it,
      // makes this line throw, and the catch below handles it.
      if (!groupId.isEmpty()) {
        entityStyle = dataGroup.get(groupId).getStyle(dataGroup, task.getProjectId());
      } else {
        // A task without a group takes the project-based default style.
        entityStyle = StyleHelper.defaultTaskStyle(task.getProjectId());
      }
    } catch (Exception e) {
      // Falls back to the default that takes no project, then logs enough to trace why the lookup
      // failed.
      entityStyle = StyleHelper.defaultTaskStyle();

      Timber.w("task: %s, group id: %s", task.toString(), task.getGroupId());
      // The group list is only dumped when the task claims a group, since only that branch reads
      // dataGroup.
      if (!task.getGroupId().isEmpty()) {
        if (dataGroup != null) {
          StringBuilder text = new StringBuilder("groups:{\n");
          // Writes one "name | id" line for each group, so a maintainer can check whether the
          // task's group id is really in the map.
          for (GroupModel model : dataGroup.values()) {
            text.append(model.getName()).append(" | ").append(model.getId()).append('\n');
          }
          text.append('}');
          Timber.w(text.toString());
        } else {
          Timber.w("groups is EMPTY!");
        }
      }
      Timber.w("get style error: %s", e.getMessage());
    }
    return entityStyle;
  }
}
