/*
 * Action1 bound to one DatabaseHelper that passes each incoming GroupModel to the helper's
 * _lambda$getGroupsRx$25 and yields no value, so any effect lies in that method.
 */
package com.norlatro.model.database;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class DatabaseHelper$$Lambda$18 implements Action1 {
    private final DatabaseHelper arg$1;

    private DatabaseHelper$$Lambda$18(DatabaseHelper databaseHelper) {
        this.arg$1 = databaseHelper;
    }

    private static Action1 get$Lambda(DatabaseHelper databaseHelper) {
        return new DatabaseHelper$$Lambda$18(databaseHelper);
    }

    public static Action1 lambdaFactory$(DatabaseHelper databaseHelper) {
        return new DatabaseHelper$$Lambda$18(databaseHelper);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // The cast throws ClassCastException for any argument that is not a GroupModel.
        this.arg$1._lambda$getGroupsRx$25((GroupModel) obj);
    }
}
