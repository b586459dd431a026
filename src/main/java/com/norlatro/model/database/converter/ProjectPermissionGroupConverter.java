/*
 * Stores a ProjectPermissionGroup as its value() text, with YES written whenever the model field
 * is null.
 */
package com.norlatro.model.database.converter;

import com.norlatro.model.ProjectPermissionGroup;
import com.raizlabs.android.dbflow.converter.TypeConverter;

public final class ProjectPermissionGroupConverter extends TypeConverter<String, ProjectPermissionGroup> {
    @Override
    public String getDBValue(ProjectPermissionGroup model) {
        // A null group is persisted as YES's value, so this converter never writes NULL.
        return model == null ? ProjectPermissionGroup.YES.value() : model.value();
    }

    @Override
    public ProjectPermissionGroup getModelValue(String data) {
        // Reading does not substitute a default; null or stored text is passed to forValue as is.
        return ProjectPermissionGroup.forValue(data);
    }
}
