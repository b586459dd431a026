/*
 * This Func1 casts each input to Boolean and returns the result of _lambda$getInitSafe$116 on the
 * RxApiHelper captured by lambdaFactory$.
 */
package com.norlatro.internal.network;

import rx.functions.Func1;

final class RxApiHelperGetInitSafeMapper implements Func1 {
    private final RxApiHelper helper;

    private RxApiHelperGetInitSafeMapper(RxApiHelper helper) {
        this.helper = helper;
    }

    private static Func1 create(RxApiHelper helper) {
        return new RxApiHelperGetInitSafeMapper(helper);
    }

    public static Func1 lambdaFactory$(RxApiHelper helper) {
        return new RxApiHelperGetInitSafeMapper(helper);
    }

    @Override
    public Object call(Object obj) {
        // This cast alone does not reject null; a null input is passed straight to the helper
        // method.
        return this.helper._lambda$getInitSafe$116((Boolean) obj);
    }
}
