/*
 * Declares the DBFlow database named "database" at schema version 2; it holds constants only and
 * is never instantiated.
 */
package com.norlatro.model.database;

@com.raizlabs.android.dbflow.annotation.Database(name = Database.NAME, version = Database.VERSION)
public final class Database {
    public static final String NAME = "database";
    public static final int VERSION = 2;

    private Database() { }
}
