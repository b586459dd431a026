/*
 * A Func1 bound to one DatabaseHelper plus two DateTimeStruct values and two booleans, all fixed
 * when the function is built. Each call casts its argument to TaskModel and forwards it, after the
 * captured values, to an instance method on that helper, returning that method's result.
 */
package com.norlatro.model.database;

import com.norlatro.model.DateTimeStruct;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class DatabaseHelper$$Lambda$91 implements Func1 {
    private final DatabaseHelper arg$1;
    private final DateTimeStruct arg$2;
    private final DateTimeStruct arg$3;
    private final boolean arg$4;
    private final boolean arg$5;

    /**
     * Stores the five values unchanged; their order here is the order call passes them on, first
     * DateTimeStruct and first flag ahead of the second ones.
     */
    private DatabaseHelper$$Lambda$91(DatabaseHelper databaseHelper, DateTimeStruct dateTimeStruct, DateTimeStruct otherDateTimeStruct, boolean firstFlag, boolean secondFlag) {
        this.arg$1 = databaseHelper;
        this.arg$2 = dateTimeStruct;
        this.arg$3 = otherDateTimeStruct;
        this.arg$4 = firstFlag;
        this.arg$5 = secondFlag;
    }

    private static Func1 get$Lambda(DatabaseHelper databaseHelper, DateTimeStruct dateTimeStruct, DateTimeStruct otherDateTimeStruct, boolean firstFlag, boolean secondFlag) {
        return new DatabaseHelper$$Lambda$91(databaseHelper, dateTimeStruct, otherDateTimeStruct, firstFlag, secondFlag);
    }

    public static Func1 lambdaFactory$(DatabaseHelper databaseHelper, DateTimeStruct dateTimeStruct, DateTimeStruct otherDateTimeStruct, boolean firstFlag, boolean secondFlag) {
        return new DatabaseHelper$$Lambda$91(databaseHelper, dateTimeStruct, otherDateTimeStruct, firstFlag, secondFlag);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // The incoming item must be a TaskModel, otherwise the cast throws ClassCastException
        // before the helper is reached.
        return this.arg$1._lambda$null$67(this.arg$2, this.arg$3, this.arg$4, this.arg$5, (TaskModel) obj);
    }
}
