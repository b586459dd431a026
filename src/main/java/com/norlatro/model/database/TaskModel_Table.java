/*
 * Declares typed DBFlow column handles for the TaskModel table so queries can refer to its
 * columns, and resolves a column name string back to its handle. PROPERTY_CONVERTER routes a
 * content provider's name lookups into getProperty, which quotes the name and selects a handle in
 * a switch over the same columns. getAllColumnProperties lists all thirty-one handles in one fixed
 * order, starting with the seven columns shared with SyncableModel's fields.
 */
package com.norlatro.model.database;

import com.norlatro.model.DateTimeStruct;
import com.norlatro.model.Id;
import com.norlatro.model.Position;
import com.norlatro.model.Repeats;
import com.norlatro.model.Schedule;
import com.norlatro.model.TaskEffort;
import com.norlatro.model.TaskImportance;
import com.norlatro.model.TaskStatus;
import com.norlatro.model.TaskUrgency;
import com.norlatro.model.task.Assignments;
import com.norlatro.model.task.Attachments;
import com.norlatro.model.task.Comments;
import com.norlatro.model.task.CoverImage;
import com.norlatro.model.task.Followers;
import com.norlatro.model.task.Subtasks;
import com.norlatro.model.task.Tags;
import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import org.joda.time.DateTime;

public final class TaskModel_Table {
  /**
   * Delegates each lookup to getProperty, so a content provider resolving a name gets the same
   * handle, or the same exception, as a direct call.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
      return getProperty(name);
    }
  };

  /**
   * Each Property pairs TaskModel with one column name; the type argument fixes the Java type that
   * conditions such as equality on this column accept.
   */
  public static final Property<Id> _id = new Property<Id>(TaskModel.class,"_id");

  /**
   * This column through version carry the names of the fields SyncableModel declares for creation,
   * deletion and versioning, and they appear in the same order as in the ReminderModel table.
   */
  public static final Property<DateTime> createdAt = new Property<DateTime>(TaskModel.class,"createdAt");

  public static final Property<Id> createdBy = new Property<Id>(TaskModel.class,"createdBy");

  public static final Property<Boolean> deleted = new Property<Boolean>(TaskModel.class,"deleted");

  public static final Property<DateTime> deletedAt = new Property<DateTime>(TaskModel.class,"deletedAt");

  public static final Property<Id> deletedBy = new Property<Id>(TaskModel.class,"deletedBy");

  public static final Property<Integer> version = new Property<Integer>(TaskModel.class,"version");

  /**
   * From here the columns are specific to tasks, and several, such as this one, attachments and
   * comments, take a model class from the task package as their value type.
   */
  public static final Property<Assignments> assigned = new Property<Assignments>(TaskModel.class,"assigned");

  public static final Property<Attachments> attachments = new Property<Attachments>(TaskModel.class,"attachments");

  public static final Property<Comments> comments = new Property<Comments>(TaskModel.class,"comments");

  /**
   * completedAt is typed as DateTime like createdAt, while dueAt and startAt use DateTimeStruct,
   * so a query comparing them must pass values of different types.
   */
  public static final Property<DateTime> completedAt = new Property<DateTime>(TaskModel.class,"completedAt");

  public static final Property<CoverImage> coverImage = new Property<CoverImage>(TaskModel.class,"coverImage");

  public static final Property<DateTimeStruct> dueAt = new Property<DateTimeStruct>(TaskModel.class,"dueAt");

  public static final Property<Followers> followers = new Property<Followers>(TaskModel.class,"followers");

  public static final Property<Id> groupId = new Property<Id>(TaskModel.class,"groupId");

  public static final Property<TaskImportance> importance = new Property<TaskImportance>(TaskModel.class,"importance");

  public static final Property<String> name = new Property<String>(TaskModel.class,"name");

  public static final Property<String> notes = new Property<String>(TaskModel.class,"notes");

  /**
   * Typed as Double, like projectListPosition and urgencyListPosition, so conditions on it take
   * floating-point values.
   */
  public static final Property<Double> percentComplete = new Property<Double>(TaskModel.class,"percentComplete");

  public static final Property<Position> position = new Property<Position>(TaskModel.class,"position");

  public static final Property<Id> projectId = new Property<Id>(TaskModel.class,"projectId");

  public static final Property<Double> projectListPosition = new Property<Double>(TaskModel.class,"projectListPosition");

  public static final Property<Repeats> repeats = new Property<Repeats>(TaskModel.class,"repeats");

  public static final Property<Schedule> schedule = new Property<Schedule>(TaskModel.class,"schedule");

  public static final Property<TaskEffort> size = new Property<TaskEffort>(TaskModel.class,"size");

  public static final Property<DateTimeStruct> startAt = new Property<DateTimeStruct>(TaskModel.class,"startAt");

  public static final Property<TaskStatus> status = new Property<TaskStatus>(TaskModel.class,"status");

  public static final Property<Subtasks> subtasks = new Property<Subtasks>(TaskModel.class,"subtasks");

  public static final Property<Tags> tags = new Property<Tags>(TaskModel.class,"tags");

  public static final Property<TaskUrgency> urgency = new Property<TaskUrgency>(TaskModel.class,"urgency");

  public static final Property<Double> urgencyListPosition = new Property<Double>(TaskModel.class,"urgencyListPosition");

  /**
   * Returns a new array on each call, so changing it does not affect other callers; the order runs
   * from _id to urgencyListPosition and must list the same columns as the switch in getProperty.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{_id,createdAt,createdBy,deleted,deletedAt,deletedBy,version,assigned,attachments,comments,completedAt,coverImage,dueAt,followers,groupId,importance,name,notes,percentComplete,position,projectId,projectListPosition,repeats,schedule,size,startAt,status,subtasks,tags,urgency,urgencyListPosition};
  }

  public static BaseProperty getProperty(String columnName) {
    // Normalizing first means a bare name and one already wrapped in backticks both match: "dueAt"
    // becomes "`dueAt`" and reaches the dueAt case.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    // String switches compare with equals, so matching is case sensitive: "Name" quotes to
    // "`Name`", matches no case, and falls to the default.
    switch (columnName) {
      case "`_id`": {
        return _id;
      }
      case "`createdAt`": {
        return createdAt;
      }
      case "`createdBy`": {
        return createdBy;
      }
      case "`deleted`": {
        return deleted;
      }
      case "`deletedAt`": {
        return deletedAt;
      }
      case "`deletedBy`": {
        return deletedBy;
      }
      case "`version`": {
        return version;
      }
      case "`assigned`": {
        return assigned;
      }
      case "`attachments`": {
        return attachments;
      }
      case "`comments`": {
        return comments;
      }
      case "`completedAt`": {
        return completedAt;
      }
      case "`coverImage`": {
        return coverImage;
      }
      case "`dueAt`": {
        return dueAt;
      }
      case "`followers`": {
        return followers;
      }
      case "`groupId`": {
        return groupId;
      }
      case "`importance`": {
        return importance;
      }
      case "`name`": {
        return name;
      }
      case "`notes`": {
        return notes;
      }
      case "`percentComplete`": {
        return percentComplete;
      }
      case "`position`": {
        return position;
      }
      case "`projectId`": {
        return projectId;
      }
      case "`projectListPosition`": {
        return projectListPosition;
      }
      case "`repeats`": {
        return repeats;
      }
      case "`schedule`": {
        return schedule;
      }
      case "`size`": {
        return size;
      }
      case "`startAt`": {
        return startAt;
      }
      case "`status`": {
        return status;
      }
      case "`subtasks`": {
        return subtasks;
      }
      case "`tags`": {
        return tags;
      }
      case "`urgency`": {
        return urgency;
      }
      case "`urgencyListPosition`": {
        return urgencyListPosition;
      }
      // Throws rather than returning null, so a misspelled name or a column of another table fails
      // at once instead of producing a query with a missing column.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
