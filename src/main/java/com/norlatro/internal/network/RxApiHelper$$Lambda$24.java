/*
 * Action1 that hands each ProjectResponse it receives to _lambda$getEntity$22 on the RxApiHelper
 * captured at creation. It returns nothing, so it only adds a side effect to the stream.
 */
package com.norlatro.internal.network;

import com.norlatro.model.network.ProjectResponse;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class RxApiHelper$$Lambda$24 implements Action1 {
    /**
     * The helper every call forwards to; it is fixed for the object's lifetime.
     */
    private final RxApiHelper arg$1;

    private RxApiHelper$$Lambda$24(RxApiHelper rxApiHelper) {
        this.arg$1 = rxApiHelper;
    }

    private static Action1 get$Lambda(RxApiHelper rxApiHelper) {
        return new RxApiHelper$$Lambda$24(rxApiHelper);
    }

    public static Action1 lambdaFactory$(RxApiHelper rxApiHelper) {
        return new RxApiHelper$$Lambda$24(rxApiHelper);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // The cast throws ClassCastException if the stream emits anything other than a
        // ProjectResponse.
        this.arg$1._lambda$getEntity$22((ProjectResponse) obj);
    }
}
