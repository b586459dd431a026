/*
 * This stateless Func1 returns the result of the static RxApiHelper._lambda$putFile$101 for each
 * Pair input.
 */
package com.norlatro.internal.network;

import android.support.v4.util.Pair;

import rx.functions.Func1;

final class RxApiHelperPutFilePairMapper implements Func1 {
    /**
     * Every lambdaFactory$ call returns this one instance.
     */
    private static final RxApiHelperPutFilePairMapper instance = new RxApiHelperPutFilePairMapper();

    private RxApiHelperPutFilePairMapper() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return RxApiHelper._lambda$putFile$101((Pair) obj);
    }
}
