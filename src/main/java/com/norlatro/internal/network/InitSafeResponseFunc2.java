/*
 * Stateless Func1 that maps each Retrofit Response through the static
 * RxApiHelper._lambda$getInitSafe$129. Nothing is captured, so one instance is shared by every
 * caller.
 */
package com.norlatro.internal.network;

import java.lang.invoke.LambdaForm$Hidden;

import retrofit2.Response;

import rx.functions.Func1;

final class InitSafeResponseFunc2 implements Func1 {
    /**
     * Created once at class load and returned by every lambdaFactory$ call.
     */
    private static final InitSafeResponseFunc2 instance = new InitSafeResponseFunc2();

    private InitSafeResponseFunc2() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return RxApiHelper._lambda$getInitSafe$129((Response) obj);
    }
}
