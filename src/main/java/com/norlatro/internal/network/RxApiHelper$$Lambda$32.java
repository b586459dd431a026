/*
 * Action1 that calls save() on each DependencyModel it receives. It yields nothing and keeps no
 * state, so one static object serves every caller.
 */
package com.norlatro.internal.network;

import com.norlatro.model.database.DependencyModel;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class RxApiHelper$$Lambda$32 implements Action1 {
    private static final RxApiHelper$$Lambda$32 instance = new RxApiHelper$$Lambda$32();

    private RxApiHelper$$Lambda$32() {
    }

    public static Action1 lambdaFactory$() {
        // Returns the same shared object each time.
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        ((DependencyModel) obj).save();
    }
}
