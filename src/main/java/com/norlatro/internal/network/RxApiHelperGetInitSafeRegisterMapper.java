/*
 * This Func1 holds a PubnubManager and turns each RegisterClientResponse into whatever the static
 * RxApiHelper._lambda$getInitSafe$119 returns for that manager and that response.
 */
package com.norlatro.internal.network;

import com.norlatro.internal.pubnub.PubnubManager;
import com.norlatro.model.network.RegisterClientResponse;

import rx.functions.Func1;

final class RxApiHelperGetInitSafeRegisterMapper implements Func1 {
    private final PubnubManager pubnubManager;

    private RxApiHelperGetInitSafeRegisterMapper(PubnubManager pubnubManager) {
        this.pubnubManager = pubnubManager;
    }

    private static Func1 create(PubnubManager pubnubManager) {
        return new RxApiHelperGetInitSafeRegisterMapper(pubnubManager);
    }

    public static Func1 lambdaFactory$(PubnubManager pubnubManager) {
        return new RxApiHelperGetInitSafeRegisterMapper(pubnubManager);
    }

    @Override
    public Object call(Object obj) {
        // The manager stays fixed for the life of the mapper, while the response changes with each
        // call. An input of any other type fails with ClassCastException.
        return RxApiHelper._lambda$getInitSafe$119(this.pubnubManager, (RegisterClientResponse) obj);
    }
}
