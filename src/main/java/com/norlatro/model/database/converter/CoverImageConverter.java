/*
 * Stores a CoverImage as JSON built from Jackson's tree form and reads it back with the shared
 * mapper.
 */
package com.norlatro.model.database.converter;

import com.norlatro.model.task.CoverImage;

import java.io.IOException;

public final class CoverImageConverter extends ContextualConverter<String, CoverImage> {
    @Override
    public String getDBValue(CoverImage model) {
        return model == null ? null : mapper.valueToTree(model).toString();
    }

    @Override
    public CoverImage getModelValue(String data) {
        if (data == null) return null;

        try {
            // Unreadable JSON is dropped without logging, so a bad column reads back as null just
            // like a missing one.
            return mapper.readValue(data, CoverImage.class);
        }
        catch (IOException e) {
            // no-op
        }

        return null;
    }
}
