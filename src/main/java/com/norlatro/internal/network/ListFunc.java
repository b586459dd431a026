/*
 * Func1 that passes each emitted List to _lambda$null$110 on the captured RxApiHelper and emits
 * the method's return value in its place.
 */
package com.norlatro.internal.network;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

import rx.functions.Func1;

final class ListFunc implements Func1 {
    private final RxApiHelper helper;

    private ListFunc(RxApiHelper rxApiHelper) {
        this.helper = rxApiHelper;
    }

    private static Func1 get$Lambda(RxApiHelper rxApiHelper) {
        return new ListFunc(rxApiHelper);
    }

    /**
     * Allocates a new wrapper for each call, bound to the helper argument.
     */
    public static Func1 lambdaFactory$(RxApiHelper rxApiHelper) {
        return new ListFunc(rxApiHelper);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // The cast is to a raw List, so element types are not checked here.
        return this.helper._lambda$null$110((List) obj);
    }
}
