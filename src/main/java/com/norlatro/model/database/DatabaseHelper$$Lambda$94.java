/*
 * A single shared, stateless Func1 that takes a List and returns what a static DatabaseHelper
 * method yields for it; lambdaFactory$ always returns that same instance.
 */
package com.norlatro.model.database;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

import rx.functions.Func1;

final class DatabaseHelper$$Lambda$94 implements Func1 {
    private static final DatabaseHelper$$Lambda$94 instance = new DatabaseHelper$$Lambda$94();

    private DatabaseHelper$$Lambda$94() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return DatabaseHelper._lambda$null$18((List) obj);
    }
}
