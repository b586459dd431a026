/*
 * Stateless Func1 that maps each Pair through the static RxApiHelper._lambda$getDependency$14, so
 * one shared instance can serve every caller.
 */
package com.norlatro.internal.network;

import android.support.v4.util.Pair;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class DependencyPairFunc implements Func1 {
    /**
     * Created once when the class loads; every lambdaFactory$ call returns this same object.
     */
    private static final DependencyPairFunc instance = new DependencyPairFunc();

    private DependencyPairFunc() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return RxApiHelper._lambda$getDependency$14((Pair) obj);
    }
}
