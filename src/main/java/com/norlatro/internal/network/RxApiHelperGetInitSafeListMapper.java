/*
 * Each input is cast to a raw List and mapped through _lambda$getInitSafe$122 on the captured
 * RxApiHelper, and that method's result becomes the Func1 output.
 */
package com.norlatro.internal.network;

import java.util.List;

import rx.functions.Func1;

final class RxApiHelperGetInitSafeListMapper implements Func1 {
    private final RxApiHelper helper;

    private RxApiHelperGetInitSafeListMapper(RxApiHelper helper) {
        this.helper = helper;
    }

    private static Func1 create(RxApiHelper helper) {
        return new RxApiHelperGetInitSafeListMapper(helper);
    }

    public static Func1 lambdaFactory$(RxApiHelper helper) {
        return new RxApiHelperGetInitSafeListMapper(helper);
    }

    @Override
    public Object call(Object obj) {
        // Because this is a raw List cast, element types are not checked here, only that the
        // object is a List.
        return this.helper._lambda$getInitSafe$122((List) obj);
    }
}
