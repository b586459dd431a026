/*
 * Action1 that forwards each retrofit2 Response to _lambda$getInit$31 on the captured RxApiHelper;
 * it returns nothing, so the stream's elements pass on unchanged.
 */
package com.norlatro.internal.network;

import java.lang.invoke.LambdaForm$Hidden;

import retrofit2.Response;

import rx.functions.Action1;

final class RxApiHelper$$Lambda$42 implements Action1 {
    /**
     * Set once by the constructor; all calls go to this helper.
     */
    private final RxApiHelper arg$1;

    private RxApiHelper$$Lambda$42(RxApiHelper rxApiHelper) {
        this.arg$1 = rxApiHelper;
    }

    private static Action1 get$Lambda(RxApiHelper rxApiHelper) {
        return new RxApiHelper$$Lambda$42(rxApiHelper);
    }

    public static Action1 lambdaFactory$(RxApiHelper rxApiHelper) {
        return new RxApiHelper$$Lambda$42(rxApiHelper);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // The cast throws ClassCastException for any element that is not a Response.
        this.arg$1._lambda$getInit$31((Response) obj);
    }
}
