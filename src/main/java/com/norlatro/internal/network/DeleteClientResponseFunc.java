/*
 * Func1 that maps each Retrofit Response through _lambda$deleteClient$1 on the captured
 * RxApiHelper, and emits the returned value in place of the raw response.
 */
package com.norlatro.internal.network;

import retrofit2.Response;

import rx.functions.Func1;

final class DeleteClientResponseFunc implements Func1 {
    private final RxApiHelper helper;

    private DeleteClientResponseFunc(RxApiHelper rxApiHelper) {
        this.helper = rxApiHelper;
    }

    private static Func1 get$Lambda(RxApiHelper rxApiHelper) {
        return new DeleteClientResponseFunc(rxApiHelper);
    }

    /**
     * Builds a new instance on every call, so each chain keeps its own reference to the helper it
     * was built from.
     */
    public static Func1 lambdaFactory$(RxApiHelper rxApiHelper) {
        return new DeleteClientResponseFunc(rxApiHelper);
    }

    @Override
    public Object call(Object obj) {
        return this.helper._lambda$deleteClient$1((Response) obj);
    }
}
