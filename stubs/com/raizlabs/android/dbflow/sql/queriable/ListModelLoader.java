// Stands in for DBFlow (not served by any registry): turns every row of a query into a model.
package com.raizlabs.android.dbflow.sql.queriable;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.ArrayList;
import java.util.List;

public class ListModelLoader<T> {
    private final Class<T> modelClass;

    public ListModelLoader(Class<T> modelClass) {
        this.modelClass = modelClass;
    }

    /** The models of all rows, in the query's order; closes the cursor. */
    public List<T> load(Cursor cursor) {
        List<T> models = new ArrayList<>(cursor.getCount());
        try {
            ModelAdapter<T> adapter = FlowManager.getModelAdapter(modelClass);
            while (cursor.moveToNext()) {
                models.add(convert(adapter, cursor));
            }
        } finally {
            cursor.close();
        }
        return models;
    }

    protected T convert(ModelAdapter<T> adapter, Cursor cursor) {
        T model = adapter.newInstance();
        adapter.loadFromCursor(cursor, model);
        return model;
    }
}
