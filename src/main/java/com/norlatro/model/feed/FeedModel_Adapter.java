/*
 * Stores FeedModel objects in the SQLite table `FeedModel` and reads them back, following DBFlow's
 * ModelAdapter contract, and keeps a model cache keyed by the `_id` column in step with writes.
 * Field values go out through bindToInsertValues (ContentValues) or bindToInsertStatement
 * (positional statement parameters) and come back through loadFromCursor. The converters fetched
 * once in the constructor turn the DateTime, Id, JsonNode, Likes and SimpleUser fields into
 * strings and back. Column names come from FeedModel_Table, and the positional binding must follow
 * the column order of the insert SQL. Save, insert and update write through the superclass first
 * and then cache the model, while delete uncaches it first.
 */
package com.norlatro.model.feed;

import android.content.ContentValues;
import android.database.Cursor;

import com.norlatro.model.Id;
import com.norlatro.model.Likes;
import com.norlatro.model.database.converter.DateTimeConverter;
import com.norlatro.model.database.converter.IdConverter;
import com.norlatro.model.database.converter.JsonNodeConverter;
import com.norlatro.model.database.converter.LikesConverter;
import com.norlatro.model.database.converter.SimpleUserConverter;
import com.norlatro.model.user.details.SimpleUser;
import com.fasterxml.jackson.databind.JsonNode;
import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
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
 * Caching is switched on, so loaders and writes share one model cache whose key is the `_id`
 * string built by the caching methods below.
 */
public final class FeedModel_Adapter extends ModelAdapter<FeedModel> {
  /**
   * Shared by createdAt and deletedAt; its string output is what the TEXT columns hold, and it
   * parses that same string back in loadFromCursor.
   */
  private final DateTimeConverter global_typeConverterDateTimeConverter;

  private final LikesConverter global_typeConverterLikesConverter;

  private final JsonNodeConverter global_typeConverterJsonNodeConverter;

  /**
   * Used for five Id fields (createdBy, deletedBy, id, projectId, taskId) and for the cache key,
   * so a change to its string form changes both the stored columns and the cache keys.
   */
  private final IdConverter global_typeConverterIdConverter;

  private final SimpleUserConverter global_typeConverterSimpleUserConverter;

  /**
   * Each converter is looked up by the model-side class it handles; if the holder registered a
   * different converter class for that type, the cast throws ClassCastException here, during
   * construction.
   */
  public FeedModel_Adapter(DatabaseHolder holder) {
    global_typeConverterDateTimeConverter = (DateTimeConverter)holder.getTypeConverterForClass(DateTime.class);
    global_typeConverterLikesConverter = (LikesConverter)holder.getTypeConverterForClass(Likes.class);
    global_typeConverterJsonNodeConverter = (JsonNodeConverter)holder.getTypeConverterForClass(JsonNode.class);
    global_typeConverterIdConverter = (IdConverter)holder.getTypeConverterForClass(Id.class);
    global_typeConverterSimpleUserConverter = (SimpleUserConverter)holder.getTypeConverterForClass(SimpleUser.class);
  }

  @Override
  public final Class<FeedModel> getModelClass() {
    return FeedModel.class;
  }

  @Override
  public final String getTableName() {
    // Backquoted so it can be placed straight into SQL text, matching the quoting in the query
    // strings below.
    return "`FeedModel`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return FeedModel_Table.getAllColumnProperties();
  }

  @Override
  public final SingleModelLoader<FeedModel> createSingleModelLoader() {
    // Cacheable loader, so single-row queries go through the model cache that save, insert, update
    // and delete keep current.
    return new CacheableModelLoader<>(getModelClass());
  }

  @Override
  public final ListModelLoader<FeedModel> createListModelLoader() {
    return new CacheableListModelLoader<>(getModelClass());
  }

  @Override
  public final boolean cachingEnabled() {
    return true;
  }

  /**
   * Fills slot 0, the only slot createCachingColumns declares, with the same IdConverter string
   * that bindToInsertValues writes to `_id`. A key built from a model therefore equals the key
   * built from its stored row.
   */
  @Override
  public final Object[] getCachingColumnValuesFromModel(Object[] inValues, FeedModel model) {
    inValues[0] = global_typeConverterIdConverter.getDBValue(model.id);
    return inValues;
  }

  @Override
  public final Object[] getCachingColumnValuesFromCursor(Object[] inValues, Cursor cursor) {
    // Reads `_id` raw, without the converter; this matches the model-side key only because the
    // column already holds the converter's string output.
    inValues[0] = cursor.getString(cursor.getColumnIndex("_id"));
    return inValues;
  }

  @Override
  public final String[] createCachingColumns() {
    // One caching column, so every caching-values array has length 1 and index 0 is the whole key.
    return new String[]{
            "`_id`"
           };
  }

  @Override
  public final void reloadRelationships(FeedModel model, Cursor cursor) {
  }

  @Override
  public final void bindToInsertValues(ContentValues values, FeedModel model) {
    String refcreatedAt = null;
    if (model.createdAt != null) {
      refcreatedAt =       global_typeConverterDateTimeConverter.getDBValue(model.createdAt)
      ;
    }
    if (refcreatedAt != null) {
      values.put(FeedModel_Table.createdAt.getCursorKey(), refcreatedAt);
    }
    else  {
      values.putNull(FeedModel_Table.createdAt.getCursorKey());
    }
    String refcreatedBy = null;
    if (model.createdBy != null) {
      refcreatedBy =       global_typeConverterIdConverter.getDBValue(model.createdBy)
      ;
    }
    if (refcreatedBy != null) {
      values.put(FeedModel_Table.createdBy.getCursorKey(), refcreatedBy);
    }
    else  {
      values.putNull(FeedModel_Table.createdBy.getCursorKey());
    }
    String refdata = null;
    if (model.data != null) {
      refdata =       global_typeConverterJsonNodeConverter.getDBValue(model.data)
      ;
    }
    if (refdata != null) {
      values.put(FeedModel_Table.data.getCursorKey(), refdata);
    }
    else  {
      values.putNull(FeedModel_Table.data.getCursorKey());
    }
    // Stored as 1 or 0; loadFromCursor reads true only for exactly 1.
    values.put(FeedModel_Table.deleted.getCursorKey(), model.deleted ? 1 : 0);
    String refdeletedAt = null;
    if (model.deletedAt != null) {
      refdeletedAt =       global_typeConverterDateTimeConverter.getDBValue(model.deletedAt)
      ;
    }
    if (refdeletedAt != null) {
      values.put(FeedModel_Table.deletedAt.getCursorKey(), refdeletedAt);
    }
    else  {
      values.putNull(FeedModel_Table.deletedAt.getCursorKey());
    }
    String refdeletedBy = null;
    if (model.deletedBy != null) {
      refdeletedBy =       global_typeConverterIdConverter.getDBValue(model.deletedBy)
      ;
    }
    if (refdeletedBy != null) {
      values.put(FeedModel_Table.deletedBy.getCursorKey(), refdeletedBy);
    }
    else  {
      values.putNull(FeedModel_Table.deletedBy.getCursorKey());
    }
    // The model's id field is written to the `_id` column, the table's primary key and the cache
    // key.
    String refid = null;
    if (model.id != null) {
      refid =       global_typeConverterIdConverter.getDBValue(model.id)
      ;
    }
    if (refid != null) {
      values.put(FeedModel_Table._id.getCursorKey(), refid);
    }
    else  {
      values.putNull(FeedModel_Table._id.getCursorKey());
    }
    String reflikes = null;
    if (model.likes != null) {
      reflikes =       global_typeConverterLikesConverter.getDBValue(model.likes)
      ;
    }
    if (reflikes != null) {
      values.put(FeedModel_Table.likes.getCursorKey(), reflikes);
    }
    else  {
      values.putNull(FeedModel_Table.likes.getCursorKey());
    }
    String refprojectId = null;
    if (model.projectId != null) {
      refprojectId =       global_typeConverterIdConverter.getDBValue(model.projectId)
      ;
    }
    if (refprojectId != null) {
      values.put(FeedModel_Table.projectId.getCursorKey(), refprojectId);
    }
    else  {
      values.putNull(FeedModel_Table.projectId.getCursorKey());
    }
    if (model.rawText != null) {
      values.put(FeedModel_Table.rawText.getCursorKey(), model.rawText);
    }
    else  {
      values.putNull(FeedModel_Table.rawText.getCursorKey());
    }
    String reftaskId = null;
    if (model.taskId != null) {
      reftaskId =       global_typeConverterIdConverter.getDBValue(model.taskId)
      ;
    }
    if (reftaskId != null) {
      values.put(FeedModel_Table.taskId.getCursorKey(), reftaskId);
    }
    else  {
      values.putNull(FeedModel_Table.taskId.getCursorKey());
    }
    if (model.text != null) {
      values.put(FeedModel_Table.text.getCursorKey(), model.text);
    }
    else  {
      values.putNull(FeedModel_Table.text.getCursorKey());
    }
    // The enum is stored by its constant name; loadFromCursor turns it back with FeedType.valueOf,
    // so renaming or removing a constant makes rows that hold the old name throw
    // IllegalArgumentException when loaded.
    String reftype = null;
    if (model.type != null) {
      reftype =       model.type.name();
    }
    if (reftype != null) {
      values.put(FeedModel_Table.type.getCursorKey(), reftype);
    }
    else  {
      values.putNull(FeedModel_Table.type.getCursorKey());
    }
    String refuser = null;
    if (model.user != null) {
      refuser =       global_typeConverterSimpleUserConverter.getDBValue(model.user)
      ;
    }
    if (refuser != null) {
      values.put(FeedModel_Table.user.getCursorKey(), refuser);
    }
    else  {
      values.putNull(FeedModel_Table.user.getCursorKey());
    }
    // Integer is stored as-is; null becomes SQL NULL rather than 0.
    if (model.version != null) {
      values.put(FeedModel_Table.version.getCursorKey(), model.version);
    }
    else  {
      values.putNull(FeedModel_Table.version.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, FeedModel model) {
    // ContentValues for updates are the same as for inserts, so both paths write every column.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, FeedModel model, int start) {
    String refcreatedAt = null;
    if (model.createdAt != null) {
      refcreatedAt =       global_typeConverterDateTimeConverter.getDBValue(model.createdAt)
      ;
    }
    if (refcreatedAt != null) {
      statement.bindString(start + 1, refcreatedAt);
    }
    else  {
      statement.bindNull(start + 1);
    }
    String refcreatedBy = null;
    if (model.createdBy != null) {
      refcreatedBy =       global_typeConverterIdConverter.getDBValue(model.createdBy)
      ;
    }
    if (refcreatedBy != null) {
      statement.bindString(start + 2, refcreatedBy);
    }
    else  {
      statement.bindNull(start + 2);
    }
    String refdata = null;
    if (model.data != null) {
      refdata =       global_typeConverterJsonNodeConverter.getDBValue(model.data)
      ;
    }
    if (refdata != null) {
      statement.bindString(start + 3, refdata);
    }
    else  {
      statement.bindNull(start + 3);
    }
    // Bound as long 1 or 0, matching the INTEGER column and the 1/0 used in bindToInsertValues.
    statement.bindLong(start + 4, model.deleted ? 1L : 0L);
    String refdeletedAt = null;
    if (model.deletedAt != null) {
      refdeletedAt =       global_typeConverterDateTimeConverter.getDBValue(model.deletedAt)
      ;
    }
    if (refdeletedAt != null) {
      statement.bindString(start + 5, refdeletedAt);
    }
    else  {
      statement.bindNull(start + 5);
    }
    String refdeletedBy = null;
    if (model.deletedBy != null) {
      refdeletedBy =       global_typeConverterIdConverter.getDBValue(model.deletedBy)
      ;
    }
    if (refdeletedBy != null) {
      statement.bindString(start + 6, refdeletedBy);
    }
    else  {
      statement.bindNull(start + 6);
    }
    // Position 7 is `_id`, the seventh column named in getInsertStatementQuery.
    String refid = null;
    if (model.id != null) {
      refid =       global_typeConverterIdConverter.getDBValue(model.id)
      ;
    }
    if (refid != null) {
      statement.bindString(start + 7, refid);
    }
    else  {
      statement.bindNull(start + 7);
    }
    String reflikes = null;
    if (model.likes != null) {
      reflikes =       global_typeConverterLikesConverter.getDBValue(model.likes)
      ;
    }
    if (reflikes != null) {
      statement.bindString(start + 8, reflikes);
    }
    else  {
      statement.bindNull(start + 8);
    }
    String refprojectId = null;
    if (model.projectId != null) {
      refprojectId =       global_typeConverterIdConverter.getDBValue(model.projectId)
      ;
    }
    if (refprojectId != null) {
      statement.bindString(start + 9, refprojectId);
    }
    else  {
      statement.bindNull(start + 9);
    }
    if (model.rawText != null) {
      statement.bindString(start + 10, model.rawText);
    }
    else  {
      statement.bindNull(start + 10);
    }
    String reftaskId = null;
    if (model.taskId != null) {
      reftaskId =       global_typeConverterIdConverter.getDBValue(model.taskId)
      ;
    }
    if (reftaskId != null) {
      statement.bindString(start + 11, reftaskId);
    }
    else  {
      statement.bindNull(start + 11);
    }
    if (model.text != null) {
      statement.bindString(start + 12, model.text);
    }
    else  {
      statement.bindNull(start + 12);
    }
    String reftype = null;
    if (model.type != null) {
      reftype =       model.type.name();
    }
    if (reftype != null) {
      statement.bindString(start + 13, reftype);
    }
    else  {
      statement.bindNull(start + 13);
    }
    String refuser = null;
    if (model.user != null) {
      refuser =       global_typeConverterSimpleUserConverter.getDBValue(model.user)
      ;
    }
    if (refuser != null) {
      statement.bindString(start + 14, refuser);
    }
    else  {
      statement.bindNull(start + 14);
    }
    if (model.version != null) {
      // The Integer is widened to long for binding; null binds SQL NULL.
      statement.bindLong(start + 15, model.version);
    }
    else  {
      statement.bindNull(start + 15);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, FeedModel model) {
    // Start 0 makes the positions run from 1 to 15, one for each `?` in the insert query.
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final String getInsertStatementQuery() {
    // OR REPLACE means inserting a model whose `_id` already exists replaces the old row, which
    // matches the REPLACE conflict actions returned at the end of this class.
    return "INSERT OR REPLACE INTO `FeedModel`(`createdAt`,`createdBy`,`data`,`deleted`,`deletedAt`,`deletedBy`,`_id`,`likes`,`projectId`,`rawText`,`taskId`,`text`,`type`,`user`,`version`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Same text as the insert query, so the compiled statement binds with the same positions.
    return "INSERT OR REPLACE INTO `FeedModel`(`createdAt`,`createdBy`,`data`,`deleted`,`deletedAt`,`deletedBy`,`_id`,`likes`,`projectId`,`rawText`,`taskId`,`text`,`type`,`user`,`version`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // `_id` is both UNIQUE and the primary key, so at most one row per id. Fields that pass
    // through a converter are TEXT, and deleted and version are INTEGER.
    return "CREATE TABLE IF NOT EXISTS `FeedModel`(`createdAt` TEXT,`createdBy` TEXT,`data` TEXT,`deleted` INTEGER,`deletedAt` TEXT,`deletedBy` TEXT,`_id` TEXT UNIQUE,`likes` TEXT,`projectId` TEXT,`rawText` TEXT,`taskId` TEXT,`text` TEXT,`type` null,`user` TEXT,`version` INTEGER, PRIMARY KEY(`_id`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, FeedModel model) {
    int indexcreatedAt = cursor.getColumnIndex("createdAt");
    if (indexcreatedAt != -1 && !cursor.isNull(indexcreatedAt)) {
      model.createdAt = global_typeConverterDateTimeConverter.getModelValue(cursor.getString(indexcreatedAt));
    }
    else  {
      model.createdAt = null;
    }
    int indexcreatedBy = cursor.getColumnIndex("createdBy");
    if (indexcreatedBy != -1 && !cursor.isNull(indexcreatedBy)) {
      model.createdBy = global_typeConverterIdConverter.getModelValue(cursor.getString(indexcreatedBy));
    }
    else  {
      model.createdBy = null;
    }
    int indexdata = cursor.getColumnIndex("data");
    if (indexdata != -1 && !cursor.isNull(indexdata)) {
      model.data = global_typeConverterJsonNodeConverter.getModelValue(cursor.getString(indexdata));
    }
    else  {
      model.data = null;
    }
    int indexdeleted = cursor.getColumnIndex("deleted");
    if (indexdeleted != -1 && !cursor.isNull(indexdeleted)) {
      // Only the stored value 1 gives true; 0 or any other integer gives false.
      model.deleted = cursor.getInt(indexdeleted) == 1;
    }
    else  {
      model.deleted = false;
    }
    int indexdeletedAt = cursor.getColumnIndex("deletedAt");
    if (indexdeletedAt != -1 && !cursor.isNull(indexdeletedAt)) {
      model.deletedAt = global_typeConverterDateTimeConverter.getModelValue(cursor.getString(indexdeletedAt));
    }
    else  {
      model.deletedAt = null;
    }
    int indexdeletedBy = cursor.getColumnIndex("deletedBy");
    if (indexdeletedBy != -1 && !cursor.isNull(indexdeletedBy)) {
      model.deletedBy = global_typeConverterIdConverter.getModelValue(cursor.getString(indexdeletedBy));
    }
    else  {
      model.deletedBy = null;
    }
    int index_id = cursor.getColumnIndex("_id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.id = global_typeConverterIdConverter.getModelValue(cursor.getString(index_id));
    }
    else  {
      model.id = null;
    }
    int indexlikes = cursor.getColumnIndex("likes");
    if (indexlikes != -1 && !cursor.isNull(indexlikes)) {
      model.likes = global_typeConverterLikesConverter.getModelValue(cursor.getString(indexlikes));
    }
    else  {
      model.likes = null;
    }
    int indexprojectId = cursor.getColumnIndex("projectId");
    if (indexprojectId != -1 && !cursor.isNull(indexprojectId)) {
      model.projectId = global_typeConverterIdConverter.getModelValue(cursor.getString(indexprojectId));
    }
    else  {
      model.projectId = null;
    }
    int indexrawText = cursor.getColumnIndex("rawText");
    if (indexrawText != -1 && !cursor.isNull(indexrawText)) {
      model.rawText = cursor.getString(indexrawText);
    }
    else  {
      model.rawText = null;
    }
    int indextaskId = cursor.getColumnIndex("taskId");
    if (indextaskId != -1 && !cursor.isNull(indextaskId)) {
      model.taskId = global_typeConverterIdConverter.getModelValue(cursor.getString(indextaskId));
    }
    else  {
      model.taskId = null;
    }
    int indextext = cursor.getColumnIndex("text");
    if (indextext != -1 && !cursor.isNull(indextext)) {
      model.text = cursor.getString(indextext);
    }
    else  {
      model.text = null;
    }
    int indextype = cursor.getColumnIndex("type");
    if (indextype != -1 && !cursor.isNull(indextype)) {
      // valueOf throws IllegalArgumentException for a name that is not a FeedType constant, and
      // that ends the whole load.
      model.type = FeedType.valueOf(cursor.getString(indextype));
    }
    else  {
      model.type = null;
    }
    int indexuser = cursor.getColumnIndex("user");
    if (indexuser != -1 && !cursor.isNull(indexuser)) {
      model.user = global_typeConverterSimpleUserConverter.getModelValue(cursor.getString(indexuser));
    }
    else  {
      model.user = null;
    }
    int indexversion = cursor.getColumnIndex("version");
    if (indexversion != -1 && !cursor.isNull(indexversion)) {
      // A non-null column is read as int; SQL NULL keeps version null, not 0.
      model.version = cursor.getInt(indexversion);
    }
    else  {
      model.version = null;
    }
  }

  @Override
  public final boolean exists(FeedModel model, DatabaseWrapper wrapper) {
    // Counts rows whose `_id` matches the model's id; any count above zero means the row exists.
    return new Select(Method.count())
    .from(FeedModel.class)
    .where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(FeedModel model) {
    ConditionGroup clause = ConditionGroup.clause();
    // The primary key is `_id` alone, so exists and the superclass's update and delete paths find
    // rows by id only.
    clause.and(FeedModel_Table._id.eq(model.id));
    return clause;
  }

  @Override
  public final void delete(FeedModel model) {
    // The cache entry is removed before the superclass delete runs, so a delete that throws still
    // leaves the model out of the cache.
    getModelCache().removeModel(getCachingId(model));
    super.delete(model);
  }

  @Override
  public final void save(FeedModel model) {
    // The cache is updated only after the superclass save returns, so a save that throws leaves
    // the cache as it was.
    super.save(model);
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final void insert(FeedModel model) {
    super.insert(model);
    // Same ordering as save: database first, then the cache entry under the model's `_id` key.
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final void update(FeedModel model) {
    super.update(model);
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final FeedModel newInstance() {
    // Returns an empty FeedModel; loadFromCursor assigns every column field, so no defaults from
    // here survive a load.
    return new FeedModel();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    // Delegates to the table's name lookup, which throws IllegalArgumentException for unknown
    // column names.
    return FeedModel_Table.getProperty(name);
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    // REPLACE on update, matching the OR REPLACE insert, so a conflict on `_id` replaces the
    // existing row.
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    return ConflictAction.REPLACE;
  }
}
