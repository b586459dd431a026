/*
 * Binds a DatabaseHelper and a MessageData into a Func0 whose call() returns the helper's
 * _lambda$createEntityRx$2 for that MessageData, so the work is put off until call() is invoked.
 */
package com.norlatro.model.database;

import com.norlatro.model.MessageData;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func0;

final class DatabaseHelper$$Lambda$3 implements Func0 {
    private final DatabaseHelper arg$1;
    private final MessageData arg$2;

    /**
     * Keeps the MessageData reference as given, so call() sees whatever state that object has when
     * call() runs, not when this object was built.
     */
    private DatabaseHelper$$Lambda$3(DatabaseHelper databaseHelper, MessageData messageData) {
        this.arg$1 = databaseHelper;
        this.arg$2 = messageData;
    }

    private static Func0 get$Lambda(DatabaseHelper databaseHelper, MessageData messageData) {
        return new DatabaseHelper$$Lambda$3(databaseHelper, messageData);
    }

    public static Func0 lambdaFactory$(DatabaseHelper databaseHelper, MessageData messageData) {
        return new DatabaseHelper$$Lambda$3(databaseHelper, messageData);
    }

    @Override
    @LambdaForm$Hidden
    public Object call() {
        return this.arg$1._lambda$createEntityRx$2(this.arg$2);
    }
}
