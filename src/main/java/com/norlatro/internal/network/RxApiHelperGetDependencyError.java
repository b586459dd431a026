/*
 * Each object this Action1 receives is cast to Throwable and forwarded to _lambda$getDependency$11
 * on the RxApiHelper stored at construction.
 */
package com.norlatro.internal.network;

import rx.functions.Action1;

final class RxApiHelperGetDependencyError implements Action1 {
    private final RxApiHelper helper;

    private RxApiHelperGetDependencyError(RxApiHelper helper) {
        this.helper = helper;
    }

    private static Action1 create(RxApiHelper helper) {
        return new RxApiHelperGetDependencyError(helper);
    }

    /**
     * Each call builds a fresh instance holding its own reference to the helper passed in.
     */
    public static Action1 lambdaFactory$(RxApiHelper helper) {
        return new RxApiHelperGetDependencyError(helper);
    }

    @Override
    public void call(Object obj) {
        this.helper._lambda$getDependency$11((Throwable) obj);
    }
}
