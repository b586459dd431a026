/*
 * Writes MessageData as a JSON object and reads it back with the shared mapper. Unlike the list
 * converters, reading can return null.
 */
package com.norlatro.model.database.converter;

import com.norlatro.model.MessageData;
import com.fasterxml.jackson.core.JsonProcessingException;

import java.io.IOException;

public final class MessageDataConverter extends ContextualConverter<String, MessageData> {
    @Override
    public String getDBValue(MessageData model) {
        try {
            // A null model is stored as "{}", so the row reads back as a MessageData parsed from
            // an empty object, not as null.
            return model == null ? "{}" : mapper.writeValueAsString(model);
        }
        catch (JsonProcessingException e) {
            e.printStackTrace();
            return "{}";
        }
    }

    @Override
    public MessageData getModelValue(String data) {
        if (data == null) return null;

        try {
            // Only a NULL column or a parse failure returns null. Failures are printed first.
            return mapper.readValue(data, MessageData.class);
        }
        catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }
}
