/*
 * Func1 that maps each ProjectResponse to the value of its project() call; it holds no state, so
 * one shared object serves all callers.
 */
package com.norlatro.internal.network;

import com.norlatro.model.network.ProjectResponse;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class RxApiHelper$$Lambda$25 implements Func1 {
    private static final RxApiHelper$$Lambda$25 instance = new RxApiHelper$$Lambda$25();

    private RxApiHelper$$Lambda$25() {
    }

    public static Func1 lambdaFactory$() {
        // Returns the same static object every time instead of allocating.
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return ((ProjectResponse) obj).project();
    }
}
