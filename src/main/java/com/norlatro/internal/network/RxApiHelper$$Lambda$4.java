/*
 * Func1 that passes each Pair to the static RxApiHelper._lambda$deleteClient$3 and returns its
 * result; it is stateless, so one static object serves every caller.
 */
package com.norlatro.internal.network;

import android.support.v4.util.Pair;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class RxApiHelper$$Lambda$4 implements Func1 {
    private static final RxApiHelper$$Lambda$4 instance = new RxApiHelper$$Lambda$4();

    private RxApiHelper$$Lambda$4() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // Raw cast: the Pair's element types are not checked.
        return RxApiHelper._lambda$deleteClient$3((Pair) obj);
    }
}
