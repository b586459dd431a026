/*
 * This stateless Func1 casts each input to a Retrofit Response and returns whatever the static
 * RxApiHelper._lambda$getCompleted$10 returns for it.
 */
package com.norlatro.internal.network;

import retrofit2.Response;

import rx.functions.Func1;

final class RxApiHelperGetCompletedMapper implements Func1 {
    /**
     * The object carries no state, so this single instance is what every lambdaFactory$ call
     * returns.
     */
    private static final RxApiHelperGetCompletedMapper instance = new RxApiHelperGetCompletedMapper();

    private RxApiHelperGetCompletedMapper() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return RxApiHelper._lambda$getCompleted$10((Response) obj);
    }
}
