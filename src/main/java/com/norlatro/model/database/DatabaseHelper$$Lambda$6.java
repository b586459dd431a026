/*
 * Adapts a DatabaseHelper instance method to RxJava's Action1, passing each emitted UserModel to
 * _lambda$getHashedContactsRx$5 on the captured helper.
 */
package com.norlatro.model.database;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class DatabaseHelper$$Lambda$6 implements Action1 {
    /**
     * Every call runs against this one helper, fixed at construction.
     */
    private final DatabaseHelper arg$1;

    private DatabaseHelper$$Lambda$6(DatabaseHelper databaseHelper) {
        this.arg$1 = databaseHelper;
    }

    private static Action1 get$Lambda(DatabaseHelper databaseHelper) {
        return new DatabaseHelper$$Lambda$6(databaseHelper);
    }

    public static Action1 lambdaFactory$(DatabaseHelper databaseHelper) {
        return new DatabaseHelper$$Lambda$6(databaseHelper);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object item) {
        // A non-UserModel item makes this cast throw ClassCastException; null passes through.
        this.arg$1._lambda$getHashedContactsRx$5((UserModel) item);
    }
}
