/*
 * Adapts the DatabaseHelper instance method _lambda$getHashedScheduledTasksRx$70 to RxJava's
 * Func1. The helper, two flags and two DateTimeStruct values are fixed when the object is built,
 * and each emitted List is appended as the last argument. A new object is made per factory call,
 * so every distinct set of captured values gets its own wrapper.
 */
package com.norlatro.model.database;

import com.norlatro.model.DateTimeStruct;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

import rx.functions.Func1;

final class DatabaseHelper$$Lambda$58 implements Func1 {
    /**
     * Receiver for every call; the remaining fields are its first four arguments, in field order.
     */
    private final DatabaseHelper arg$1;
    private final boolean arg$2;
    private final boolean arg$3;
    private final DateTimeStruct arg$4;
    private final DateTimeStruct arg$5;

    /**
     * Parameters must stay in this order, flags then structs, because call() forwards arg$2 to
     * arg$5 positionally.
     */
    private DatabaseHelper$$Lambda$58(DatabaseHelper databaseHelper, boolean firstFlag, boolean secondFlag, DateTimeStruct firstStruct, DateTimeStruct secondStruct) {
        this.arg$1 = databaseHelper;
        this.arg$2 = firstFlag;
        this.arg$3 = secondFlag;
        this.arg$4 = firstStruct;
        this.arg$5 = secondStruct;
    }

    private static Func1 get$Lambda(DatabaseHelper databaseHelper, boolean firstFlag, boolean secondFlag, DateTimeStruct firstStruct, DateTimeStruct secondStruct) {
        return new DatabaseHelper$$Lambda$58(databaseHelper, firstFlag, secondFlag, firstStruct, secondStruct);
    }

    public static Func1 lambdaFactory$(DatabaseHelper databaseHelper, boolean firstFlag, boolean secondFlag, DateTimeStruct firstStruct, DateTimeStruct secondStruct) {
        return new DatabaseHelper$$Lambda$58(databaseHelper, firstFlag, secondFlag, firstStruct, secondStruct);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object item) {
        // Example: after lambdaFactory$(h, true, false, a, b), call(list) runs
        // h._lambda$getHashedScheduledTasksRx$70(true, false, a, b, list); a non-List item throws
        // ClassCastException.
        return this.arg$1._lambda$getHashedScheduledTasksRx$70(this.arg$2, this.arg$3, this.arg$4, this.arg$5, (List) item);
    }
}
