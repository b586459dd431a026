/*
 * Action1 that passes each emitted Pair to the captured helper's _lambda$postClient$84 method as a
 * side effect and returns nothing.
 */
package com.norlatro.internal.network;

import android.support.v4.util.Pair;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final /* synthetic */ class RxApiHelper$$Lambda$95 implements Action1 {
    /**
     * Fixed at construction, so every call reaches the same RxApiHelper instance.
     */
    private final RxApiHelper helper;

    private RxApiHelper$$Lambda$95(RxApiHelper rxApiHelper) {
        this.helper = rxApiHelper;
    }

    private static Action1 of(RxApiHelper rxApiHelper) {
        return new RxApiHelper$$Lambda$95(rxApiHelper);
    }

    public static Action1 lambdaFactory$(RxApiHelper rxApiHelper) {
        return new RxApiHelper$$Lambda$95(rxApiHelper);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        this.helper._lambda$postClient$84((Pair) obj);
    }
}
