/*
 * Each emitted RegisterClientResponse is passed to _lambda$getInitSafe$117 on the RxApiHelper
 * given to lambdaFactory$, as an Action1 with no return value.
 */
package com.norlatro.internal.network;

import com.norlatro.model.network.RegisterClientResponse;

import rx.functions.Action1;

final class RxApiHelperGetInitSafeResponseAction implements Action1 {
    private final RxApiHelper helper;

    private RxApiHelperGetInitSafeResponseAction(RxApiHelper helper) {
        this.helper = helper;
    }

    private static Action1 create(RxApiHelper helper) {
        return new RxApiHelperGetInitSafeResponseAction(helper);
    }

    public static Action1 lambdaFactory$(RxApiHelper helper) {
        return new RxApiHelperGetInitSafeResponseAction(helper);
    }

    @Override
    public void call(Object obj) {
        // This targets a different helper method (117) from RxApiHelperGetInitSafeRegisterAction
        // (118), even though both take the same response type.
        this.helper._lambda$getInitSafe$117((RegisterClientResponse) obj);
    }
}
