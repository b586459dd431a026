/*
 * Action1 that forwards each Throwable it receives to _lambda$getMessages$35 on the RxApiHelper
 * captured at creation, which handles it.
 */
package com.norlatro.internal.network;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class RxApiHelper$$Lambda$46 implements Action1 {
    /**
     * Set once by the constructor; every call targets this helper.
     */
    private final RxApiHelper arg$1;

    private RxApiHelper$$Lambda$46(RxApiHelper rxApiHelper) {
        this.arg$1 = rxApiHelper;
    }

    private static Action1 get$Lambda(RxApiHelper rxApiHelper) {
        return new RxApiHelper$$Lambda$46(rxApiHelper);
    }

    public static Action1 lambdaFactory$(RxApiHelper rxApiHelper) {
        return new RxApiHelper$$Lambda$46(rxApiHelper);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // The cast throws ClassCastException if the value is not a Throwable.
        this.arg$1._lambda$getMessages$35((Throwable) obj);
    }
}
