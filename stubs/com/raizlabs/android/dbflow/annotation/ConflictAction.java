// Stands in for DBFlow (not served by any registry): what a model write does when its row clashes.
package com.raizlabs.android.dbflow.annotation;

import android.database.sqlite.SQLiteDatabase;

public enum ConflictAction {
    /** The clashing row is replaced by the written one. */
    REPLACE(SQLiteDatabase.CONFLICT_REPLACE);

    /** The SQLiteDatabase conflict algorithm this action maps to. */
    public final int algorithm;

    ConflictAction(int algorithm) {
        this.algorithm = algorithm;
    }
}
