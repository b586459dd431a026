/*
 * Stores a Jackson ArrayNode as compact JSON text and parses it back with the shared mapper
 * inherited from ContextualConverter.
 */
package com.norlatro.model.database.converter;

import com.fasterxml.jackson.databind.node.ArrayNode;

import java.io.IOException;

public final class ArrayNodeConverter extends ContextualConverter<String, ArrayNode> {
    @Override
    public String getDBValue(ArrayNode model) {
        return model == null ? null : model.toString();
    }

    @Override
    public ArrayNode getModelValue(String data) {
        if (data == null) return null;

        try {
            // The stored text must parse to a JSON array for this cast to succeed. A parse failure
            // is printed and returns null, the same result as a NULL column.
            return (ArrayNode) mapper.readTree(data);
        }
        catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }
}
