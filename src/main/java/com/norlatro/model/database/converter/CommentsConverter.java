/*
 * Writes a task's Comments to a JSON text column and reads them back through the application's
 * shared mapper. Null or unreadable input is replaced with an empty comment list.
 */
package com.norlatro.model.database.converter;

import com.norlatro.model.task.Comments;
import com.fasterxml.jackson.core.JsonProcessingException;

import java.io.IOException;
import java.util.ArrayList;

public final class CommentsConverter extends ContextualConverter<String, Comments> {
    @Override
    public String getDBValue(Comments model) {
        try {
            // A null model is stored as "[]", which is also the fallback when serialization
            // throws.
            return model == null ? "[]" : mapper.writeValueAsString(model);
        }
        catch (JsonProcessingException e) {
            e.printStackTrace();
            return "[]";
        }
    }

    @Override
    public Comments getModelValue(String data) {
        Comments result;
        try {
            // A NULL column yields Comments over a new empty list. A parse failure is printed and
            // produces the same empty value.
            result = data == null ? new Comments(new ArrayList<>()) : mapper.readValue(data, Comments.class);
        }
        catch (IOException e) {
            e.printStackTrace();
            result = new Comments(new ArrayList<>());
        }
        return result;
    }
}
