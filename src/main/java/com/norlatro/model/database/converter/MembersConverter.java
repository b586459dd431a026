/*
 * Writes a project's Members to a JSON text column and reads them back through the shared mapper.
 * Null or unreadable data becomes an empty member list.
 */
package com.norlatro.model.database.converter;

import com.norlatro.model.project.Members;
import com.fasterxml.jackson.core.JsonProcessingException;

import java.io.IOException;
import java.util.ArrayList;

public final class MembersConverter extends ContextualConverter<String, Members> {
    @Override
    public String getDBValue(Members model) {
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
    public Members getModelValue(String data) {
        Members result;
        try {
            // A NULL column yields Members over a new empty list. A parse failure is printed and
            // produces the same empty value.
            result = data == null ? new Members(new ArrayList<>()) : mapper.readValue(data, Members.class);
        }
        catch (IOException e) {
            e.printStackTrace();
            result = new Members(new ArrayList<>());
        }
        return result;
    }
}
