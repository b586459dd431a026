/*
 * Returns helper._lambda$getTasksRx$80(list) from a captured DatabaseHelper and List on each
 * no-argument call, so no work is done until call runs.
 */
package com.norlatro.model.database;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

import rx.functions.Func0;

final class DatabaseHelperTasksByListFunc implements Func0 {
    private final DatabaseHelper arg$1;
    private final List arg$2;

    private DatabaseHelperTasksByListFunc(DatabaseHelper databaseHelper, List list) {
        this.arg$1 = databaseHelper;
        this.arg$2 = list;
    }

    private static Func0 get$Lambda(DatabaseHelper databaseHelper, List list) {
        return new DatabaseHelperTasksByListFunc(databaseHelper, list);
    }

    public static Func0 lambdaFactory$(DatabaseHelper databaseHelper, List list) {
        return new DatabaseHelperTasksByListFunc(databaseHelper, list);
    }

    @Override
    @LambdaForm$Hidden
    public Object call() {
        // Calling call twice runs the helper method twice with the same list reference.
        return this.arg$1._lambda$getTasksRx$80(this.arg$2);
    }
}
