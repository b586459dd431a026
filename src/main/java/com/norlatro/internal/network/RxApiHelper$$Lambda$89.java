/*
 * Func1 that turns a retrofit Response into the value returned by the captured helper's
 * _lambda$getUser$78 instance method, so the mapping can read that helper's state.
 */
package com.norlatro.internal.network;

import java.lang.invoke.LambdaForm$Hidden;

import retrofit2.Response;

import rx.functions.Func1;

final /* synthetic */ class RxApiHelper$$Lambda$89 implements Func1 {
    /**
     * Set once in the constructor; one wrapper is created per lambdaFactory$ call.
     */
    private final RxApiHelper helper;

    private RxApiHelper$$Lambda$89(RxApiHelper rxApiHelper) {
        this.helper = rxApiHelper;
    }

    private static Func1 of(RxApiHelper rxApiHelper) {
        return new RxApiHelper$$Lambda$89(rxApiHelper);
    }

    public static Func1 lambdaFactory$(RxApiHelper rxApiHelper) {
        return new RxApiHelper$$Lambda$89(rxApiHelper);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return this.helper._lambda$getUser$78((Response) obj);
    }
}
