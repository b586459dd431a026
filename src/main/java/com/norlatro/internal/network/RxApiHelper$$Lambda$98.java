/*
 * Func0 that holds a helper and a List and, only when call() runs, passes that list to the
 * helper's _lambda$postSync$87, returning its result, so the work is deferred until then.
 */
package com.norlatro.internal.network;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

import rx.functions.Func0;

final /* synthetic */ class RxApiHelper$$Lambda$98 implements Func0 {
    private final RxApiHelper helper;
    /**
     * Only the reference is stored, so changes made to the list before call() runs are what
     * _lambda$postSync$87 sees.
     */
    private final List list;

    private RxApiHelper$$Lambda$98(RxApiHelper rxApiHelper, List list) {
        this.helper = rxApiHelper;
        this.list = list;
    }

    private static Func0 of(RxApiHelper rxApiHelper, List list) {
        return new RxApiHelper$$Lambda$98(rxApiHelper, list);
    }

    public static Func0 lambdaFactory$(RxApiHelper rxApiHelper, List list) {
        return new RxApiHelper$$Lambda$98(rxApiHelper, list);
    }

    @Override
    @LambdaForm$Hidden
    public Object call() {
        return this.helper._lambda$postSync$87(this.list);
    }
}
