/*
 * Func1 that hands each retrofit2 Response to the static RxApiHelper._lambda$deleteClient$4 and
 * returns its result; it is stateless, so the single static object is shared.
 */
package com.norlatro.internal.network;

import java.lang.invoke.LambdaForm$Hidden;

import retrofit2.Response;

import rx.functions.Func1;

final class RxApiHelper$$Lambda$5 implements Func1 {
    private static final RxApiHelper$$Lambda$5 instance = new RxApiHelper$$Lambda$5();

    private RxApiHelper$$Lambda$5() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // Raw cast, so the Response body type is not checked.
        return RxApiHelper._lambda$deleteClient$4((Response) obj);
    }
}
