// Stands in for DBFlow (not served by any registry): an open SQLite database, taking every value
// as a bound parameter.
package com.raizlabs.android.dbflow.structure.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

public final class DatabaseWrapper {
    private final SQLiteDatabase database;

    public DatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    public Cursor rawQuery(String sql, String[] args) {
        return database.rawQuery(sql, args);
    }

    public long longForQuery(String sql, String[] args) {
        return DatabaseUtils.longForQuery(database, sql, args);
    }

    /**
     * DBFlow's DatabaseWrapper.execSQL takes only the SQL text. This stub also binds args, through
     * SQLiteDatabase.execSQL.
     */
    public void execSQL(String sql, String[] args) {
        database.execSQL(sql, args);
    }

    public DatabaseStatement compileStatement(String sql) {
        return new DatabaseStatement(database.compileStatement(sql));
    }

    public int updateWithOnConflict(String table, ContentValues values, String where, String[] args, int conflictAlgorithm) {
        return database.updateWithOnConflict(table, values, where, args, conflictAlgorithm);
    }

    public int delete(String table, String where, String[] args) {
        return database.delete(table, where, args);
    }
}
