/*
 * Stateless Func1 that maps each Pair to the result of RxApiHelper._lambda$postClient$85, so one
 * shared instance serves all callers.
 */
package com.norlatro.internal.network;

import android.support.v4.util.Pair;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final /* synthetic */ class RxApiHelper$$Lambda$96 implements Func1 {
    private static final RxApiHelper$$Lambda$96 instance = new RxApiHelper$$Lambda$96();

    private RxApiHelper$$Lambda$96() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // The unchecked cast throws ClassCastException if a non-Pair value arrives.
        return RxApiHelper._lambda$postClient$85((Pair) obj);
    }
}
