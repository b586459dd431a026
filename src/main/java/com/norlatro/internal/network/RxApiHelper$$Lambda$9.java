/*
 * Stateless Func1 that maps each Pair to the result of RxApiHelper._lambda$getCompleted$8, so one
 * shared instance serves all callers.
 */
package com.norlatro.internal.network;

import android.support.v4.util.Pair;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final /* synthetic */ class RxApiHelper$$Lambda$9 implements Func1 {
    private static final RxApiHelper$$Lambda$9 instance = new RxApiHelper$$Lambda$9();

    private RxApiHelper$$Lambda$9() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // The unchecked cast throws ClassCastException if a non-Pair value arrives.
        return RxApiHelper._lambda$getCompleted$8((Pair) obj);
    }
}
