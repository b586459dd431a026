// Stands in for DBFlow (not served by any registry): the type converters and the database of
// each table, filled by the generated GeneratedDatabaseHolder and database definitions.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class DatabaseHolder {
    protected final Map<Class<?>, TypeConverter> typeConverters = new HashMap<>();

    private final Map<Class<?>, BaseDatabaseDefinition> databaseForTable = new HashMap<>();
    private final Map<String, BaseDatabaseDefinition> databaseForName = new LinkedHashMap<>();

    /**
     * The converter registered for the class or, failing that, for its nearest superclass, so a
     * value of a generated subclass (such as an AutoParcel class) finds its type's converter.
     */
    public TypeConverter getTypeConverterForClass(Class<?> type) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            TypeConverter converter = typeConverters.get(c);
            if (converter != null) return converter;
        }
        return null;
    }

    public void putDatabaseForTable(Class<?> table, BaseDatabaseDefinition database) {
        databaseForTable.put(table, database);
        databaseForName.put(database.getDatabaseName(), database);
    }

    BaseDatabaseDefinition getDatabaseForTable(Class<?> table) {
        return databaseForTable.get(table);
    }

    BaseDatabaseDefinition getDatabase(String name) {
        return databaseForName.get(name);
    }

    Collection<BaseDatabaseDefinition> databases() {
        return databaseForName.values();
    }
}
