/*
 * This Func1 binds a PubnubManager. For each Boolean it receives, it returns what the static
 * RxApiHelper._lambda$getInitSafe$115 yields for that manager and that Boolean.
 */
package com.norlatro.internal.network;

import com.norlatro.internal.pubnub.PubnubManager;

import rx.functions.Func1;

final class RxApiHelperGetInitSafeManagerMapper implements Func1 {
    private final PubnubManager pubnubManager;

    private RxApiHelperGetInitSafeManagerMapper(PubnubManager pubnubManager) {
        this.pubnubManager = pubnubManager;
    }

    private static Func1 create(PubnubManager pubnubManager) {
        return new RxApiHelperGetInitSafeManagerMapper(pubnubManager);
    }

    /**
     * Each call makes a new mapper around the given manager, and because the field is final that
     * reference never changes afterwards.
     */
    public static Func1 lambdaFactory$(PubnubManager pubnubManager) {
        return new RxApiHelperGetInitSafeManagerMapper(pubnubManager);
    }

    @Override
    public Object call(Object obj) {
        return RxApiHelper._lambda$getInitSafe$115(this.pubnubManager, (Boolean) obj);
    }
}
