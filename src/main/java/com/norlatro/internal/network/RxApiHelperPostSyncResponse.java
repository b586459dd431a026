/*
 * Each emitted Retrofit Response is handed to _lambda$postSync$90 on the RxApiHelper captured by
 * lambdaFactory$, and nothing is returned.
 */
package com.norlatro.internal.network;

import retrofit2.Response;

import rx.functions.Action1;

final class RxApiHelperPostSyncResponse implements Action1 {
    private final RxApiHelper helper;

    private RxApiHelperPostSyncResponse(RxApiHelper helper) {
        this.helper = helper;
    }

    private static Action1 create(RxApiHelper helper) {
        return new RxApiHelperPostSyncResponse(helper);
    }

    public static Action1 lambdaFactory$(RxApiHelper helper) {
        return new RxApiHelperPostSyncResponse(helper);
    }

    @Override
    public void call(Object obj) {
        // The cast is to the raw Response type, so the body type is not checked here.
        this.helper._lambda$postSync$90((Response) obj);
    }
}
