/*
 * Stateless Func1 that maps each Pair to the result of RxApiHelper._lambda$getUser$80, so one
 * shared instance is reused by all callers.
 */
package com.norlatro.internal.network;

import android.support.v4.util.Pair;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final /* synthetic */ class RxApiHelper$$Lambda$91 implements Func1 {
    private static final RxApiHelper$$Lambda$91 instance = new RxApiHelper$$Lambda$91();

    private RxApiHelper$$Lambda$91() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // The unchecked cast throws ClassCastException for a non-Pair input.
        return RxApiHelper._lambda$getUser$80((Pair) obj);
    }
}
