/*
 * Action0 taking no input that runs the captured helper's _lambda$postSync$88 method each time
 * call() is invoked, returning nothing.
 */
package com.norlatro.internal.network;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action0;

final /* synthetic */ class RxApiHelper$$Lambda$99 implements Action0 {
    /**
     * Fixed at construction, so repeated calls act on the same RxApiHelper.
     */
    private final RxApiHelper helper;

    private RxApiHelper$$Lambda$99(RxApiHelper rxApiHelper) {
        this.helper = rxApiHelper;
    }

    private static Action0 of(RxApiHelper rxApiHelper) {
        return new RxApiHelper$$Lambda$99(rxApiHelper);
    }

    public static Action0 lambdaFactory$(RxApiHelper rxApiHelper) {
        return new RxApiHelper$$Lambda$99(rxApiHelper);
    }

    @Override
    @LambdaForm$Hidden
    public void call() {
        this.helper._lambda$postSync$88();
    }
}
