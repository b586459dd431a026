/*
 * Writes Features to a JSON object column and reads it back with the shared mapper. Null or
 * unreadable input gives an empty Features.
 */
package com.norlatro.model.database.converter;

import com.norlatro.model.permission.Features;
import com.fasterxml.jackson.core.JsonProcessingException;

import java.io.IOException;

public final class FeaturesConverter extends ContextualConverter<String, Features> {
    @Override
    public String getDBValue(Features model) {
        try {
            // Features serialize as a JSON object, so a null model or a failed write is stored as
            // "{}".
            return model == null ? "{}" : mapper.writeValueAsString(model);
        }
        catch (JsonProcessingException e) {
            e.printStackTrace();
            return "{}";
        }
    }

    @Override
    public Features getModelValue(String data) {
        Features result;
        try {
            // A NULL column yields a new Features. A parse error is printed and produces the same
            // default instance.
            result = data == null ? new Features() : mapper.readValue(data, Features.class);
        }
        catch (IOException e) {
            e.printStackTrace();
            result = new Features();
        }
        return result;
    }
}
