/*
 * Captures a DatabaseHelper, an Id, an EntityType, an Integer and a boolean as a Func0. Its call()
 * passes the last four values, in that order, to the helper's _lambda$getEntityRx$16 and returns
 * that method's result, so the work happens only when call() runs.
 */
package com.norlatro.model.database;

import com.norlatro.model.EntityType;
import com.norlatro.model.Id;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func0;

final class DatabaseHelper$$Lambda$11 implements Func0 {
    private final DatabaseHelper arg$1;
    private final Id arg$2;
    private final EntityType arg$3;
    private final Integer arg$4;
    private final boolean arg$5;

    /**
     * The boolean is held as a primitive, while the Integer stays boxed and may be null, and
     * neither value is checked here.
     */
    private DatabaseHelper$$Lambda$11(DatabaseHelper databaseHelper, Id id, EntityType entityType, Integer num, boolean flag) {
        this.arg$1 = databaseHelper;
        this.arg$2 = id;
        this.arg$3 = entityType;
        this.arg$4 = num;
        this.arg$5 = flag;
    }

    private static Func0 get$Lambda(DatabaseHelper databaseHelper, Id id, EntityType entityType, Integer num, boolean flag) {
        return new DatabaseHelper$$Lambda$11(databaseHelper, id, entityType, num, flag);
    }

    public static Func0 lambdaFactory$(DatabaseHelper databaseHelper, Id id, EntityType entityType, Integer num, boolean flag) {
        return new DatabaseHelper$$Lambda$11(databaseHelper, id, entityType, num, flag);
    }

    @Override
    @LambdaForm$Hidden
    public Object call() {
        return this.arg$1._lambda$getEntityRx$16(this.arg$2, this.arg$3, this.arg$4, this.arg$5);
    }
}
