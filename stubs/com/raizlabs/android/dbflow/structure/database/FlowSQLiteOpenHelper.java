// Stands in for DBFlow (not served by any registry): opens a database definition's file through
// android's SQLiteOpenHelper, at the definition's name and version.
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.config.BaseDatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;

public class FlowSQLiteOpenHelper extends SQLiteOpenHelper implements OpenHelper {
    /** Sets up the tables of a new file, or of one written by an older version. */
    public interface Listener {
        void onCreateOrUpgrade(SQLiteDatabase database);
    }

    private final BaseDatabaseDefinition definition;
    private final Listener listener;

    public FlowSQLiteOpenHelper(BaseDatabaseDefinition definition, Listener listener) {
        super(FlowManager.getContext(), definition.isInMemory() ? null : definition.getDatabaseName(),
                null, definition.getDatabaseVersion());
        this.definition = definition;
        this.listener = listener;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        db.setForeignKeyConstraintsEnabled(definition.isForeignKeysSupported());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        listener.onCreateOrUpgrade(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        listener.onCreateOrUpgrade(db);
    }

    @Override
    public DatabaseWrapper getDatabase() {
        return new DatabaseWrapper(getWritableDatabase());
    }
}
