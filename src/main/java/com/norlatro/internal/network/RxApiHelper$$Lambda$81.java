/*
 * Stateless Func1 that maps each incoming Pair to whatever RxApiHelper._lambda$getTask$70 returns,
 * so a single shared instance serves all callers.
 */
package com.norlatro.internal.network;

import android.support.v4.util.Pair;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final /* synthetic */ class RxApiHelper$$Lambda$81 implements Func1 {
    private static final RxApiHelper$$Lambda$81 instance = new RxApiHelper$$Lambda$81();

    private RxApiHelper$$Lambda$81() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // The unchecked cast throws ClassCastException if a non-Pair value arrives.
        return RxApiHelper._lambda$getTask$70((Pair) obj);
    }
}
