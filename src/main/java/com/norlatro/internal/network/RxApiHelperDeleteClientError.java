/*
 * Each object this RxJava Action1 receives is cast to Throwable and handed to
 * _lambda$deleteClient$0 on the RxApiHelper stored at construction.
 */
package com.norlatro.internal.network;

import rx.functions.Action1;

final class RxApiHelperDeleteClientError implements Action1 {
    private final RxApiHelper helper;

    private RxApiHelperDeleteClientError(RxApiHelper helper) {
        this.helper = helper;
    }

    private static Action1 create(RxApiHelper helper) {
        return new RxApiHelperDeleteClientError(helper);
    }

    public static Action1 lambdaFactory$(RxApiHelper helper) {
        return new RxApiHelperDeleteClientError(helper);
    }

    @Override
    public void call(Object obj) {
        // A non-Throwable argument fails here with ClassCastException, while null passes the cast
        // and reaches the helper unchanged.
        this.helper._lambda$deleteClient$0((Throwable) obj);
    }
}
