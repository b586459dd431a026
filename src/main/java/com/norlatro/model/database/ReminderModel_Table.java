/*
 * Declares typed DBFlow column handles for the ReminderModel table so queries can name its
 * columns, and maps a column name string back to its handle. PROPERTY_CONVERTER sends each lookup
 * to getProperty, which quotes the name and picks a handle in a switch. getAllColumnProperties
 * returns the same eleven handles in a fixed order.
 */
package com.norlatro.model.database;

import com.norlatro.model.DateTimeStruct;
import com.norlatro.model.Id;
import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import org.joda.time.DateTime;

public final class ReminderModel_Table {
  /**
   * Lets a DBFlow content provider turn a column name into a property by delegating to
   * getProperty, so an unknown name throws here as well.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
      return getProperty(name);
    }
  };

  /**
   * Each Property binds ReminderModel to one column name, and its type argument is the Java type
   * that query conditions on that column take.
   */
  public static final Property<Id> _id = new Property<Id>(ReminderModel.class,"_id");

  /**
   * This column through version share their names with the fields SyncableModel declares for
   * creation, deletion and version data.
   */
  public static final Property<DateTime> createdAt = new Property<DateTime>(ReminderModel.class,"createdAt");

  public static final Property<Id> createdBy = new Property<Id>(ReminderModel.class,"createdBy");

  public static final Property<Boolean> deleted = new Property<Boolean>(ReminderModel.class,"deleted");

  public static final Property<DateTime> deletedAt = new Property<DateTime>(ReminderModel.class,"deletedAt");

  public static final Property<Id> deletedBy = new Property<Id>(ReminderModel.class,"deletedBy");

  public static final Property<Integer> version = new Property<Integer>(ReminderModel.class,"version");

  public static final Property<String> notes = new Property<String>(ReminderModel.class,"notes");

  public static final Property<DateTimeStruct> remindAt = new Property<DateTimeStruct>(ReminderModel.class,"remindAt");

  public static final Property<Id> taskId = new Property<Id>(ReminderModel.class,"taskId");

  public static final Property<Id> userId = new Property<Id>(ReminderModel.class,"userId");

  /**
   * Builds a new array on each call, in column order from _id to userId, so a caller may change it
   * without affecting later calls.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{_id,createdAt,createdBy,deleted,deletedAt,deletedBy,version,notes,remindAt,taskId,userId};
  }

  public static BaseProperty getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks and leaves a quoted one alone, so "notes" and
    // "`notes`" both reach the `notes` case.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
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
      case "`notes`": {
        return notes;
      }
      case "`remindAt`": {
        return remindAt;
      }
      case "`taskId`": {
        return taskId;
      }
      case "`userId`": {
        return userId;
      }
      // Any name outside these eleven columns, including one from another table, ends here rather
      // than returning null.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
