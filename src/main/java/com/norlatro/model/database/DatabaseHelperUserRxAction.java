/*
 * Hands each UserModel it receives to the captured DatabaseHelper's _lambda$getUserRx1$95, once
 * per item.
 */
package com.norlatro.model.database;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class DatabaseHelperUserRxAction implements Action1 {
    /**
     * The helper is set once from the constructor, so the adapter never switches helpers.
     */
    private final DatabaseHelper arg$1;

    private DatabaseHelperUserRxAction(DatabaseHelper databaseHelper) {
        this.arg$1 = databaseHelper;
    }

    private static Action1 get$Lambda(DatabaseHelper databaseHelper) {
        return new DatabaseHelperUserRxAction(databaseHelper);
    }

    public static Action1 lambdaFactory$(DatabaseHelper databaseHelper) {
        return new DatabaseHelperUserRxAction(databaseHelper);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // Items that are not UserModel throw ClassCastException at this cast.
        this.arg$1._lambda$getUserRx1$95((UserModel) obj);
    }
}
