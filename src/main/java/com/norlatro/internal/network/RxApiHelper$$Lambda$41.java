/*
 * Func1 that hands each Pair to the static RxApiHelper._lambda$getInit$30 and returns its result;
 * it captures nothing, so the single static object is shared.
 */
package com.norlatro.internal.network;

import android.support.v4.util.Pair;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class RxApiHelper$$Lambda$41 implements Func1 {
    private static final RxApiHelper$$Lambda$41 instance = new RxApiHelper$$Lambda$41();

    private RxApiHelper$$Lambda$41() {
    }

    public static Func1 lambdaFactory$() {
        // Same object on every call.
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return RxApiHelper._lambda$getInit$30((Pair) obj);
    }
}
