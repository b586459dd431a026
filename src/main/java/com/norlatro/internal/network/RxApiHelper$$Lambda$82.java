/*
 * Stateless Func1 that maps each retrofit Response to the result of
 * RxApiHelper._lambda$getTask$71, so one shared instance serves all callers.
 */
package com.norlatro.internal.network;

import java.lang.invoke.LambdaForm$Hidden;

import retrofit2.Response;

import rx.functions.Func1;

final /* synthetic */ class RxApiHelper$$Lambda$82 implements Func1 {
    private static final RxApiHelper$$Lambda$82 instance = new RxApiHelper$$Lambda$82();

    private RxApiHelper$$Lambda$82() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // The unchecked cast throws ClassCastException if anything but a Response is emitted.
        return RxApiHelper._lambda$getTask$71((Response) obj);
    }
}
