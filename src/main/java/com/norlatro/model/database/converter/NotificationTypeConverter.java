/*
 * Maps a NotificationType to the value() string stored in its column and rebuilds it with forValue
 * when the row is loaded.
 */
package com.norlatro.model.database.converter;

import com.norlatro.model.NotificationType;
import com.raizlabs.android.dbflow.converter.TypeConverter;

public final class NotificationTypeConverter extends TypeConverter<String, NotificationType> {
    @Override
    public String getDBValue(NotificationType model) {
        // A null type is stored as NULL. Reading hands the raw text, null included, to forValue.
        return model == null ? null : model.value();
    }

    @Override
    public NotificationType getModelValue(String data) {
        return NotificationType.forValue(data);
    }
}
