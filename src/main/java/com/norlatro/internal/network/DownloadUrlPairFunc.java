/*
 * Stateless Func1 that converts each Pair via the static RxApiHelper._lambda$getDownloadUrl$19.
 * With nothing captured, one instance is shared by every caller.
 */
package com.norlatro.internal.network;

import android.support.v4.util.Pair;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class DownloadUrlPairFunc implements Func1 {
    /**
     * Eagerly created on class load; lambdaFactory$ never allocates.
     */
    private static final DownloadUrlPairFunc instance = new DownloadUrlPairFunc();

    private DownloadUrlPairFunc() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return RxApiHelper._lambda$getDownloadUrl$19((Pair) obj);
    }
}
