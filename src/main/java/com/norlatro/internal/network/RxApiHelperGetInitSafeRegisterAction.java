/*
 * This Action1 casts each emitted object to RegisterClientResponse and hands it to
 * _lambda$getInitSafe$118 on the captured RxApiHelper, returning nothing to the caller.
 */
package com.norlatro.internal.network;

import com.norlatro.model.network.RegisterClientResponse;

import rx.functions.Action1;

final class RxApiHelperGetInitSafeRegisterAction implements Action1 {
    private final RxApiHelper helper;

    private RxApiHelperGetInitSafeRegisterAction(RxApiHelper helper) {
        this.helper = helper;
    }

    private static Action1 create(RxApiHelper helper) {
        return new RxApiHelperGetInitSafeRegisterAction(helper);
    }

    public static Action1 lambdaFactory$(RxApiHelper helper) {
        return new RxApiHelperGetInitSafeRegisterAction(helper);
    }

    @Override
    public void call(Object obj) {
        // Any exception thrown by the helper method propagates out of call unchanged.
        this.helper._lambda$getInitSafe$118((RegisterClientResponse) obj);
    }
}
