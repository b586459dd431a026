/*
 * Maps ReminderModel to and from the ReminderModel SQLite table for DBFlow. Model fields are
 * written to eleven columns, either as ContentValues or as bound statement parameters, and cursor
 * rows are read back into the model's fields. Id, DateTime and DateTimeStruct values pass through
 * converters fetched once from the database holder, Booleans go through FlowManager's Boolean
 * converter, and version and notes are stored directly. Models are cached by their _id text, and
 * the delete, save, insert and update overrides keep that cache in step with the table.
 */
package com.norlatro.model.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.norlatro.model.DateTimeStruct;
import com.norlatro.model.Id;
import com.norlatro.model.database.converter.DateTimeConverter;
import com.norlatro.model.database.converter.DateTimeStructConverter;
import com.norlatro.model.database.converter.IdConverter;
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

public final class ReminderModel_Adapter extends ModelAdapter<ReminderModel> {
  private final DateTimeConverter dateTimeConverter;

  private final IdConverter idConverter;

  private final DateTimeStructConverter dateTimeStructConverter;

  public ReminderModel_Adapter(DatabaseHolder databaseHolder) {
    // Converters are looked up by value type and cast to their concrete classes, so the holder
    // must have converters of these classes registered for DateTime, Id and DateTimeStruct.
    dateTimeConverter = (DateTimeConverter) databaseHolder.getTypeConverterForClass(DateTime.class);
    idConverter = (IdConverter) databaseHolder.getTypeConverterForClass(Id.class);
    dateTimeStructConverter = (DateTimeStructConverter) databaseHolder.getTypeConverterForClass(DateTimeStruct.class);
  }

  @Override
  public final Class<ReminderModel> getModelClass() {
    return ReminderModel.class;
  }

  @Override
  public final String getTableName() {
    return "`ReminderModel`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ReminderModel_Table.getAllColumnProperties();
  }

  @Override
  public final SingleModelLoader createSingleModelLoader() {
    // Cache-aware loaders, matching cachingEnabled, so single-row and list queries share the
    // _id-keyed model cache.
    return new CacheableModelLoader<ReminderModel>(getModelClass());
  }

  @Override
  public final ListModelLoader createListModelLoader() {
    return new CacheableListModelLoader<ReminderModel>(getModelClass());
  }

  @Override
  public final boolean cachingEnabled() {
    return true;
  }

  @Override
  public final Object[] getCachingColumnValuesFromModel(Object[] inValues, ReminderModel model) {
    // The only caching column is _id; the model side converts the Id to its stored text, so the
    // key matches what is read from a row.
    inValues[0] = idConverter.getDBValue(model.id);
    return inValues;
  }

  @Override
  public final Object[] getCachingColumnValuesFromCursor(Object[] inValues, Cursor cursor) {
    // Reads the raw column text without converting it, which matches the model-side key because
    // the same converter produced that text on insert.
    inValues[0] = cursor.getString(cursor.getColumnIndex("_id"));
    return inValues;
  }

  @Override
  public final String[] createCachingColumns() {
    return new String[]{
        "`_id`"
    };
  }

  @Override
  public final void reloadRelationships(ReminderModel model, Cursor cursor) {
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ReminderModel model) {
    // Every field follows one pattern: convert it when non-null, then put the value or an explicit
    // NULL, so the ContentValues always holds all eleven keys.
    String refIdId = null;
    if (model.id != null) {
      refIdId = idConverter.getDBValue(model.id);
    }
    if (refIdId != null) {
      values.put(ReminderModel_Table._id.getCursorKey(), refIdId);
    } else {
      values.putNull(ReminderModel_Table._id.getCursorKey());
    }

    String createdAtConverter = null;
    if (model.createdAt != null) {
      createdAtConverter = this.dateTimeConverter.getDBValue(model.createdAt);
    }
    if (createdAtConverter != null) {
      values.put(ReminderModel_Table.createdAt.getCursorKey(), createdAtConverter);
    } else {
      values.putNull(ReminderModel_Table.createdAt.getCursorKey());
    }

    String refIdCreatedBy = null;
    if (model.createdBy != null) {
      refIdCreatedBy = idConverter.getDBValue(model.createdBy);
    }
    if (refIdCreatedBy != null) {
      values.put(ReminderModel_Table.createdBy.getCursorKey(), refIdCreatedBy);
    } else {
      values.putNull(ReminderModel_Table.createdBy.getCursorKey());
    }

    Integer modelContainerDeleted = null;
    if (model.deleted != null) {
      // The Boolean converter is typed loosely, hence the cast; deleted is stored in an INTEGER
      // column.
      modelContainerDeleted = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.deleted);
    }
    if (modelContainerDeleted != null) {
      values.put(ReminderModel_Table.deleted.getCursorKey(), modelContainerDeleted);
    } else {
      values.putNull(ReminderModel_Table.deleted.getCursorKey());
    }

    String modelContainerDeletedAt = null;
    if (model.deletedAt != null) {
      modelContainerDeletedAt = this.dateTimeConverter.getDBValue(model.deletedAt);
    }
    if (modelContainerDeletedAt != null) {
      values.put(ReminderModel_Table.deletedAt.getCursorKey(), modelContainerDeletedAt);
    } else {
      values.putNull(ReminderModel_Table.deletedAt.getCursorKey());
    }

    String refIdDeletedBy = null;
    if (model.deletedBy != null) {
      refIdDeletedBy = idConverter.getDBValue(model.deletedBy);
    }
    if (refIdDeletedBy != null) {
      values.put(ReminderModel_Table.deletedBy.getCursorKey(), refIdDeletedBy);
    } else {
      values.putNull(ReminderModel_Table.deletedBy.getCursorKey());
    }

    if (model.version != null) {
      values.put(ReminderModel_Table.version.getCursorKey(), model.version);
    } else {
      values.putNull(ReminderModel_Table.version.getCursorKey());
    }

    // Notes are stored as is, so an empty string stays empty and null becomes SQL NULL, which
    // notes() later reads back as empty.
    if (model.notes != null) {
      values.put(ReminderModel_Table.notes.getCursorKey(), model.notes);
    } else {
      values.putNull(ReminderModel_Table.notes.getCursorKey());
    }

    String refDtoConverterRemindAt = null;
    if (model.remindAt != null) {
      refDtoConverterRemindAt = this.dateTimeStructConverter.getDBValue(model.remindAt);
    }
    if (refDtoConverterRemindAt != null) {
      values.put(ReminderModel_Table.remindAt.getCursorKey(), refDtoConverterRemindAt);
    } else {
      values.putNull(ReminderModel_Table.remindAt.getCursorKey());
    }

    String refIdTaskId = null;
    if (model.taskId != null) {
      refIdTaskId = idConverter.getDBValue(model.taskId);
    }
    if (refIdTaskId != null) {
      values.put(ReminderModel_Table.taskId.getCursorKey(), refIdTaskId);
    } else {
      values.putNull(ReminderModel_Table.taskId.getCursorKey());
    }

    String refIdUserId = null;
    if (model.userId != null) {
      refIdUserId = idConverter.getDBValue(model.userId);
    }
    if (refIdUserId != null) {
      values.put(ReminderModel_Table.userId.getCursorKey(), refIdUserId);
    } else {
      values.putNull(ReminderModel_Table.userId.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, ReminderModel model) {
    // Updates reuse the insert mapping, so both write every column, including _id.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ReminderModel model,
      int start) {
    // Parameter positions start+1 through start+11 must follow the column order of the INSERT
    // query; reordering either side swaps values between columns. With start 0, _id binds to
    // parameter 1 and userId to parameter 11.
    String refIdId = null;
    if (model.id != null) {
      refIdId = idConverter.getDBValue(model.id);
    }
    if (refIdId != null) {
      statement.bindString(start + 1, refIdId);
    } else {
      statement.bindNull(start + 1);
    }

    String createdAtConverter = null;
    if (model.createdAt != null) {
      createdAtConverter = this.dateTimeConverter.getDBValue(model.createdAt);
    }
    if (createdAtConverter != null) {
      statement.bindString(start + 2, createdAtConverter);
    } else {
      statement.bindNull(start + 2);
    }

    String refIdCreatedBy = null;
    if (model.createdBy != null) {
      refIdCreatedBy = idConverter.getDBValue(model.createdBy);
    }
    if (refIdCreatedBy != null) {
      statement.bindString(start + 3, refIdCreatedBy);
    } else {
      statement.bindNull(start + 3);
    }

    Integer modelContainerDeleted = null;
    if (model.deleted != null) {
      modelContainerDeleted = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.deleted);
    }
    if (modelContainerDeleted != null) {
      // The converter's Integer is widened and bound as a long, matching SQLite's integer binding.
      statement.bindLong(start + 4, modelContainerDeleted);
    } else {
      statement.bindNull(start + 4);
    }

    String modelContainerDeletedAt = null;
    if (model.deletedAt != null) {
      modelContainerDeletedAt = this.dateTimeConverter.getDBValue(model.deletedAt);
    }
    if (modelContainerDeletedAt != null) {
      statement.bindString(start + 5, modelContainerDeletedAt);
    } else {
      statement.bindNull(start + 5);
    }

    String refIdDeletedBy = null;
    if (model.deletedBy != null) {
      refIdDeletedBy = idConverter.getDBValue(model.deletedBy);
    }
    if (refIdDeletedBy != null) {
      statement.bindString(start + 6, refIdDeletedBy);
    } else {
      statement.bindNull(start + 6);
    }

    if (model.version != null) {
      statement.bindLong(start + 7, model.version);
    } else {
      statement.bindNull(start + 7);
    }

    if (model.notes != null) {
      statement.bindString(start + 8, model.notes);
    } else {
      statement.bindNull(start + 8);
    }

    String refDtoConverterRemindAt = null;
    if (model.remindAt != null) {
      refDtoConverterRemindAt = this.dateTimeStructConverter.getDBValue(model.remindAt);
    }
    if (refDtoConverterRemindAt != null) {
      statement.bindString(start + 9, refDtoConverterRemindAt);
    } else {
      statement.bindNull(start + 9);
    }

    String refIdTaskId = null;
    if (model.taskId != null) {
      refIdTaskId = idConverter.getDBValue(model.taskId);
    }
    if (refIdTaskId != null) {
      statement.bindString(start + 10, refIdTaskId);
    } else {
      statement.bindNull(start + 10);
    }

    String refIdUserId = null;
    if (model.userId != null) {
      refIdUserId = idConverter.getDBValue(model.userId);
    }
    if (refIdUserId != null) {
      statement.bindString(start + 11, refIdUserId);
    } else {
      statement.bindNull(start + 11);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, ReminderModel model) {
    // An offset of 0 because the statement's parameter list begins with _id.
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final String getInsertStatementQuery() {
    // INSERT OR REPLACE means inserting a reminder whose _id already exists overwrites that row
    // instead of failing on the unique key.
    return "INSERT OR REPLACE INTO `ReminderModel`(`_id`,`createdAt`,`createdBy`,`deleted`,`deletedAt`,`deletedBy`,`version`,`notes`,`remindAt`,`taskId`,`userId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Same text as the insert query, so compiled statements bind with the same positions.
    return "INSERT OR REPLACE INTO `ReminderModel`(`_id`,`createdAt`,`createdBy`,`deleted`,`deletedAt`,`deletedBy`,`version`,`notes`,`remindAt`,`taskId`,`userId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // _id is both UNIQUE and the primary key, and it is TEXT because ids go through IdConverter;
    // the other columns allow NULL, matching the putNull and bindNull branches.
    return "CREATE TABLE IF NOT EXISTS `ReminderModel`(`_id` TEXT UNIQUE,`createdAt` TEXT,`createdBy` TEXT,`deleted` INTEGER,`deletedAt` TEXT,`deletedBy` TEXT,`version` INTEGER,`notes` TEXT,`remindAt` TEXT,`taskId` TEXT,`userId` TEXT, PRIMARY KEY(`_id`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, ReminderModel model) {
    // A column missing from the cursor gives index -1; both that case and SQL NULL set the field
    // to null, so a narrow projection clears fields it did not select instead of keeping old
    // values.
    int index_id = cursor.getColumnIndex("_id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.id = idConverter.getModelValue(cursor.getString(index_id));
    } else {
      model.id = null;
    }

    int index_createdAt = cursor.getColumnIndex("createdAt");
    if (index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
      model.createdAt = dateTimeConverter.getModelValue(cursor.getString(index_createdAt));
    } else {
      model.createdAt = null;
    }

    int index_createdBy = cursor.getColumnIndex("createdBy");
    if (index_createdBy != -1 && !cursor.isNull(index_createdBy)) {
      model.createdBy = idConverter.getModelValue(cursor.getString(index_createdBy));
    } else {
      model.createdBy = null;
    }

    int index_deleted = cursor.getColumnIndex("deleted");
    if (index_deleted != -1 && !cursor.isNull(index_deleted)) {
      // Read back as an int and converted to Boolean, mirroring the Integer written on insert.
      model.deleted = (Boolean) FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(index_deleted));
    } else {
      model.deleted = null;
    }

    int index_deletedAt = cursor.getColumnIndex("deletedAt");
    if (index_deletedAt != -1 && !cursor.isNull(index_deletedAt)) {
      model.deletedAt = dateTimeConverter.getModelValue(cursor.getString(index_deletedAt));
    } else {
      model.deletedAt = null;
    }

    int index_deletedBy = cursor.getColumnIndex("deletedBy");
    if (index_deletedBy != -1 && !cursor.isNull(index_deletedBy)) {
      model.deletedBy = idConverter.getModelValue(cursor.getString(index_deletedBy));
    } else {
      model.deletedBy = null;
    }

    int index_version = cursor.getColumnIndex("version");
    if (index_version != -1 && !cursor.isNull(index_version)) {
      model.version = cursor.getInt(index_version);
    } else {
      model.version = null;
    }

    int index_notes = cursor.getColumnIndex("notes");
    if (index_notes != -1 && !cursor.isNull(index_notes)) {
      // Notes are not trimmed or normalized here, so a NULL cell leaves the field null.
      model.notes = cursor.getString(index_notes);
    } else {
      model.notes = null;
    }

    int index_remindAt = cursor.getColumnIndex("remindAt");
    if (index_remindAt != -1 && !cursor.isNull(index_remindAt)) {
      model.remindAt = dateTimeStructConverter.getModelValue(cursor.getString(index_remindAt));
    } else {
      model.remindAt = null;
    }

    int index_taskId = cursor.getColumnIndex("taskId");
    if (index_taskId != -1 && !cursor.isNull(index_taskId)) {
      model.taskId = idConverter.getModelValue(cursor.getString(index_taskId));
    } else {
      model.taskId = null;
    }

    int index_userId = cursor.getColumnIndex("userId");
    if (index_userId != -1 && !cursor.isNull(index_userId)) {
      model.userId = idConverter.getModelValue(cursor.getString(index_userId));
    } else {
      model.userId = null;
    }
  }

  @Override
  public final boolean exists(ReminderModel model, DatabaseWrapper databaseWrapper) {
    // Counts rows matching the model's _id, and any count above zero means the reminder is already
    // stored.
    return new Select(Method.count()).from(ReminderModel.class).where(getPrimaryConditionClause(model)).count(databaseWrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(ReminderModel model) {
    ConditionGroup clause = ConditionGroup.clause();
    // A row is identified by _id alone, the table's only key column.
    clause.and(ReminderModel_Table._id.eq(model.id));
    return clause;
  }

  @Override
  public final void delete(ReminderModel model) {
    // The cache entry is dropped before the row is deleted, so the removed reminder is no longer
    // served from the cache.
    getModelCache().removeModel(getCachingId(model));
    super.delete(model);
  }

  @Override
  public final void save(ReminderModel model) {
    // The cache is updated only after the write returns, so a save that throws leaves the cache
    // untouched.
    super.save(model);
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final void insert(ReminderModel model) {
    super.insert(model);
    // The cache is refreshed after the row is written, as in save.
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final void update(ReminderModel model) {
    super.update(model);
    // Same ordering as save: write first, then refresh the cached instance under its _id.
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final ReminderModel newInstance() {
    // Uses the no-argument constructor kept for the ORM; loadFromCursor fills in the fields, and
    // no collaborators are injected here.
    return new ReminderModel();
  }

  @Override
  public final BaseProperty getProperty(String fieldName) {
    return ReminderModel_Table.getProperty(fieldName);
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    // Conflicts on update also replace the row, consistent with the INSERT OR REPLACE queries.
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    return ConflictAction.REPLACE;
  }
}
