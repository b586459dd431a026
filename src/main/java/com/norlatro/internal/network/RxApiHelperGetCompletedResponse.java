/*
 * This stateless Action1 casts each emitted object to a Retrofit Response and passes it to the
 * static RxApiHelper._lambda$getCompleted$9, returning nothing.
 */
package com.norlatro.internal.network;

import retrofit2.Response;

import rx.functions.Action1;

final class RxApiHelperGetCompletedResponse implements Action1 {
    /**
     * Every lambdaFactory$ caller shares this instance, since there are no fields that could
     * differ between uses.
     */
    private static final RxApiHelperGetCompletedResponse instance = new RxApiHelperGetCompletedResponse();

    private RxApiHelperGetCompletedResponse() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        RxApiHelper._lambda$getCompleted$9((Response) obj);
    }
}
