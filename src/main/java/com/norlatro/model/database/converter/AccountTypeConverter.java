/*
 * Maps an AccountType to the string DBFlow stores in its column, and back, using the enum's
 * value() text in both directions.
 */
package com.norlatro.model.database.converter;

import com.norlatro.model.AccountType;
import com.raizlabs.android.dbflow.converter.TypeConverter;

public final class AccountTypeConverter extends TypeConverter<String, AccountType> {
    @Override
    public String getDBValue(AccountType model) {
        // A null type is written as a NULL column. Reading passes the raw text, null included,
        // straight to forValue.
        return model == null ? null : model.value();
    }

    @Override
    public AccountType getModelValue(String data) {
        return AccountType.forValue(data);
    }
}
