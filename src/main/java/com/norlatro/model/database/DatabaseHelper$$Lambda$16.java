/*
 * Action1 bound to one DatabaseHelper that hands each incoming GroupModel to the helper's
 * _lambda$getGroupsRx$23 and returns nothing, so any effect comes from that method.
 */
package com.norlatro.model.database;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class DatabaseHelper$$Lambda$16 implements Action1 {
    private final DatabaseHelper arg$1;

    private DatabaseHelper$$Lambda$16(DatabaseHelper databaseHelper) {
        this.arg$1 = databaseHelper;
    }

    private static Action1 get$Lambda(DatabaseHelper databaseHelper) {
        return new DatabaseHelper$$Lambda$16(databaseHelper);
    }

    public static Action1 lambdaFactory$(DatabaseHelper databaseHelper) {
        return new DatabaseHelper$$Lambda$16(databaseHelper);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // The cast throws ClassCastException if the argument is not a GroupModel.
        this.arg$1._lambda$getGroupsRx$23((GroupModel) obj);
    }
}
