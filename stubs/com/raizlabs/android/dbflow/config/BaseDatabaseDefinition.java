// Stands in for DBFlow (not served by any registry): one SQLite database, its tables and their
// adapters, extended by the generated Databasedatabase_Database.
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowSQLiteOpenHelper;
import com.raizlabs.android.dbflow.structure.database.OpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseDatabaseDefinition {
    protected final List<Class<?>> models = new ArrayList<>();
    protected final Map<String, Class<?>> modelTableNames = new HashMap<>();
    protected final Map<Class<?>, ModelAdapter> modelAdapters = new HashMap<>();

    /** Told by the open helper when the file is new or of an older version: creates each table. */
    protected final FlowSQLiteOpenHelper.Listener internalHelperListener = this::createTables;

    private OpenHelper helper;

    public abstract OpenHelper createHelper();

    public abstract boolean isForeignKeysSupported();

    public abstract boolean isInMemory();

    public abstract boolean backupEnabled();

    public abstract boolean areConsistencyChecksEnabled();

    public abstract int getDatabaseVersion();

    public abstract String getDatabaseName();

    /** Opens the database on first use (creating or upgrading it through the helper). */
    public synchronized DatabaseWrapper getWritableDatabase() {
        if (helper == null) helper = createHelper();
        return helper.getDatabase();
    }

    @SuppressWarnings("unchecked")
    public <T> ModelAdapter<T> getModelAdapterForTable(Class<T> table) {
        return modelAdapters.get(table);
    }

    /** Closes the database and deletes its file; the next use opens a new, empty one. */
    public synchronized void reset(Context context) {
        close();
        context.deleteDatabase(getDatabaseName());
    }

    synchronized void close() {
        if (helper != null) {
            helper.close();
            helper = null;
        }
    }

    private void createTables(SQLiteDatabase database) {
        for (Class<?> model : models) {
            database.execSQL(modelAdapters.get(model).getCreationQuery());
        }
    }
}
