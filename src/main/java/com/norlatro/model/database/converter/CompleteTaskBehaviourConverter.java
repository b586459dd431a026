/*
 * Stores a CompleteTaskBehaviour as its value() text, with DO_NOTHING used as the default when the
 * model field is null.
 */
package com.norlatro.model.database.converter;

import com.norlatro.model.CompleteTaskBehaviour;
import com.raizlabs.android.dbflow.converter.TypeConverter;

public final class CompleteTaskBehaviourConverter extends TypeConverter<String, CompleteTaskBehaviour> {
    @Override
    public String getDBValue(CompleteTaskBehaviour model) {
        // A null behaviour is persisted as DO_NOTHING's value, so reading the row back gives
        // DO_NOTHING, not null.
        return model == null ? CompleteTaskBehaviour.DO_NOTHING.value() : model.value();
    }

    @Override
    public CompleteTaskBehaviour getModelValue(String data) {
        return CompleteTaskBehaviour.forValue(data);
    }
}
