/*
 * Adapts a DatabaseHelper instance method to RxJava's Action1, passing each emitted ProjectModel
 * to _lambda$getProjectRx$52 on the captured helper.
 */
package com.norlatro.model.database;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class DatabaseHelper$$Lambda$45 implements Action1 {
    /**
     * Every call runs against this one helper, fixed at construction.
     */
    private final DatabaseHelper arg$1;

    private DatabaseHelper$$Lambda$45(DatabaseHelper databaseHelper) {
        this.arg$1 = databaseHelper;
    }

    private static Action1 get$Lambda(DatabaseHelper databaseHelper) {
        return new DatabaseHelper$$Lambda$45(databaseHelper);
    }

    public static Action1 lambdaFactory$(DatabaseHelper databaseHelper) {
        return new DatabaseHelper$$Lambda$45(databaseHelper);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object item) {
        // A non-ProjectModel item makes this cast throw ClassCastException; null passes through.
        this.arg$1._lambda$getProjectRx$52((ProjectModel) item);
    }
}
