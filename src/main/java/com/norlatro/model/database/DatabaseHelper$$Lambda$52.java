/*
 * Wraps the static DatabaseHelper._lambda$getRemindersRx$59 as an RxJava Func1 that maps each
 * emitted ReminderModel to that method's return value.
 */
package com.norlatro.model.database;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class DatabaseHelper$$Lambda$52 implements Func1 {
    /**
     * Nothing is captured, so lambdaFactory$ always returns this one shared instance.
     */
    private static final DatabaseHelper$$Lambda$52 instance = new DatabaseHelper$$Lambda$52();

    private DatabaseHelper$$Lambda$52() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object item) {
        return DatabaseHelper._lambda$getRemindersRx$59((ReminderModel) item);
    }
}
