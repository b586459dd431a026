/*
 * This Action0 takes no arguments and, when called, runs the static
 * RxApiHelper._lambda$postSync$92 with the ExecutorService captured at construction.
 */
package com.norlatro.internal.network;

import java.util.concurrent.ExecutorService;

import rx.functions.Action0;

final class RxApiHelperPostSyncAction implements Action0 {
    private final ExecutorService executorService;

    private RxApiHelperPostSyncAction(ExecutorService executorService) {
        this.executorService = executorService;
    }

    private static Action0 create(ExecutorService executorService) {
        return new RxApiHelperPostSyncAction(executorService);
    }

    public static Action0 lambdaFactory$(ExecutorService executorService) {
        return new RxApiHelperPostSyncAction(executorService);
    }

    @Override
    public void call() {
        // Whatever is done with the executor is decided inside the static helper method; this
        // class only keeps the reference and passes it on.
        RxApiHelper._lambda$postSync$92(this.executorService);
    }
}
