/*
 * Holds a DatabaseHelper and an Id as a Func0, and call() returns the helper's
 * _lambda$getGroupRx$21 for that Id, so nothing runs until call() is invoked.
 */
package com.norlatro.model.database;

import com.norlatro.model.Id;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func0;

final class DatabaseHelper$$Lambda$14 implements Func0 {
    private final DatabaseHelper arg$1;
    private final Id arg$2;

    private DatabaseHelper$$Lambda$14(DatabaseHelper databaseHelper, Id id) {
        this.arg$1 = databaseHelper;
        this.arg$2 = id;
    }

    private static Func0 get$Lambda(DatabaseHelper databaseHelper, Id id) {
        return new DatabaseHelper$$Lambda$14(databaseHelper, id);
    }

    /**
     * Returns a fresh object on each call, since each one carries its own helper and Id.
     */
    public static Func0 lambdaFactory$(DatabaseHelper databaseHelper, Id id) {
        return new DatabaseHelper$$Lambda$14(databaseHelper, id);
    }

    @Override
    @LambdaForm$Hidden
    public Object call() {
        return this.arg$1._lambda$getGroupRx$21(this.arg$2);
    }
}
