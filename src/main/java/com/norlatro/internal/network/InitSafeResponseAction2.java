/*
 * Action1 that forwards each Retrofit Response to _lambda$getInitSafe$128 on the captured
 * RxApiHelper. It has the same shape as InitSafeResponseAction but runs a different helper method,
 * so the two are not interchangeable.
 */
package com.norlatro.internal.network;

import java.lang.invoke.LambdaForm$Hidden;

import retrofit2.Response;

import rx.functions.Action1;

final class InitSafeResponseAction2 implements Action1 {
    private final RxApiHelper helper;

    private InitSafeResponseAction2(RxApiHelper rxApiHelper) {
        this.helper = rxApiHelper;
    }

    private static Action1 get$Lambda(RxApiHelper rxApiHelper) {
        return new InitSafeResponseAction2(rxApiHelper);
    }

    /**
     * Builds a fresh instance each call, tied to the given helper.
     */
    public static Action1 lambdaFactory$(RxApiHelper rxApiHelper) {
        return new InitSafeResponseAction2(rxApiHelper);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // The cast fails with ClassCastException for any item that is not a Response.
        this.helper._lambda$getInitSafe$128((Response) obj);
    }
}
