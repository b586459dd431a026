/*
 * Converts Joda DateTime values to text for storage and parses them back with Joda's ISO date-time
 * formatter.
 */
package com.norlatro.model.database.converter;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public final class DateTimeConverter extends TypeConverter<String, DateTime> {
    private final DateTimeFormatter formatter = ISODateTimeFormat.dateTime();

    @Override
    public String getDBValue(DateTime dateTime) {
        // Joda's toString() emits ISO-8601 text with milliseconds and zone offset, the layout the
        // dateTime() formatter reads back.
        return dateTime == null ? null : dateTime.toString();
    }

    @Override
    public DateTime getModelValue(String data) {
        // Null stays null. Text in any other layout makes parseDateTime throw, and the exception
        // reaches the caller.
        return data == null ? null : formatter.parseDateTime(data);
    }
}
