/*
 * Writes ProjectSetting2 to a JSON object column and reads it back with the shared mapper. It
 * catches every exception and logs it through Timber.
 */
package com.norlatro.model.database.converter;

import com.norlatro.model.ProjectSetting2;

import timber.log.Timber;

public final class ProjectSetting2Converter extends ContextualConverter<String, ProjectSetting2> {
    @Override
    public String getDBValue(ProjectSetting2 model) {
        try {
            // A null model is stored as "{}". Any failure while writing is logged and also stored
            // as "{}".
            return model == null ? "{}" : mapper.writeValueAsString(model);
        }
        catch (Exception e) {
            Timber.e(e, "getModelValue");
            return "{}";
        }
    }

    @Override
    public ProjectSetting2 getModelValue(String data) {
        ProjectSetting2 result;
        try {
            // A NULL column, or any exception during parsing, results in a fresh default
            // ProjectSetting2.
            result = data == null ? new ProjectSetting2() : mapper.readValue(data, ProjectSetting2.class);
        }
        catch (Exception e) {
            Timber.e(e, "getModelValue");
            result = new ProjectSetting2();
        }

        return result;
    }
}
