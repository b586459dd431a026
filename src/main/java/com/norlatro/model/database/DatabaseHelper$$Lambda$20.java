/*
 * Action1 bound to one DatabaseHelper that passes each incoming GroupModel to the helper's
 * _lambda$getGroupsRx$27 and returns nothing, so any effect comes from that method.
 */
package com.norlatro.model.database;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class DatabaseHelper$$Lambda$20 implements Action1 {
    private final DatabaseHelper arg$1;

    private DatabaseHelper$$Lambda$20(DatabaseHelper databaseHelper) {
        this.arg$1 = databaseHelper;
    }

    private static Action1 get$Lambda(DatabaseHelper databaseHelper) {
        return new DatabaseHelper$$Lambda$20(databaseHelper);
    }

    public static Action1 lambdaFactory$(DatabaseHelper databaseHelper) {
        return new DatabaseHelper$$Lambda$20(databaseHelper);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // An argument that is not a GroupModel throws ClassCastException here.
        this.arg$1._lambda$getGroupsRx$27((GroupModel) obj);
    }
}
