/*
 * Wraps a DatabaseHelper and a boolean as a Func0 whose call() returns the helper's
 * _lambda$clearRx$1 for that boolean, so nothing runs until call() is invoked.
 */
package com.norlatro.model.database;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func0;

final class DatabaseHelper$$Lambda$2 implements Func0 {
    private final DatabaseHelper arg$1;
    private final boolean arg$2;

    /**
     * The flag is copied as a primitive, so later changes made by the caller do not reach call().
     */
    private DatabaseHelper$$Lambda$2(DatabaseHelper databaseHelper, boolean flag) {
        this.arg$1 = databaseHelper;
        this.arg$2 = flag;
    }

    private static Func0 get$Lambda(DatabaseHelper databaseHelper, boolean flag) {
        return new DatabaseHelper$$Lambda$2(databaseHelper, flag);
    }

    public static Func0 lambdaFactory$(DatabaseHelper databaseHelper, boolean flag) {
        return new DatabaseHelper$$Lambda$2(databaseHelper, flag);
    }

    @Override
    @LambdaForm$Hidden
    public Object call() {
        return this.arg$1._lambda$clearRx$1(this.arg$2);
    }
}
