/*
 * Maps TaskModel objects to and from rows of the SQLite table TaskModel, as a DBFlow ModelAdapter.
 * The constructor looks up one type converter per custom field type. bindToInsertValues,
 * bindToInsertStatement and loadFromCursor then walk the same 31 columns in the same order. Each
 * walk turns a non-null field into TEXT, INTEGER or REAL through a converter, an enum's name() or
 * directly, and turns a null field into SQL NULL. The column lists in the insert and creation SQL
 * must stay in step with the bind indexes. Rows are cached by the _id column: save, insert and
 * update add the model to the cache after writing, and delete removes it first.
 */
package com.norlatro.model.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.norlatro.model.DateTimeStruct;
import com.norlatro.model.Id;
import com.norlatro.model.Position;
import com.norlatro.model.Repeats;
import com.norlatro.model.Schedule;
import com.norlatro.model.TaskEffort;
import com.norlatro.model.TaskImportance;
import com.norlatro.model.TaskStatus;
import com.norlatro.model.TaskUrgency;
import com.norlatro.model.database.converter.AssignmentsConverter;
import com.norlatro.model.database.converter.AttachmentsConverter;
import com.norlatro.model.database.converter.CommentsConverter;
import com.norlatro.model.database.converter.CoverImageConverter;
import com.norlatro.model.database.converter.DateTimeConverter;
import com.norlatro.model.database.converter.DateTimeStructConverter;
import com.norlatro.model.database.converter.FollowersConverter;
import com.norlatro.model.database.converter.IdConverter;
import com.norlatro.model.database.converter.PositionConverter;
import com.norlatro.model.database.converter.RepeatsConverter;
import com.norlatro.model.database.converter.ScheduleConverter;
import com.norlatro.model.database.converter.SubtasksConverter;
import com.norlatro.model.database.converter.TagsConverter;
import com.norlatro.model.task.Assignments;
import com.norlatro.model.task.Attachments;
import com.norlatro.model.task.Comments;
import com.norlatro.model.task.CoverImage;
import com.norlatro.model.task.Followers;
import com.norlatro.model.task.Subtasks;
import com.norlatro.model.task.Tags;
import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.queriable.CacheableListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.CacheableModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.ListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleModelLoader;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import org.joda.time.DateTime;

/**
 * Is registered per database holder and owns one converter instance per field type, so every bind
 * and load reuses the same converters instead of looking them up per row.
 */
public final class TaskModel_Adapter extends ModelAdapter<TaskModel> {
  /**
   * The converter fields are final and set once in the constructor. Each turns a model type into a
   * String for storage and back again through getDBValue and getModelValue.
   */
  private final RepeatsConverter global_typeConverterRepeatsConverter;
  /**
   * Serves five columns (_id, createdBy, deletedBy, groupId, projectId) and also builds the cache
   * key from model.id, so all of them share one string format.
   */
  private final IdConverter global_typeConverterIdConverter;
  private final SubtasksConverter global_typeConverterSubtasksConverter;
  private final TagsConverter global_typeConverterTagsConverter;
  private final CommentsConverter global_typeConverterCommentsConverter;
  private final AssignmentsConverter global_typeConverterAssignmentsConverter;
  private final ScheduleConverter global_typeConverterScheduleConverter;
  /**
   * Serves createdAt, deletedAt and completedAt. Its String output is what sits in those TEXT
   * columns and what loadFromCursor hands back to getModelValue.
   */
  private final DateTimeConverter global_typeConverterDateTimeConverter;
  private final CoverImageConverter global_typeConverterCoverImageConverter;
  private final AttachmentsConverter global_typeConverterAttachmentsConverter;
  /**
   * Serves dueAt and startAt. These are a different type from the DateTime columns, so they need
   * their own converter even though both store TEXT.
   */
  private final DateTimeStructConverter global_typeConverterDateTimeStructConverter;
  private final FollowersConverter global_typeConverterFollowersConverter;
  private final PositionConverter global_typeConverterPositionConverter;

  /**
   * Each lookup is by model class and is cast to the concrete converter type. If the holder has a
   * different converter registered for one of these classes, construction fails with a
   * ClassCastException rather than failing later during a bind.
   */
  public TaskModel_Adapter(DatabaseHolder holder) {
    global_typeConverterRepeatsConverter = (RepeatsConverter) holder.getTypeConverterForClass(Repeats.class);
    global_typeConverterIdConverter = (IdConverter) holder.getTypeConverterForClass(Id.class);
    global_typeConverterSubtasksConverter = (SubtasksConverter) holder.getTypeConverterForClass(Subtasks.class);
    global_typeConverterTagsConverter = (TagsConverter) holder.getTypeConverterForClass(Tags.class);
    global_typeConverterCommentsConverter = (CommentsConverter) holder.getTypeConverterForClass(Comments.class);
    global_typeConverterAssignmentsConverter = (AssignmentsConverter) holder.getTypeConverterForClass(Assignments.class);
    global_typeConverterScheduleConverter = (ScheduleConverter) holder.getTypeConverterForClass(Schedule.class);
    global_typeConverterDateTimeConverter = (DateTimeConverter) holder.getTypeConverterForClass(DateTime.class);
    global_typeConverterCoverImageConverter = (CoverImageConverter) holder.getTypeConverterForClass(CoverImage.class);
    global_typeConverterAttachmentsConverter = (AttachmentsConverter) holder.getTypeConverterForClass(Attachments.class);
    global_typeConverterDateTimeStructConverter = (DateTimeStructConverter) holder.getTypeConverterForClass(DateTimeStruct.class);
    global_typeConverterFollowersConverter = (FollowersConverter) holder.getTypeConverterForClass(Followers.class);
    global_typeConverterPositionConverter = (PositionConverter) holder.getTypeConverterForClass(Position.class);
  }

  /**
   * DBFlow uses this class, together with newInstance, to know which objects this adapter reads
   * and writes.
   */
  @Override
  public final Class<TaskModel> getModelClass() {
    return TaskModel.class;
  }

  /**
   * Backtick quoting matches the identifiers in the SQL strings below. Renaming the table means
   * changing this value and those queries together.
   */
  @Override
  public final String getTableName() {
    return "`TaskModel`";
  }

  /**
   * Delegates to the companion table class so that query building and this adapter see the same
   * property list.
   */
  @Override
  public final IProperty[] getAllColumnProperties() {
    return TaskModel_Table.getAllColumnProperties();
  }

  /**
   * Cacheable loaders check the model cache by _id before building a new TaskModel from a cursor
   * row. This only works because cachingEnabled returns true.
   */
  @Override
  public final SingleModelLoader createSingleModelLoader() {
    return new CacheableModelLoader<TaskModel>(getModelClass());
  }

  /**
   * The list loader applies the same cache lookup to every row of a multi-row result.
   */
  @Override
  public final ListModelLoader createListModelLoader() {
    return new CacheableListModelLoader<TaskModel>(getModelClass());
  }

  /**
   * Turns on the cache paths used by the loaders above and by the save, insert, update and delete
   * overrides at the end of the class.
   */
  @Override
  public final boolean cachingEnabled() {
    return true;
  }

  /**
   * Fills slot 0 of the caller's array, the only caching column, with the same string the _id
   * column stores. This lets an in-memory model and a cursor row resolve to the same cache key.
   */
  @Override
  public final Object[] getCachingColumnValuesFromModel(Object[] inValues, TaskModel model) {
    inValues[0] = global_typeConverterIdConverter.getDBValue(model.id);
    return inValues;
  }

  /**
   * Reads _id as the raw stored string without going through IdConverter. This matches the
   * model-side key only because IdConverter's getDBValue output is exactly what was written to the
   * column.
   */
  @Override
  public final Object[] getCachingColumnValuesFromCursor(Object[] inValues, Cursor cursor) {
    inValues[0] = cursor.getString(cursor.getColumnIndex("_id"));
    return inValues;
  }

  /**
   * Declares a single caching column, which is why both getCachingColumnValues methods write only
   * index 0.
   */
  @Override
  public final String[] createCachingColumns() {
    return new String[]{"`_id`"};
  }

  /**
   * Left empty: every complex field (subtasks, tags, comments and others) is serialized into its
   * own TEXT column and restored in loadFromCursor, so no related table has to be reloaded.
   */
  @Override
  public final void reloadRelationships(TaskModel model, Cursor cursor) {
  }

  /**
   * Writes all 31 columns into ContentValues under their cursor keys. Null fields and null
   * converter results both become explicit NULLs, so a write through these values clears any
   * column the model leaves unset.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, TaskModel model) {
    // Each field follows the same two steps: convert only when the field is non-null, then put
    // either the converted value or NULL. A converter that returns null for a non-null field
    // therefore also ends up storing NULL.
    String refid = null;
    if (model.id != null) {
      refid = global_typeConverterIdConverter.getDBValue(model.id);
    }
    if (refid != null) {
      values.put(TaskModel_Table._id.getCursorKey(), refid);
    } else {
      values.putNull(TaskModel_Table._id.getCursorKey());
    }
    String refcreatedAt = null;
    if (model.createdAt != null) {
      refcreatedAt = global_typeConverterDateTimeConverter.getDBValue(model.createdAt);
    }
    if (refcreatedAt != null) {
      values.put(TaskModel_Table.createdAt.getCursorKey(), refcreatedAt);
    } else {
      values.putNull(TaskModel_Table.createdAt.getCursorKey());
    }
    String refcreatedBy = null;
    if (model.createdBy != null) {
      refcreatedBy = global_typeConverterIdConverter.getDBValue(model.createdBy);
    }
    if (refcreatedBy != null) {
      values.put(TaskModel_Table.createdBy.getCursorKey(), refcreatedBy);
    } else {
      values.putNull(TaskModel_Table.createdBy.getCursorKey());
    }
    // The Boolean converter is fetched from FlowManager on every call rather than kept in a field.
    // Its result is cast to Integer, so deleted is stored as an INTEGER column.
    Integer refdeleted = null;
    if (model.deleted != null) {
      refdeleted = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.deleted);
    }
    if (refdeleted != null) {
      values.put(TaskModel_Table.deleted.getCursorKey(), refdeleted);
    } else {
      values.putNull(TaskModel_Table.deleted.getCursorKey());
    }
    String refdeletedAt = null;
    if (model.deletedAt != null) {
      refdeletedAt = global_typeConverterDateTimeConverter.getDBValue(model.deletedAt);
    }
    if (refdeletedAt != null) {
      values.put(TaskModel_Table.deletedAt.getCursorKey(), refdeletedAt);
    } else {
      values.putNull(TaskModel_Table.deletedAt.getCursorKey());
    }
    String refdeletedBy = null;
    if (model.deletedBy != null) {
      refdeletedBy = global_typeConverterIdConverter.getDBValue(model.deletedBy);
    }
    if (refdeletedBy != null) {
      values.put(TaskModel_Table.deletedBy.getCursorKey(), refdeletedBy);
    } else {
      values.putNull(TaskModel_Table.deletedBy.getCursorKey());
    }
    // version is an Integer and goes in without conversion, matching the INTEGER column type in
    // the creation query.
    if (model.version != null) {
      values.put(TaskModel_Table.version.getCursorKey(), model.version);
    } else {
      values.putNull(TaskModel_Table.version.getCursorKey());
    }
    // The model field is named assignment but the column key is assigned; loadFromCursor reads the
    // assigned column back into the same field.
    String refassignment = null;
    if (model.assignment != null) {
      refassignment = global_typeConverterAssignmentsConverter.getDBValue(model.assignment);
    }
    if (refassignment != null) {
      values.put(TaskModel_Table.assigned.getCursorKey(), refassignment);
    } else {
      values.putNull(TaskModel_Table.assigned.getCursorKey());
    }
    String refattachments = null;
    if (model.attachments != null) {
      refattachments = global_typeConverterAttachmentsConverter.getDBValue(model.attachments);
    }
    if (refattachments != null) {
      values.put(TaskModel_Table.attachments.getCursorKey(), refattachments);
    } else {
      values.putNull(TaskModel_Table.attachments.getCursorKey());
    }
    String refcomments = null;
    if (model.comments != null) {
      refcomments = global_typeConverterCommentsConverter.getDBValue(model.comments);
    }
    if (refcomments != null) {
      values.put(TaskModel_Table.comments.getCursorKey(), refcomments);
    } else {
      values.putNull(TaskModel_Table.comments.getCursorKey());
    }
    String refcompletedAt = null;
    if (model.completedAt != null) {
      refcompletedAt = global_typeConverterDateTimeConverter.getDBValue(model.completedAt);
    }
    if (refcompletedAt != null) {
      values.put(TaskModel_Table.completedAt.getCursorKey(), refcompletedAt);
    } else {
      values.putNull(TaskModel_Table.completedAt.getCursorKey());
    }
    String refcoverImage = null;
    if (model.coverImage != null) {
      refcoverImage = global_typeConverterCoverImageConverter.getDBValue(model.coverImage);
    }
    if (refcoverImage != null) {
      values.put(TaskModel_Table.coverImage.getCursorKey(), refcoverImage);
    } else {
      values.putNull(TaskModel_Table.coverImage.getCursorKey());
    }
    String refdueAt = null;
    if (model.dueAt != null) {
      refdueAt = global_typeConverterDateTimeStructConverter.getDBValue(model.dueAt);
    }
    if (refdueAt != null) {
      values.put(TaskModel_Table.dueAt.getCursorKey(), refdueAt);
    } else {
      values.putNull(TaskModel_Table.dueAt.getCursorKey());
    }
    String reffollowers = null;
    if (model.followers != null) {
      reffollowers = global_typeConverterFollowersConverter.getDBValue(model.followers);
    }
    if (reffollowers != null) {
      values.put(TaskModel_Table.followers.getCursorKey(), reffollowers);
    } else {
      values.putNull(TaskModel_Table.followers.getCursorKey());
    }
    String refgroupId = null;
    if (model.groupId != null) {
      refgroupId = global_typeConverterIdConverter.getDBValue(model.groupId);
    }
    if (refgroupId != null) {
      values.put(TaskModel_Table.groupId.getCursorKey(), refgroupId);
    } else {
      values.putNull(TaskModel_Table.groupId.getCursorKey());
    }
    // Enums are stored by constant name. For example, a value stored as a name string comes back
    // through TaskImportance.valueOf, so renaming an enum constant makes rows written earlier fail
    // to load.
    String refimportance = null;
    if (model.importance != null) {
      refimportance = model.importance.name();
    }
    if (refimportance != null) {
      values.put(TaskModel_Table.importance.getCursorKey(), refimportance);
    } else {
      values.putNull(TaskModel_Table.importance.getCursorKey());
    }
    // Plain strings (name, notes) need no converter and are stored as given.
    if (model.name != null) {
      values.put(TaskModel_Table.name.getCursorKey(), model.name);
    } else {
      values.putNull(TaskModel_Table.name.getCursorKey());
    }
    if (model.notes != null) {
      values.put(TaskModel_Table.notes.getCursorKey(), model.notes);
    } else {
      values.putNull(TaskModel_Table.notes.getCursorKey());
    }
    // percentComplete and the two list-position values are Doubles stored directly into REAL
    // columns.
    if (model.percentComplete != null) {
      values.put(TaskModel_Table.percentComplete.getCursorKey(), model.percentComplete);
    } else {
      values.putNull(TaskModel_Table.percentComplete.getCursorKey());
    }
    String refposition = null;
    if (model.position != null) {
      refposition = global_typeConverterPositionConverter.getDBValue(model.position);
    }
    if (refposition != null) {
      values.put(TaskModel_Table.position.getCursorKey(), refposition);
    } else {
      values.putNull(TaskModel_Table.position.getCursorKey());
    }
    String refprojectId = null;
    if (model.projectId != null) {
      refprojectId = global_typeConverterIdConverter.getDBValue(model.projectId);
    }
    if (refprojectId != null) {
      values.put(TaskModel_Table.projectId.getCursorKey(), refprojectId);
    } else {
      values.putNull(TaskModel_Table.projectId.getCursorKey());
    }
    if (model.projectListPosition != null) {
      values.put(TaskModel_Table.projectListPosition.getCursorKey(), model.projectListPosition);
    } else {
      values.putNull(TaskModel_Table.projectListPosition.getCursorKey());
    }
    String refrepeats = null;
    if (model.repeats != null) {
      refrepeats = global_typeConverterRepeatsConverter.getDBValue(model.repeats);
    }
    if (refrepeats != null) {
      values.put(TaskModel_Table.repeats.getCursorKey(), refrepeats);
    } else {
      values.putNull(TaskModel_Table.repeats.getCursorKey());
    }
    String refschedule = null;
    if (model.schedule != null) {
      refschedule = global_typeConverterScheduleConverter.getDBValue(model.schedule);
    }
    if (refschedule != null) {
      values.put(TaskModel_Table.schedule.getCursorKey(), refschedule);
    } else {
      values.putNull(TaskModel_Table.schedule.getCursorKey());
    }
    String refsize = null;
    if (model.size != null) {
      refsize = model.size.name();
    }
    if (refsize != null) {
      values.put(TaskModel_Table.size.getCursorKey(), refsize);
    } else {
      values.putNull(TaskModel_Table.size.getCursorKey());
    }
    String refstartAt = null;
    if (model.startAt != null) {
      refstartAt = global_typeConverterDateTimeStructConverter.getDBValue(model.startAt);
    }
    if (refstartAt != null) {
      values.put(TaskModel_Table.startAt.getCursorKey(), refstartAt);
    } else {
      values.putNull(TaskModel_Table.startAt.getCursorKey());
    }
    String refstatus = null;
    if (model.status != null) {
      refstatus = model.status.name();
    }
    if (refstatus != null) {
      values.put(TaskModel_Table.status.getCursorKey(), refstatus);
    } else {
      values.putNull(TaskModel_Table.status.getCursorKey());
    }
    String refsubtasks = null;
    if (model.subtasks != null) {
      refsubtasks = global_typeConverterSubtasksConverter.getDBValue(model.subtasks);
    }
    if (refsubtasks != null) {
      values.put(TaskModel_Table.subtasks.getCursorKey(), refsubtasks);
    } else {
      values.putNull(TaskModel_Table.subtasks.getCursorKey());
    }
    String reftags = null;
    if (model.tags != null) {
      reftags = global_typeConverterTagsConverter.getDBValue(model.tags);
    }
    if (reftags != null) {
      values.put(TaskModel_Table.tags.getCursorKey(), reftags);
    } else {
      values.putNull(TaskModel_Table.tags.getCursorKey());
    }
    String refurgency = null;
    if (model.urgency != null) {
      refurgency = model.urgency.name();
    }
    if (refurgency != null) {
      values.put(TaskModel_Table.urgency.getCursorKey(), refurgency);
    } else {
      values.putNull(TaskModel_Table.urgency.getCursorKey());
    }
    // The model field urgentListPosition maps to the column urgencyListPosition, the last of the
    // 31 columns.
    if (model.urgentListPosition != null) {
      values.put(TaskModel_Table.urgencyListPosition.getCursorKey(), model.urgentListPosition);
    } else {
      values.putNull(TaskModel_Table.urgencyListPosition.getCursorKey());
    }
  }

  /**
   * Update-by-ContentValues reuses the insert mapping, so updates also rewrite _id and every other
   * column from the model.
   */
  @Override
  public final void bindToContentValues(ContentValues values, TaskModel model) {
    bindToInsertValues(values, model);
  }

  /**
   * Binds the 31 values positionally to the ? placeholders. Value k goes to index start + k,
   * following the column order in getInsertStatementQuery. With start 0, _id binds at 1, name at
   * 17 and urgencyListPosition at 31; with start 5, _id binds at 6.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, TaskModel model,
      int start) {
    // Converter use and null handling match bindToInsertValues field for field. Only the target
    // changes, to typed bind calls on the statement.
    String refid = null;
    if (model.id != null) {
      refid = global_typeConverterIdConverter.getDBValue(model.id);
    }
    if (refid != null) {
      statement.bindString(start + 1, refid);
    } else {
      statement.bindNull(start + 1);
    }
    String refcreatedAt = null;
    if (model.createdAt != null) {
      refcreatedAt = global_typeConverterDateTimeConverter.getDBValue(model.createdAt);
    }
    if (refcreatedAt != null) {
      statement.bindString(start + 2, refcreatedAt);
    } else {
      statement.bindNull(start + 2);
    }
    String refcreatedBy = null;
    if (model.createdBy != null) {
      refcreatedBy = global_typeConverterIdConverter.getDBValue(model.createdBy);
    }
    if (refcreatedBy != null) {
      statement.bindString(start + 3, refcreatedBy);
    } else {
      statement.bindNull(start + 3);
    }
    // The Integer from the Boolean converter is widened to long for bindLong. On load the value is
    // read back with getInt and converted to Boolean.
    Integer refdeleted = null;
    if (model.deleted != null) {
      refdeleted = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.deleted);
    }
    if (refdeleted != null) {
      statement.bindLong(start + 4, refdeleted);
    } else {
      statement.bindNull(start + 4);
    }
    String refdeletedAt = null;
    if (model.deletedAt != null) {
      refdeletedAt = global_typeConverterDateTimeConverter.getDBValue(model.deletedAt);
    }
    if (refdeletedAt != null) {
      statement.bindString(start + 5, refdeletedAt);
    } else {
      statement.bindNull(start + 5);
    }
    String refdeletedBy = null;
    if (model.deletedBy != null) {
      refdeletedBy = global_typeConverterIdConverter.getDBValue(model.deletedBy);
    }
    if (refdeletedBy != null) {
      statement.bindString(start + 6, refdeletedBy);
    } else {
      statement.bindNull(start + 6);
    }
    // version is bound with bindLong at position 7, matching the INTEGER column seventh in the
    // column list.
    if (model.version != null) {
      statement.bindLong(start + 7, model.version);
    } else {
      statement.bindNull(start + 7);
    }
    String refassignment = null;
    if (model.assignment != null) {
      refassignment = global_typeConverterAssignmentsConverter.getDBValue(model.assignment);
    }
    if (refassignment != null) {
      statement.bindString(start + 8, refassignment);
    } else {
      statement.bindNull(start + 8);
    }
    String refattachments = null;
    if (model.attachments != null) {
      refattachments = global_typeConverterAttachmentsConverter.getDBValue(model.attachments);
    }
    if (refattachments != null) {
      statement.bindString(start + 9, refattachments);
    } else {
      statement.bindNull(start + 9);
    }
    String refcomments = null;
    if (model.comments != null) {
      refcomments = global_typeConverterCommentsConverter.getDBValue(model.comments);
    }
    if (refcomments != null) {
      statement.bindString(start + 10, refcomments);
    } else {
      statement.bindNull(start + 10);
    }
    String refcompletedAt = null;
    if (model.completedAt != null) {
      refcompletedAt = global_typeConverterDateTimeConverter.getDBValue(model.completedAt);
    }
    if (refcompletedAt != null) {
      statement.bindString(start + 11, refcompletedAt);
    } else {
      statement.bindNull(start + 11);
    }
    String refcoverImage = null;
    if (model.coverImage != null) {
      refcoverImage = global_typeConverterCoverImageConverter.getDBValue(model.coverImage);
    }
    if (refcoverImage != null) {
      statement.bindString(start + 12, refcoverImage);
    } else {
      statement.bindNull(start + 12);
    }
    String refdueAt = null;
    if (model.dueAt != null) {
      refdueAt = global_typeConverterDateTimeStructConverter.getDBValue(model.dueAt);
    }
    if (refdueAt != null) {
      statement.bindString(start + 13, refdueAt);
    } else {
      statement.bindNull(start + 13);
    }
    String reffollowers = null;
    if (model.followers != null) {
      reffollowers = global_typeConverterFollowersConverter.getDBValue(model.followers);
    }
    if (reffollowers != null) {
      statement.bindString(start + 14, reffollowers);
    } else {
      statement.bindNull(start + 14);
    }
    String refgroupId = null;
    if (model.groupId != null) {
      refgroupId = global_typeConverterIdConverter.getDBValue(model.groupId);
    }
    if (refgroupId != null) {
      statement.bindString(start + 15, refgroupId);
    } else {
      statement.bindNull(start + 15);
    }
    String refimportance = null;
    if (model.importance != null) {
      refimportance = model.importance.name();
    }
    if (refimportance != null) {
      statement.bindString(start + 16, refimportance);
    } else {
      statement.bindNull(start + 16);
    }
    // name and notes sit at positions 17 and 18, between importance (16) and percentComplete (19).
    // Inserting a column here means shifting every later index and the SQL lists by one.
    if (model.name != null) {
      statement.bindString(start + 17, model.name);
    } else {
      statement.bindNull(start + 17);
    }
    if (model.notes != null) {
      statement.bindString(start + 18, model.notes);
    } else {
      statement.bindNull(start + 18);
    }
    // Doubles use bindDouble so they land as REAL values. The same applies at positions 22 and 31.
    if (model.percentComplete != null) {
      statement.bindDouble(start + 19, model.percentComplete);
    } else {
      statement.bindNull(start + 19);
    }
    String refposition = null;
    if (model.position != null) {
      refposition = global_typeConverterPositionConverter.getDBValue(model.position);
    }
    if (refposition != null) {
      statement.bindString(start + 20, refposition);
    } else {
      statement.bindNull(start + 20);
    }
    String refprojectId = null;
    if (model.projectId != null) {
      refprojectId = global_typeConverterIdConverter.getDBValue(model.projectId);
    }
    if (refprojectId != null) {
      statement.bindString(start + 21, refprojectId);
    } else {
      statement.bindNull(start + 21);
    }
    if (model.projectListPosition != null) {
      statement.bindDouble(start + 22, model.projectListPosition);
    } else {
      statement.bindNull(start + 22);
    }
    String refrepeats = null;
    if (model.repeats != null) {
      refrepeats = global_typeConverterRepeatsConverter.getDBValue(model.repeats);
    }
    if (refrepeats != null) {
      statement.bindString(start + 23, refrepeats);
    } else {
      statement.bindNull(start + 23);
    }
    String refschedule = null;
    if (model.schedule != null) {
      refschedule = global_typeConverterScheduleConverter.getDBValue(model.schedule);
    }
    if (refschedule != null) {
      statement.bindString(start + 24, refschedule);
    } else {
      statement.bindNull(start + 24);
    }
    String refsize = null;
    if (model.size != null) {
      refsize = model.size.name();
    }
    if (refsize != null) {
      statement.bindString(start + 25, refsize);
    } else {
      statement.bindNull(start + 25);
    }
    String refstartAt = null;
    if (model.startAt != null) {
      refstartAt = global_typeConverterDateTimeStructConverter.getDBValue(model.startAt);
    }
    if (refstartAt != null) {
      statement.bindString(start + 26, refstartAt);
    } else {
      statement.bindNull(start + 26);
    }
    String refstatus = null;
    if (model.status != null) {
      refstatus = model.status.name();
    }
    if (refstatus != null) {
      statement.bindString(start + 27, refstatus);
    } else {
      statement.bindNull(start + 27);
    }
    String refsubtasks = null;
    if (model.subtasks != null) {
      refsubtasks = global_typeConverterSubtasksConverter.getDBValue(model.subtasks);
    }
    if (refsubtasks != null) {
      statement.bindString(start + 28, refsubtasks);
    } else {
      statement.bindNull(start + 28);
    }
    String reftags = null;
    if (model.tags != null) {
      reftags = global_typeConverterTagsConverter.getDBValue(model.tags);
    }
    if (reftags != null) {
      statement.bindString(start + 29, reftags);
    } else {
      statement.bindNull(start + 29);
    }
    String refurgency = null;
    if (model.urgency != null) {
      refurgency = model.urgency.name();
    }
    if (refurgency != null) {
      statement.bindString(start + 30, refurgency);
    } else {
      statement.bindNull(start + 30);
    }
    // Position 31 is the last placeholder. The VALUES clause has exactly 31 question marks, so the
    // number of binds must stay at 31.
    if (model.urgentListPosition != null) {
      statement.bindDouble(start + 31, model.urgentListPosition);
    } else {
      statement.bindNull(start + 31);
    }
  }

  /**
   * Starts binding at offset 0, so placeholders 1 through 31 are filled.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement, TaskModel model) {
    bindToInsertStatement(statement, model, 0);
  }

  /**
   * Uses INSERT OR REPLACE, so inserting a row whose _id already exists replaces the stored row
   * instead of raising a constraint error. This matches getInsertOnConflictAction.
   */
  @Override
  public final String getInsertStatementQuery() {
    return "INSERT OR REPLACE INTO `TaskModel`(`_id`,`createdAt`,`createdBy`,`deleted`,`deletedAt`,`deletedBy`,`version`,`assigned`,`attachments`,`comments`,`completedAt`,`coverImage`,`dueAt`,`followers`,`groupId`,`importance`,`name`,`notes`,`percentComplete`,`position`,`projectId`,`projectListPosition`,`repeats`,`schedule`,`size`,`startAt`,`status`,`subtasks`,`tags`,`urgency`,`urgencyListPosition`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Same SQL as the insert query, so a compiled statement bound with bindToStatement fills the
   * same 31 placeholders in the same order.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `TaskModel`(`_id`,`createdAt`,`createdBy`,`deleted`,`deletedAt`,`deletedBy`,`version`,`assigned`,`attachments`,`comments`,`completedAt`,`coverImage`,`dueAt`,`followers`,`groupId`,`importance`,`name`,`notes`,`percentComplete`,`position`,`projectId`,`projectListPosition`,`repeats`,`schedule`,`size`,`startAt`,`status`,`subtasks`,`tags`,`urgency`,`urgencyListPosition`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Declares _id as the TEXT primary key. Custom types are TEXT, booleans and version are INTEGER,
   * and percentages and list positions are REAL. The column order here matches the insert column
   * list.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `TaskModel`(`_id` TEXT UNIQUE,`createdAt` TEXT,`createdBy` TEXT,`deleted` INTEGER,`deletedAt` TEXT,`deletedBy` TEXT,`version` INTEGER,`assigned` TEXT,`attachments` TEXT,`comments` TEXT,`completedAt` TEXT,`coverImage` TEXT,`dueAt` TEXT,`followers` TEXT,`groupId` TEXT,`importance` null,`name` TEXT,`notes` TEXT,`percentComplete` REAL,`position` TEXT,`projectId` TEXT,`projectListPosition` REAL,`repeats` TEXT,`schedule` TEXT,`size` null,`startAt` TEXT,`status` null,`subtasks` TEXT,`tags` TEXT,`urgency` null,`urgencyListPosition` REAL, PRIMARY KEY(`_id`));";
  }

  /**
   * Fills the given model from the cursor's current row, field by field. A column missing from the
   * cursor (index -1) or holding NULL sets the field to null, so a partial projection clears
   * fields on a reused model rather than keeping old values.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, TaskModel model) {
    // Columns are found by name rather than position, so the read does not depend on the SELECT
    // column order, unlike the positional binds above.
    int index_id = cursor.getColumnIndex("_id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.id = global_typeConverterIdConverter.getModelValue(cursor.getString(index_id));
    } else {
      model.id = null;
    }
    int indexcreatedAt = cursor.getColumnIndex("createdAt");
    if (indexcreatedAt != -1 && !cursor.isNull(indexcreatedAt)) {
      model.createdAt = global_typeConverterDateTimeConverter.getModelValue(cursor.getString(indexcreatedAt));
    } else {
      model.createdAt = null;
    }
    int indexcreatedBy = cursor.getColumnIndex("createdBy");
    if (indexcreatedBy != -1 && !cursor.isNull(indexcreatedBy)) {
      model.createdBy = global_typeConverterIdConverter.getModelValue(cursor.getString(indexcreatedBy));
    } else {
      model.createdBy = null;
    }
    // Reads the stored INTEGER and maps it back through the Boolean converter, mirroring the
    // Integer produced on write.
    int indexdeleted = cursor.getColumnIndex("deleted");
    if (indexdeleted != -1 && !cursor.isNull(indexdeleted)) {
      model.deleted = (Boolean) FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(indexdeleted));
    } else {
      model.deleted = null;
    }
    int indexdeletedAt = cursor.getColumnIndex("deletedAt");
    if (indexdeletedAt != -1 && !cursor.isNull(indexdeletedAt)) {
      model.deletedAt = global_typeConverterDateTimeConverter.getModelValue(cursor.getString(indexdeletedAt));
    } else {
      model.deletedAt = null;
    }
    int indexdeletedBy = cursor.getColumnIndex("deletedBy");
    if (indexdeletedBy != -1 && !cursor.isNull(indexdeletedBy)) {
      model.deletedBy = global_typeConverterIdConverter.getModelValue(cursor.getString(indexdeletedBy));
    } else {
      model.deletedBy = null;
    }
    // version is read with getInt, the counterpart of the bindLong used on write.
    int indexversion = cursor.getColumnIndex("version");
    if (indexversion != -1 && !cursor.isNull(indexversion)) {
      model.version = cursor.getInt(indexversion);
    } else {
      model.version = null;
    }
    int indexassigned = cursor.getColumnIndex("assigned");
    if (indexassigned != -1 && !cursor.isNull(indexassigned)) {
      model.assignment = global_typeConverterAssignmentsConverter.getModelValue(cursor.getString(indexassigned));
    } else {
      model.assignment = null;
    }
    int indexattachments = cursor.getColumnIndex("attachments");
    if (indexattachments != -1 && !cursor.isNull(indexattachments)) {
      model.attachments = global_typeConverterAttachmentsConverter.getModelValue(cursor.getString(indexattachments));
    } else {
      model.attachments = null;
    }
    int indexcomments = cursor.getColumnIndex("comments");
    if (indexcomments != -1 && !cursor.isNull(indexcomments)) {
      model.comments = global_typeConverterCommentsConverter.getModelValue(cursor.getString(indexcomments));
    } else {
      model.comments = null;
    }
    int indexcompletedAt = cursor.getColumnIndex("completedAt");
    if (indexcompletedAt != -1 && !cursor.isNull(indexcompletedAt)) {
      model.completedAt = global_typeConverterDateTimeConverter.getModelValue(cursor.getString(indexcompletedAt));
    } else {
      model.completedAt = null;
    }
    int indexcoverImage = cursor.getColumnIndex("coverImage");
    if (indexcoverImage != -1 && !cursor.isNull(indexcoverImage)) {
      model.coverImage = global_typeConverterCoverImageConverter.getModelValue(cursor.getString(indexcoverImage));
    } else {
      model.coverImage = null;
    }
    int indexdueAt = cursor.getColumnIndex("dueAt");
    if (indexdueAt != -1 && !cursor.isNull(indexdueAt)) {
      model.dueAt = global_typeConverterDateTimeStructConverter.getModelValue(cursor.getString(indexdueAt));
    } else {
      model.dueAt = null;
    }
    int indexfollowers = cursor.getColumnIndex("followers");
    if (indexfollowers != -1 && !cursor.isNull(indexfollowers)) {
      model.followers = global_typeConverterFollowersConverter.getModelValue(cursor.getString(indexfollowers));
    } else {
      model.followers = null;
    }
    int indexgroupId = cursor.getColumnIndex("groupId");
    if (indexgroupId != -1 && !cursor.isNull(indexgroupId)) {
      model.groupId = global_typeConverterIdConverter.getModelValue(cursor.getString(indexgroupId));
    } else {
      model.groupId = null;
    }
    // valueOf throws IllegalArgumentException when the stored string matches no TaskImportance
    // constant. The same holds for size, status and urgency below.
    int indeximportance = cursor.getColumnIndex("importance");
    if (indeximportance != -1 && !cursor.isNull(indeximportance)) {
      model.importance = TaskImportance.valueOf(cursor.getString(indeximportance));
    } else {
      model.importance = null;
    }
    int indexname = cursor.getColumnIndex("name");
    if (indexname != -1 && !cursor.isNull(indexname)) {
      model.name = cursor.getString(indexname);
    } else {
      model.name = null;
    }
    int indexnotes = cursor.getColumnIndex("notes");
    if (indexnotes != -1 && !cursor.isNull(indexnotes)) {
      model.notes = cursor.getString(indexnotes);
    } else {
      model.notes = null;
    }
    int indexpercentComplete = cursor.getColumnIndex("percentComplete");
    if (indexpercentComplete != -1 && !cursor.isNull(indexpercentComplete)) {
      model.percentComplete = cursor.getDouble(indexpercentComplete);
    } else {
      model.percentComplete = null;
    }
    int indexposition = cursor.getColumnIndex("position");
    if (indexposition != -1 && !cursor.isNull(indexposition)) {
      model.position = global_typeConverterPositionConverter.getModelValue(cursor.getString(indexposition));
    } else {
      model.position = null;
    }
    int indexprojectId = cursor.getColumnIndex("projectId");
    if (indexprojectId != -1 && !cursor.isNull(indexprojectId)) {
      model.projectId = global_typeConverterIdConverter.getModelValue(cursor.getString(indexprojectId));
    } else {
      model.projectId = null;
    }
    int indexprojectListPosition = cursor.getColumnIndex("projectListPosition");
    if (indexprojectListPosition != -1 && !cursor.isNull(indexprojectListPosition)) {
      model.projectListPosition = cursor.getDouble(indexprojectListPosition);
    } else {
      model.projectListPosition = null;
    }
    int indexrepeats = cursor.getColumnIndex("repeats");
    if (indexrepeats != -1 && !cursor.isNull(indexrepeats)) {
      model.repeats = global_typeConverterRepeatsConverter.getModelValue(cursor.getString(indexrepeats));
    } else {
      model.repeats = null;
    }
    int indexschedule = cursor.getColumnIndex("schedule");
    if (indexschedule != -1 && !cursor.isNull(indexschedule)) {
      model.schedule = global_typeConverterScheduleConverter.getModelValue(cursor.getString(indexschedule));
    } else {
      model.schedule = null;
    }
    int indexsize = cursor.getColumnIndex("size");
    if (indexsize != -1 && !cursor.isNull(indexsize)) {
      model.size = TaskEffort.valueOf(cursor.getString(indexsize));
    } else {
      model.size = null;
    }
    int indexstartAt = cursor.getColumnIndex("startAt");
    if (indexstartAt != -1 && !cursor.isNull(indexstartAt)) {
      model.startAt = global_typeConverterDateTimeStructConverter.getModelValue(cursor.getString(indexstartAt));
    } else {
      model.startAt = null;
    }
    int indexstatus = cursor.getColumnIndex("status");
    if (indexstatus != -1 && !cursor.isNull(indexstatus)) {
      model.status = TaskStatus.valueOf(cursor.getString(indexstatus));
    } else {
      model.status = null;
    }
    int indexsubtasks = cursor.getColumnIndex("subtasks");
    if (indexsubtasks != -1 && !cursor.isNull(indexsubtasks)) {
      model.subtasks = global_typeConverterSubtasksConverter.getModelValue(cursor.getString(indexsubtasks));
    } else {
      model.subtasks = null;
    }
    int indextags = cursor.getColumnIndex("tags");
    if (indextags != -1 && !cursor.isNull(indextags)) {
      model.tags = global_typeConverterTagsConverter.getModelValue(cursor.getString(indextags));
    } else {
      model.tags = null;
    }
    int indexurgency = cursor.getColumnIndex("urgency");
    if (indexurgency != -1 && !cursor.isNull(indexurgency)) {
      model.urgency = TaskUrgency.valueOf(cursor.getString(indexurgency));
    } else {
      model.urgency = null;
    }
    // The column urgencyListPosition is read into the field urgentListPosition, mirroring the
    // write at bind position 31.
    int indexurgencyListPosition = cursor.getColumnIndex("urgencyListPosition");
    if (indexurgencyListPosition != -1 && !cursor.isNull(indexurgencyListPosition)) {
      model.urgentListPosition = cursor.getDouble(indexurgencyListPosition);
    } else {
      model.urgentListPosition = null;
    }
  }

  /**
   * Reports whether a row with this model's _id exists by running a COUNT query with the
   * primary-key condition and checking that the count is above zero.
   */
  @Override
  public final boolean exists(TaskModel model, DatabaseWrapper wrapper) {
    return new Select(Method.count()).from(TaskModel.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  /**
   * Builds the WHERE clause used by exists and by the base class's update and delete, matching
   * rows only on _id.
   */
  @Override
  public final ConditionGroup getPrimaryConditionClause(TaskModel model) {
    ConditionGroup clause = ConditionGroup.clause();
    // Compares the column to model.id, so a model whose id is null will not match a stored row
    // through this clause.
    clause.and(TaskModel_Table._id.eq(model.id));
    return clause;
  }

  /**
   * Evicts the cached instance before the row is deleted, so a loader running afterwards will not
   * return the removed model from memory.
   */
  @Override
  public final void delete(TaskModel model) {
    getModelCache().removeModel(getCachingId(model));
    super.delete(model);
  }

  /**
   * The cache is updated only after super.save returns. If the write throws, the cache keeps
   * whatever it held before.
   */
  @Override
  public final void save(TaskModel model) {
    super.save(model);
    // The key comes from getCachingId, which is built from the converted model.id, so the key
    // matches what cursor loads compute from _id.
    getModelCache().addModel(getCachingId(model), model);
  }

  /**
   * Puts the model into the cache after the insert, keyed by _id, so later loads of that row
   * return this same instance.
   */
  @Override
  public final void insert(TaskModel model) {
    super.insert(model);
    getModelCache().addModel(getCachingId(model), model);
  }

  /**
   * Re-adds the model after updating so the cache holds this instance under its _id even if
   * another instance was cached before.
   */
  @Override
  public final void update(TaskModel model) {
    super.update(model);
    getModelCache().addModel(getCachingId(model), model);
  }

  /**
   * Gives the loaders a fresh TaskModel to fill through loadFromCursor when the cache has no entry
   * for the row's _id.
   */
  @Override
  public final TaskModel newInstance() {
    return new TaskModel();
  }

  /**
   * Resolves a column name to its property through the companion table class, which holds the same
   * names used in the SQL strings here.
   */
  @Override
  public final BaseProperty getProperty(String name) {
    return TaskModel_Table.getProperty(name);
  }

  /**
   * Sets REPLACE for updates that hit a uniqueness conflict, such as on the unique _id.
   */
  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  /**
   * Matches the OR REPLACE in the insert SQL, so re-inserting a task with an existing _id
   * overwrites that row.
   */
  @Override
  public final ConflictAction getInsertOnConflictAction() {
    return ConflictAction.REPLACE;
  }
}
