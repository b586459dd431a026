/*
 * Action1 that receives each Throwable emitted to it and forwards it to _lambda$getDownloadUrl$16
 * on the captured RxApiHelper, so that instance can react to the failure.
 */
package com.norlatro.internal.network;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class DownloadUrlThrowableAction implements Action1 {
    private final RxApiHelper helper;

    private DownloadUrlThrowableAction(RxApiHelper rxApiHelper) {
        this.helper = rxApiHelper;
    }

    private static Action1 get$Lambda(RxApiHelper rxApiHelper) {
        return new DownloadUrlThrowableAction(rxApiHelper);
    }

    /**
     * Builds a new wrapper per call, tied to the given helper.
     */
    public static Action1 lambdaFactory$(RxApiHelper rxApiHelper) {
        return new DownloadUrlThrowableAction(rxApiHelper);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // The cast accepts any Throwable subtype, including runtime exceptions and errors.
        this.helper._lambda$getDownloadUrl$16((Throwable) obj);
    }
}
