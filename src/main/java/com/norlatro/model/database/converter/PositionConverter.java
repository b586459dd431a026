/*
 * Stores a Position as JSON built from Jackson's tree form and reads it back with the shared
 * mapper.
 */
package com.norlatro.model.database.converter;

import com.norlatro.model.Position;

import java.io.IOException;

public final class PositionConverter extends ContextualConverter<String, Position> {
    @Override
    public String getDBValue(Position model) {
        return model == null ? null : mapper.valueToTree(model).toString();
    }

    @Override
    public Position getModelValue(String data) {
        if (data == null) return null;

        try {
            // Parse errors are dropped without logging, so an unreadable column reads back as
            // null, the same as a NULL one.
            return mapper.readValue(data, Position.class);
        }
        catch (IOException e) {
            // no-op
        }

        return null;
    }
}
