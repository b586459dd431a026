/*
 * This Func1 captures a helper and a List when it is built. For each Retrofit Response, it returns
 * _lambda$postSync$91 applied to that same List and the Response.
 */
package com.norlatro.internal.network;

import java.util.List;

import retrofit2.Response;

import rx.functions.Func1;

final class RxApiHelperPostSyncMapper implements Func1 {
    private final RxApiHelper helper;
    private final List list;

    private RxApiHelperPostSyncMapper(RxApiHelper helper, List list) {
        this.helper = helper;
        // The list reference is stored, not copied, so any later changes the caller makes to the
        // list are seen by every call.
        this.list = list;
    }

    private static Func1 create(RxApiHelper helper, List list) {
        return new RxApiHelperPostSyncMapper(helper, list);
    }

    public static Func1 lambdaFactory$(RxApiHelper helper, List list) {
        return new RxApiHelperPostSyncMapper(helper, list);
    }

    @Override
    public Object call(Object obj) {
        return this.helper._lambda$postSync$91(this.list, (Response) obj);
    }
}
