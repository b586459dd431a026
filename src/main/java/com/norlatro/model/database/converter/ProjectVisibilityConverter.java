/*
 * Stores a ProjectVisibility as its value() text, treating a missing value as PRIVATE in both
 * directions.
 */
package com.norlatro.model.database.converter;

import com.norlatro.model.ProjectVisibility;
import com.raizlabs.android.dbflow.converter.TypeConverter;

public final class ProjectVisibilityConverter extends TypeConverter<String, ProjectVisibility> {
    @Override
    public String getDBValue(ProjectVisibility model) {
        // A null visibility is persisted as PRIVATE's value rather than NULL.
        return model == null ? ProjectVisibility.PRIVATE.value() : model.value();
    }

    @Override
    public ProjectVisibility getModelValue(String data) {
        // A NULL column reads back as PRIVATE, matching the write default. Any other text is
        // resolved by forValue.
        return data == null ? ProjectVisibility.PRIVATE : ProjectVisibility.forValue(data);
    }
}
