/*
 * Maps a MessageType to its value() string for storage and rebuilds it with forValue when a row is
 * read.
 */
package com.norlatro.model.database.converter;

import com.norlatro.model.MessageType;
import com.raizlabs.android.dbflow.converter.TypeConverter;

public final class MessageTypeConverter extends TypeConverter<String, MessageType> {
    @Override
    public String getDBValue(MessageType model) {
        // A null type is stored as NULL. Reading passes the text, null included, to forValue.
        return model == null ? null : model.value();
    }

    @Override
    public MessageType getModelValue(String data) {
        return MessageType.forValue(data);
    }
}
