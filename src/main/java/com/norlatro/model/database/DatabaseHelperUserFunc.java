/*
 * Returns helper._lambda$getUserRx$93(id) from a captured DatabaseHelper and Id each time the
 * no-argument call runs, so the helper method runs only when invoked.
 */
package com.norlatro.model.database;

import com.norlatro.model.Id;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func0;

final class DatabaseHelperUserFunc implements Func0 {
    private final DatabaseHelper arg$1;
    private final Id arg$2;

    private DatabaseHelperUserFunc(DatabaseHelper databaseHelper, Id id) {
        this.arg$1 = databaseHelper;
        this.arg$2 = id;
    }

    private static Func0 get$Lambda(DatabaseHelper databaseHelper, Id id) {
        return new DatabaseHelperUserFunc(databaseHelper, id);
    }

    /**
     * Builds a new function per call, keeping the helper and Id as given for every later call.
     */
    public static Func0 lambdaFactory$(DatabaseHelper databaseHelper, Id id) {
        return new DatabaseHelperUserFunc(databaseHelper, id);
    }

    @Override
    @LambdaForm$Hidden
    public Object call() {
        return this.arg$1._lambda$getUserRx$93(this.arg$2);
    }
}
