/*
 * Writes a task's Followers to a JSON text column and reads them back through the shared mapper.
 * Null or unreadable data is replaced with an empty follower list.
 */
package com.norlatro.model.database.converter;

import com.norlatro.model.task.Followers;
import com.fasterxml.jackson.core.JsonProcessingException;

import java.io.IOException;
import java.util.ArrayList;

public final class FollowersConverter extends ContextualConverter<String, Followers> {
    @Override
    public String getDBValue(Followers model) {
        try {
            // A null model is stored as "[]", which is also the fallback text when serialization
            // throws.
            return model == null ? "[]" : mapper.writeValueAsString(model);
        }
        catch (JsonProcessingException e) {
            e.printStackTrace();
            return "[]";
        }
    }

    @Override
    public Followers getModelValue(String data) {
        Followers result;
        try {
            // A NULL column becomes Followers over a new empty list. Malformed JSON is printed and
            // produces the same empty value.
            result = data == null ? new Followers(new ArrayList<>()) : mapper.readValue(data, Followers.class);
        }
        catch (IOException e) {
            e.printStackTrace();
            result = new Followers(new ArrayList<>());
        }
        return result;
    }
}
