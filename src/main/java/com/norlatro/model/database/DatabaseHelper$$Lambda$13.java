/*
 * Func1 bound to one DatabaseHelper, whose call() casts each incoming object to Members and
 * returns the helper's _lambda$getFilteredUsersRx$20 for it.
 */
package com.norlatro.model.database;

import com.norlatro.model.project.Members;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class DatabaseHelper$$Lambda$13 implements Func1 {
    private final DatabaseHelper arg$1;

    private DatabaseHelper$$Lambda$13(DatabaseHelper databaseHelper) {
        this.arg$1 = databaseHelper;
    }

    private static Func1 get$Lambda(DatabaseHelper databaseHelper) {
        return new DatabaseHelper$$Lambda$13(databaseHelper);
    }

    /**
     * Creates a new object on every call because each one carries its own helper reference.
     */
    public static Func1 lambdaFactory$(DatabaseHelper databaseHelper) {
        return new DatabaseHelper$$Lambda$13(databaseHelper);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // An argument that is not a Members throws ClassCastException before the helper is
        // reached.
        return this.arg$1._lambda$getFilteredUsersRx$20((Members) obj);
    }
}
