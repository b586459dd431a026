/*
 * Writes ProjectSettings to a JSON text column and reads it back with the shared mapper. Null or
 * unreadable data falls back to a default instance.
 */
package com.norlatro.model.database.converter;

import com.norlatro.model.ProjectSettings;
import com.fasterxml.jackson.core.JsonProcessingException;

import java.io.IOException;

public final class ProjectSettingsConverter extends ContextualConverter<String, ProjectSettings> {
    @Override
    public String getDBValue(ProjectSettings model) {
        try {
            // A null model is stored as the text "[]", which is also the fallback when
            // serialization throws.
            return model == null ? "[]" : mapper.writeValueAsString(model);
        }
        catch (JsonProcessingException e) {
            e.printStackTrace();
            return "[]";
        }
    }

    @Override
    public ProjectSettings getModelValue(String data) {
        ProjectSettings result;
        try {
            // A NULL column yields a new ProjectSettings. A parse failure is printed and produces
            // the same default instance.
            result = data == null ? new ProjectSettings() : mapper.readValue(data, ProjectSettings.class);
        }
        catch (IOException e) {
            e.printStackTrace();
            result = new ProjectSettings();
        }
        return result;
    }
}
