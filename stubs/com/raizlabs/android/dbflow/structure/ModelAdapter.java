// Stands in for DBFlow (not served by any registry): writes and reads one model class's table,
// extended by the generated *_Adapter classes, which bind the values and keep the model cache.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.queriable.ListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleModelLoader;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ModelAdapter<T> {
    /** Models by caching id, so a row read again comes back as the instance already in use. */
    public static final class ModelCache<T> {
        private final Map<Object, T> models = Collections.synchronizedMap(new HashMap<>());

        public void addModel(Object id, T model) {
            if (id != null) models.put(id, model);
        }

        public void removeModel(Object id) {
            if (id != null) models.remove(id);
        }

        T get(Object id) {
            return id == null ? null : models.get(id);
        }
    }

    private final ModelCache<T> modelCache = new ModelCache<>();
    private SingleModelLoader<T> singleModelLoader;
    private ListModelLoader<T> listModelLoader;

    public abstract Class<T> getModelClass();

    public abstract String getTableName();

    public abstract IProperty[] getAllColumnProperties();

    public abstract BaseProperty getProperty(String columnName);

    public abstract SingleModelLoader createSingleModelLoader();

    public abstract ListModelLoader createListModelLoader();

    public abstract boolean cachingEnabled();

    public abstract String[] createCachingColumns();

    public abstract Object[] getCachingColumnValuesFromModel(Object[] inValues, T model);

    public abstract Object[] getCachingColumnValuesFromCursor(Object[] inValues, Cursor cursor);

    public abstract void reloadRelationships(T model, Cursor cursor);

    public abstract void bindToInsertValues(ContentValues values, T model);

    public abstract void bindToContentValues(ContentValues values, T model);

    public abstract void bindToInsertStatement(DatabaseStatement statement, T model, int start);

    public abstract void bindToStatement(DatabaseStatement statement, T model);

    public abstract String getInsertStatementQuery();

    public abstract String getCompiledStatementQuery();

    public abstract String getCreationQuery();

    public abstract void loadFromCursor(Cursor cursor, T model);

    public abstract boolean exists(T model, DatabaseWrapper wrapper);

    public abstract ConditionGroup getPrimaryConditionClause(T model);

    public abstract T newInstance();

    public abstract ConflictAction getUpdateOnConflictAction();

    public abstract ConflictAction getInsertOnConflictAction();

    /** The column the database numbers itself; null when the table has none. */
    public String getAutoIncrementingColumnName() {
        // Null here, where DBFlow's ModelAdapter throws an InvalidDBConfiguration for a model
        // without an auto-incrementing key. insertRow relies on this null to skip
        // updateAutoIncrement.
        return null;
    }

    public Number getAutoIncrementingId(T model) {
        // Null here, where DBFlow's default throws an InvalidDBConfiguration, as
        // getAutoIncrementingColumnName does.
        return null;
    }

    /** Takes the number the database gave an inserted row; nothing to take without such a column. */
    public void updateAutoIncrement(T model, Number id) {
    }

    /** Updates the model's row when it exists, else inserts it. */
    public void save(T model) {
        // An existing row is only updated in this stub. DBFlow's save goes on to insert the model
        // when that update changes no row.
        if (exists(model, database())) {
            updateRow(model);
        } else {
            insertRow(model);
        }
    }

    public void insert(T model) {
        insertRow(model);
    }

    public void update(T model) {
        updateRow(model);
    }

    public void delete(T model) {
        List<String> args = new ArrayList<>();
        // Unlike DBFlow, which then calls updateAutoIncrement(model, 0) and notifies change
        // listeners, this stub only deletes the row. The model keeps its auto-incremented id, and
        // no notification is sent here or after insert or update.
        database().delete(getTableName(), primaryWhere(model, args), args.toArray(new String[0]));
    }

    public ModelCache<T> getModelCache() {
        return modelCache;
    }

    public Object getCachingId(T model) {
        Object[] values = getCachingColumnValuesFromModel(new Object[createCachingColumns().length], model);
        return values.length == 1 ? values[0] : Arrays.asList(values);
    }

    @SuppressWarnings("unchecked")
    public synchronized SingleModelLoader<T> getSingleModelLoader() {
        if (singleModelLoader == null) singleModelLoader = createSingleModelLoader();
        return singleModelLoader;
    }

    @SuppressWarnings("unchecked")
    public synchronized ListModelLoader<T> getListModelLoader() {
        if (listModelLoader == null) listModelLoader = createListModelLoader();
        return listModelLoader;
    }

    /** The cached model of the cursor's row; a new one, loaded and cached, when none is cached. */
    public T loadCached(Cursor cursor) {
        Object[] values = getCachingColumnValuesFromCursor(new Object[createCachingColumns().length], cursor);
        Object id = values.length == 1 ? values[0] : Arrays.asList(values);
        T model = modelCache.get(id);
        if (model == null) {
            model = newInstance();
            loadFromCursor(cursor, model);
            modelCache.addModel(id, model);
        } else {
            reloadRelationships(model, cursor);
        }
        return model;
    }

    private void insertRow(T model) {
        DatabaseStatement statement = database().compileStatement(getInsertStatementQuery());
        try {
            bindToInsertStatement(statement, model, 0);
            long id = statement.executeInsert();
            if (getAutoIncrementingColumnName() != null) updateAutoIncrement(model, id);
        } finally {
            statement.close();
        }
    }

    private void updateRow(T model) {
        ContentValues values = new ContentValues();
        bindToContentValues(values, model);
        List<String> args = new ArrayList<>();
        String where = primaryWhere(model, args);
        database().updateWithOnConflict(getTableName(), values, where, args.toArray(new String[0]),
                getUpdateOnConflictAction().algorithm);
    }

    private String primaryWhere(T model, List<String> args) {
        StringBuilder where = new StringBuilder();
        getPrimaryConditionClause(model).appendTo(where, args);
        return where.toString();
    }

    private DatabaseWrapper database() {
        return FlowManager.getDatabaseForTable(getModelClass()).getWritableDatabase();
    }
}
