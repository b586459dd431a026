/*
 * Base for converters that need the Android context and the application's shared Jackson
 * ObjectMapper. Both are fetched when each converter instance is constructed.
 */
package com.norlatro.model.database.converter;

import android.content.Context;

import com.norlatro.system.DropTaskApp;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;

public abstract class ContextualConverter<T, V> extends TypeConverter<T, V> {
    /**
     * Field initializers run before the constructor body, so context is already set when the
     * mapper is looked up.
     */
    protected final Context context = FlowManager.getContext();
    protected final ObjectMapper mapper;

    public ContextualConverter() {
        // FlowManager's context must be the DropTaskApp instance. Any other Context type fails
        // this cast when the converter is built.
        mapper = ((DropTaskApp) context).getAppComponent().getObjectMapper();
    }
}
