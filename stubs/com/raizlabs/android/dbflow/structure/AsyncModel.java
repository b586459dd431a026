// Stands in for DBFlow (not served by any registry): the handle BaseModel.async() returns. The
// app only passes it on; no caller runs an operation through it.
package com.raizlabs.android.dbflow.structure;

public class AsyncModel<T extends BaseModel> {
    private final T model;

    public AsyncModel(T model) {
        this.model = model;
    }
}
