/*
 * Func1 that maps each retrofit2 Response through _lambda$getInit$28 on the captured RxApiHelper;
 * the value that method returns is what flows downstream.
 */
package com.norlatro.internal.network;

import java.lang.invoke.LambdaForm$Hidden;

import retrofit2.Response;

import rx.functions.Func1;

final class RxApiHelper$$Lambda$39 implements Func1 {
    /**
     * Set once by the constructor; every call targets this helper.
     */
    private final RxApiHelper arg$1;

    private RxApiHelper$$Lambda$39(RxApiHelper rxApiHelper) {
        this.arg$1 = rxApiHelper;
    }

    private static Func1 get$Lambda(RxApiHelper rxApiHelper) {
        return new RxApiHelper$$Lambda$39(rxApiHelper);
    }

    public static Func1 lambdaFactory$(RxApiHelper rxApiHelper) {
        // Allocates a new object bound to the given helper on each call.
        return new RxApiHelper$$Lambda$39(rxApiHelper);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return this.arg$1._lambda$getInit$28((Response) obj);
    }
}
