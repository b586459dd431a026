/*
 * Func1 that passes each emitted Boolean to _lambda$null$105 on the captured RxApiHelper and emits
 * that method's return value.
 */
package com.norlatro.internal.network;

import rx.functions.Func1;

final class BooleanFunc implements Func1 {
    private final RxApiHelper helper;

    private BooleanFunc(RxApiHelper rxApiHelper) {
        this.helper = rxApiHelper;
    }

    private static Func1 get$Lambda(RxApiHelper rxApiHelper) {
        return new BooleanFunc(rxApiHelper);
    }

    public static Func1 lambdaFactory$(RxApiHelper rxApiHelper) {
        return new BooleanFunc(rxApiHelper);
    }

    @Override
    public Object call(Object obj) {
        // The unchecked cast throws ClassCastException if the upstream emits anything other than a
        // Boolean.
        return this.helper._lambda$null$105((Boolean) obj);
    }
}
