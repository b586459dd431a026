/*
 * This Action1 sends each Throwable it receives to _lambda$putFile$98 on the RxApiHelper it was
 * built with.
 */
package com.norlatro.internal.network;

import rx.functions.Action1;

final class RxApiHelperPutFileError implements Action1 {
    private final RxApiHelper helper;

    private RxApiHelperPutFileError(RxApiHelper helper) {
        this.helper = helper;
    }

    private static Action1 create(RxApiHelper helper) {
        return new RxApiHelperPutFileError(helper);
    }

    public static Action1 lambdaFactory$(RxApiHelper helper) {
        return new RxApiHelperPutFileError(helper);
    }

    @Override
    public void call(Object obj) {
        // A non-Throwable argument fails with ClassCastException before the helper runs.
        this.helper._lambda$putFile$98((Throwable) obj);
    }
}
