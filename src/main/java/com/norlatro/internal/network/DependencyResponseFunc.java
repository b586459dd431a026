/*
 * Func1 that maps each Retrofit Response through _lambda$getDependency$12 on a captured
 * RxApiHelper. The returned value replaces the response as the next item in the chain.
 */
package com.norlatro.internal.network;

import java.lang.invoke.LambdaForm$Hidden;

import retrofit2.Response;

import rx.functions.Func1;

final class DependencyResponseFunc implements Func1 {
    private final RxApiHelper helper;

    private DependencyResponseFunc(RxApiHelper rxApiHelper) {
        this.helper = rxApiHelper;
    }

    private static Func1 get$Lambda(RxApiHelper rxApiHelper) {
        return new DependencyResponseFunc(rxApiHelper);
    }

    /**
     * Builds a fresh wrapper each time, which is needed because the helper differs per caller,
     * unlike the stateless singletons.
     */
    public static Func1 lambdaFactory$(RxApiHelper rxApiHelper) {
        return new DependencyResponseFunc(rxApiHelper);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return this.helper._lambda$getDependency$12((Response) obj);
    }
}
