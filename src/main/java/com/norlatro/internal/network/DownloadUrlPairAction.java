/*
 * Action1 that passes each emitted Pair to _lambda$getDownloadUrl$18 on the captured RxApiHelper,
 * for that method's side effects only.
 */
package com.norlatro.internal.network;

import android.support.v4.util.Pair;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class DownloadUrlPairAction implements Action1 {
    private final RxApiHelper helper;

    private DownloadUrlPairAction(RxApiHelper rxApiHelper) {
        this.helper = rxApiHelper;
    }

    private static Action1 get$Lambda(RxApiHelper rxApiHelper) {
        return new DownloadUrlPairAction(rxApiHelper);
    }

    /**
     * A new wrapper is built per call and bound to the given helper, so two helpers never share
     * this side effect.
     */
    public static Action1 lambdaFactory$(RxApiHelper rxApiHelper) {
        return new DownloadUrlPairAction(rxApiHelper);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // Throws ClassCastException if the upstream emits anything other than a Pair.
        this.helper._lambda$getDownloadUrl$18((Pair) obj);
    }
}
