/*
 * This stateless Func1 maps each Retrofit Response through the static
 * RxApiHelper._lambda$putFile$102 and returns the result.
 */
package com.norlatro.internal.network;

import retrofit2.Response;

import rx.functions.Func1;

final class RxApiHelperPutFileResponseMapper implements Func1 {
    /**
     * The instance is created once and shared, since there is no per-use state to keep separate.
     */
    private static final RxApiHelperPutFileResponseMapper instance = new RxApiHelperPutFileResponseMapper();

    private RxApiHelperPutFileResponseMapper() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return RxApiHelper._lambda$putFile$102((Response) obj);
    }
}
