/*
 * Writes Permissions to a JSON object column and reads it back with the shared mapper. Null or
 * unreadable input gives a default Permissions.
 */
package com.norlatro.model.database.converter;

import com.norlatro.model.permission.Permissions;
import com.fasterxml.jackson.core.JsonProcessingException;

import java.io.IOException;

public final class PermissionsConverter extends ContextualConverter<String, Permissions> {
    @Override
    public String getDBValue(Permissions model) {
        try {
            // A null model, or a serialization failure, is stored as the empty object "{}".
            return model == null ? "{}" : mapper.writeValueAsString(model);
        }
        catch (JsonProcessingException e) {
            e.printStackTrace();
            return "{}";
        }
    }

    @Override
    public Permissions getModelValue(String data) {
        Permissions result;
        try {
            // A NULL column yields a new Permissions. Malformed JSON is printed and produces the
            // same default instance.
            result = data == null ? new Permissions() : mapper.readValue(data, Permissions.class);
        }
        catch (IOException e) {
            e.printStackTrace();
            result = new Permissions();
        }
        return result;
    }
}
