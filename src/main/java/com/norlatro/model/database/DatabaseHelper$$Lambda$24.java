/*
 * Shared Func1 with no state that lambdaFactory$ always returns. Its call() casts the argument to
 * GroupModel and returns DatabaseHelper._lambda$getHashedGroupsRx$31 of it.
 */
package com.norlatro.model.database;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class DatabaseHelper$$Lambda$24 implements Func1 {
    private static final DatabaseHelper$$Lambda$24 instance;

    static {
        instance = new DatabaseHelper$$Lambda$24();
    }

    private DatabaseHelper$$Lambda$24() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return DatabaseHelper._lambda$getHashedGroupsRx$31((GroupModel) obj);
    }
}
