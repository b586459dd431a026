/*
 * Action1 that forwards each Throwable it receives to _lambda$getGroup$23 on the RxApiHelper
 * captured at creation, so that helper instance handles it.
 */
package com.norlatro.internal.network;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class RxApiHelper$$Lambda$34 implements Action1 {
    /**
     * Bound once by the constructor; all calls reach this helper.
     */
    private final RxApiHelper arg$1;

    private RxApiHelper$$Lambda$34(RxApiHelper rxApiHelper) {
        this.arg$1 = rxApiHelper;
    }

    private static Action1 get$Lambda(RxApiHelper rxApiHelper) {
        return new RxApiHelper$$Lambda$34(rxApiHelper);
    }

    public static Action1 lambdaFactory$(RxApiHelper rxApiHelper) {
        return new RxApiHelper$$Lambda$34(rxApiHelper);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // The cast throws ClassCastException if a value that is not a Throwable arrives.
        this.arg$1._lambda$getGroup$23((Throwable) obj);
    }
}
