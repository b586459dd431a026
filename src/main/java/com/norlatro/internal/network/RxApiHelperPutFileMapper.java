/*
 * Each input is cast to a Retrofit Response, and the result of _lambda$putFile$99 on the captured
 * RxApiHelper is returned as the Func1 output.
 */
package com.norlatro.internal.network;

import retrofit2.Response;

import rx.functions.Func1;

final class RxApiHelperPutFileMapper implements Func1 {
    private final RxApiHelper helper;

    private RxApiHelperPutFileMapper(RxApiHelper helper) {
        this.helper = helper;
    }

    private static Func1 create(RxApiHelper helper) {
        return new RxApiHelperPutFileMapper(helper);
    }

    /**
     * Each call returns a fresh mapper bound to the helper passed in.
     */
    public static Func1 lambdaFactory$(RxApiHelper helper) {
        return new RxApiHelperPutFileMapper(helper);
    }

    @Override
    public Object call(Object obj) {
        return this.helper._lambda$putFile$99((Response) obj);
    }
}
