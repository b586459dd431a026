// Stands in for DBFlow (not served by any registry): a ListModelLoader that hands out the
// adapter's cached model for each row's key, and builds and caches one only when none is cached.
package com.raizlabs.android.dbflow.sql.queriable;

import android.database.Cursor;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

public class CacheableListModelLoader<T> extends ListModelLoader<T> {
    public CacheableListModelLoader(Class<T> modelClass) {
        super(modelClass);
    }

    @Override
    protected T convert(ModelAdapter<T> adapter, Cursor cursor) {
        return adapter.loadCached(cursor);
    }
}
