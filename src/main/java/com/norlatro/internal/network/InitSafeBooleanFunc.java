/*
 * Func1 that maps each emitted Boolean through _lambda$getInitSafe$123 on the captured
 * RxApiHelper. The value that method returns, not the Boolean, continues down the chain.
 */
package com.norlatro.internal.network;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class InitSafeBooleanFunc implements Func1 {
    private final RxApiHelper helper;

    private InitSafeBooleanFunc(RxApiHelper rxApiHelper) {
        this.helper = rxApiHelper;
    }

    private static Func1 get$Lambda(RxApiHelper rxApiHelper) {
        return new InitSafeBooleanFunc(rxApiHelper);
    }

    /**
     * Builds a new instance per call, because the helper it binds to is supplied by the caller.
     */
    public static Func1 lambdaFactory$(RxApiHelper rxApiHelper) {
        return new InitSafeBooleanFunc(rxApiHelper);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // A non-Boolean item throws ClassCastException here.
        return this.helper._lambda$getInitSafe$123((Boolean) obj);
    }
}
