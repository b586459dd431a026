/*
 * Shared Func1 with no state that lambdaFactory$ always returns. Its call() casts the argument to
 * GroupModel and returns DatabaseHelper._lambda$getMainGroupsRx$34 of it.
 */
package com.norlatro.model.database;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class DatabaseHelper$$Lambda$27 implements Func1 {
    private static final DatabaseHelper$$Lambda$27 instance;

    static {
        instance = new DatabaseHelper$$Lambda$27();
    }

    private DatabaseHelper$$Lambda$27() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return DatabaseHelper._lambda$getMainGroupsRx$34((GroupModel) obj);
    }
}
