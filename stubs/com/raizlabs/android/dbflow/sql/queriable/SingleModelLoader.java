// Stands in for DBFlow (not served by any registry): turns the first row of a query into a model.
package com.raizlabs.android.dbflow.sql.queriable;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public class SingleModelLoader<T> {
    private final Class<T> modelClass;

    public SingleModelLoader(Class<T> modelClass) {
        this.modelClass = modelClass;
    }

    /** The model of the first row, or null when there is none; closes the cursor. */
    public T load(Cursor cursor) {
        try {
            return cursor.moveToFirst() ? convert(FlowManager.getModelAdapter(modelClass), cursor) : null;
        } finally {
            cursor.close();
        }
    }

    protected T convert(ModelAdapter<T> adapter, Cursor cursor) {
        T model = adapter.newInstance();
        adapter.loadFromCursor(cursor, model);
        return model;
    }
}
