/*
 * An Action1 bound to one DatabaseHelper that, for each UserModel it receives, runs an instance
 * method on that helper and returns nothing.
 */
package com.norlatro.model.database;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class DatabaseHelper$$Lambda$97 implements Action1 {
    private final DatabaseHelper arg$1;

    private DatabaseHelper$$Lambda$97(DatabaseHelper databaseHelper) {
        this.arg$1 = databaseHelper;
    }

    private static Action1 get$Lambda(DatabaseHelper databaseHelper) {
        return new DatabaseHelper$$Lambda$97(databaseHelper);
    }

    public static Action1 lambdaFactory$(DatabaseHelper databaseHelper) {
        return new DatabaseHelper$$Lambda$97(databaseHelper);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // An item that is not a UserModel fails the cast with ClassCastException.
        this.arg$1._lambda$null$12((UserModel) obj);
    }
}
