// Stands in for DBFlow (not served by any registry): a model that saves and deletes itself
// through its table's adapter.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

public abstract class BaseModel {
    @SuppressWarnings("unchecked")
    public void save() {
        getModelAdapter().save(this);
    }

    @SuppressWarnings("unchecked")
    public void delete() {
        getModelAdapter().delete(this);
    }

    public ModelAdapter getModelAdapter() {
        return FlowManager.getModelAdapter(getClass());
    }

    public AsyncModel<BaseModel> async() {
        return new AsyncModel<>(this);
    }
}
