/*
 * Adapts an RxApiHelper to the RxJava Action1 interface, so each emitted Pair is handed to the
 * helper's _lambda$getTask$69 method as a side effect and nothing is returned downstream.
 */
package com.norlatro.internal.network;

import android.support.v4.util.Pair;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final /* synthetic */ class RxApiHelper$$Lambda$80 implements Action1 {
    /**
     * Set once in the constructor; every call runs against this same helper instance.
     */
    private final RxApiHelper helper;

    private RxApiHelper$$Lambda$80(RxApiHelper rxApiHelper) {
        this.helper = rxApiHelper;
    }

    private static Action1 of(RxApiHelper rxApiHelper) {
        return new RxApiHelper$$Lambda$80(rxApiHelper);
    }

    public static Action1 lambdaFactory$(RxApiHelper rxApiHelper) {
        return new RxApiHelper$$Lambda$80(rxApiHelper);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        this.helper._lambda$getTask$69((Pair) obj);
    }
}
