/*
 * Stateless Func1 that maps each Pair through the static RxApiHelper._lambda$getInitSafe$126. A
 * single shared instance covers every caller.
 */
package com.norlatro.internal.network;

import android.support.v4.util.Pair;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class InitSafePairFunc implements Func1 {
    /**
     * Created when the class loads; lambdaFactory$ always returns it.
     */
    private static final InitSafePairFunc instance = new InitSafePairFunc();

    private InitSafePairFunc() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return RxApiHelper._lambda$getInitSafe$126((Pair) obj);
    }
}
