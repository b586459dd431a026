/*
 * Maps NotificationModel objects to and from rows of the NotificationModel SQLite table for
 * DBFlow. On the way out, most fields are turned into column values by converters: ids, date-times
 * and JSON become text, Boolean becomes an integer and the enum becomes its name. The values are
 * then put into ContentValues or bound to the 13 placeholders of an INSERT OR REPLACE statement.
 * On the way in, loadFromCursor reverses each conversion. Rows are keyed and cached by the text
 * form of _id, so save, insert and update refresh the model cache after writing, and delete evicts
 * the model before deleting.
 */
package com.norlatro.model.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.norlatro.model.Id;
import com.norlatro.model.NotificationType;
import com.norlatro.model.database.converter.DateTimeConverter;
import com.norlatro.model.database.converter.IdConverter;
import com.norlatro.model.database.converter.JsonNodeConverter;
import com.fasterxml.jackson.databind.JsonNode;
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
 * Every bind, load and SQL method here uses one column order: _id, createdAt, createdBy, deleted,
 * deletedAt, deletedBy, version, data, dismissed, text, timestamp, type, userId. It matches the
 * table's property array, so reordering one place means reordering all of them.
 */
public final class NotificationModel_Adapter extends ModelAdapter<NotificationModel> {
    private final DateTimeConverter dateTimeConverter;

    private final JsonNodeConverter jsonNodeConverter;

    private final IdConverter idConverter;

    /**
     * Looks up each converter by the Java type it converts. The casts require the holder to
     * register exactly these converter classes for DateTime, JsonNode and Id; any other class
     * throws ClassCastException here at construction.
     */
    public NotificationModel_Adapter(DatabaseHolder holder) {
        dateTimeConverter = (DateTimeConverter) holder.getTypeConverterForClass(DateTime.class);
        jsonNodeConverter = (JsonNodeConverter) holder.getTypeConverterForClass(JsonNode.class);
        idConverter = (IdConverter) holder.getTypeConverterForClass(Id.class);
    }

    @Override
    public final Class<NotificationModel> getModelClass() {
        return NotificationModel.class;
    }

    @Override
    public final String getTableName() {
        return "`NotificationModel`";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return NotificationModel_Table.getAllColumnProperties();
    }

    /**
     * Returns loaders that work with the model cache turned on by cachingEnabled, rather than
     * plain loaders.
     */
    @Override
    public final SingleModelLoader createSingleModelLoader() {
        return new CacheableModelLoader<NotificationModel>(getModelClass());
    }

    @Override
    public final ListModelLoader createListModelLoader() {
        return new CacheableListModelLoader<NotificationModel>(getModelClass());
    }

    @Override
    public final boolean cachingEnabled() {
        return true;
    }

    /**
     * The cache key is the single _id column in its stored text form. Because of this, a model
     * built in memory and the same row read from a cursor map to the same slot.
     */
    @Override
    public final Object[] getCachingColumnValuesFromModel(Object[] inValues,
                                                    NotificationModel model) {
        inValues[0] = idConverter.getDBValue(model.id);
        return inValues;
    }

    @Override
    public final Object[] getCachingColumnValuesFromCursor(Object[] inValues,
                                                     Cursor cursor) {
        // Reads the raw _id text straight from the cursor, which is the same form
        // idConverter.getDBValue produces in the method above, so both paths yield matching keys.
        inValues[0] = cursor.getString(cursor.getColumnIndex("_id"));
        return inValues;
    }

    @Override
    public final String[] createCachingColumns() {
        // Names the one caching column. It is backtick-quoted, like the names in the SQL strings
        // below.
        return new String[]{"`_id`"};
    }

    /**
     * Left empty because every column maps to a plain value and there are no related models to
     * reload.
     */
    @Override
    public final void reloadRelationships(NotificationModel model, Cursor cursor) {
    }

    /**
     * A nullable field is converted only when it is non-null. A null field, or a null result from
     * its converter, is written as an explicit SQL NULL instead of leaving the key out, so updates
     * clear old values. dismissed is always written, as 1 or 0.
     */
    @Override
    public final void bindToInsertValues(ContentValues values, NotificationModel model) {

        String _id_data = null;
        if (model.id != null)
            _id_data = idConverter.getDBValue(model.id);
        if (_id_data != null) values.put(NotificationModel_Table._id.getCursorKey(), _id_data);
        else values.putNull(NotificationModel_Table._id.getCursorKey());
        String createdAt_data = null;
        if (model.createdAt != null)
            createdAt_data = dateTimeConverter.getDBValue(model.createdAt);
        if (createdAt_data != null)
            values.put(NotificationModel_Table.createdAt.getCursorKey(), createdAt_data);
        else values.putNull(NotificationModel_Table.createdAt.getCursorKey());
        String createdBy_data = null;
        if (model.createdBy != null)
            createdBy_data = idConverter.getDBValue(model.createdBy);
        if (createdBy_data != null)
            values.put(NotificationModel_Table.createdBy.getCursorKey(), createdBy_data);
        else values.putNull(NotificationModel_Table.createdBy.getCursorKey());
        // The Boolean converter comes from FlowManager's global registry instead of a holder
        // field, and the cast requires it to return an Integer.
        Integer deleted_data = null;
        if (model.deleted != null)
            deleted_data = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.deleted);
        if (deleted_data != null)
            values.put(NotificationModel_Table.deleted.getCursorKey(), deleted_data);
        else values.putNull(NotificationModel_Table.deleted.getCursorKey());
        String deletedAt_data = null;
        if (model.deletedAt != null)
            deletedAt_data = dateTimeConverter.getDBValue(model.deletedAt);
        if (deletedAt_data != null)
            values.put(NotificationModel_Table.deletedAt.getCursorKey(), deletedAt_data);
        else values.putNull(NotificationModel_Table.deletedAt.getCursorKey());
        String deletedBy_data = null;
        if (model.deletedBy != null)
            deletedBy_data = idConverter.getDBValue(model.deletedBy);
        if (deletedBy_data != null)
            values.put(NotificationModel_Table.deletedBy.getCursorKey(), deletedBy_data);
        else values.putNull(NotificationModel_Table.deletedBy.getCursorKey());
        // version needs no converter and goes in as its Integer value.
        if (model.version != null)
            values.put(NotificationModel_Table.version.getCursorKey(), model.version);
        else values.putNull(NotificationModel_Table.version.getCursorKey());
        String _data_data = null;
        if (model.data != null)
            _data_data = jsonNodeConverter.getDBValue(model.data);
        if (_data_data != null) values.put(NotificationModel_Table.data.getCursorKey(), _data_data);
        else values.putNull(NotificationModel_Table.data.getCursorKey());
        // dismissed has no null branch, so a row always gets 0 or 1 in this column.
        values.put(NotificationModel_Table.dismissed.getCursorKey(), model.dismissed ? 1 : 0);
        if (model.text != null)
            values.put(NotificationModel_Table.text.getCursorKey(), model.text);
        else values.putNull(NotificationModel_Table.text.getCursorKey());
        String timestamp_data = null;
        if (model.timestamp != null)
            timestamp_data = dateTimeConverter.getDBValue(model.timestamp);
        if (timestamp_data != null)
            values.put(NotificationModel_Table.timestamp.getCursorKey(), timestamp_data);
        else values.putNull(NotificationModel_Table.timestamp.getCursorKey());
        // The enum is stored by name(). Renaming a NotificationType constant would therefore make
        // existing rows fail in loadFromCursor's valueOf.
        String type_data = null;
        if (model.type != null)
            type_data = model.type.name();
        if (type_data != null) values.put(NotificationModel_Table.type.getCursorKey(), type_data);
        else values.putNull(NotificationModel_Table.type.getCursorKey());
        String userId_data = null;
        if (model.userId != null)
            userId_data = idConverter.getDBValue(model.userId);
        if (userId_data != null)
            values.put(NotificationModel_Table.userId.getCursorKey(), userId_data);
        else values.putNull(NotificationModel_Table.userId.getCursorKey());
    }

    /**
     * Delegates to the insert binding, so updates write all 13 columns, _id included.
     */
    @Override
    public final void bindToContentValues(ContentValues values, NotificationModel model) {
        bindToInsertValues(values, model);
    }

    /**
     * Binds the same converted values as bindToInsertValues, but to 1-based placeholder positions
     * shifted by start. Position n+start takes the nth column of getInsertStatementQuery; for
     * example, with start 0, dismissed goes to placeholder 9 and userId to 13. Changing the order
     * here without changing the column list puts values into the wrong columns.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement,
                                            NotificationModel model, int start) {

        String _id_data = null;
        if (model.id != null)
            _id_data = idConverter.getDBValue(model.id);
        if (_id_data != null) statement.bindString(1 + start, _id_data);
        else statement.bindNull(1 + start);
        String createdAt_data = null;
        if (model.createdAt != null)
            createdAt_data = dateTimeConverter.getDBValue(model.createdAt);
        if (createdAt_data != null) statement.bindString(2 + start, createdAt_data);
        else statement.bindNull(2 + start);
        String createdBy_data = null;
        if (model.createdBy != null)
            createdBy_data = idConverter.getDBValue(model.createdBy);
        if (createdBy_data != null) statement.bindString(3 + start, createdBy_data);
        else statement.bindNull(3 + start);
        Integer deleted_data = null;
        if (model.deleted != null)
            deleted_data = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.deleted);
        // The Integer from the converter is widened to long for bindLong.
        if (deleted_data != null) statement.bindLong(4 + start, deleted_data);
        else statement.bindNull(4 + start);
        String deletedAt_data = null;
        if (model.deletedAt != null)
            deletedAt_data = dateTimeConverter.getDBValue(model.deletedAt);
        if (deletedAt_data != null) statement.bindString(5 + start, deletedAt_data);
        else statement.bindNull(5 + start);
        String deletedBy_data = null;
        if (model.deletedBy != null)
            deletedBy_data = idConverter.getDBValue(model.deletedBy);
        if (deletedBy_data != null) statement.bindString(6 + start, deletedBy_data);
        else statement.bindNull(6 + start);
        // version is unboxed and widened to long. A null version binds NULL instead of throwing on
        // unboxing.
        if (model.version != null) statement.bindLong(7 + start, model.version);
        else statement.bindNull(7 + start);
        String _data_data = null;
        if (model.data != null)
            _data_data = jsonNodeConverter.getDBValue(model.data);
        if (_data_data != null) statement.bindString(8 + start, _data_data);
        else statement.bindNull(8 + start);
        // Binds 1L or 0L so the stored value matches what bindToInsertValues writes for dismissed.
        statement.bindLong(9 + start, model.dismissed ? 1L : 0L);
        if (model.text != null) statement.bindString(10 + start, model.text);
        else statement.bindNull(10 + start);
        String timestamp_data = null;
        if (model.timestamp != null)
            timestamp_data = dateTimeConverter.getDBValue(model.timestamp);
        if (timestamp_data != null) statement.bindString(11 + start, timestamp_data);
        else statement.bindNull(11 + start);
        String type_data = null;
        if (model.type != null)
            type_data = model.type.name();
        if (type_data != null) statement.bindString(12 + start, type_data);
        else statement.bindNull(12 + start);
        String userId_data = null;
        if (model.userId != null)
            userId_data = idConverter.getDBValue(model.userId);
        if (userId_data != null) statement.bindString(13 + start, userId_data);
        else statement.bindNull(13 + start);
    }

    /**
     * A single-row statement starts binding at offset 0, so the placeholders are exactly 1 to 13.
     */
    @Override
    public final void bindToStatement(DatabaseStatement statement,
                                      NotificationModel model) {
        bindToInsertStatement(statement, model, 0);
    }

    /**
     * With OR REPLACE, inserting a model whose _id already exists replaces the old row instead of
     * failing on the UNIQUE primary key. This matches the REPLACE conflict actions at the end of
     * the class.
     */
    @Override
    public final String getInsertStatementQuery() {
        return "INSERT OR REPLACE INTO `NotificationModel`(`_id`,`createdAt`,`createdBy`,`deleted`,`deletedAt`,`deletedBy`,`version`,`data`,`dismissed`,`text`,`timestamp`,`type`,`userId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // The compiled statement uses the same SQL, so the same bindToInsertStatement offsets
        // apply to it.
        return "INSERT OR REPLACE INTO `NotificationModel`(`_id`,`createdAt`,`createdBy`,`deleted`,`deletedAt`,`deletedBy`,`version`,`data`,`dismissed`,`text`,`timestamp`,`type`,`userId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // _id is both UNIQUE and the primary key. Ids, dates and JSON are held as TEXT, while
        // deleted, version and dismissed are INTEGER.
        return "CREATE TABLE IF NOT EXISTS `NotificationModel`(`_id` TEXT UNIQUE,`createdAt` TEXT,`createdBy` TEXT,`deleted` INTEGER,`deletedAt` TEXT,`deletedBy` TEXT,`version` INTEGER,`data` TEXT,`dismissed` INTEGER,`text` TEXT,`timestamp` TEXT,`type` null,`userId` TEXT, PRIMARY KEY(`_id`));";
    }

    /**
     * Looks up each column by name, so the cursor may hold any subset of columns in any order. A
     * missing column (index -1) or an SQL NULL sets the field to null, except dismissed, which
     * falls back to false. Every field is overwritten, so a reused model keeps nothing from its
     * previous row.
     */
    @Override
    public final void loadFromCursor(Cursor cursor, NotificationModel model) {
        int index_id = cursor.getColumnIndex("_id");
        if (index_id != -1 && !cursor.isNull(index_id)) {
            model.id = idConverter.getModelValue(cursor.getString(index_id));
        } else {
            model.id = null;
        }
        int indexcreatedAt = cursor.getColumnIndex("createdAt");
        if (indexcreatedAt != -1 && !cursor.isNull(indexcreatedAt)) {
            model.createdAt = dateTimeConverter.getModelValue(cursor.getString(indexcreatedAt));
        } else {
            model.createdAt = null;
        }
        int indexcreatedBy = cursor.getColumnIndex("createdBy");
        if (indexcreatedBy != -1 && !cursor.isNull(indexcreatedBy)) {
            model.createdBy = idConverter.getModelValue(cursor.getString(indexcreatedBy));
        } else {
            model.createdBy = null;
        }
        int indexdeleted = cursor.getColumnIndex("deleted");
        if (indexdeleted != -1 && !cursor.isNull(indexdeleted)) {
            // Reverses the integer storage of deleted through the same global Boolean converter
            // used when binding.
            model.deleted = (Boolean) FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(indexdeleted));
        } else {
            model.deleted = null;
        }
        int indexdeletedAt = cursor.getColumnIndex("deletedAt");
        if (indexdeletedAt != -1 && !cursor.isNull(indexdeletedAt)) {
            model.deletedAt = dateTimeConverter.getModelValue(cursor.getString(indexdeletedAt));
        } else {
            model.deletedAt = null;
        }
        int indexdeletedBy = cursor.getColumnIndex("deletedBy");
        if (indexdeletedBy != -1 && !cursor.isNull(indexdeletedBy)) {
            model.deletedBy = idConverter.getModelValue(cursor.getString(indexdeletedBy));
        } else {
            model.deletedBy = null;
        }
        int indexversion = cursor.getColumnIndex("version");
        if (indexversion != -1 && !cursor.isNull(indexversion)) {
            // version is read as an int and boxed back into the Integer field.
            model.version = cursor.getInt(indexversion);
        } else {
            model.version = null;
        }
        int indexdata = cursor.getColumnIndex("data");
        if (indexdata != -1 && !cursor.isNull(indexdata)) {
            model.data = jsonNodeConverter.getModelValue(cursor.getString(indexdata));
        } else {
            model.data = null;
        }
        int indexdismissed = cursor.getColumnIndex("dismissed");
        if (indexdismissed != -1 && !cursor.isNull(indexdismissed)) {
            // Only a stored 1 counts as dismissed; any other integer, for example 2, reads as
            // false.
            model.dismissed = cursor.getInt(indexdismissed) == 1;
        } else {
            model.dismissed = false;
        }
        int indextext = cursor.getColumnIndex("text");
        if (indextext != -1 && !cursor.isNull(indextext)) {
            model.text = cursor.getString(indextext);
        } else {
            model.text = null;
        }
        int indextimestamp = cursor.getColumnIndex("timestamp");
        if (indextimestamp != -1 && !cursor.isNull(indextimestamp)) {
            model.timestamp = dateTimeConverter.getModelValue(cursor.getString(indextimestamp));
        } else {
            model.timestamp = null;
        }
        int indextype = cursor.getColumnIndex("type");
        if (indextype != -1 && !cursor.isNull(indextype)) {
            // valueOf throws IllegalArgumentException if the stored text matches no
            // NotificationType constant exactly, case included.
            model.type = NotificationType.valueOf(cursor.getString(indextype));
        } else {
            model.type = null;
        }
        int indexuserId = cursor.getColumnIndex("userId");
        if (indexuserId != -1 && !cursor.isNull(indexuserId)) {
            model.userId = idConverter.getModelValue(cursor.getString(indexuserId));
        } else {
            model.userId = null;
        }
    }

    @Override
    public final boolean exists(NotificationModel model, DatabaseWrapper wrapper) {
        // Runs a COUNT over rows matching the primary-key clause. The result is true when at least
        // one row has this model's _id.
        return new Select(Method.count()).from(NotificationModel.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(NotificationModel model) {
        ConditionGroup clause = ConditionGroup.clause();
        // Matches on _id alone because it is the table's only primary-key column.
        clause.and(NotificationModel_Table._id.eq(model.id));
        return clause;
    }

    @Override
    public final void delete(NotificationModel model) {
        // Evicts the cache entry before the row is deleted, using the same _id-derived key that
        // save uses.
        getModelCache().removeModel(getCachingId(model));
        super.delete(model);
    }

    @Override
    public final void save(NotificationModel model) {
        // The cache is updated only after the write returns. A write that throws therefore leaves
        // the cache unchanged.
        super.save(model);
        getModelCache().addModel(getCachingId(model), model);
    }

    @Override
    public final void insert(NotificationModel model) {
        // As with save, the model object itself is stored in the cache under its _id key after the
        // row is written.
        super.insert(model);
        getModelCache().addModel(getCachingId(model), model);
    }

    @Override
    public final void update(NotificationModel model) {
        super.update(model);
        // Re-adds the model after updating so the cache entry for this _id refers to the updated
        // object.
        getModelCache().addModel(getCachingId(model), model);
    }

    @Override
    public final NotificationModel newInstance() {
        return new NotificationModel();
    }

    @Override
    public final BaseProperty getProperty(String name) {
        return NotificationModel_Table.getProperty(name);
    }

    @Override
    public final ConflictAction getUpdateOnConflictAction() {
        // REPLACE here means an update that collides on _id replaces the conflicting row instead
        // of aborting.
        return ConflictAction.REPLACE;
    }

    @Override
    public final ConflictAction getInsertOnConflictAction() {
        // Matches the OR REPLACE in the insert SQL, so inserting a duplicate _id overwrites the
        // existing row.
        return ConflictAction.REPLACE;
    }
}
