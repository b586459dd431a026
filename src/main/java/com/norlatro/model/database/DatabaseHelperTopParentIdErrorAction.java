/*
 * Receives a Throwable and passes it to the static DatabaseHelper._lambda$getTopParentId$99, as a
 * stateless Action1.
 */
package com.norlatro.model.database;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class DatabaseHelperTopParentIdErrorAction implements Action1 {
    private static final DatabaseHelperTopParentIdErrorAction instance = new DatabaseHelperTopParentIdErrorAction();

    private DatabaseHelperTopParentIdErrorAction() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // Anything other than a Throwable fails this cast with ClassCastException.
        DatabaseHelper._lambda$getTopParentId$99((Throwable) obj);
    }
}
