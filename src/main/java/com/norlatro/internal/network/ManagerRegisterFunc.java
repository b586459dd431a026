/*
 * Func1 that maps each RegisterClientResponse through the static RxApiHelper._lambda$null$107,
 * together with a PubnubManager captured when lambdaFactory$ was called. The emitted value is
 * whatever that static method returns.
 */
package com.norlatro.internal.network;

import com.norlatro.internal.pubnub.PubnubManager;
import com.norlatro.model.network.RegisterClientResponse;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class ManagerRegisterFunc implements Func1 {
    private final PubnubManager manager;

    private ManagerRegisterFunc(PubnubManager pubnubManager) {
        this.manager = pubnubManager;
    }

    private static Func1 get$Lambda(PubnubManager pubnubManager) {
        return new ManagerRegisterFunc(pubnubManager);
    }

    /**
     * Builds a new instance per call, holding the given manager.
     */
    public static Func1 lambdaFactory$(PubnubManager pubnubManager) {
        return new ManagerRegisterFunc(pubnubManager);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // The cast throws ClassCastException if the upstream emits anything but a
        // RegisterClientResponse.
        return RxApiHelper._lambda$null$107(this.manager, (RegisterClientResponse) obj);
    }
}
