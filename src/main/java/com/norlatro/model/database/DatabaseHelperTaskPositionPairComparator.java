/*
 * Takes two TaskModel values and returns DatabaseHelper._lambda$getTasksWithPositionRx$86 applied
 * to them, with one shared instance serving all callers.
 */
package com.norlatro.model.database;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func2;

final class DatabaseHelperTaskPositionPairComparator implements Func2 {
    private static final DatabaseHelperTaskPositionPairComparator instance = new DatabaseHelperTaskPositionPairComparator();

    private DatabaseHelperTaskPositionPairComparator() {
    }

    public static Func2 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj, Object obj2) {
        // If either argument is not a TaskModel, its cast throws ClassCastException before the
        // static method is reached.
        return DatabaseHelper._lambda$getTasksWithPositionRx$86((TaskModel) obj, (TaskModel) obj2);
    }
}
