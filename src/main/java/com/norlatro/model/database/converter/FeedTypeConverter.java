/*
 * Maps a feed's FeedType to the value() string stored in its column and rebuilds it with forValue
 * when read.
 */
package com.norlatro.model.database.converter;

import com.norlatro.model.feed.FeedType;
import com.raizlabs.android.dbflow.converter.TypeConverter;

public final class FeedTypeConverter extends TypeConverter<String, FeedType> {
    @Override
    public String getDBValue(FeedType model) {
        // A null type is stored as NULL. Reading passes the text, null included, to forValue.
        return model == null ? null : model.value();
    }

    @Override
    public FeedType getModelValue(String data) {
        return FeedType.forValue(data);
    }
}
