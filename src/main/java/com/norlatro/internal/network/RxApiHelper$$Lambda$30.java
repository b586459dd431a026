/*
 * Action1 that calls saveAll() on each NotificationResponse it receives and emits nothing; it
 * holds no state, so every lambdaFactory$ call returns the one static object.
 */
package com.norlatro.internal.network;

import com.norlatro.model.network.NotificationResponse;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class RxApiHelper$$Lambda$30 implements Action1 {
    private static final RxApiHelper$$Lambda$30 instance = new RxApiHelper$$Lambda$30();

    private RxApiHelper$$Lambda$30() {
    }

    public static Action1 lambdaFactory$() {
        // Hands back the shared object rather than allocating a new one.
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        ((NotificationResponse) obj).saveAll();
    }
}
