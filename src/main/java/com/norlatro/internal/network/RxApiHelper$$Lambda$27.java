/*
 * Func1 that maps each TaskResponse to its task() value; because it is stateless, lambdaFactory$
 * hands every caller the same static object.
 */
package com.norlatro.internal.network;

import com.norlatro.model.network.TaskResponse;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class RxApiHelper$$Lambda$27 implements Func1 {
    private static final RxApiHelper$$Lambda$27 instance = new RxApiHelper$$Lambda$27();

    private RxApiHelper$$Lambda$27() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // A null element throws NullPointerException here, since task() is called on it directly.
        return ((TaskResponse) obj).task();
    }
}
