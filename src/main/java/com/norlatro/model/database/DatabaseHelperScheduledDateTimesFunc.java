/*
 * Returns DatabaseHelper._lambda$getScheduledDateTimes$75 applied to a captured List each time the
 * no-argument call runs, as an RxJava Func0.
 */
package com.norlatro.model.database;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

import rx.functions.Func0;

final class DatabaseHelperScheduledDateTimesFunc implements Func0 {
    /**
     * The field keeps the same list reference, so changes made to the list before call runs are
     * visible to that call.
     */
    private final List arg$1;

    private DatabaseHelperScheduledDateTimesFunc(List list) {
        this.arg$1 = list;
    }

    private static Func0 get$Lambda(List list) {
        return new DatabaseHelperScheduledDateTimesFunc(list);
    }

    public static Func0 lambdaFactory$(List list) {
        return new DatabaseHelperScheduledDateTimesFunc(list);
    }

    @Override
    @LambdaForm$Hidden
    public Object call() {
        return DatabaseHelper._lambda$getScheduledDateTimes$75(this.arg$1);
    }
}
