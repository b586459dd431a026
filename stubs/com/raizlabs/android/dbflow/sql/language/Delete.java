// Stands in for DBFlow (not served by any registry): DELETE of a table's rows.
package com.raizlabs.android.dbflow.sql.language;

public class Delete {
    /** Deletes every row of each table. */
    public static void tables(Class<?>... tables) {
        for (Class<?> table : tables) {
            new Delete().from(table).execute();
        }
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(this, table);
    }
}
