/*
 * Func1 that maps each retrofit2 Response through the static RxApiHelper._lambda$getMessages$39;
 * with no captured state, every lambdaFactory$ call returns one shared object.
 */
package com.norlatro.internal.network;

import java.lang.invoke.LambdaForm$Hidden;

import retrofit2.Response;

import rx.functions.Func1;

final class RxApiHelper$$Lambda$50 implements Func1 {
    private static final RxApiHelper$$Lambda$50 instance = new RxApiHelper$$Lambda$50();

    private RxApiHelper$$Lambda$50() {
    }

    public static Func1 lambdaFactory$() {
        // No allocation per call.
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return RxApiHelper._lambda$getMessages$39((Response) obj);
    }
}
