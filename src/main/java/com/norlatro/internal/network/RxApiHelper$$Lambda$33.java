/*
 * Action1 that calls save() on each ReminderModel it receives and returns nothing; with no
 * captured state, the single static object is reused by all callers.
 */
package com.norlatro.internal.network;

import com.norlatro.model.database.ReminderModel;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class RxApiHelper$$Lambda$33 implements Action1 {
    private static final RxApiHelper$$Lambda$33 instance = new RxApiHelper$$Lambda$33();

    private RxApiHelper$$Lambda$33() {
    }

    public static Action1 lambdaFactory$() {
        // No new object is created per call.
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        ((ReminderModel) obj).save();
    }
}
