/*
 * Maps an EntityType to its value() string for storage and rebuilds it with forValue when a row is
 * read.
 */
package com.norlatro.model.database.converter;

import com.norlatro.model.EntityType;
import com.raizlabs.android.dbflow.converter.TypeConverter;

public final class EntityTypeConverter extends TypeConverter<String, EntityType> {
    @Override
    public String getDBValue(EntityType model) {
        // A null type is stored as NULL. Reading hands the raw text, null included, to forValue.
        return model == null ? null : model.value();
    }

    @Override
    public EntityType getModelValue(String data) {
        return EntityType.forValue(data);
    }
}
