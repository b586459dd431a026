/*
 * Action1 holding one DatabaseHelper that sends each incoming GroupModel to the helper's
 * _lambda$getHashedGroupsRx$32 and yields nothing, so any effect comes from that method.
 */
package com.norlatro.model.database;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class DatabaseHelper$$Lambda$25 implements Action1 {
    private final DatabaseHelper arg$1;

    private DatabaseHelper$$Lambda$25(DatabaseHelper databaseHelper) {
        this.arg$1 = databaseHelper;
    }

    private static Action1 get$Lambda(DatabaseHelper databaseHelper) {
        return new DatabaseHelper$$Lambda$25(databaseHelper);
    }

    public static Action1 lambdaFactory$(DatabaseHelper databaseHelper) {
        return new DatabaseHelper$$Lambda$25(databaseHelper);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // An argument that is not a GroupModel throws ClassCastException here.
        this.arg$1._lambda$getHashedGroupsRx$32((GroupModel) obj);
    }
}
