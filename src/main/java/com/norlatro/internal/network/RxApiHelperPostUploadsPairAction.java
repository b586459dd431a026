/*
 * Each emitted object is taken as an Android support Pair and passed to _lambda$postUploads$95 on
 * the captured RxApiHelper, as an Action1 with no result.
 */
package com.norlatro.internal.network;

import android.support.v4.util.Pair;

import rx.functions.Action1;

final class RxApiHelperPostUploadsPairAction implements Action1 {
    private final RxApiHelper helper;

    private RxApiHelperPostUploadsPairAction(RxApiHelper helper) {
        this.helper = helper;
    }

    private static Action1 create(RxApiHelper helper) {
        return new RxApiHelperPostUploadsPairAction(helper);
    }

    public static Action1 lambdaFactory$(RxApiHelper helper) {
        return new RxApiHelperPostUploadsPairAction(helper);
    }

    @Override
    public void call(Object obj) {
        // Because this is a raw Pair cast, the types of first and second are not checked here.
        this.helper._lambda$postUploads$95((Pair) obj);
    }
}
