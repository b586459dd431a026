/*
 * Func1 that maps each Retrofit Response through _lambda$getInitSafe$124 on the captured
 * RxApiHelper. Whatever that method returns replaces the response as the next emitted item.
 */
package com.norlatro.internal.network;

import java.lang.invoke.LambdaForm$Hidden;

import retrofit2.Response;

import rx.functions.Func1;

final class InitSafeResponseFunc implements Func1 {
    private final RxApiHelper helper;

    private InitSafeResponseFunc(RxApiHelper rxApiHelper) {
        this.helper = rxApiHelper;
    }

    private static Func1 get$Lambda(RxApiHelper rxApiHelper) {
        return new InitSafeResponseFunc(rxApiHelper);
    }

    /**
     * Builds a new instance per call, because each one must hold the caller's helper.
     */
    public static Func1 lambdaFactory$(RxApiHelper rxApiHelper) {
        return new InitSafeResponseFunc(rxApiHelper);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // A non-Response item fails the cast with ClassCastException.
        return this.helper._lambda$getInitSafe$124((Response) obj);
    }
}
