/*
 * Stores any Jackson JsonNode as its compact JSON text and parses it back into a tree with the
 * shared mapper.
 */
package com.norlatro.model.database.converter;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;

public final class JsonNodeConverter extends ContextualConverter<String, JsonNode> {
    @Override
    public String getDBValue(JsonNode model) {
        return model == null ? null : model.toString();
    }

    @Override
    public JsonNode getModelValue(String data) {
        if (data == null) return null;
        try {
            // Any JSON value is accepted here. Parse errors are printed and return null, the same
            // result as a NULL column.
            return mapper.readTree(data);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
