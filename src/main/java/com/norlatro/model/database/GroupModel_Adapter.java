/*
 * Maps GroupModel objects to and from rows of the GroupModel table for DBFlow. Id, DateTime and
 * Position fields go through the holder's type converters, and Boolean fields through the global
 * Boolean converter or a 1/0 rule; cursor columns are turned back into fields by name. Writes use
 * one INSERT OR REPLACE statement whose sixteen placeholders are filled in the same column order
 * as the creation query and GroupModel_Table's property list, so those three orders must stay
 * aligned. Models are also kept in a cache keyed by the converted _id: save, insert and update
 * refresh it after writing, and delete clears it before removing the row.
 */
package com.norlatro.model.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.norlatro.model.Id;
import com.norlatro.model.Position;
import com.norlatro.model.database.converter.DateTimeConverter;
import com.norlatro.model.database.converter.IdConverter;
import com.norlatro.model.database.converter.PositionConverter;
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

public final class GroupModel_Adapter extends ModelAdapter<GroupModel> {
  private final DateTimeConverter global_typeConverterDateTimeConverter;

  private final IdConverter global_typeConverterIdConverter;

  private final PositionConverter global_typeConverterPositionConverter;

  /**
   * Looks up each converter once from the holder and keeps it for every bind and load. The casts
   * throw ClassCastException if the holder has a converter of another class registered for
   * DateTime, Id or Position.
   */
  public GroupModel_Adapter(DatabaseHolder holder) {
    global_typeConverterDateTimeConverter = (DateTimeConverter)holder.getTypeConverterForClass(DateTime.class);
    global_typeConverterIdConverter = (IdConverter)holder.getTypeConverterForClass(Id.class);
    global_typeConverterPositionConverter = (PositionConverter)holder.getTypeConverterForClass(Position.class);
  }

  @Override
  public final Class<GroupModel> getModelClass() {
    return GroupModel.class;
  }

  @Override
  public final String getTableName() {
    return "`GroupModel`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return GroupModel_Table.getAllColumnProperties();
  }

  @Override
  public final SingleModelLoader<GroupModel> createSingleModelLoader() {
    // Cacheable loaders are paired with cachingEnabled returning true, so loads can reuse the
    // instances kept in the model cache.
    return new CacheableModelLoader<GroupModel>(getModelClass());
  }

  @Override
  public final ListModelLoader<GroupModel> createListModelLoader() {
    return new CacheableListModelLoader<GroupModel>(getModelClass());
  }

  @Override
  public final boolean cachingEnabled() {
    return true;
  }

  @Override
  public final Object[] getCachingColumnValuesFromModel(Object[] inValues, GroupModel model) {
    // The cache key is the IdConverter's database string for the model's id, the same string
    // stored in the _id column. inValues must have room for the single caching column that
    // createCachingColumns declares.
    inValues[0] = global_typeConverterIdConverter.getDBValue(model.id);
    return inValues;
  }

  @Override
  public final Object[] getCachingColumnValuesFromCursor(Object[] inValues, Cursor cursor) {
    // Reads the raw _id string straight from the cursor without conversion. This only yields the
    // same key as getCachingColumnValuesFromModel because the stored _id is already the converted
    // string.
    inValues[0] = cursor.getString(cursor.getColumnIndex("_id"));
    return inValues;
  }

  @Override
  public final String[] createCachingColumns() {
    return new String[]{
      "`_id`"};
  }

  /**
   * GroupModel has no relationship fields, so there is nothing to reload.
   */
  @Override
  public final void reloadRelationships(GroupModel model, Cursor cursor) {
  }

  @Override
  public final void bindToInsertValues(ContentValues values, GroupModel model) {
    // Each nullable field follows this pattern: a null field is written as SQL NULL without
    // calling the converter, and a converter that returns null also produces NULL.
    String refid = model.id != null ? global_typeConverterIdConverter.getDBValue(model.id) : null;
    if (refid != null) {
      values.put(GroupModel_Table._id.getCursorKey(), refid);
    } else {
      values.putNull(GroupModel_Table._id.getCursorKey());
    }
    String refcreatedAt = model.createdAt != null ? global_typeConverterDateTimeConverter.getDBValue(model.createdAt) : null;
    if (refcreatedAt != null) {
      values.put(GroupModel_Table.createdAt.getCursorKey(), refcreatedAt);
    } else {
      values.putNull(GroupModel_Table.createdAt.getCursorKey());
    }
    String refcreatedBy = model.createdBy != null ? global_typeConverterIdConverter.getDBValue(model.createdBy) : null;
    if (refcreatedBy != null) {
      values.put(GroupModel_Table.createdBy.getCursorKey(), refcreatedBy);
    } else {
      values.putNull(GroupModel_Table.createdBy.getCursorKey());
    }
    // The Boolean converter is fetched from FlowManager on every call rather than held in a field,
    // and its database value is cast to Integer. loadFromCursor reads the column back with getInt
    // and the same converter.
    Integer refdeleted = model.deleted != null ? (Integer)FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.deleted) : null;
    if (refdeleted != null) {
      values.put(GroupModel_Table.deleted.getCursorKey(), refdeleted);
    } else {
      values.putNull(GroupModel_Table.deleted.getCursorKey());
    }
    String refdeletedAt = model.deletedAt != null ? global_typeConverterDateTimeConverter.getDBValue(model.deletedAt) : null;
    if (refdeletedAt != null) {
      values.put(GroupModel_Table.deletedAt.getCursorKey(), refdeletedAt);
    } else {
      values.putNull(GroupModel_Table.deletedAt.getCursorKey());
    }
    String refdeletedBy = model.deletedBy != null ? global_typeConverterIdConverter.getDBValue(model.deletedBy) : null;
    if (refdeletedBy != null) {
      values.put(GroupModel_Table.deletedBy.getCursorKey(), refdeletedBy);
    } else {
      values.putNull(GroupModel_Table.deletedBy.getCursorKey());
    }
    if (model.version != null) {
      values.put(GroupModel_Table.version.getCursorKey(), model.version);
    } else {
      values.putNull(GroupModel_Table.version.getCursorKey());
    }
    // archived is a primitive boolean, so this column is never NULL: true is stored as 1 and false
    // as 0.
    values.put(GroupModel_Table.archived.getCursorKey(), model.archived ? 1 : 0);
    String refarchivedAt = model.archivedAt != null ? global_typeConverterDateTimeConverter.getDBValue(model.archivedAt) : null;
    if (refarchivedAt != null) {
      values.put(GroupModel_Table.archivedAt.getCursorKey(), refarchivedAt);
    } else {
      values.putNull(GroupModel_Table.archivedAt.getCursorKey());
    }
    String refarchivedBy = model.archivedBy != null ? global_typeConverterIdConverter.getDBValue(model.archivedBy) : null;
    if (refarchivedBy != null) {
      values.put(GroupModel_Table.archivedBy.getCursorKey(), refarchivedBy);
    } else {
      values.putNull(GroupModel_Table.archivedBy.getCursorKey());
    }
    if (model.name != null) {
      values.put(GroupModel_Table.name.getCursorKey(), model.name);
    } else {
      values.putNull(GroupModel_Table.name.getCursorKey());
    }
    String refparentId = model.parentId != null ? global_typeConverterIdConverter.getDBValue(model.parentId) : null;
    if (refparentId != null) {
      values.put(GroupModel_Table.parentId.getCursorKey(), refparentId);
    } else {
      values.putNull(GroupModel_Table.parentId.getCursorKey());
    }
    String refposition = model.position != null ? global_typeConverterPositionConverter.getDBValue(model.position) : null;
    if (refposition != null) {
      values.put(GroupModel_Table.position.getCursorKey(), refposition);
    } else {
      values.putNull(GroupModel_Table.position.getCursorKey());
    }
    String refprojectId = model.projectId != null ? global_typeConverterIdConverter.getDBValue(model.projectId) : null;
    if (refprojectId != null) {
      values.put(GroupModel_Table.projectId.getCursorKey(), refprojectId);
    } else {
      values.putNull(GroupModel_Table.projectId.getCursorKey());
    }
    if (model.style != null) {
      values.put(GroupModel_Table.style.getCursorKey(), model.style);
    } else {
      values.putNull(GroupModel_Table.style.getCursorKey());
    }
    if (model.listPosition != null) {
      values.put(GroupModel_Table.listPosition.getCursorKey(), model.listPosition);
    } else {
      values.putNull(GroupModel_Table.listPosition.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, GroupModel model) {
    // ContentValues reuse the insert binding, so every column, including _id, is written whenever
    // content values are built.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, GroupModel model,
      int start) {
    // Placeholders are 1-based and shifted by start. With start 0, _id binds to 1 and listPosition
    // to 16; with start 3 they bind to 4 through 19. The order must match the column list in
    // getInsertStatementQuery.
    String refid = model.id != null ? global_typeConverterIdConverter.getDBValue(model.id) : null;
    if (refid != null) {
      statement.bindString(1 + start, refid);
    } else {
      statement.bindNull(1 + start);
    }
    String refcreatedAt = model.createdAt != null ? global_typeConverterDateTimeConverter.getDBValue(model.createdAt) : null;
    if (refcreatedAt != null) {
      statement.bindString(2 + start, refcreatedAt);
    } else {
      statement.bindNull(2 + start);
    }
    String refcreatedBy = model.createdBy != null ? global_typeConverterIdConverter.getDBValue(model.createdBy) : null;
    if (refcreatedBy != null) {
      statement.bindString(3 + start, refcreatedBy);
    } else {
      statement.bindNull(3 + start);
    }
    Integer refdeleted = model.deleted != null ? (Integer)FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.deleted) : null;
    if (refdeleted != null) {
      statement.bindLong(4 + start, refdeleted);
    } else {
      statement.bindNull(4 + start);
    }
    String refdeletedAt = model.deletedAt != null ? global_typeConverterDateTimeConverter.getDBValue(model.deletedAt) : null;
    if (refdeletedAt != null) {
      statement.bindString(5 + start, refdeletedAt);
    } else {
      statement.bindNull(5 + start);
    }
    String refdeletedBy = model.deletedBy != null ? global_typeConverterIdConverter.getDBValue(model.deletedBy) : null;
    if (refdeletedBy != null) {
      statement.bindString(6 + start, refdeletedBy);
    } else {
      statement.bindNull(6 + start);
    }
    if (model.version != null) {
      // version is unboxed from Integer and widened to long; the null check above keeps a null
      // from throwing during unboxing.
      statement.bindLong(7 + start, model.version);
    } else {
      statement.bindNull(7 + start);
    }
    statement.bindLong(8 + start, model.archived ? 1 : 0);
    String refarchivedAt = model.archivedAt != null ? global_typeConverterDateTimeConverter.getDBValue(model.archivedAt) : null;
    if (refarchivedAt != null) {
      statement.bindString(9 + start, refarchivedAt);
    } else {
      statement.bindNull(9 + start);
    }
    String refarchivedBy = model.archivedBy != null ? global_typeConverterIdConverter.getDBValue(model.archivedBy) : null;
    if (refarchivedBy != null) {
      statement.bindString(10 + start, refarchivedBy);
    } else {
      statement.bindNull(10 + start);
    }
    if (model.name != null) {
      statement.bindString(11 + start, model.name);
    } else {
      statement.bindNull(11 + start);
    }
    String refparentId = model.parentId != null ? global_typeConverterIdConverter.getDBValue(model.parentId) : null;
    if (refparentId != null) {
      statement.bindString(12 + start, refparentId);
    } else {
      statement.bindNull(12 + start);
    }
    String refposition = model.position != null ? global_typeConverterPositionConverter.getDBValue(model.position) : null;
    if (refposition != null) {
      statement.bindString(13 + start, refposition);
    } else {
      statement.bindNull(13 + start);
    }
    String refprojectId = model.projectId != null ? global_typeConverterIdConverter.getDBValue(model.projectId) : null;
    if (refprojectId != null) {
      statement.bindString(14 + start, refprojectId);
    } else {
      statement.bindNull(14 + start);
    }
    if (model.style != null) {
      statement.bindString(15 + start, model.style);
    } else {
      statement.bindNull(15 + start);
    }
    if (model.listPosition != null) {
      // listPosition is bound as a double to match the REAL column type.
      statement.bindDouble(16 + start, model.listPosition);
    } else {
      statement.bindNull(16 + start);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, GroupModel model) {
    // A plain statement has no leading placeholders, so the offset is 0.
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final String getInsertStatementQuery() {
    // OR REPLACE makes an insert with an existing _id overwrite the whole row instead of failing
    // on the unique key, which matches the REPLACE conflict actions below.
    return "INSERT OR REPLACE INTO `GroupModel`(`_id`,`createdAt`,`createdBy`,`deleted`,`deletedAt`,`deletedBy`,`version`,`archived`,`archivedAt`,`archivedBy`,`name`,`parentId`,`position`,`projectId`,`style`,`listPosition`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Same text as the insert query, so compiled writes behave exactly like inserts, replace
    // included.
    return "INSERT OR REPLACE INTO `GroupModel`(`_id`,`createdAt`,`createdBy`,`deleted`,`deletedAt`,`deletedBy`,`version`,`archived`,`archivedAt`,`archivedBy`,`name`,`parentId`,`position`,`projectId`,`style`,`listPosition`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // _id is TEXT holding the converted id string and serves as both the UNIQUE column and the
    // primary key. Booleans are stored as INTEGER and listPosition as REAL.
    return "CREATE TABLE IF NOT EXISTS `GroupModel`(`_id` TEXT UNIQUE,`createdAt` TEXT,`createdBy` TEXT,`deleted` INTEGER,`deletedAt` TEXT,`deletedBy` TEXT,`version` INTEGER,`archived` INTEGER,`archivedAt` TEXT,`archivedBy` TEXT,`name` TEXT,`parentId` TEXT,`position` TEXT,`projectId` TEXT,`style` TEXT,`listPosition` REAL, PRIMARY KEY(`_id`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, GroupModel model) {
    // Columns are found by name, so a cursor that lacks a column leaves the field null (false for
    // archived) instead of failing. For example, a projection with only _id and name fills those
    // two and clears the rest.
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
    int indexdeleted = cursor.getColumnIndex("deleted");
    if (indexdeleted != -1 && !cursor.isNull(indexdeleted)) {
      model.deleted = ((Boolean)FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(indexdeleted)));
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
    int indexversion = cursor.getColumnIndex("version");
    if (indexversion != -1 && !cursor.isNull(indexversion)) {
      model.version = cursor.getInt(indexversion);
    } else {
      model.version = null;
    }
    int indexarchived = cursor.getColumnIndex("archived");
    if (indexarchived != -1 && !cursor.isNull(indexarchived)) {
      // Only the value 1 reads as true; 0, 2 or a NULL column all give false.
      model.archived = cursor.getInt(indexarchived) == 1;
    } else {
      model.archived = false;
    }
    int indexarchivedAt = cursor.getColumnIndex("archivedAt");
    if (indexarchivedAt != -1 && !cursor.isNull(indexarchivedAt)) {
      model.archivedAt = global_typeConverterDateTimeConverter.getModelValue(cursor.getString(indexarchivedAt));
    } else {
      model.archivedAt = null;
    }
    int indexarchivedBy = cursor.getColumnIndex("archivedBy");
    if (indexarchivedBy != -1 && !cursor.isNull(indexarchivedBy)) {
      model.archivedBy = global_typeConverterIdConverter.getModelValue(cursor.getString(indexarchivedBy));
    } else {
      model.archivedBy = null;
    }
    int indexname = cursor.getColumnIndex("name");
    if (indexname != -1 && !cursor.isNull(indexname)) {
      model.name = cursor.getString(indexname);
    } else {
      model.name = null;
    }
    int indexparentId = cursor.getColumnIndex("parentId");
    if (indexparentId != -1 && !cursor.isNull(indexparentId)) {
      model.parentId = global_typeConverterIdConverter.getModelValue(cursor.getString(indexparentId));
    } else {
      model.parentId = null;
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
    int indexstyle = cursor.getColumnIndex("style");
    if (indexstyle != -1 && !cursor.isNull(indexstyle)) {
      model.style = cursor.getString(indexstyle);
    } else {
      model.style = null;
    }
    int indexlistPosition = cursor.getColumnIndex("listPosition");
    if (indexlistPosition != -1 && !cursor.isNull(indexlistPosition)) {
      model.listPosition = cursor.getDouble(indexlistPosition);
    } else {
      model.listPosition = null;
    }
  }

  @Override
  public final boolean exists(GroupModel model, DatabaseWrapper wrapper) {
    // Counts rows that match the primary-key clause; any count above zero means the row exists.
    return new Select(Method.count()).from(GroupModel.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(GroupModel model) {
    ConditionGroup clause = ConditionGroup.clause();
    // A row is identified by _id alone; no other column takes part in existence checks.
    clause.and(GroupModel_Table._id.eq(model.id));
    return clause;
  }

  @Override
  public final void delete(GroupModel model) {
    // The cache entry is removed before the row is deleted, so the entry is gone even if the
    // delete then throws.
    getModelCache().removeModel(getCachingId(model));
    super.delete(model);
  }

  @Override
  public final void save(GroupModel model) {
    // The cache is refreshed only after the write returns; if super.save throws, addModel is never
    // reached and the cache keeps its earlier entry. insert and update follow the same order.
    super.save(model);
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final void insert(GroupModel model) {
    super.insert(model);
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final void update(GroupModel model) {
    super.update(model);
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final GroupModel newInstance() {
    return new GroupModel();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return GroupModel_Table.getProperty(name);
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    // Updates also resolve key conflicts by replacing the existing row.
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    return ConflictAction.REPLACE;
  }
}
