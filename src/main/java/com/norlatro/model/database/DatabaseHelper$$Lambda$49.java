/*
 * Adapts the DatabaseHelper instance method _lambda$getProjectsRx$56 to RxJava's Func1, mapping
 * each emitted ProjectModel to its result on the captured helper.
 */
package com.norlatro.model.database;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class DatabaseHelper$$Lambda$49 implements Func1 {
    /**
     * Every call runs against this one helper, fixed at construction.
     */
    private final DatabaseHelper arg$1;

    private DatabaseHelper$$Lambda$49(DatabaseHelper databaseHelper) {
        this.arg$1 = databaseHelper;
    }

    private static Func1 get$Lambda(DatabaseHelper databaseHelper) {
        return new DatabaseHelper$$Lambda$49(databaseHelper);
    }

    public static Func1 lambdaFactory$(DatabaseHelper databaseHelper) {
        return new DatabaseHelper$$Lambda$49(databaseHelper);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object item) {
        // A non-ProjectModel item makes this cast throw ClassCastException; the helper's return
        // value is passed on unchanged.
        return this.arg$1._lambda$getProjectsRx$56((ProjectModel) item);
    }
}
