/*
 * Casts both arguments to TaskModel and returns DatabaseHelper._lambda$getTasksWithPositionRx$84
 * applied to them, as a stateless Func2.
 */
package com.norlatro.model.database;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func2;

final class DatabaseHelperTaskPositionComparator implements Func2 {
    private static final DatabaseHelperTaskPositionComparator instance = new DatabaseHelperTaskPositionComparator();

    private DatabaseHelperTaskPositionComparator() {
    }

    public static Func2 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj, Object obj2) {
        // Argument order is kept, with obj passed first and obj2 second.
        return DatabaseHelper._lambda$getTasksWithPositionRx$84((TaskModel) obj, (TaskModel) obj2);
    }
}
