/*
 * Writes Likes to a JSON text column and reads them back through the shared mapper. Null or
 * unreadable input falls back to an empty list.
 */
package com.norlatro.model.database.converter;

import com.norlatro.model.Likes;
import com.fasterxml.jackson.core.JsonProcessingException;

import java.io.IOException;
import java.util.ArrayList;

public final class LikesConverter extends ContextualConverter<String, Likes> {
    @Override
    public String getDBValue(Likes model) {
        try {
            // A null model is stored as "[]", which is also the text used when serialization
            // throws.
            return model == null ? "[]" : mapper.writeValueAsString(model);
        }
        catch (JsonProcessingException e) {
            e.printStackTrace();
            return "[]";
        }
    }

    @Override
    public Likes getModelValue(String data) {
        Likes result;
        try {
            // A NULL column becomes Likes.create over a new empty list. Malformed JSON reaches the
            // catch and gets the same empty value.
            result = data == null ? Likes.create(new ArrayList<>()) : mapper.readValue(data, Likes.class);
        }
        catch (IOException e) {
            e.printStackTrace();
            result = Likes.create(new ArrayList<>());
        }
        return result;
    }
}
