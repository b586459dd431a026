/*
 * Stateless Func1 that maps each Retrofit Response through the static
 * RxApiHelper._lambda$getDownloadUrl$20. It uses no helper instance, so a single shared instance
 * suffices.
 */
package com.norlatro.internal.network;

import java.lang.invoke.LambdaForm$Hidden;

import retrofit2.Response;

import rx.functions.Func1;

final class DownloadUrlResponseFunc2 implements Func1 {
    /**
     * The one instance, created at class load and returned by every lambdaFactory$ call.
     */
    private static final DownloadUrlResponseFunc2 instance = new DownloadUrlResponseFunc2();

    private DownloadUrlResponseFunc2() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return RxApiHelper._lambda$getDownloadUrl$20((Response) obj);
    }
}
