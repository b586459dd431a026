/*
 * Maps MessageModel to the MessageModel table for DBFlow. It writes and reads seven columns in a
 * fixed order: _id, data, clientId, sent, sequenceNumber, timestamp and type. Ids, message data
 * and timestamps pass through type converters taken from the database holder, and the type is
 * stored as its enum name. The bind methods fill ContentValues or numbered statement slots, and
 * loadFromCursor reads the same columns back. Rows are keyed and cached by _id: writes add the
 * model to the cache after the database call, and delete removes it first. Both inserts and
 * updates replace a conflicting row.
 */
package com.norlatro.model.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.norlatro.model.Id;
import com.norlatro.model.MessageData;
import com.norlatro.model.MessageType;
import com.norlatro.model.database.converter.DateTimeConverter;
import com.norlatro.model.database.converter.IdConverter;
import com.norlatro.model.database.converter.MessageDataConverter;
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

public final class MessageModel_Adapter extends ModelAdapter<MessageModel> {
  /**
   * Converters are looked up once, at construction; the casts fail unless the holder registered
   * these exact converter classes for MessageData, DateTime and Id.
   */
  private final MessageDataConverter global_typeConverterMessageDataConverter;

  private final DateTimeConverter global_typeConverterDateTimeConverter;

  private final IdConverter global_typeConverterIdConverter;

  public MessageModel_Adapter(DatabaseHolder holder) {
    global_typeConverterMessageDataConverter = (MessageDataConverter)holder.getTypeConverterForClass(MessageData.class);
    global_typeConverterDateTimeConverter = (DateTimeConverter)holder.getTypeConverterForClass(DateTime.class);
    global_typeConverterIdConverter = (IdConverter)holder.getTypeConverterForClass(Id.class);
  }

  @Override
  public final Class<MessageModel> getModelClass() {
    return MessageModel.class;
  }

  @Override
  public final String getTableName() {
    return "`MessageModel`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return MessageModel_Table.getAllColumnProperties();
  }

  @Override
  public final SingleModelLoader createSingleModelLoader() {
    // Cacheable loaders send queried rows through the model cache, which is keyed by the _id
    // column.
    return new CacheableModelLoader<MessageModel>(getModelClass());
  }

  @Override
  public final ListModelLoader createListModelLoader() {
    return new CacheableListModelLoader<MessageModel>(getModelClass());
  }

  @Override
  public final boolean cachingEnabled() {
    return true;
  }

  @Override
  public final Object[] getCachingColumnValuesFromModel(Object[] inValues, MessageModel model) {
    // Builds the cache key with the same IdConverter output that is stored in the _id column, so
    // keys built from a model match keys read from a cursor.
    inValues[0] = global_typeConverterIdConverter.getDBValue(model.id);
    return inValues;
  }

  @Override
  public final Object[] getCachingColumnValuesFromCursor(Object[] inValues, Cursor cursor) {
    // Reads the raw _id text, which is the converted form written by the bind methods.
    inValues[0] = cursor.getString(cursor.getColumnIndex("_id"));
    return inValues;
  }

  @Override
  public final String[] createCachingColumns() {
    return new String[] {
      "`_id`"
    };
  }

  /**
   * MessageModel has no relationships, so there is nothing to reload.
   */
  @Override
  public final void reloadRelationships(MessageModel model, Cursor cursor) {
  }

  /**
   * Every column is written, with an explicit null when a value is missing, so a replaced row
   * keeps no stale value from the earlier row.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, MessageModel model) {
    String refid = null;
    if (model.id != null) {
      refid = global_typeConverterIdConverter.getDBValue(model.id);
    }
    if (refid != null) {
      values.put(MessageModel_Table._id.getCursorKey(), refid);
    } else {
      values.putNull( MessageModel_Table._id.getCursorKey());
    }
    String refdata = null;
    if (model.data != null) {
      refdata = global_typeConverterMessageDataConverter.getDBValue(model.data);
    }
    if (refdata != null) {
      values.put(MessageModel_Table.data.getCursorKey(), refdata);
    } else {
      values.putNull( MessageModel_Table.data.getCursorKey());
    }
    String refmessageClientId = null;
    if (model.messageClientId != null) {
      refmessageClientId = global_typeConverterIdConverter.getDBValue(model.messageClientId);
    }
    if (refmessageClientId != null) {
      values.put(MessageModel_Table.clientId.getCursorKey(), refmessageClientId);
    } else {
      values.putNull( MessageModel_Table.clientId.getCursorKey());
    }
    // Stored as 1 or 0, and loadFromCursor treats only 1 as true.
    values.put(MessageModel_Table.sent.getCursorKey(), model.sent ? 1 : 0);
    if (model.sequenceNumber != null) {
      values.put(MessageModel_Table.sequenceNumber.getCursorKey(), model.sequenceNumber);
    } else {
      values.putNull( MessageModel_Table.sequenceNumber.getCursorKey());
    }
    String reftimestamp = null;
    if (model.timestamp != null) {
      reftimestamp = global_typeConverterDateTimeConverter.getDBValue(model.timestamp);
    }
    if (reftimestamp != null) {
      values.put(MessageModel_Table.timestamp.getCursorKey(), reftimestamp);
    } else {
      values.putNull( MessageModel_Table.timestamp.getCursorKey());
    }
    String reftype = null;
    if (model.type != null) {
      // The enum name is stored and read back with valueOf, so renaming a MessageType constant
      // makes existing rows fail to load.
      reftype = model.type.name();
    }
    if (reftype != null) {
      values.put(MessageModel_Table.type.getCursorKey(), reftype);
    } else {
      values.putNull( MessageModel_Table.type.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, MessageModel model) {
    // Updates bind exactly the same columns as inserts.
    bindToInsertValues(values, model);
  }

  /**
   * Slots start+1 through start+7 must follow the column order in getInsertStatementQuery; with
   * start 0, _id binds to slot 1 and type binds to slot 7.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, MessageModel model,
      int start) {
    String refid = null;
    if (model.id != null) {
      refid = global_typeConverterIdConverter.getDBValue(model.id);
    }
    if (refid != null) {
      statement.bindString(start + 1, refid);
    } else {
      statement.bindNull(start + 1);
    }
    String refdata = null;
    if (model.data != null) {
      refdata = global_typeConverterMessageDataConverter.getDBValue(model.data);
    }
    if (refdata != null) {
      statement.bindString(start + 2, refdata);
    } else {
      statement.bindNull(start + 2);
    }
    String refmessageClientId = null;
    if (model.messageClientId != null) {
      refmessageClientId = global_typeConverterIdConverter.getDBValue(model.messageClientId);
    }
    if (refmessageClientId != null) {
      statement.bindString(start + 3, refmessageClientId);
    } else {
      statement.bindNull(start + 3);
    }
    statement.bindLong(start + 4, model.sent ? 1 : 0);
    if (model.sequenceNumber != null) {
      statement.bindLong(start + 5, model.sequenceNumber);
    } else {
      statement.bindNull(start + 5);
    }
    String reftimestamp = null;
    if (model.timestamp != null) {
      reftimestamp = global_typeConverterDateTimeConverter.getDBValue(model.timestamp);
    }
    if (reftimestamp != null) {
      statement.bindString(start + 6, reftimestamp);
    } else {
      statement.bindNull(start + 6);
    }
    String reftype = null;
    if (model.type != null) {
      reftype = model.type.name();
    }
    if (reftype != null) {
      statement.bindString(start + 7, reftype);
    } else {
      statement.bindNull(start + 7);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, MessageModel model) {
    // Offset 0 because the compiled statement has only these seven parameters.
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final String getInsertStatementQuery() {
    // OR REPLACE means inserting a model whose _id already exists overwrites that row.
    return "INSERT OR REPLACE INTO `MessageModel`(`_id`,`data`,`clientId`,`sent`,`sequenceNumber`,`timestamp`,`type`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `MessageModel`(`_id`,`data`,`clientId`,`sent`,`sequenceNumber`,`timestamp`,`type`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Ids, data and timestamps are stored as converter text, and _id is both unique and the
    // primary key.
    return "CREATE TABLE IF NOT EXISTS `MessageModel`(`_id` TEXT UNIQUE,`data` TEXT,`clientId` TEXT,`sent` INTEGER,`sequenceNumber` INTEGER,`timestamp` TEXT,`type` null, PRIMARY KEY(`_id`));";
  }

  /**
   * Each column is looked up by name; a column that is absent from the cursor (index -1) or holds
   * SQL NULL becomes null, or false for sent.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, MessageModel model) {
    int index_id = cursor.getColumnIndex("_id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.id = global_typeConverterIdConverter.getModelValue(cursor.getString(index_id));
    } else {
      model.id = null;
    }
    int indexdata = cursor.getColumnIndex("data");
    if(indexdata != -1 && !cursor.isNull(indexdata)) {
      model.data = global_typeConverterMessageDataConverter.getModelValue(cursor.getString(indexdata));
    } else {
      model.data = null;
    }
    int indexclientId = cursor.getColumnIndex("clientId");
    if(indexclientId != -1 && !cursor.isNull(indexclientId)) {
      model.messageClientId = global_typeConverterIdConverter.getModelValue(cursor.getString(indexclientId));
    } else {
      model.messageClientId = null;
    }
    int indexsent = cursor.getColumnIndex("sent");
    if(indexsent != -1 && !cursor.isNull(indexsent)) {
      model.sent = cursor.getInt(indexsent) == 1;
    } else {
      model.sent = false;
    }
    int indexsequenceNumber = cursor.getColumnIndex("sequenceNumber");
    if(indexsequenceNumber != -1 && !cursor.isNull(indexsequenceNumber)) {
      model.sequenceNumber = cursor.getLong(indexsequenceNumber);
    } else {
      model.sequenceNumber = null;
    }
    int indextimestamp = cursor.getColumnIndex("timestamp");
    if(indextimestamp != -1 && !cursor.isNull(indextimestamp)) {
      model.timestamp = global_typeConverterDateTimeConverter.getModelValue(cursor.getString(indextimestamp));
    } else {
      model.timestamp = null;
    }
    int indextype = cursor.getColumnIndex("type");
    if(indextype != -1 && !cursor.isNull(indextype)) {
      // valueOf throws IllegalArgumentException for a stored name that matches no MessageType
      // constant.
      model.type = MessageType.valueOf(cursor.getString(indextype));
    } else {
      model.type = null;
    }
  }

  @Override
  public final boolean exists(MessageModel model, DatabaseWrapper wrapper) {
    // Counts rows that match the model's _id; any count above zero means the row exists.
    return new Select(Method.count()).from(MessageModel.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(MessageModel model) {
    // Only _id identifies a row, so exists and delete ignore every other field.
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(MessageModel_Table._id.eq(model.id));
    return clause;
  }

  @Override
  public final void delete(MessageModel model) {
    // The cache entry is removed before the database delete, so lookups after this point no longer
    // return the cached instance.
    getModelCache().removeModel(getCachingId(model));
    super.delete(model);
  }

  @Override
  public final void save(MessageModel model) {
    // The cache is updated after the write, so it holds the same instance that was just stored.
    super.save(model);
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final void insert(MessageModel model) {
    super.insert(model);
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final void update(MessageModel model) {
    super.update(model);
    getModelCache().addModel(getCachingId(model), model);
  }

  /**
   * Uses the protected no-argument constructor, which is reachable because the adapter is in the
   * same package; loadFromCursor then fills the fields.
   */
  @Override
  public final MessageModel newInstance() {
    return new MessageModel();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return MessageModel_Table.getProperty(name);
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    // Matches the OR REPLACE insert statement, so updates also overwrite any conflicting row.
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    return ConflictAction.REPLACE;
  }
}
