/*
 * Action1 that gives each Pair it receives to _lambda$getInit$29 on the RxApiHelper captured at
 * creation, adding only a side effect.
 */
package com.norlatro.internal.network;

import android.support.v4.util.Pair;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class RxApiHelper$$Lambda$40 implements Action1 {
    /**
     * Target helper, fixed when the factory builds the object.
     */
    private final RxApiHelper arg$1;

    private RxApiHelper$$Lambda$40(RxApiHelper rxApiHelper) {
        this.arg$1 = rxApiHelper;
    }

    private static Action1 get$Lambda(RxApiHelper rxApiHelper) {
        return new RxApiHelper$$Lambda$40(rxApiHelper);
    }

    public static Action1 lambdaFactory$(RxApiHelper rxApiHelper) {
        return new RxApiHelper$$Lambda$40(rxApiHelper);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // The cast throws ClassCastException if the element is not a Pair.
        this.arg$1._lambda$getInit$29((Pair) obj);
    }
}
