/*
 * This Func1 binds a DatabaseHelper at construction. For each Boolean input, it returns the result
 * of the static RxApiHelper._lambda$getInitSafe$120, called with that DatabaseHelper and the
 * Boolean.
 */
package com.norlatro.internal.network;

import com.norlatro.model.database.DatabaseHelper;

import rx.functions.Func1;

final class RxApiHelperGetInitSafeDatabaseMapper implements Func1 {
    private final DatabaseHelper databaseHelper;

    private RxApiHelperGetInitSafeDatabaseMapper(DatabaseHelper databaseHelper) {
        this.databaseHelper = databaseHelper;
    }

    private static Func1 create(DatabaseHelper databaseHelper) {
        return new RxApiHelperGetInitSafeDatabaseMapper(databaseHelper);
    }

    public static Func1 lambdaFactory$(DatabaseHelper databaseHelper) {
        return new RxApiHelperGetInitSafeDatabaseMapper(databaseHelper);
    }

    @Override
    public Object call(Object obj) {
        // The cast accepts only Boolean, and a null input reaches the static method as null rather
        // than failing here.
        return RxApiHelper._lambda$getInitSafe$120(this.databaseHelper, (Boolean) obj);
    }
}
