/*
 * Action1 that passes each retrofit2 Response to _lambda$getInit$33 on the RxApiHelper bound at
 * creation; it produces no value.
 */
package com.norlatro.internal.network;

import java.lang.invoke.LambdaForm$Hidden;

import retrofit2.Response;

import rx.functions.Action1;

final class RxApiHelper$$Lambda$44 implements Action1 {
    /**
     * Helper that receives every call, fixed for the object's lifetime.
     */
    private final RxApiHelper arg$1;

    private RxApiHelper$$Lambda$44(RxApiHelper rxApiHelper) {
        this.arg$1 = rxApiHelper;
    }

    private static Action1 get$Lambda(RxApiHelper rxApiHelper) {
        return new RxApiHelper$$Lambda$44(rxApiHelper);
    }

    public static Action1 lambdaFactory$(RxApiHelper rxApiHelper) {
        return new RxApiHelper$$Lambda$44(rxApiHelper);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // Raw Response cast: the body type is not checked here.
        this.arg$1._lambda$getInit$33((Response) obj);
    }
}
