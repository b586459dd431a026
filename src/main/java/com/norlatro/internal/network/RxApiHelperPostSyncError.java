/*
 * This Action1 routes each Throwable it is given to _lambda$postSync$89 on the captured
 * RxApiHelper.
 */
package com.norlatro.internal.network;

import rx.functions.Action1;

final class RxApiHelperPostSyncError implements Action1 {
    private final RxApiHelper helper;

    private RxApiHelperPostSyncError(RxApiHelper helper) {
        this.helper = helper;
    }

    private static Action1 create(RxApiHelper helper) {
        return new RxApiHelperPostSyncError(helper);
    }

    public static Action1 lambdaFactory$(RxApiHelper helper) {
        return new RxApiHelperPostSyncError(helper);
    }

    @Override
    public void call(Object obj) {
        // A non-Throwable input fails with ClassCastException before the helper is reached.
        this.helper._lambda$postSync$89((Throwable) obj);
    }
}
