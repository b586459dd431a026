/*
 * Func1 that maps each NotificationResponse to its notification() value; it is stateless, so a
 * single static object is shared by all callers.
 */
package com.norlatro.internal.network;

import com.norlatro.model.network.NotificationResponse;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class RxApiHelper$$Lambda$31 implements Func1 {
    private static final RxApiHelper$$Lambda$31 instance = new RxApiHelper$$Lambda$31();

    private RxApiHelper$$Lambda$31() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // The cast throws ClassCastException for any other element type.
        return ((NotificationResponse) obj).notification();
    }
}
