/*
 * Stateless Func1 that maps each Void item through the static RxApiHelper._lambda$null$109. It is
 * a separate class from VoidResultFunc because it targets a different method.
 */
package com.norlatro.internal.network;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class VoidResultFunc2 implements Func1 {
    private static final VoidResultFunc2 instance = new VoidResultFunc2();

    private VoidResultFunc2() {
    }

    public static Func1 lambdaFactory$() {
        // Always returns the same shared instance.
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return RxApiHelper._lambda$null$109((Void) obj);
    }
}
