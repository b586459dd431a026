/*
 * Stateless Func1 that maps each Retrofit Response through the static
 * RxApiHelper._lambda$getDependency$15. No state is captured, so a single shared instance is
 * reused.
 */
package com.norlatro.internal.network;

import java.lang.invoke.LambdaForm$Hidden;

import retrofit2.Response;

import rx.functions.Func1;

final class DependencyResponseFunc2 implements Func1 {
    /**
     * Built once when the class loads and handed out by every lambdaFactory$ call.
     */
    private static final DependencyResponseFunc2 instance = new DependencyResponseFunc2();

    private DependencyResponseFunc2() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return RxApiHelper._lambda$getDependency$15((Response) obj);
    }
}
