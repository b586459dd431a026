/*
 * Maps DependencyModel objects to and from rows of the `DependencyModel` SQLite table for DBFlow,
 * and keeps DBFlow's model cache, keyed on the `_id` text, in step with each write. Data leaves
 * through bindToInsertValues and bindToInsertStatement, which turn Id and DateTime fields into
 * text and the Boolean into an integer, and returns through loadFromCursor, which reverses each
 * conversion. The insert SQL, the statement bind positions, the creation query and
 * DependencyModel_Table share one column order, so a column change must touch all of them. The two
 * converters looked up in the constructor are used by every bind and load method.
 */
package com.norlatro.model.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.norlatro.model.Id;
import com.norlatro.model.database.converter.DateTimeConverter;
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

/**
 * Adapter that DBFlow uses for all reads, writes and cache lookups of DependencyModel rows.
 */
public final class DependencyModel_Adapter extends ModelAdapter<DependencyModel> {
    /**
     * Converts createdAt and deletedAt between DateTime and their TEXT column form, in both
     * directions.
     */
    private final DateTimeConverter global_Typeconverter_OrgJodaTimeDateTimeConverter;

    /**
     * Converts _id, createdBy, deletedBy, predecessorTaskId, projectId and successorTaskId between
     * Id and TEXT, and also produces the cache key.
     */
    private final IdConverter global_Typeconverter_ComDroptaskModelIdConverter;

    public DependencyModel_Adapter(DatabaseHolder holder) {
        super();
        // The casts require the holder to have registered exactly these converter classes for
        // DateTime and Id; any other converter class makes construction fail with
        // ClassCastException.
        global_Typeconverter_OrgJodaTimeDateTimeConverter = (DateTimeConverter) holder.getTypeConverterForClass(DateTime.class);
        global_Typeconverter_ComDroptaskModelIdConverter = (IdConverter) holder.getTypeConverterForClass(Id.class);
    }

    @Override
    public final Class<DependencyModel> getModelClass() {
        return DependencyModel.class;
    }

    @Override
    public final String getTableName() {
        // Backticks quote the name so it is used verbatim in SQL.
        return "`DependencyModel`";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return DependencyModel_Table.getAllColumnProperties();
    }

    @Override
    public final SingleModelLoader createSingleModelLoader() {
        // Cacheable loaders let query results go through the model cache that cachingEnabled turns
        // on.
        return new CacheableModelLoader<>(getModelClass());
    }

    @Override
    public final ListModelLoader createListModelLoader() {
        return new CacheableListModelLoader<>(getModelClass());
    }

    @Override
    public final boolean cachingEnabled() {
        return true;
    }

    @Override
    public final Object[] getCachingColumnValuesFromModel(Object[] inValues,
            DependencyModel model) {
        // Slot 0 matches the single caching column `_id`; the key is the same text the converter
        // writes to the column, so keys built from a model and from a cursor agree.
        inValues[0] = global_Typeconverter_ComDroptaskModelIdConverter.getDBValue(model.id);
        return inValues;
    }

    @Override
    public final Object[] getCachingColumnValuesFromCursor(Object[] inValues, Cursor cursor) {
        // Reads the stored text directly, without the Id converter, because the cache key is the
        // database form of the id.
        inValues[0] = cursor.getString(cursor.getColumnIndex("_id"));
        return inValues;
    }

    @Override
    public final String[] createCachingColumns() {
        return new String[] {
            "`_id`"};
    }

    /**
     * Left empty because the model has no relationship fields to reload.
     */
    @Override
    public final void reloadRelationships(DependencyModel model, Cursor cursor) {

    }

    @Override
    public final void bindToInsertValues(ContentValues values, DependencyModel model) {
        // Each field follows the same rule: a null field, or a converter that returns null, stores
        // SQL NULL; otherwise the converted value is stored under the column's key.
        String __model_id = null;
        if (model.id != null) {
            __model_id = global_Typeconverter_ComDroptaskModelIdConverter.getDBValue(model.id);
        }
        if (__model_id != null) {
            values.put(DependencyModel_Table._id.getCursorKey(), __model_id);
        } else {
            values.putNull(DependencyModel_Table._id.getCursorKey());
        }

        String __model_createdAt = null;
        if (model.createdAt != null) {
            __model_createdAt = global_Typeconverter_OrgJodaTimeDateTimeConverter.getDBValue(model.createdAt);
        }
        if (__model_createdAt != null) {
            values.put(DependencyModel_Table.createdAt.getCursorKey(), __model_createdAt);
        } else {
            values.putNull(DependencyModel_Table.createdAt.getCursorKey());
        }

        String __model_createdBy = null;
        if (model.createdBy != null) {
            __model_createdBy = global_Typeconverter_ComDroptaskModelIdConverter.getDBValue(model.createdBy);
        }
        if (__model_createdBy != null) {
            values.put(DependencyModel_Table.createdBy.getCursorKey(), __model_createdBy);
        } else {
            values.putNull(DependencyModel_Table.createdBy.getCursorKey());
        }

        Integer __model_deleted = null;
        if (model.deleted != null) {
            // The Boolean goes through DBFlow's globally registered Boolean converter, and its
            // result is cast to Integer for the INTEGER `deleted` column.
            __model_deleted = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.deleted);
        }
        if (__model_deleted != null) {
            values.put(DependencyModel_Table.deleted.getCursorKey(), __model_deleted);
        } else {
            values.putNull(DependencyModel_Table.deleted.getCursorKey());
        }

        String __model_deletedAt = null;
        if (model.deletedAt != null) {
            __model_deletedAt = global_Typeconverter_OrgJodaTimeDateTimeConverter.getDBValue(model.deletedAt);
        }
        if (__model_deletedAt != null) {
            values.put(DependencyModel_Table.deletedAt.getCursorKey(), __model_deletedAt);
        } else {
            values.putNull(DependencyModel_Table.deletedAt.getCursorKey());
        }

        String __model_deletedBy = null;
        if (model.deletedBy != null) {
            __model_deletedBy = global_Typeconverter_ComDroptaskModelIdConverter.getDBValue(model.deletedBy);
        }
        if (__model_deletedBy != null) {
            values.put(DependencyModel_Table.deletedBy.getCursorKey(), __model_deletedBy);
        } else {
            values.putNull(DependencyModel_Table.deletedBy.getCursorKey());
        }

        // version is already an Integer, so it is stored without any converter.
        if (model.version != null) {
            values.put(DependencyModel_Table.version.getCursorKey(), model.version);
        } else {
            values.putNull(DependencyModel_Table.version.getCursorKey());
        }

        String __model_predecessorTaskId = null;
        if (model.predecessorTaskId != null) {
            __model_predecessorTaskId = global_Typeconverter_ComDroptaskModelIdConverter.getDBValue(model.predecessorTaskId);
        }
        if (__model_predecessorTaskId != null) {
            values.put(DependencyModel_Table.predecessorTaskId.getCursorKey(), __model_predecessorTaskId);
        } else {
            values.putNull(DependencyModel_Table.predecessorTaskId.getCursorKey());
        }

        String __model_projectId = null;
        if (model.projectId != null) {
            __model_projectId = global_Typeconverter_ComDroptaskModelIdConverter.getDBValue(model.projectId);
        }
        if (__model_projectId != null) {
            values.put(DependencyModel_Table.projectId.getCursorKey(), __model_projectId);
        } else {
            values.putNull(DependencyModel_Table.projectId.getCursorKey());
        }

        String __model_successorTaskId = null;
        if (model.successorTaskId != null) {
            __model_successorTaskId = global_Typeconverter_ComDroptaskModelIdConverter.getDBValue(model.successorTaskId);
        }
        if (__model_successorTaskId != null) {
            values.put(DependencyModel_Table.successorTaskId.getCursorKey(), __model_successorTaskId);
        } else {
            values.putNull(DependencyModel_Table.successorTaskId.getCursorKey());
        }
    }

    @Override
    public final void bindToContentValues(ContentValues values, DependencyModel model) {
        // Updates use the same full set of values as inserts, including `_id`, because the table
        // has no auto-increment column to leave out.
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, DependencyModel model,
            int start) {
        // SQLite bind positions are 1-based and offset by start; with start 0, `_id` binds at 1
        // and successorTaskId at 10, matching the column list in getInsertStatementQuery.
        String __model_id = null;
        if (model.id != null) {
            __model_id = global_Typeconverter_ComDroptaskModelIdConverter.getDBValue(model.id);
        }
        if (__model_id != null) {
            statement.bindString(1 + start, __model_id);
        } else {
            statement.bindNull(1 + start);
        }

        String __model_createdAt = null;
        if (model.createdAt != null) {
            __model_createdAt = global_Typeconverter_OrgJodaTimeDateTimeConverter.getDBValue(model.createdAt);
        }
        if (__model_createdAt != null) {
            statement.bindString(2 + start, __model_createdAt);
        } else {
            statement.bindNull(2 + start);
        }

        String __model_createdBy = null;
        if (model.createdBy != null) {
            __model_createdBy = global_Typeconverter_ComDroptaskModelIdConverter.getDBValue(model.createdBy);
        }
        if (__model_createdBy != null) {
            statement.bindString(3 + start, __model_createdBy);
        } else {
            statement.bindNull(3 + start);
        }

        Integer __model_deleted = null;
        if (model.deleted != null) {
            __model_deleted = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.deleted);
        }
        if (__model_deleted != null) {
            // The Integer from the Boolean converter is widened to long for bindLong.
            statement.bindLong(4 + start, __model_deleted);
        } else {
            statement.bindNull(4 + start);
        }

        String __model_deletedAt = null;
        if (model.deletedAt != null) {
            __model_deletedAt = global_Typeconverter_OrgJodaTimeDateTimeConverter.getDBValue(model.deletedAt);
        }
        if (__model_deletedAt != null) {
            statement.bindString(5 + start, __model_deletedAt);
        } else {
            statement.bindNull(5 + start);
        }

        String __model_deletedBy = null;
        if (model.deletedBy != null) {
            __model_deletedBy = global_Typeconverter_ComDroptaskModelIdConverter.getDBValue(model.deletedBy);
        }
        if (__model_deletedBy != null) {
            statement.bindString(6 + start, __model_deletedBy);
        } else {
            statement.bindNull(6 + start);
        }

        if (model.version != null) {
            // version is auto-unboxed and widened to long; the null check above keeps the unboxing
            // from throwing.
            statement.bindLong(7 + start, model.version);
        } else {
            statement.bindNull(7 + start);
        }

        String __model_predecessorTaskId = null;
        if (model.predecessorTaskId != null) {
            __model_predecessorTaskId = global_Typeconverter_ComDroptaskModelIdConverter.getDBValue(model.predecessorTaskId);
        }
        if (__model_predecessorTaskId != null) {
            statement.bindString(8 + start, __model_predecessorTaskId);
        } else {
            statement.bindNull(8 + start);
        }

        String __model_projectId = null;
        if (model.projectId != null) {
            __model_projectId = global_Typeconverter_ComDroptaskModelIdConverter.getDBValue(model.projectId);
        }
        if (__model_projectId != null) {
            statement.bindString(9 + start, __model_projectId);
        } else {
            statement.bindNull(9 + start);
        }

        String __model_successorTaskId = null;
        if (model.successorTaskId != null) {
            __model_successorTaskId = global_Typeconverter_ComDroptaskModelIdConverter.getDBValue(model.successorTaskId);
        }
        if (__model_successorTaskId != null) {
            statement.bindString(10 + start, __model_successorTaskId);
        } else {
            statement.bindNull(10 + start);
        }
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, DependencyModel model) {
        // Binds from position 1 because no columns come before this model's columns.
        bindToInsertStatement(statement, model, 0);
    }

    @Override
    public final String getInsertStatementQuery() {
      // OR REPLACE makes an insert whose `_id` already exists replace that row rather than fail,
      // matching the REPLACE conflict actions at the end of the class.
      return  "INSERT OR REPLACE INTO `DependencyModel`(`_id`,`createdAt`,`createdBy`,`deleted`,`deletedAt`,`deletedBy`,`version`,`predecessorTaskId`,`projectId`,`successorTaskId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
      return  "INSERT OR REPLACE INTO `DependencyModel`(`_id`,`createdAt`,`createdBy`,`deleted`,`deletedAt`,`deletedBy`,`version`,`predecessorTaskId`,`projectId`,`successorTaskId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
      // IF NOT EXISTS turns this into a no-op on an existing table, so it never changes the
      // columns of a table that already exists.
      return  "CREATE TABLE IF NOT EXISTS `DependencyModel`(`_id` TEXT UNIQUE,`createdAt` TEXT,`createdBy` TEXT,`deleted` INTEGER,`deletedAt` TEXT,`deletedBy` TEXT,`version` INTEGER,`predecessorTaskId` TEXT,`projectId` TEXT,`successorTaskId` TEXT, PRIMARY KEY(`_id`));";
    }

    @Override
    public final void loadFromCursor(Cursor cursor, DependencyModel model) {
        // Columns are found by name, so a cursor with a different projection still works: a
        // missing column (-1) or SQL NULL sets the field to null, which also overwrites any stale
        // value on a reused model instance.
        int __model_id_ColumnIndex = cursor.getColumnIndex("_id");
        if (__model_id_ColumnIndex != -1 && !cursor.isNull(__model_id_ColumnIndex)) {
            model.id = global_Typeconverter_ComDroptaskModelIdConverter.getModelValue(cursor.getString(__model_id_ColumnIndex));
        } else {
            model.id = null;
        }

        int __model_createdAt_ColumnIndex = cursor.getColumnIndex("createdAt");
        if (__model_createdAt_ColumnIndex != -1 && !cursor.isNull(__model_createdAt_ColumnIndex)) {
            model.createdAt = global_Typeconverter_OrgJodaTimeDateTimeConverter.getModelValue(cursor.getString(__model_createdAt_ColumnIndex));
        } else {
            model.createdAt = null;
        }

        int __model_createdBy_ColumnIndex = cursor.getColumnIndex("createdBy");
        if (__model_createdBy_ColumnIndex != -1 && !cursor.isNull(__model_createdBy_ColumnIndex)) {
            model.createdBy = global_Typeconverter_ComDroptaskModelIdConverter.getModelValue(cursor.getString(__model_createdBy_ColumnIndex));
        } else {
            model.createdBy = null;
        }

        int __model_deleted_ColumnIndex = cursor.getColumnIndex("deleted");
        if (__model_deleted_ColumnIndex != -1 && !cursor.isNull(__model_deleted_ColumnIndex)) {
            // The column is read as an int and turned back into a Boolean by the same global
            // converter used when binding.
            model.deleted = (Boolean) FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(__model_deleted_ColumnIndex));
        } else {
            model.deleted = null;
        }

        int __model_deletedAt_ColumnIndex = cursor.getColumnIndex("deletedAt");
        if (__model_deletedAt_ColumnIndex != -1 && !cursor.isNull(__model_deletedAt_ColumnIndex)) {
            model.deletedAt = global_Typeconverter_OrgJodaTimeDateTimeConverter.getModelValue(cursor.getString(__model_deletedAt_ColumnIndex));
        } else {
            model.deletedAt = null;
        }

        int __model_deletedBy_ColumnIndex = cursor.getColumnIndex("deletedBy");
        if (__model_deletedBy_ColumnIndex != -1 && !cursor.isNull(__model_deletedBy_ColumnIndex)) {
            model.deletedBy = global_Typeconverter_ComDroptaskModelIdConverter.getModelValue(cursor.getString(__model_deletedBy_ColumnIndex));
        } else {
            model.deletedBy = null;
        }

        int __model_version_ColumnIndex = cursor.getColumnIndex("version");
        if (__model_version_ColumnIndex != -1 && !cursor.isNull(__model_version_ColumnIndex)) {
            // Read with getInt, the counterpart of the bindLong used on write.
            model.version = cursor.getInt(__model_version_ColumnIndex);
        } else {
            model.version = null;
        }

        int __model_predecessorTaskId_ColumnIndex = cursor.getColumnIndex("predecessorTaskId");
        if (__model_predecessorTaskId_ColumnIndex != -1 && !cursor.isNull(__model_predecessorTaskId_ColumnIndex)) {
            model.predecessorTaskId = global_Typeconverter_ComDroptaskModelIdConverter.getModelValue(cursor.getString(__model_predecessorTaskId_ColumnIndex));
        } else {
            model.predecessorTaskId = null;
        }

        int __model_projectId_ColumnIndex = cursor.getColumnIndex("projectId");
        if (__model_projectId_ColumnIndex != -1 && !cursor.isNull(__model_projectId_ColumnIndex)) {
            model.projectId = global_Typeconverter_ComDroptaskModelIdConverter.getModelValue(cursor.getString(__model_projectId_ColumnIndex));
        } else {
            model.projectId = null;
        }

        int __model_successorTaskId_ColumnIndex = cursor.getColumnIndex("successorTaskId");
        if (__model_successorTaskId_ColumnIndex != -1 && !cursor.isNull(__model_successorTaskId_ColumnIndex)) {
            model.successorTaskId = global_Typeconverter_ComDroptaskModelIdConverter.getModelValue(cursor.getString(__model_successorTaskId_ColumnIndex));
        } else {
            model.successorTaskId = null;
        }
    }

    @Override
    public final boolean exists(DependencyModel model, DatabaseWrapper wrapper) {
        // Runs SELECT COUNT over rows whose `_id` equals the model's id; since `_id` is the
        // primary key, the count is 0 or 1.
        return new Select(Method.count()).from(DependencyModel.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(DependencyModel model) {
        ConditionGroup clause = ConditionGroup.clause();
        // Only `_id` identifies a row; the other columns play no part in exists, update or delete
        // matching.
        clause.and(DependencyModel_Table._id.eq(model.id));
        return clause;
    }

    @Override
    public final void delete(DependencyModel model) {
        // The cache entry is removed before the row is deleted, so if the database delete throws,
        // the model is already out of the cache and a later load reads the row again.
        getModelCache().removeModel(getCachingId(model));
        super.delete(model);
    }

    @Override
    public final void save(DependencyModel model) {
        // The model is cached only after super.save returns, so a write that throws leaves the
        // cache as it was; insert and update below follow the same order.
        super.save(model);
        getModelCache().addModel(getCachingId(model), model);
    }

    @Override
    public final void insert(DependencyModel model) {
        super.insert(model);
        getModelCache().addModel(getCachingId(model), model);
    }

    @Override
    public final void update(DependencyModel model) {
        super.update(model);
        getModelCache().addModel(getCachingId(model), model);
    }

    @Override
    public final DependencyModel newInstance() {
        // DBFlow calls this for an empty instance and then fills it through loadFromCursor.
        return new DependencyModel();
    }

    @Override
    public final BaseProperty getProperty(String name) {
        return DependencyModel_Table.getProperty(name);
    }

    @Override
    public final ConflictAction getUpdateOnConflictAction() {
        // REPLACE on update conflicts matches the OR REPLACE used in the insert SQL.
        return ConflictAction.REPLACE;
    }

    @Override
    public final ConflictAction getInsertOnConflictAction() {
        return ConflictAction.REPLACE;
    }
}
