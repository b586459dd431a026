/*
 * Stores an Id as the string from valueDB() and rebuilds it through Id.create.
 */
package com.norlatro.model.database.converter;

import com.norlatro.model.Id;
import com.raizlabs.android.dbflow.converter.TypeConverter;

public final class IdConverter extends TypeConverter<String, Id> {
    @Override
    public String getDBValue(Id model) {
        // A null Id is stored as NULL. Reading passes even null text to Id.create.
        return model == null ? null : model.valueDB();
    }

    @Override
    public Id getModelValue(String data) {
        return Id.create(data);
    }
}
