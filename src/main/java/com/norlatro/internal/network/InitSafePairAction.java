/*
 * Action1 that passes each Pair to _lambda$getInitSafe$125 on the captured RxApiHelper. It runs
 * only for that method's effects, because an Action1 yields no value.
 */
package com.norlatro.internal.network;

import android.support.v4.util.Pair;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class InitSafePairAction implements Action1 {
    private final RxApiHelper helper;

    private InitSafePairAction(RxApiHelper rxApiHelper) {
        this.helper = rxApiHelper;
    }

    private static Action1 get$Lambda(RxApiHelper rxApiHelper) {
        return new InitSafePairAction(rxApiHelper);
    }

    /**
     * Builds a fresh wrapper on every call, each bound to the helper argument.
     */
    public static Action1 lambdaFactory$(RxApiHelper rxApiHelper) {
        return new InitSafePairAction(rxApiHelper);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // Anything other than a Pair fails the cast before reaching the helper.
        this.helper._lambda$getInitSafe$125((Pair) obj);
    }
}
