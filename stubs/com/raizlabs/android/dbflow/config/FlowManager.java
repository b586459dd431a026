// Stands in for DBFlow (not served by any registry): holds the app context and the generated
// database holder, and opens each database it defines.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class FlowManager {
    /** The holder the project generates; looked up by name so this class does not depend on it. */
    private static final String GENERATED_HOLDER = "com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder";

    private static Context context;
    private static DatabaseHolder holder;

    private FlowManager() {
    }

    /**
     * Keeps the application context (the converters read the app from it, whichever context the
     * caller passes), builds the generated holder and opens every database it defines, creating
     * their tables. Databases a previous init opened are closed first.
     */
    public static synchronized void init(Context newContext) {
        destroy();
        context = newContext.getApplicationContext();
        try {
            holder = (DatabaseHolder) Class.forName(GENERATED_HOLDER).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build " + GENERATED_HOLDER, e);
        }
        for (BaseDatabaseDefinition database : holder.databases()) {
            database.getWritableDatabase();
        }
    }

    /** Closes every open database and forgets the holder; init starts again. */
    public static synchronized void destroy() {
        if (holder == null) return;
        for (BaseDatabaseDefinition database : holder.databases()) {
            database.close();
        }
        holder = null;
    }

    public static Context getContext() {
        if (context == null) throw new IllegalStateException("FlowManager.init was not called");
        return context;
    }

    public static BaseDatabaseDefinition getDatabase(String databaseName) {
        BaseDatabaseDefinition database = holder().getDatabase(databaseName);
        if (database == null) throw new IllegalArgumentException("No database named " + databaseName);
        return database;
    }

    public static BaseDatabaseDefinition getDatabaseForTable(Class<?> table) {
        BaseDatabaseDefinition database = holder().getDatabaseForTable(table);
        if (database == null) throw new IllegalArgumentException("No database holds " + table.getName());
        return database;
    }

    @SuppressWarnings("unchecked")
    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return getDatabaseForTable(table).getModelAdapterForTable(table);
    }

    public static TypeConverter getTypeConverterForClass(Class<?> type) {
        return holder().getTypeConverterForClass(type);
    }

    private static synchronized DatabaseHolder holder() {
        if (holder == null) throw new IllegalStateException("FlowManager.init was not called");
        return holder;
    }
}
