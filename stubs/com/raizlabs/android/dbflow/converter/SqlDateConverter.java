// Stands in for DBFlow (not served by any registry): stores a java.sql.Date as epoch milliseconds.
package com.raizlabs.android.dbflow.converter;

import java.sql.Date;

public class SqlDateConverter extends TypeConverter<Long, Date> {
    @Override
    public Long getDBValue(Date model) {
        return model == null ? null : model.getTime();
    }

    @Override
    public Date getModelValue(Long data) {
        return data == null ? null : new Date(data);
    }
}
