/*
 * Stateless Func1 that turns each Void item into the value returned by the static
 * RxApiHelper._lambda$null$121. One shared instance is reused.
 */
package com.norlatro.internal.network;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class VoidResultFunc implements Func1 {
    private static final VoidResultFunc instance = new VoidResultFunc();

    private VoidResultFunc() {
    }

    /**
     * Always returns the single instance created at class load.
     */
    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return RxApiHelper._lambda$null$121((Void) obj);
    }
}
