/*
 * Adapts the no-argument DatabaseHelper method _lambda$getRetainedMessagesRx$61 to RxJava's Func0,
 * so it runs on the captured helper only when call() is invoked, not when the wrapper is built.
 */
package com.norlatro.model.database;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func0;

final class DatabaseHelper$$Lambda$54 implements Func0 {
    /**
     * Every call() runs against this one helper, fixed at construction.
     */
    private final DatabaseHelper arg$1;

    private DatabaseHelper$$Lambda$54(DatabaseHelper databaseHelper) {
        this.arg$1 = databaseHelper;
    }

    private static Func0 get$Lambda(DatabaseHelper databaseHelper) {
        return new DatabaseHelper$$Lambda$54(databaseHelper);
    }

    public static Func0 lambdaFactory$(DatabaseHelper databaseHelper) {
        return new DatabaseHelper$$Lambda$54(databaseHelper);
    }

    @Override
    @LambdaForm$Hidden
    public Object call() {
        // Each call() invokes the helper method again; results are not cached here.
        return this.arg$1._lambda$getRetainedMessagesRx$61();
    }
}
