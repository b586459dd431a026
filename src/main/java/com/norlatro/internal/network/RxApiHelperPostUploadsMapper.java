/*
 * This Func1 casts each input to a Retrofit Response and returns the result of
 * _lambda$postUploads$94 on the RxApiHelper held since construction.
 */
package com.norlatro.internal.network;

import retrofit2.Response;

import rx.functions.Func1;

final class RxApiHelperPostUploadsMapper implements Func1 {
    private final RxApiHelper helper;

    private RxApiHelperPostUploadsMapper(RxApiHelper helper) {
        this.helper = helper;
    }

    private static Func1 create(RxApiHelper helper) {
        return new RxApiHelperPostUploadsMapper(helper);
    }

    public static Func1 lambdaFactory$(RxApiHelper helper) {
        return new RxApiHelperPostUploadsMapper(helper);
    }

    @Override
    public Object call(Object obj) {
        // The result is passed on as an untyped Object, so downstream code must expect whatever
        // that helper method returns.
        return this.helper._lambda$postUploads$94((Response) obj);
    }
}
