/*
 * Func1 that maps each UserResponse to its user() value; it is stateless, so every lambdaFactory$
 * call returns the single static object.
 */
package com.norlatro.internal.network;

import com.norlatro.model.network.UserResponse;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class RxApiHelper$$Lambda$29 implements Func1 {
    private static final RxApiHelper$$Lambda$29 instance = new RxApiHelper$$Lambda$29();

    private RxApiHelper$$Lambda$29() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // The cast throws ClassCastException if the element is not a UserResponse.
        return ((UserResponse) obj).user();
    }
}
