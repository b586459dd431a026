/*
 * Adapts the DatabaseHelper instance method _lambda$getScheduledTasksListRx$72 to RxJava's Func1,
 * fixing the helper, two DateTimeStruct values and two flags at construction and adding each
 * emitted TaskModel as the final argument. A new instance is created per factory call, so captured
 * values are never shared between wrappers.
 */
package com.norlatro.model.database;

import com.norlatro.model.DateTimeStruct;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class DatabaseHelper$$Lambda$60 implements Func1 {
    /**
     * Receiver for every call; the remaining fields are its first four arguments, in field order.
     */
    private final DatabaseHelper arg$1;
    private final DateTimeStruct arg$2;
    private final DateTimeStruct arg$3;
    private final boolean arg$4;
    private final boolean arg$5;

    /**
     * The order here is structs then flags, the reverse of the scheduled-tasks wrapper that takes
     * a List, so arguments must be passed in exactly this order.
     */
    private DatabaseHelper$$Lambda$60(DatabaseHelper databaseHelper, DateTimeStruct firstStruct, DateTimeStruct secondStruct, boolean firstFlag, boolean secondFlag) {
        this.arg$1 = databaseHelper;
        this.arg$2 = firstStruct;
        this.arg$3 = secondStruct;
        this.arg$4 = firstFlag;
        this.arg$5 = secondFlag;
    }

    private static Func1 get$Lambda(DatabaseHelper databaseHelper, DateTimeStruct firstStruct, DateTimeStruct secondStruct, boolean firstFlag, boolean secondFlag) {
        return new DatabaseHelper$$Lambda$60(databaseHelper, firstStruct, secondStruct, firstFlag, secondFlag);
    }

    public static Func1 lambdaFactory$(DatabaseHelper databaseHelper, DateTimeStruct firstStruct, DateTimeStruct secondStruct, boolean firstFlag, boolean secondFlag) {
        return new DatabaseHelper$$Lambda$60(databaseHelper, firstStruct, secondStruct, firstFlag, secondFlag);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object item) {
        // Example: after lambdaFactory$(h, a, b, true, false), call(task) runs
        // h._lambda$getScheduledTasksListRx$72(a, b, true, false, task); a non-TaskModel item
        // throws ClassCastException.
        return this.arg$1._lambda$getScheduledTasksListRx$72(this.arg$2, this.arg$3, this.arg$4, this.arg$5, (TaskModel) item);
    }
}
