// Stands in for DBFlow (not served by any registry): what opens a database definition's file.
package com.raizlabs.android.dbflow.structure.database;

public interface OpenHelper {
    DatabaseWrapper getDatabase();

    void close();
}
