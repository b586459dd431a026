/*
 * Action1 that receives a Throwable and hands it to the captured helper's _lambda$getUser$77
 * method, so the error handling runs on that particular RxApiHelper.
 */
package com.norlatro.internal.network;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final /* synthetic */ class RxApiHelper$$Lambda$88 implements Action1 {
    /**
     * Fixed at construction; each lambdaFactory$ call creates a new wrapper around its helper.
     */
    private final RxApiHelper helper;

    private RxApiHelper$$Lambda$88(RxApiHelper rxApiHelper) {
        this.helper = rxApiHelper;
    }

    private static Action1 of(RxApiHelper rxApiHelper) {
        return new RxApiHelper$$Lambda$88(rxApiHelper);
    }

    public static Action1 lambdaFactory$(RxApiHelper rxApiHelper) {
        return new RxApiHelper$$Lambda$88(rxApiHelper);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        this.helper._lambda$getUser$77((Throwable) obj);
    }
}
