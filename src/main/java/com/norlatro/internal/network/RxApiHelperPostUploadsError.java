/*
 * Each Throwable this Action1 receives is forwarded to _lambda$postUploads$93 on the captured
 * RxApiHelper.
 */
package com.norlatro.internal.network;

import rx.functions.Action1;

final class RxApiHelperPostUploadsError implements Action1 {
    private final RxApiHelper helper;

    private RxApiHelperPostUploadsError(RxApiHelper helper) {
        this.helper = helper;
    }

    private static Action1 create(RxApiHelper helper) {
        return new RxApiHelperPostUploadsError(helper);
    }

    /**
     * Each call creates a new instance, so handlers built for different helpers are never shared.
     */
    public static Action1 lambdaFactory$(RxApiHelper helper) {
        return new RxApiHelperPostUploadsError(helper);
    }

    @Override
    public void call(Object obj) {
        this.helper._lambda$postUploads$93((Throwable) obj);
    }
}
