/*
 * Maps GmsMessages to and from the `GmsMessages` SQLite table for DBFlow, and keeps a model cache
 * keyed by id. Fields are bound into ContentValues or prepared statements in two forms: insert
 * forms leave out id so SQLite assigns it, and full forms put id first. Cursor rows are read back
 * through loadFromCursor. save, insert and update write first and then add the model to the cache,
 * while delete evicts from the cache before removing the row. Both insert and update conflicts
 * replace the existing row.
 */
package com.google.android.gcm;

import android.content.ContentValues;
import android.database.Cursor;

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

public final class GmsMessages_Adapter extends ModelAdapter<GmsMessages> {
  /**
   * Creates an adapter for a {@link GmsMessages}
   */
  public GmsMessages_Adapter(DatabaseHolder databaseDefinition) {
    
  }

  @Override
  public final Class<GmsMessages> getModelClass() {
    return GmsMessages.class;
  }

  @Override
  public final String getTableName() {
    return "`" + "GmsMessages" + "`";
  }

  @Override
  public final void updateAutoIncrement(GmsMessages model, Number id) {
    // Writes the row id generated on insert back into the model, so later cache keys and the
    // primary-key clause use the real id.
    model.id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(GmsMessages model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return GmsMessages_Table.getAllColumnProperties();
  }

  @Override
  public final SingleModelLoader createSingleModelLoader() {
    // These cacheable loaders work together with cachingEnabled and the caching-column methods
    // below, which key the cache on id.
    return new CacheableModelLoader<GmsMessages>(getModelClass());
  }

  @Override
  public final ListModelLoader createListModelLoader() {
    return new CacheableListModelLoader<GmsMessages>(getModelClass());
  }

  @Override
  public final boolean cachingEnabled() {
    return true;
  }

  @Override
  public final Object[] getCachingColumnValuesFromModel(Object[] inValues, GmsMessages model) {
    // There is one caching column, so slot 0 holds the id. This must match the single entry in
    // createCachingColumns and the cursor variant below.
    inValues[0] = model.id;
    return inValues;
  }

  @Override
  public final Object[] getCachingColumnValuesFromCursor(Object[] inValues, Cursor cursor) {
    inValues[0] = cursor.getLong(cursor.getColumnIndex("id"));
    return inValues;
  }

  @Override
  public final String[] createCachingColumns() {
    return new String[]{
      "`id`"
      };
  }

  @Override
  public final void reloadRelationships(GmsMessages model, Cursor cursor) {
    
  }

  @Override
  public final void bindToInsertValues(ContentValues values, GmsMessages model) {
    // A null field is stored as SQL NULL, which loadFromCursor reads back as null.
    if (model.message != null) {
      values.put(GmsMessages_Table.message.getCursorKey(), model.message);
    } else {
      values.putNull(GmsMessages_Table.message.getCursorKey());
    }

    if (model.link != null) {
      values.put(GmsMessages_Table.link.getCursorKey(), model.link);
    } else {
      values.putNull(GmsMessages_Table.link.getCursorKey());
    }

    values.put(GmsMessages_Table.timestamp.getCursorKey(), model.timestamp);
  }

  @Override
  public final void bindToContentValues(ContentValues values, GmsMessages model) {
    // The id is put first, and the three other columns come from the shared insert binding.
    values.put(GmsMessages_Table.id.getCursorKey(), model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, GmsMessages model, int start) {
    // Bind positions are offset by start. With start 0, message, link and timestamp land on 1, 2
    // and 3, matching getInsertStatementQuery. bindToStatement passes start 1, so they land on 2,
    // 3 and 4 after id at 1, matching getCompiledStatementQuery.
    if (model.message != null) {
      statement.bindString(start + 1, model.message);
    } else {
      statement.bindNull(start + 1);
    }

    if (model.link != null) {
      statement.bindString(start + 2, model.link);
    } else {
      statement.bindNull(start + 2);
    }

    statement.bindLong(start + 3, model.timestamp);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, GmsMessages model) {
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getInsertStatementQuery() {
    // The id is left out so AUTOINCREMENT assigns it. OR REPLACE agrees with the REPLACE conflict
    // actions at the end of the class.
    return "INSERT OR REPLACE INTO `GmsMessages`(`message`,`link`,`timestamp`) VALUES (?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `GmsMessages`(`id`,`message`,`link`,`timestamp`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `GmsMessages`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`message` TEXT,`link` TEXT,`timestamp` INTEGER);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, GmsMessages model) {
    int index_id = cursor.getColumnIndex("id");
    // A column that is absent from the cursor (index -1) or NULL falls back to 0 or null instead
    // of throwing. This lets partial projections still load.
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getLong(index_id);
    } else {
      model.id = 0;
    }

    int index_message = cursor.getColumnIndex("message");
    if (index_message != -1 && !cursor.isNull(index_message)) {
      model.message = cursor.getString(index_message);
    } else {
      model.message = null;
    }

    int index_link = cursor.getColumnIndex("link");
    if (index_link != -1 && !cursor.isNull(index_link)) {
      model.link = cursor.getString(index_link);
    } else {
      model.link = null;
    }

    int index_timestamp = cursor.getColumnIndex("timestamp");
    if (index_timestamp != -1 && !cursor.isNull(index_timestamp)) {
      model.timestamp = cursor.getLong(index_timestamp);
    } else {
      model.timestamp = 0;
    }
  }

  @Override
  public final boolean exists(GmsMessages model, DatabaseWrapper wrapper) {
    // An id of 0 or less returns false without running a query, so an unsaved model built by
    // create always counts as absent.
    return model.id > 0 && new Select(Method.count()).from(GmsMessages.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(GmsMessages model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(GmsMessages_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final void delete(GmsMessages model) {
    // The cache entry is evicted before the row is deleted.
    getModelCache().removeModel(getCachingId(model));
    super.delete(model);
  }

  @Override
  public final void save(GmsMessages model) {
    super.save(model);
    // The model is cached after the write, so the cache key uses the id set during the save.
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final void insert(GmsMessages model) {
    super.insert(model);
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final void update(GmsMessages model) {
    super.update(model);
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final GmsMessages newInstance() {
    return new GmsMessages();
  }

  @Override
  public final BaseProperty getProperty(String columnName) {
    return GmsMessages_Table.getProperty(columnName);
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    return ConflictAction.REPLACE;
  }
}
