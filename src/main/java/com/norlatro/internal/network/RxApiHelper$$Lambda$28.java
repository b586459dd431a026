/*
 * Action1 that calls saveAll() on each UserResponse it is given and yields nothing; with no
 * captured state, one static object is reused by every caller.
 */
package com.norlatro.internal.network;

import com.norlatro.model.network.UserResponse;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class RxApiHelper$$Lambda$28 implements Action1 {
    private static final RxApiHelper$$Lambda$28 instance = new RxApiHelper$$Lambda$28();

    private RxApiHelper$$Lambda$28() {
    }

    public static Action1 lambdaFactory$() {
        // Same object on every call, so there is no allocation per use.
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        ((UserResponse) obj).saveAll();
    }
}
