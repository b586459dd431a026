/*
 * Action1 that calls saveAll() on each TaskResponse it receives and passes nothing on; it keeps no
 * state, so the single static object is shared.
 */
package com.norlatro.internal.network;

import com.norlatro.model.network.TaskResponse;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class RxApiHelper$$Lambda$26 implements Action1 {
    private static final RxApiHelper$$Lambda$26 instance = new RxApiHelper$$Lambda$26();

    private RxApiHelper$$Lambda$26() {
    }

    public static Action1 lambdaFactory$() {
        // Every caller gets this same object.
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        ((TaskResponse) obj).saveAll();
    }
}
