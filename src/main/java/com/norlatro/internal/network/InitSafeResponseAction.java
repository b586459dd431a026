/*
 * Action1 that forwards each Retrofit Response to _lambda$getInitSafe$127 on the captured
 * RxApiHelper, so the helper can act on the response without changing what the stream emits.
 */
package com.norlatro.internal.network;

import java.lang.invoke.LambdaForm$Hidden;

import retrofit2.Response;

import rx.functions.Action1;

final class InitSafeResponseAction implements Action1 {
    private final RxApiHelper helper;

    private InitSafeResponseAction(RxApiHelper rxApiHelper) {
        this.helper = rxApiHelper;
    }

    private static Action1 get$Lambda(RxApiHelper rxApiHelper) {
        return new InitSafeResponseAction(rxApiHelper);
    }

    /**
     * Builds a new wrapper per call, bound to the helper passed in.
     */
    public static Action1 lambdaFactory$(RxApiHelper rxApiHelper) {
        return new InitSafeResponseAction(rxApiHelper);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // A non-Response item throws ClassCastException here.
        this.helper._lambda$getInitSafe$127((Response) obj);
    }
}
