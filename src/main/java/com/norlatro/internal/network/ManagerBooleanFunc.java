/*
 * Func1 that combines each emitted Boolean with a PubnubManager captured at creation, through the
 * static RxApiHelper._lambda$null$104. Only the manager is held, with no helper instance, so the
 * mapping depends on the manager and the flag alone.
 */
package com.norlatro.internal.network;

import com.norlatro.internal.pubnub.PubnubManager;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class ManagerBooleanFunc implements Func1 {
    private final PubnubManager manager;

    private ManagerBooleanFunc(PubnubManager pubnubManager) {
        this.manager = pubnubManager;
    }

    private static Func1 get$Lambda(PubnubManager pubnubManager) {
        return new ManagerBooleanFunc(pubnubManager);
    }

    /**
     * Builds a new wrapper per call, each holding the manager passed in.
     */
    public static Func1 lambdaFactory$(PubnubManager pubnubManager) {
        return new ManagerBooleanFunc(pubnubManager);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // The manager goes first and the Boolean second, matching the static method's parameter
        // order.
        return RxApiHelper._lambda$null$104(this.manager, (Boolean) obj);
    }
}
