/*
 * Round-trips a DateTimeStruct through its own print and parse text form, with null kept as a NULL
 * column in both directions.
 */
package com.norlatro.model.database.converter;

import com.norlatro.model.DateTimeStruct;
import com.raizlabs.android.dbflow.converter.TypeConverter;

public final class DateTimeStructConverter extends TypeConverter<String, DateTimeStruct> {
    @Override
    public String getDBValue(DateTimeStruct model) {
        return model == null ? null : model.print();
    }

    @Override
    public DateTimeStruct getModelValue(String data) {
        return data == null ? null : DateTimeStruct.parse(data);
    }
}
