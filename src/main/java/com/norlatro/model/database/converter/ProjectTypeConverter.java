/*
 * Stores a ProjectType as its value() text, using NORMAL as the default on both write and read.
 */
package com.norlatro.model.database.converter;

import com.norlatro.model.ProjectType;
import com.raizlabs.android.dbflow.converter.TypeConverter;

public final class ProjectTypeConverter extends TypeConverter<String, ProjectType> {
    @Override
    public String getDBValue(ProjectType model) {
        // A null type is written as NORMAL's value, so the column is never left NULL here.
        return model == null ? ProjectType.NORMAL.value() : model.value();
    }

    @Override
    public ProjectType getModelValue(String data) {
        // A NULL column also reads as NORMAL, matching the write default. Other text goes to
        // forValue.
        return data == null ? ProjectType.NORMAL : ProjectType.forValue(data);
    }
}
