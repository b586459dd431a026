/*
 * Writes a task's Assignments to a JSON text column and reads it back through the application's
 * shared mapper. Null or unreadable input on either side is replaced with an empty list form.
 */
package com.norlatro.model.database.converter;

import com.norlatro.model.task.Assignments;
import com.fasterxml.jackson.core.JsonProcessingException;

import java.io.IOException;
import java.util.ArrayList;

public final class AssignmentsConverter extends ContextualConverter<String, Assignments> {
    @Override
    public String getDBValue(Assignments model) {
        try {
            // A null model is stored as an empty JSON array, so the column holds "[]" rather than
            // NULL.
            return model == null ? "[]" : mapper.writeValueAsString(model);
        }
        catch (JsonProcessingException e) {
            e.printStackTrace();
            return "[]";
        }
    }

    @Override
    public Assignments getModelValue(String data) {
        Assignments result;
        try {
            // A NULL column reads back as an Assignments wrapping a new empty list. Malformed JSON
            // reaches the catch and yields the same empty value.
            result = data == null ? new Assignments(new ArrayList<>()) : mapper.readValue(data, Assignments.class);
        }
        catch (IOException e) {
            e.printStackTrace();
            result = new Assignments(new ArrayList<>());
        }
        return result;
    }
}
