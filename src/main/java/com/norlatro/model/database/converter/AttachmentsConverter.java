/*
 * Writes a task's Attachments to a JSON text column and reads it back through the application's
 * shared mapper. Null or unreadable input is replaced with an empty list form.
 */
package com.norlatro.model.database.converter;

import com.norlatro.model.task.Attachments;
import com.fasterxml.jackson.core.JsonProcessingException;

import java.io.IOException;
import java.util.ArrayList;

public final class AttachmentsConverter extends ContextualConverter<String, Attachments> {
    @Override
    public String getDBValue(Attachments model) {
        try {
            // A null model is stored as "[]", the same text a failed serialization falls back to
            // below.
            return model == null ? "[]" : mapper.writeValueAsString(model);
        }
        catch (JsonProcessingException e) {
            e.printStackTrace();
            return "[]";
        }
    }

    @Override
    public Attachments getModelValue(String data) {
        Attachments result;
        try {
            // A NULL column becomes an Attachments over a new empty list. Malformed JSON goes
            // through the catch and gives the same empty value.
            result = data == null ? new Attachments(new ArrayList<>()) : mapper.readValue(data, Attachments.class);
        }
        catch (IOException e) {
            e.printStackTrace();
            result = new Attachments(new ArrayList<>());
        }
        return result;
    }
}
