/*
 * Action1 that passes each Pair it receives to _lambda$deleteClient$2 on the RxApiHelper captured
 * at creation. The Pair is cast without type arguments, so its contents are not type-checked here.
 */
package com.norlatro.internal.network;

import android.support.v4.util.Pair;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class RxApiHelper$$Lambda$3 implements Action1 {
    /**
     * Target helper, set once by the constructor.
     */
    private final RxApiHelper arg$1;

    private RxApiHelper$$Lambda$3(RxApiHelper rxApiHelper) {
        this.arg$1 = rxApiHelper;
    }

    private static Action1 get$Lambda(RxApiHelper rxApiHelper) {
        return new RxApiHelper$$Lambda$3(rxApiHelper);
    }

    public static Action1 lambdaFactory$(RxApiHelper rxApiHelper) {
        // Creates a new object per call, each bound to the helper passed in.
        return new RxApiHelper$$Lambda$3(rxApiHelper);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        this.arg$1._lambda$deleteClient$2((Pair) obj);
    }
}
